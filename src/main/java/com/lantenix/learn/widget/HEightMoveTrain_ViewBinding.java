/*
 * Fills and clears the two view fields of HEightMoveTrain; ButterKnife.bind(this, rootView) in its
 * constructor creates this binder. Each lookup throws if the id is missing or holds another view
 * type. unbind nulls both fields and may run only once.
 */
package com.lantenix.learn.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.lantenix.widget.CircleView;
import com.lantenix.widget.ResultView;

public class HEightMoveTrain_ViewBinding<T extends HEightMoveTrain> implements Unbinder {
  protected T target;

  @UiThread
  public HEightMoveTrain_ViewBinding(T target, View source) {
    this.target = target;

    target.trainVeIvCircleMove = Utils.findRequiredViewAsType(source, R.id.train_ve_iv_circlemove, "field 'trainVeIvCircleMove'", CircleView.class);
    target.trainVeResultView = Utils.findRequiredViewAsType(source, R.id.train_ve_resultview, "field 'trainVeResultView'", ResultView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.trainVeIvCircleMove = null;
    target.trainVeResultView = null;

    this.target = null;
  }
}
