/*
 * Binds ViewMoveTrainFragment's annotated fields to views found by id in a source view, and wires
 * the play and back buttons to onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and it may be called only once.
 */
package com.lantenix.training;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.lantenix.widget.H8View;
import com.lantenix.widget.HzView;
import com.lantenix.widget.ResultView;
import com.lantenix.widget.Z8View;
import com.lantenix.widget.ZzView;
import com.wang.avi.AVLoadingIndicatorView;

public class ViewMoveTrainFragment_ViewBinding<T extends ViewMoveTrainFragment> implements Unbinder {
  protected T target;

  private View viewTrainVmBtnPlay;

  private View viewTrainVmBtnBack;

  /**
   * Each required lookup fails with an exception naming the field if the id is absent or has the
   * wrong type, so a layout change surfaces at bind time rather than on first use.
   */
  @UiThread
  public ViewMoveTrainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.trainVmIvCountdown = Utils.findRequiredViewAsType(source, R.id.train_vm_iv_countdown, "field 'trainVmIvCountdown'", ImageView.class);
    target.trainVmResultView = Utils.findRequiredViewAsType(source, R.id.train_vm_resultview, "field 'trainVmResultView'", ResultView.class);
    view = Utils.findRequiredView(source, R.id.train_vm_btn_play, "field 'trainVmBtnPlay' and method 'onViewClicked'");
    target.trainVmBtnPlay = Utils.castView(view, R.id.train_vm_btn_play, "field 'trainVmBtnPlay'", Button.class);
    // Each button is kept so that unbind can detach its listener.
    viewTrainVmBtnPlay = view;
    // The debounced listener drops repeat clicks that arrive in quick succession before forwarding
    // them to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.trainVmLlContent = Utils.findRequiredViewAsType(source, R.id.train_vm_ll_content, "field 'trainVmLlContent'", FrameLayout.class);
    target.trainVmLayoutHz = Utils.findRequiredViewAsType(source, R.id.train_vm_layout_hz, "field 'trainVmLayoutHz'", RelativeLayout.class);
    target.mHzView = Utils.findRequiredViewAsType(source, R.id.hz_view, "field 'mHzView'", HzView.class);
    target.mH8View = Utils.findRequiredViewAsType(source, R.id.h8_view, "field 'mH8View'", H8View.class);
    target.mZzView = Utils.findRequiredViewAsType(source, R.id.zz_view, "field 'mZzView'", ZzView.class);
    target.mZ8View = Utils.findRequiredViewAsType(source, R.id.z8_view, "field 'mZ8View'", Z8View.class);
    view = Utils.findRequiredView(source, R.id.train_vm_btn_back, "field 'trainVmBtnBack' and method 'onViewClicked'");
    target.trainVmBtnBack = Utils.castView(view, R.id.train_vm_btn_back, "field 'trainVmBtnBack'", Button.class);
    viewTrainVmBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.trainVmIv01 = Utils.findRequiredViewAsType(source, R.id.train_vm_hz_iv_01, "field 'trainVmIv01'", ImageView.class);
    target.mAvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mAvLoading'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.trainVmIvCountdown = null;
    target.trainVmResultView = null;
    target.trainVmBtnPlay = null;
    target.trainVmLlContent = null;
    target.trainVmLayoutHz = null;
    target.mHzView = null;
    target.mH8View = null;
    target.mZzView = null;
    target.mZ8View = null;
    target.trainVmBtnBack = null;
    target.trainVmIv01 = null;
    target.mAvLoading = null;

    // Detaching the listeners stops a later click from reaching a fragment whose fields are now
    // null.
    viewTrainVmBtnPlay.setOnClickListener(null);
    viewTrainVmBtnPlay = null;
    viewTrainVmBtnBack.setOnClickListener(null);
    viewTrainVmBtnBack = null;

    this.target = null;
  }
}
