/*
 * Connects the Schulte-grid test fragment to the views in its inflated layout through ButterKnife.
 * The constructor looks up each required view by id, stores it in the fragment's fields, and
 * routes the back and restart buttons to the fragment's single onViewClicked handler. unbind
 * reverses this: it clears those fields and both button listeners so the fragment stops
 * referencing the old view hierarchy.
 */
package com.lantenix.testing.view.schultegrid;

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

public class TSchulteGridTestFragment_ViewBinding<T extends TSchulteGridTestFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value marks the bindings as
   * already released.
   */
  protected T target;

  /**
   * Holds the back button so unbind can still remove its listener after the fragment's own field
   * has been cleared.
   */
  private View trainSgBtnBackView;

  /**
   * The restart button is bound for clicks only and has no fragment field, so this holder is the
   * only reference unbind has to detach its listener.
   */
  private View trainSgBtnRestartView;

  @UiThread
  public TSchulteGridTestFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing from source or
    // the view is not of the requested class, so a layout mismatch shows up when the binding is
    // created.
    target.trainSgIvCountdown = Utils.findRequiredViewAsType(source, R.id.train_sg_iv_countdown, "field 'trainSgIvCountdown'", ImageView.class);
    target.trainSgResultView = Utils.findRequiredViewAsType(source, R.id.train_sg_resultview, "field 'trainSgResultView'", ResultView.class);
    target.trainSgNumberlist = Utils.findRequiredViewAsType(source, R.id.train_sg_numberlist, "field 'trainSgNumberlist'", RecyclerView.class);
    target.trainSgTvTime = Utils.findRequiredViewAsType(source, R.id.train_sg_tv_time, "field 'trainSgTvTime'", CustomChronometer.class);
    target.trainSgLlContent = Utils.findRequiredViewAsType(source, R.id.train_sg_ll_content, "field 'trainSgLlContent'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.train_sg_btn_back, "field 'trainSgBtnBack' and method 'onViewClicked'");
    target.trainSgBtnBack = Utils.castView(view, R.id.train_sg_btn_back, "field 'trainSgBtnBack'", Button.class);
    trainSgBtnBackView = view;
    // Both buttons call the same onViewClicked, so the fragment must tell them apart by view id.
    // The debouncing listener filters out rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRootShowError = Utils.findRequiredViewAsType(source, R.id.trail_constraint_error_hint, "field 'mRootShowError'", ConstraintLayout.class);
    target.mtvShowNumber = Utils.findRequiredViewAsType(source, R.id.tv_trail_error_number, "field 'mtvShowNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.train_sg_btn_restart, "method 'onViewClicked'");
    trainSgBtnRestartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.trainSgIvCountdown = null;
    target.trainSgResultView = null;
    target.trainSgNumberlist = null;
    target.trainSgTvTime = null;
    target.trainSgLlContent = null;
    target.trainSgBtnBack = null;
    target.mRootShowError = null;
    target.mtvShowNumber = null;

    // Removing the listeners drops the anonymous classes' captured reference to target.
    trainSgBtnBackView.setOnClickListener(null);
    trainSgBtnBackView = null;
    trainSgBtnRestartView.setOnClickListener(null);
    trainSgBtnRestartView = null;

    this.target = null;
  }
}
