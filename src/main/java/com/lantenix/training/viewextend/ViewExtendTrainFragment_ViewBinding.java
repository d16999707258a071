/*
 * Connects ViewExtendTrainFragment's annotated fields to views in the given layout and sends
 * clicks on the play and back buttons to its onViewClicked. The constructor looks up each required
 * view by id and casts it, and it holds onto the two clickable views so that unbind can clear
 * their listeners. unbind nulls every bound field and may run only once per binding.
 */
package com.lantenix.training.viewextend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ViewExtendTrainFragment_ViewBinding<T extends ViewExtendTrainFragment> implements Unbinder {
    protected T target;

    private View playView;
    private View backView;

    @UiThread
    public ViewExtendTrainFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.trainVeIvCountdown = Utils.findRequiredViewAsType(source, R.id.train_ve_iv_countdown, "field 'trainVeIvCountdown'", ImageView.class);
        target.trainVeLlContent = Utils.findRequiredViewAsType(source, R.id.train_ve_ll_content, "field 'trainVeLlContent'", LinearLayout.class);
        // The play view is looked up once and used both for the button field and for the click
        // listener, so unbind can remove that listener.
        playView = Utils.findRequiredView(source, R.id.train_ve_btn_play, "field 'trainVeBtnPlay' and method 'onViewClicked'");
        target.trainVeBtnPlay = Utils.castView(playView, R.id.train_ve_btn_play, "field 'trainVeBtnPlay'", Button.class);
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a
        // double tap does not toggle play twice.
        playView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        backView = Utils.findRequiredView(source, R.id.train_ve_btn_back, "field 'trainVeBtnBack' and method 'onViewClicked'");
        target.trainVeBtnBack = Utils.castView(backView, R.id.train_ve_btn_back, "field 'trainVeBtnBack'", Button.class);
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mAvLoading'", AVLoadingIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.trainVeIvCountdown = null;
        target.trainVeLlContent = null;
        target.trainVeBtnPlay = null;
        target.trainVeBtnBack = null;
        target.mAvLoading = null;

        // Clearing the listeners stops the old click handlers from keeping a reference to the
        // fragment after unbind.
        playView.setOnClickListener(null);
        playView = null;
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
