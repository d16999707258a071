/*
 * Sets RectangleExtendTrain's container layout and its ten rectangle ImageViews, in id order 1 to
 * 10, from views found under a source view. unbind nulls both fields and releases the target.
 */
package com.lantenix.training.viewextend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantenix.R;

public class RectangleExtendTrain_ViewBinding<T extends RectangleExtendTrain> implements Unbinder {
  protected T target;

  @UiThread
  public RectangleExtendTrain_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a RelativeLayout.
    target.rectangleExtendView = Utils.findRequiredViewAsType(source, R.id.train_ve_rectangle, "field 'rectangleExtendView'", RelativeLayout.class);
    // Order matters here: RectangleExtendTrain uses list positions as indexes, hiding those at or
    // above rectangleCount and never highlighting position 0. Each entry throws if its id is
    // absent.
    target.rectangleList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rectangle_iv_1, "field 'rectangleList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rectangle_iv_2, "field 'rectangleList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rectangle_iv_3, "field 'rectangleList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rectangle_iv_4, "field 'rectangleList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rectangle_iv_5, "field 'rectangleList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rectangle_iv_6, "field 'rectangleList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rectangle_iv_7, "field 'rectangleList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rectangle_iv_8, "field 'rectangleList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rectangle_iv_9, "field 'rectangleList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rectangle_iv_10, "field 'rectangleList'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rectangleExtendView = null;
    // After this the training object must not use rectangleList or rectangleExtendView again.
    target.rectangleList = null;

    // Releasing the target finishes the binding; the null check above relies on it.
    this.target = null;
  }
}
