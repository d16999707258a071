/*
 * Connects a WuduyououTrain to its layout: the constructor looks up each required view in the
 * source view, casts it and stores it in the target's fields, and attaches click listeners that
 * forward taps to target.onClick. ButterKnife.bind in WuduyououTrain reaches this class through
 * its _ViewBinding naming convention. The fourteen clickable views are kept in private fields, so
 * unbind can detach their listeners after clearing the target's fields. The twelve grid tiles are
 * each looked up twice, once for their click listener and once for the contentList field. unbind
 * can run only once; a second call throws because the target reference is gone.
 */
package com.lantenix.training.viewextend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.lantenix.widget.CustomChronometer;
import com.lantenix.widget.ResultView;

@SuppressWarnings("unchecked")
public class WuduyououTrain_ViewBinding<T extends WuduyououTrain> implements Unbinder {
    /**
     * The bound object. unbind sets it to null, and this null also marks the bindings as cleared.
     */
    protected T target;

    /**
     * Each of these holds the exact view that got a listener, so unbind can remove that listener
     * even after the target's fields are nulled.
     */
    private View trainTwoIv13View;
    private View trainTwoIv14View;
    private View trainTwoIv01View;
    private View trainTwoIv02View;
    private View trainTwoIv03View;
    private View trainTwoIv04View;
    private View trainTwoIv05View;
    private View trainTwoIv06View;
    private View trainTwoIv07View;
    private View trainTwoIv08View;
    private View trainTwoIv09View;
    private View trainTwoIv10View;
    private View trainTwoIv11View;
    private View trainTwoIv12View;

    /**
     * Must run on the UI thread, because it reads views and sets listeners. Any required view that
     * is missing or of the wrong type throws, with the quoted field or method name in the message.
     */
    @UiThread
    public WuduyououTrain_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The two target images need both a field and a click handler, so one lookup serves both
        // and the description names both.
        view = Utils.findRequiredView(source, R.id.train_two_iv_13, "field 'trainTwoIv13' and method 'onClick'");
        // castView checks that the found view really is an ImageView before it is stored in the
        // field.
        target.trainTwoIv13 = Utils.castView(view, R.id.train_two_iv_13, "field 'trainTwoIv13'", ImageView.class);
        trainTwoIv13View = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a very fast second tap is dropped before it reaches onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.train_two_iv_14, "field 'trainTwoIv14' and method 'onClick'");
        target.trainTwoIv14 = Utils.castView(view, R.id.train_two_iv_14, "field 'trainTwoIv14'", ImageView.class);
        trainTwoIv14View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These five views are only stored as fields and get no click handling.
        target.trainVeTwoView = Utils.findRequiredViewAsType(source, R.id.train_ve_iv_two, "field 'trainVeTwoView'", ConstraintLayout.class);
        target.imgListLayout = Utils.findRequiredViewAsType(source, R.id.imglist_layout, "field 'imgListLayout'", ConstraintLayout.class);
        target.trainVeResultView = Utils.findRequiredViewAsType(source, R.id.train_ve_resultview, "field 'trainVeResultView'", ResultView.class);
        target.trainSgTvTime = Utils.findRequiredViewAsType(source, R.id.train_ve_tv_time, "field 'trainSgTvTime'", CustomChronometer.class);
        target.testCountDownTv = Utils.findRequiredViewAsType(source, R.id.train_sg_tv_countdown, "field 'testCountDownTv'", TextView.class);
        // Grid tiles 01 to 12 get listeners here. Their field binding is the contentList lookup at
        // the end of the constructor.
        view = Utils.findRequiredView(source, R.id.train_two_iv_01, "method 'onClick'");
        trainTwoIv01View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.train_two_iv_02, "method 'onClick'");
        trainTwoIv02View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.train_two_iv_03, "method 'onClick'");
        trainTwoIv03View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.train_two_iv_04, "method 'onClick'");
        trainTwoIv04View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.train_two_iv_05, "method 'onClick'");
        trainTwoIv05View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.train_two_iv_06, "method 'onClick'");
        trainTwoIv06View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.train_two_iv_07, "method 'onClick'");
        trainTwoIv07View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.train_two_iv_08, "method 'onClick'");
        trainTwoIv08View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.train_two_iv_09, "method 'onClick'");
        trainTwoIv09View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.train_two_iv_10, "method 'onClick'");
        trainTwoIv10View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.train_two_iv_11, "method 'onClick'");
        trainTwoIv11View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.train_two_iv_12, "method 'onClick'");
        trainTwoIv12View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list keeps the order 01 to 12, which setImages relies on when it pairs
        // contentList.get(i) with the i-th random image.
        target.contentList = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.train_two_iv_01, "field 'contentList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.train_two_iv_02, "field 'contentList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.train_two_iv_03, "field 'contentList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.train_two_iv_04, "field 'contentList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.train_two_iv_05, "field 'contentList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.train_two_iv_06, "field 'contentList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.train_two_iv_07, "field 'contentList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.train_two_iv_08, "field 'contentList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.train_two_iv_09, "field 'contentList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.train_two_iv_10, "field 'contentList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.train_two_iv_11, "field 'contentList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.train_two_iv_12, "field 'contentList'", ImageView.class));
    }

    /**
     * Subclasses that override this must call it, so the fields and listeners here are still
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and fails at once, instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the target's references to the layout views. Code in
        // WuduyououTrain that reads these fields afterwards will see null.
        target.trainTwoIv13 = null;
        target.trainTwoIv14 = null;
        target.trainVeTwoView = null;
        target.imgListLayout = null;
        target.trainVeResultView = null;
        target.trainSgTvTime = null;
        target.testCountDownTv = null;
        target.contentList = null;

        // Each listener is removed before its reference is dropped, so taps on views that are
        // still attached no longer reach target.onClick.
        trainTwoIv13View.setOnClickListener(null);
        trainTwoIv13View = null;
        trainTwoIv14View.setOnClickListener(null);
        trainTwoIv14View = null;
        trainTwoIv01View.setOnClickListener(null);
        trainTwoIv01View = null;
        trainTwoIv02View.setOnClickListener(null);
        trainTwoIv02View = null;
        trainTwoIv03View.setOnClickListener(null);
        trainTwoIv03View = null;
        trainTwoIv04View.setOnClickListener(null);
        trainTwoIv04View = null;
        trainTwoIv05View.setOnClickListener(null);
        trainTwoIv05View = null;
        trainTwoIv06View.setOnClickListener(null);
        trainTwoIv06View = null;
        trainTwoIv07View.setOnClickListener(null);
        trainTwoIv07View = null;
        trainTwoIv08View.setOnClickListener(null);
        trainTwoIv08View = null;
        trainTwoIv09View.setOnClickListener(null);
        trainTwoIv09View = null;
        trainTwoIv10View.setOnClickListener(null);
        trainTwoIv10View = null;
        trainTwoIv11View.setOnClickListener(null);
        trainTwoIv11View = null;
        // Tile 12 is the last of the fourteen; after this, none of the views set in the
        // constructor still holds a listener from this binding.
        trainTwoIv12View.setOnClickListener(null);
        trainTwoIv12View = null;

        // Clearing target last marks the binding as cleared, which the check at the top of unbind
        // depends on.
        this.target = null;
    }
}
