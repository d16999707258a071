/*
 * Binds a HViewMoveFragment's view fields to views found by resource id under a given root view,
 * and clears them again on unbind. The constructor looks up each required view, failing if one is
 * missing or has the wrong type, and writes it straight into the target's fields. The back button
 * also gets a debounced click listener that forwards to the target's onViewClicked. unbind is
 * meant to run once after construction: it nulls every bound field, detaches the listener and
 * drops the target, so a second call throws.
 */
package com.lantenix.homework.view;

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

public class HViewMoveFragment_ViewBinding<T extends HViewMoveFragment> implements Unbinder {
  /**
   * Kept so unbind can reach the fields; a null value here marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Held apart from the target's field because unbind nulls that field before it detaches the
   * listener from this view.
   */
  private View trainVmBtnBackView;

  @UiThread
  public HViewMoveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.testVmCountdownView = Utils.findRequiredViewAsType(source, R.id.test_vm_ll_countdown, "field 'testVmCountdownView'", ConstraintLayout.class);
    target.testTargetImg = Utils.findRequiredViewAsType(source, R.id.stagetest_countdown_iv, "field 'testTargetImg'", ImageView.class);
    target.testCountDownText = Utils.findRequiredViewAsType(source, R.id.stagetest_countdown_text, "field 'testCountDownText'", TextView.class);
    target.trainVmLlContent = Utils.findRequiredViewAsType(source, R.id.train_vm_ll_content, "field 'trainVmLlContent'", FrameLayout.class);
    target.trainVmIv01 = Utils.findRequiredViewAsType(source, R.id.train_vm_hz_iv_01, "field 'trainVmIv01'", ImageView.class);
    target.trainVmBtnPlay = Utils.findRequiredViewAsType(source, R.id.train_vm_btn_play, "field 'trainVmBtnPlay'", Button.class);
    // Found as a plain View first so the same reference can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.train_vm_btn_back, "field 'trainVmBtnBack' and method 'onViewClicked'");
    target.trainVmBtnBack = Utils.castView(view, R.id.train_vm_btn_back, "field 'trainVmBtnBack'", Button.class);
    trainVmBtnBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled
    // in the same frame, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.trainVmLayoutHz = Utils.findRequiredViewAsType(source, R.id.train_vm_layout_hz, "field 'trainVmLayoutHz'", RelativeLayout.class);
    target.testVmAnswerview = Utils.findRequiredViewAsType(source, R.id.test_vm_answerview, "field 'testVmAnswerview'", AnswerKeyboard.class);
    target.testVmResultView = Utils.findRequiredViewAsType(source, R.id.test_vm_ll_finish, "field 'testVmResultView'", ResultView.class);
    target.mHzView = Utils.findRequiredViewAsType(source, R.id.hz_view, "field 'mHzView'", HzView.class);
    target.mH8View = Utils.findRequiredViewAsType(source, R.id.h8_view, "field 'mH8View'", H8View.class);
    target.mZzView = Utils.findRequiredViewAsType(source, R.id.zz_view, "field 'mZzView'", ZzView.class);
    target.mZ8View = Utils.findRequiredViewAsType(source, R.id.z8_view, "field 'mZ8View'", Z8View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Without this guard a second call would reach trainVmBtnBackView, already null, and fail
    // there instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.testVmCountdownView = null;
    target.testTargetImg = null;
    target.testCountDownText = null;
    target.trainVmLlContent = null;
    target.trainVmIv01 = null;
    target.trainVmBtnPlay = null;
    target.trainVmBtnBack = null;
    target.trainVmLayoutHz = null;
    target.testVmAnswerview = null;
    target.testVmResultView = null;
    target.mHzView = null;
    target.mH8View = null;
    target.mZzView = null;
    target.mZ8View = null;

    // Detaching the listener drops its captured reference to the target, so the view no longer
    // keeps the fragment reachable.
    trainVmBtnBackView.setOnClickListener(null);
    trainVmBtnBackView = null;

    this.target = null;
  }
}
