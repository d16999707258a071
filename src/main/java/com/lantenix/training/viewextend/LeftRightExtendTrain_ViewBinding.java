/*
 * Sets the two view fields of LeftRightExtendTrain from views found by id under a source view, and
 * clears them again on unbind.
 */
package com.lantenix.training.viewextend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantenix.R;

public class LeftRightExtendTrain_ViewBinding<T extends LeftRightExtendTrain> implements Unbinder {
  protected T target;

  @UiThread
  public LeftRightExtendTrain_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.leftRightLayout = Utils.findRequiredViewAsType(source, R.id.train_ve_left_right, "field 'leftRightLayout'", RelativeLayout.class);
    target.ballList = Utils.findRequiredViewAsType(source, R.id.ball_list, "field 'ballList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftRightLayout = null;
    target.ballList = null;

    // Dropping the reference lets the target object be collected and marks the binding as cleared.
    this.target = null;
  }
}
