/*
 * Binding for ButterKnife that looks up PointPanelView's three digit ImageViews by id in the
 * inflated view and stores them in the target's fields. unbind() clears those fields and then the
 * target.
 */
package com.lantenix.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantenix.R;

public class PointPanelView_ViewBinding<T extends PointPanelView> implements Unbinder {
  protected T target;

  @UiThread
  public PointPanelView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view with this id is missing or is not an ImageView,
    // naming the field in its message.
    target.pointLeftIv = Utils.findRequiredViewAsType(source, R.id.iv_point_left, "field 'pointLeftIv'", ImageView.class);
    target.pointCenterIv = Utils.findRequiredViewAsType(source, R.id.iv_point_center, "field 'pointCenterIv'", ImageView.class);
    target.pointRightIv = Utils.findRequiredViewAsType(source, R.id.iv_point_right, "field 'pointRightIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pointLeftIv = null;
    target.pointCenterIv = null;
    target.pointRightIv = null;

    this.target = null;
  }
}
