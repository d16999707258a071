/*
 * Binds the Schulte grid training fragment to its layout. The constructor looks up each required
 * view by id and stores it in the fragment's fields. It sends clicks on the back and restart
 * buttons to the fragment's single onViewClicked handler. unbind reverses this: it clears every
 * field, detaches both click listeners and drops the target. It must be called at most once.
 */
package com.lantenix.training.schultegrid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.lantenix.widget.CustomChronometer;
import com.lantenix.widget.ResultView;

public class SchulteGridTrainFragment_ViewBinding<T extends SchulteGridTrainFragment> implements Unbinder {
    /**
     * The fragment being bound; it is null after unbind, which is how a second unbind call is
     * detected.
     */
    protected T target;

    /**
     * Keeps the back button so unbind can remove its click listener after the fragment's own field
     * has been cleared.
     */
    private View view2131297079;

    /**
     * Keeps the restart button, which has no field on the fragment, so this reference is the only
     * way unbind can reach it to detach its listener.
     */
    private View view2131297080;

    @UiThread
    public SchulteGridTrainFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has a different
        // type, so the layout must contain all of these views.
        target.trainSgIvCountdown = Utils.findRequiredViewAsType(source, R.id.train_sg_iv_countdown, "field 'trainSgIvCountdown'", ImageView.class);
        target.trainSgResultView = Utils.findRequiredViewAsType(source, R.id.train_sg_resultview, "field 'trainSgResultView'", ResultView.class);
        target.trainSgNumberlist = Utils.findRequiredViewAsType(source, R.id.train_sg_numberlist, "field 'trainSgNumberlist'", RecyclerView.class);
        target.trainSgTvTime = Utils.findRequiredViewAsType(source, R.id.train_sg_tv_time, "field 'trainSgTvTime'", CustomChronometer.class);
        target.trainSgLlContent = Utils.findRequiredViewAsType(source, R.id.train_sg_ll_content, "field 'trainSgLlContent'", ConstraintLayout.class);
        // The back button is looked up once and used both for the trainSgBtnBack field and for the
        // click listener; the description string names both so a lookup failure reports them.
        view = Utils.findRequiredView(source, R.id.train_sg_btn_back, "field 'trainSgBtnBack' and method 'onViewClicked'");
        target.trainSgBtnBack = Utils.castView(view, R.id.train_sg_btn_back, "field 'trainSgBtnBack'", Button.class);
        view2131297079 = view;
        // The debouncing listener ignores rapid repeated clicks before handing the click to the
        // fragment, which tells the buttons apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRootShowError = Utils.findRequiredViewAsType(source, R.id.trail_constraint_error_hint, "field 'mRootShowError'", ConstraintLayout.class);
        target.mtvShowNumber = Utils.findRequiredViewAsType(source, R.id.tv_trail_error_number, "field 'mtvShowNumber'", TextView.class);
        target.mRecyclerViewHint = Utils.findRequiredViewAsType(source, R.id.recycler_view_hint, "field 'mRecyclerViewHint'", RecyclerView.class);
        target.mTvWordsTitle = Utils.findRequiredViewAsType(source, R.id.tv_word_title, "field 'mTvWordsTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.train_sg_btn_restart, "method 'onViewClicked'");
        view2131297080 = view;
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
        // A second unbind, or one after the target was dropped, fails fast instead of touching
        // null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.trainSgIvCountdown = null;
        target.trainSgResultView = null;
        target.trainSgNumberlist = null;
        target.trainSgTvTime = null;
        target.trainSgLlContent = null;
        target.trainSgBtnBack = null;
        target.mRootShowError = null;
        target.mtvShowNumber = null;
        target.mRecyclerViewHint = null;
        target.mTvWordsTitle = null;

        // Removing the listeners drops their references to the fragment, which the anonymous click
        // listeners capture through target.
        view2131297079.setOnClickListener(null);
        view2131297079 = null;
        view2131297080.setOnClickListener(null);
        view2131297080 = null;

        this.target = null;
    }
}
