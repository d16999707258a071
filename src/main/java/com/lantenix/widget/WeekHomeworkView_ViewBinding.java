/*
 * Connects a WeekHomeworkView to fifteen child views: a layout, an icon and a text view for each
 * of five days. The constructor looks up each view by id under the given root view and stores it
 * in the matching field of the target. unbind then clears all fifteen fields and the target
 * reference. The constructor must run before those fields are read, and unbind may run only once
 * per binding.
 */
package com.lantenix.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantenix.R;

public class WeekHomeworkView_ViewBinding<T extends WeekHomeworkView> implements Unbinder {
  /**
   * Held until unbind; once it is null, a second unbind call can be detected.
   */
  protected T target;

  @UiThread
  public WeekHomeworkView_ViewBinding(T target, View source) {
    // Each lookup fails with an exception naming the quoted field when the id is absent under
    // source or the view has another type, so a layout missing any day row cannot be bound.
    this.target = target;

    target.day1Layout = Utils.findRequiredViewAsType(source, R.id.layout_day1, "field 'day1Layout'", LinearLayout.class);
    target.day1IconIv = Utils.findRequiredViewAsType(source, R.id.iv_day1_do_icon, "field 'day1IconIv'", ImageView.class);
    target.day1TextTv = Utils.findRequiredViewAsType(source, R.id.iv_day1_do_text, "field 'day1TextTv'", TextView.class);
    target.day2Layout = Utils.findRequiredViewAsType(source, R.id.layout_day2, "field 'day2Layout'", LinearLayout.class);
    target.day2IconIv = Utils.findRequiredViewAsType(source, R.id.iv_day2_do_icon, "field 'day2IconIv'", ImageView.class);
    target.day2TextTv = Utils.findRequiredViewAsType(source, R.id.iv_day2_do_text, "field 'day2TextTv'", TextView.class);
    target.day3Layout = Utils.findRequiredViewAsType(source, R.id.layout_day3, "field 'day3Layout'", LinearLayout.class);
    target.day3IconIv = Utils.findRequiredViewAsType(source, R.id.iv_day3_do_icon, "field 'day3IconIv'", ImageView.class);
    target.day3TextTv = Utils.findRequiredViewAsType(source, R.id.iv_day3_do_text, "field 'day3TextTv'", TextView.class);
    target.day4Layout = Utils.findRequiredViewAsType(source, R.id.layout_day4, "field 'day4Layout'", LinearLayout.class);
    target.day4IconIv = Utils.findRequiredViewAsType(source, R.id.iv_day4_do_icon, "field 'day4IconIv'", ImageView.class);
    target.day4TextTv = Utils.findRequiredViewAsType(source, R.id.iv_day4_do_text, "field 'day4TextTv'", TextView.class);
    target.day5Layout = Utils.findRequiredViewAsType(source, R.id.layout_day5, "field 'day5Layout'", LinearLayout.class);
    target.day5IconIv = Utils.findRequiredViewAsType(source, R.id.iv_day5_do_icon, "field 'day5IconIv'", ImageView.class);
    target.day5TextTv = Utils.findRequiredViewAsType(source, R.id.iv_day5_do_text, "field 'day5TextTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Subclasses that bind more fields must call this through super; a second call throws because
    // target is already null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.day1Layout = null;
    target.day1IconIv = null;
    target.day1TextTv = null;
    target.day2Layout = null;
    target.day2IconIv = null;
    target.day2TextTv = null;
    target.day3Layout = null;
    target.day3IconIv = null;
    target.day3TextTv = null;
    target.day4Layout = null;
    target.day4IconIv = null;
    target.day4TextTv = null;
    target.day5Layout = null;
    target.day5IconIv = null;
    target.day5TextTv = null;

    this.target = null;
  }
}
