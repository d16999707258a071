/*
 * Binds LearnFragment's seven annotated view fields: the constructor finds each view by id in the
 * inflated source, casts it to the field type and assigns it, failing at once if an id is missing
 * or the view has another type. unbind nulls those fields and the stored target.
 */
package com.lantenix.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LearnFragment_ViewBinding<T extends LearnFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LearnFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", AVLoadingIndicatorView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.imagePlace = Utils.findRequiredViewAsType(source, R.id.iv_place, "field 'imagePlace'", ImageView.class);
    target.imageStatus = Utils.findRequiredViewAsType(source, R.id.iv_class_open, "field 'imageStatus'", ImageView.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", Button.class);
    target.btnTest = Utils.findRequiredViewAsType(source, R.id.btn_test, "field 'btnTest'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoading = null;
    target.mLayoutContent = null;
    target.mTabLayout = null;
    target.imagePlace = null;
    target.imageStatus = null;
    target.btnStart = null;
    target.btnTest = null;

    this.target = null;
  }
}
