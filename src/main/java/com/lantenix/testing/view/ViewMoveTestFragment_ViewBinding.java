/*
 * Links ViewMoveTestFragment's annotated fields to views in an inflated layout and wires its back
 * button. The constructor looks up each id in source, casts the view to the field's type and
 * assigns it; a missing view or a wrong type fails with an exception that names the field. The
 * back button gets a debouncing listener that forwards to onViewClicked. unbind reverses all of
 * this, clearing every field and the listener.
 */
package com.lantenix.testing.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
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

public class ViewMoveTestFragment_ViewBinding<T extends ViewMoveTestFragment> implements Unbinder {
  /**
   * The bound fragment; it is set to null by unbind, which is how a second unbind is detected and
   * rejected with IllegalStateException.
   */
  protected T target;

  /**
   * Kept so unbind can detach the click listener after target.trainVmBtnBack has already been
   * cleared.
   */
  private View viewTrainVmBtnBack;

  @UiThread
  public ViewMoveTestFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.testVmCountdownView = Utils.findRequiredViewAsType(source, R.id.test_vm_ll_countdown, "field 'testVmCountdownView'", ConstraintLayout.class);
    target.testTargetImg = Utils.findRequiredViewAsType(source, R.id.stagetest_countdown_iv, "field 'testTargetImg'", ImageView.class);
    target.testCountDownText = Utils.findRequiredViewAsType(source, R.id.stagetest_countdown_text, "field 'testCountDownText'", TextView.class);
    target.trainVmLlContent = Utils.findRequiredViewAsType(source, R.id.train_vm_ll_content, "field 'trainVmLlContent'", FrameLayout.class);
    target.trainVmIv01 = Utils.findRequiredViewAsType(source, R.id.train_vm_hz_iv_01, "field 'trainVmIv01'", ImageView.class);
    target.trainVmBtnPlay = Utils.findRequiredViewAsType(source, R.id.train_vm_btn_play, "field 'trainVmBtnPlay'", Button.class);
    View view;
    // The lookup and the cast are separate here so the uncast view can be kept for the listener
    // and for unbind.
    view = Utils.findRequiredView(source, R.id.train_vm_btn_back, "field 'trainVmBtnBack' and method 'onViewClicked'");
    target.trainVmBtnBack = Utils.castView(view, R.id.train_vm_btn_back, "field 'trainVmBtnBack'", Button.class);
    viewTrainVmBtnBack = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mHzView = Utils.findRequiredViewAsType(source, R.id.hz_view, "field 'mHzView'", HzView.class);
    target.mH8View = Utils.findRequiredViewAsType(source, R.id.h8_view, "field 'mH8View'", H8View.class);
    target.mZzView = Utils.findRequiredViewAsType(source, R.id.zz_view, "field 'mZzView'", ZzView.class);
    target.mZ8View = Utils.findRequiredViewAsType(source, R.id.z8_view, "field 'mZ8View'", Z8View.class);
    target.trainVmLayoutHz = Utils.findRequiredViewAsType(source, R.id.train_vm_layout_hz, "field 'trainVmLayoutHz'", RelativeLayout.class);
    target.testVmAnswerview = Utils.findRequiredViewAsType(source, R.id.test_vm_answerview, "field 'testVmAnswerview'", AnswerKeyboard.class);
    target.testVmResultView = Utils.findRequiredViewAsType(source, R.id.test_vm_ll_finish, "field 'testVmResultView'", ResultView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.testVmCountdownView = null;
    target.testTargetImg = null;
    target.testCountDownText = null;
    target.trainVmLlContent = null;
    target.trainVmIv01 = null;
    target.trainVmBtnPlay = null;
    target.trainVmBtnBack = null;
    target.mHzView = null;
    target.mH8View = null;
    target.mZzView = null;
    target.mZ8View = null;
    target.trainVmLayoutHz = null;
    target.testVmAnswerview = null;
    target.testVmResultView = null;

    viewTrainVmBtnBack.setOnClickListener(null);
    viewTrainVmBtnBack = null;

    this.target = null;
  }
}
