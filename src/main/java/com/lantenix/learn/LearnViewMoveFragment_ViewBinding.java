/*
 * Connects LearnViewMoveFragment to its layout. The constructor looks up sixteen views by id,
 * casts each to its declared class and assigns it to the fragment's field. It wires two start
 * buttons to the same onClickView2 handler. unbind nulls the same sixteen fields, detaches both
 * listeners and clears the target, so any later use of those fields sees null.
 */
package com.lantenix.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.lantenix.widget.AnswerKeyboard;
import com.lantenix.widget.H8View;
import com.lantenix.widget.HzView;
import com.lantenix.widget.ResultView;
import com.lantenix.widget.Z8View;
import com.lantenix.widget.ZzView;

public class LearnViewMoveFragment_ViewBinding<T extends LearnViewMoveFragment> implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as released.
     */
    protected T target;

    /**
     * Holds the iv_start_train_z button for listener removal in unbind.
     */
    private View view2131296622;
    /**
     * Holds the iv_start_train_8 button for the same purpose.
     */
    private View view2131296621;

    @UiThread
    public LearnViewMoveFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field name if the id is missing or the view
        // is not of the requested class.
        target.mIvYanJi = Utils.findRequiredViewAsType(source, R.id.iv_yanji, "field 'mIvYanJi'", ImageView.class);
        target.mIvYanJiContinue = Utils.findRequiredViewAsType(source, R.id.iv_yanji_continue, "field 'mIvYanJiContinue'", ImageView.class);
        target.mLayoutInfoZ = Utils.findRequiredViewAsType(source, R.id.layout_info_z, "field 'mLayoutInfoZ'", ConstraintLayout.class);
        target.mLayoutInfo8 = Utils.findRequiredViewAsType(source, R.id.layout_info_8, "field 'mLayoutInfo8'", ConstraintLayout.class);
        target.testVmCountdownView = Utils.findRequiredViewAsType(source, R.id.test_vm_ll_countdown, "field 'testVmCountdownView'", ConstraintLayout.class);
        target.testTargetImg = Utils.findRequiredViewAsType(source, R.id.stagetest_countdown_iv, "field 'testTargetImg'", ImageView.class);
        target.testCountDownText = Utils.findRequiredViewAsType(source, R.id.stagetest_countdown_text, "field 'testCountDownText'", TextView.class);
        target.trainVmLlContent = Utils.findRequiredViewAsType(source, R.id.train_vm_ll_content, "field 'trainVmLlContent'", FrameLayout.class);
        target.trainVmIv01 = Utils.findRequiredViewAsType(source, R.id.train_vm_hz_iv_01, "field 'trainVmIv01'", ImageView.class);
        target.trainVmLayoutHz = Utils.findRequiredViewAsType(source, R.id.train_vm_layout_hz, "field 'trainVmLayoutHz'", RelativeLayout.class);

        // These lookups cast to the project's own widget classes, so the layout must declare
        // exactly those types at these ids.
        target.testVmAnswerview = Utils.findRequiredViewAsType(source, R.id.test_vm_answerview, "field 'testVmAnswerview'", AnswerKeyboard.class);
        target.resultView = Utils.findRequiredViewAsType(source, R.id.test_vm_ll_finish, "field 'resultView'", ResultView.class);
        target.mHzView = Utils.findRequiredViewAsType(source, R.id.hz_view, "field 'mHzView'", HzView.class);
        target.mH8View = Utils.findRequiredViewAsType(source, R.id.h8_view, "field 'mH8View'", H8View.class);
        target.mZzView = Utils.findRequiredViewAsType(source, R.id.zz_view, "field 'mZzView'", ZzView.class);
        target.mZ8View = Utils.findRequiredViewAsType(source, R.id.z8_view, "field 'mZ8View'", Z8View.class);
        // Both start buttons call onClickView2, so that method must tell them apart by the id of
        // the view it receives.
        view = Utils.findRequiredView(source, R.id.iv_start_train_z, "method 'onClickView2'");
        view2131296622 = view;
        // A debouncing listener filters rapid repeat taps before the fragment is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_start_train_8, "method 'onClickView2'");
        view2131296621 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView2(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mIvYanJi = null;
        target.mIvYanJiContinue = null;
        target.mLayoutInfoZ = null;
        target.mLayoutInfo8 = null;
        target.testVmCountdownView = null;
        target.testTargetImg = null;
        target.testCountDownText = null;
        target.trainVmLlContent = null;
        target.trainVmIv01 = null;
        target.trainVmLayoutHz = null;

        target.testVmAnswerview = null;
        target.resultView = null;
        target.mHzView = null;
        target.mH8View = null;
        target.mZzView = null;
        target.mZ8View = null;

        // Both listeners are detached so neither button keeps a route into the unbound fragment.
        view2131296622.setOnClickListener(null);
        view2131296622 = null;
        view2131296621.setOnClickListener(null);
        view2131296621 = null;

        this.target = null;
    }
}
