/*
 * Connects LearnViewExtendFragment to its layout. Four views are looked up by id into the
 * fragment's fields, and the start-learning button is wired to onViewClicked. unbind nulls those
 * fields and detaches the listener.
 */
package com.lantenix.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;

public class LearnViewExtendFragment_ViewBinding<T extends LearnViewExtendFragment> implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the start button's listener.
     */
    private View view2131296572;

    @UiThread
    public LearnViewExtendFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted field name if the id is absent or the view has
        // another type.
        target.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
        target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'mLayoutInfo'", ConstraintLayout.class);
        target.trainVeIvCountdown = Utils.findRequiredViewAsType(source, R.id.train_ve_iv_countdown, "field 'trainVeIvCountdown'", ImageView.class);
        target.trainVeLlContent = Utils.findRequiredViewAsType(source, R.id.train_ve_ll_content, "field 'trainVeLlContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_btn_start_learn, "method 'onViewClicked'");
        view2131296572 = view;
        // Debounced so rapid repeat taps are filtered before onViewClicked.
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
        // Unbinding twice throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mIvTag = null;
        target.mLayoutInfo = null;
        target.trainVeIvCountdown = null;
        target.trainVeLlContent = null;

        view2131296572.setOnClickListener(null);
        view2131296572 = null;

        this.target = null;
    }
}
