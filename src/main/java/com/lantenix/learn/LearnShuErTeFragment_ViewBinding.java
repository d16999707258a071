/*
 * Looks up each required view in the inflated layout, stores it in the matching fragment field,
 * and routes clicks on the start button to onViewClicked. unbind reverses this by clearing those
 * fields and the listener, and works only once per binding.
 */
package com.lantenix.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.lantenix.widget.CustomChronometer;
import com.lantenix.widget.ResultView;

public class LearnShuErTeFragment_ViewBinding<T extends LearnShuErTeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View viewIvBtnStartLearn;

  @UiThread
  public LearnShuErTeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each ButterKnife lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mIvShuer = Utils.findRequiredViewAsType(source, R.id.iv_shuer, "field 'mIvShuer'", ImageView.class);
    target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'mLayoutInfo'", ConstraintLayout.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.trainSgIvCountdown = Utils.findRequiredViewAsType(source, R.id.train_sg_iv_countdown, "field 'trainSgIvCountdown'", ImageView.class);
    target.trainSgNumberlist = Utils.findRequiredViewAsType(source, R.id.train_sg_numberlist, "field 'trainSgNumberlist'", RecyclerView.class);
    target.testCountDownTv = Utils.findRequiredViewAsType(source, R.id.train_sg_tv_countdown, "field 'testCountDownTv'", TextView.class);
    target.trainSgResultView = Utils.findRequiredViewAsType(source, R.id.train_sg_resultview, "field 'trainSgResultView'", ResultView.class);
    target.trainSgLlContent = Utils.findRequiredViewAsType(source, R.id.train_sg_ll_content, "field 'trainSgLlContent'", ConstraintLayout.class);
    target.mRootShowError = Utils.findRequiredViewAsType(source, R.id.trail_constraint_error_hint, "field 'mRootShowError'", ConstraintLayout.class);
    target.mtvShowNumber = Utils.findRequiredViewAsType(source, R.id.tv_trail_error_number, "field 'mtvShowNumber'", TextView.class);
    target.trainSgTvTime = Utils.findRequiredViewAsType(source, R.id.train_sg_tv_time, "field 'trainSgTvTime'", CustomChronometer.class);
    viewIvBtnStartLearn = Utils.findRequiredView(source, R.id.iv_btn_start_learn, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a fast double tap
    // does not call onViewClicked twice.
    viewIvBtnStartLearn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvShuer = null;
    target.mLayoutInfo = null;
    target.mTvInfo = null;
    target.trainSgIvCountdown = null;
    target.trainSgNumberlist = null;
    target.testCountDownTv = null;
    target.trainSgResultView = null;
    target.trainSgLlContent = null;
    target.mRootShowError = null;
    target.mtvShowNumber = null;
    target.trainSgTvTime = null;

    // Detaching the listener keeps the button from calling back into the fragment after unbinding.
    viewIvBtnStartLearn.setOnClickListener(null);
    viewIvBtnStartLearn = null;

    this.target = null;
  }
}
