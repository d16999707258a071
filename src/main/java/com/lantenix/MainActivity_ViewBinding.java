/*
 * Connects a MainActivity to the views of its layout: the constructor looks up each view by id
 * under source, casts it into the matching field of target, and for the eight menu views attaches
 * a click listener that forwards to onViewClicked. The name TextView is bound without a listener.
 * unbind reverses this, clearing the nine fields, removing each listener and dropping the target,
 * so it can succeed only once after construction.
 */
package com.lantenix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.widget.CustomRadioButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    protected T target;

    /**
     * The eight View fields keep each clickable view so unbind can detach its listener after the
     * activity fields are cleared.
     */
    private View view2131297284;

    private View view2131297274;

    private View view2131297300;

    private View view2131297275;

    private View view2131297286;

    private View view2131297277;

    private View view2131297278;

    private View view2131297293;

    @UiThread
    public MainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under source, and castView throws if the
        // view is not the field's type, so a layout mismatch fails at bind time.
        view = Utils.findRequiredView(source, R.id.uc_headicon, "field 'mHeadIcon' and method 'onViewClicked'");
        target.mHeadIcon = Utils.castView(view, R.id.uc_headicon, "field 'mHeadIcon'", CircleImageView.class);
        view2131297277 = view;
        // DebouncingOnClickListener lets taps that land together reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain TextView with no click handling.
        target.mUsername = Utils.findRequiredViewAsType(source, R.id.uc_username, "field 'mUsername'", TextView.class);
        view = Utils.findRequiredView(source, R.id.uc_daily_training, "field 'mDailyTrainingRb' and method 'onViewClicked'");
        target.mDailyTrainingRb = Utils.castView(view, R.id.uc_daily_training, "field 'mDailyTrainingRb'", CustomRadioButton.class);
        view2131297274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.uc_stage_test, "field 'mStageTestRb' and method 'onViewClicked'");
        target.mStageTestRb = Utils.castView(view, R.id.uc_stage_test, "field 'mStageTestRb'", CustomRadioButton.class);
        view2131297293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.uc_eleven_plus, "field 'mElevenPlusRb' and method 'onViewClicked'");
        target.mElevenPlusRb = Utils.castView(view, R.id.uc_eleven_plus, "field 'mElevenPlusRb'", CustomRadioButton.class);
        view2131297275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.uc_homework, "field 'mHomeworkRb' and method 'onViewClicked'");
        target.mHomeworkRb = Utils.castView(view, R.id.uc_homework, "field 'mHomeworkRb'", CustomRadioButton.class);
        view2131297278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.uc_live, "field 'mLiveRb' and method 'onViewClicked'");
        target.mLiveRb = Utils.castView(view, R.id.uc_live, "field 'mLiveRb'", CustomRadioButton.class);
        view2131297286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.uc_learn, "field 'mLearnRb' and method 'onViewClicked'");
        target.mLearnRb = Utils.castView(view, R.id.uc_learn, "field 'mLearnRb'", CustomRadioButton.class);
        view2131297284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.uv_repair, "field 'mRepairRb' and method 'onViewClicked'");
        target.mRepairRb = Utils.castView(view, R.id.uv_repair, "field 'mRepairRb'", CustomRadioButton.class);
        view2131297300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind, or one after the target was cleared, throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHeadIcon = null;
        target.mUsername = null;
        target.mDailyTrainingRb = null;
        target.mStageTestRb = null;
        target.mElevenPlusRb = null;
        target.mHomeworkRb = null;
        target.mLiveRb = null;
        target.mLearnRb = null;
        target.mRepairRb = null;

        // Listeners are removed so the views no longer hold callbacks into the target.
        view2131297277.setOnClickListener(null);
        view2131297277 = null;
        view2131297274.setOnClickListener(null);
        view2131297274 = null;
        view2131297293.setOnClickListener(null);
        view2131297293 = null;
        view2131297275.setOnClickListener(null);
        view2131297275 = null;
        view2131297278.setOnClickListener(null);
        view2131297278 = null;
        view2131297286.setOnClickListener(null);
        view2131297286 = null;
        view2131297284.setOnClickListener(null);
        view2131297284 = null;
        view2131297300.setOnClickListener(null);
        view2131297300 = null;

        // Cleared last; this is the marker the check at the top tests.
        this.target = null;
    }
}
