/*
 * Sets NewCircleMoveTrain's two circle views, its circle layout and its result view from views
 * found by id under a source view. unbind nulls all four fields and releases the target.
 */
package com.lantenix.training.viewextend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.lantenix.widget.LeftCircleView;
import com.lantenix.widget.ResultView;
import com.lantenix.widget.RightCircleView;

public class NewCircleMoveTrain_ViewBinding<T extends NewCircleMoveTrain> implements Unbinder {
  protected T target;

  @UiThread
  public NewCircleMoveTrain_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under source or the view is not of
    // the stated class.
    target.leftHCircleView = Utils.findRequiredViewAsType(source, R.id.h_circle_left, "field 'leftHCircleView'", LeftCircleView.class);
    target.rightHCircleView = Utils.findRequiredViewAsType(source, R.id.h_circle_right, "field 'rightHCircleView'", RightCircleView.class);
    target.mLayoutH8 = Utils.findRequiredViewAsType(source, R.id.layout_h8, "field 'mLayoutH8'", ConstraintLayout.class);
    target.trainVeResultView = Utils.findRequiredViewAsType(source, R.id.train_ve_resultview, "field 'trainVeResultView'", ResultView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These are the same fields NewCircleMoveTrain.destroy nulls; here the result view and layout
    // are cleared too.
    target.leftHCircleView = null;
    target.rightHCircleView = null;
    target.mLayoutH8 = null;
    target.trainVeResultView = null;

    // Clearing the reference marks the binding as used up, so the next unbind hits the check
    // above.
    this.target = null;
  }
}
