/*
 * Wires the homework calendar page's views into the fragment's fields and routes clicks from the
 * homework button and the two month arrows to the one onViewClicked, which receives the tapped
 * view so it can tell them apart. The three clickable views are also kept here, so unbind can
 * remove their listeners before it drops the fragment reference.
 */
package com.lantenix.homework.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.haibin.calendarview.CalendarView;
import com.lantenix.widget.PointPanelView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds the homework calendar page. The homework button and the two month arrows call
 * onViewClicked.
 */
public class NewHomeworkFragment_ViewBinding<T extends NewHomeworkFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach this button's listener; the fragment's own doHomeworkBtn field
   * is nulled separately.
   */
  private View btnDoHomeworkView;

  private View llLeftView;

  private View llRightView;

  @UiThread
  public NewHomeworkFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, holding the raw view before it is cast or given a
    // listener.
    View view;
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_calendar_year, "field 'mTvYear'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", CalendarView.class);
    target.mHomeWorkContent = Utils.findRequiredViewAsType(source, R.id.homework_content, "field 'mHomeWorkContent'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_do_homework, "field 'doHomeworkBtn' and method 'onViewClicked'");
    // castView checks the view already found against Button and reports the field name if it is
    // some other type.
    target.doHomeworkBtn = Utils.castView(view, R.id.btn_do_homework, "field 'doHomeworkBtn'", Button.class);
    btnDoHomeworkView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run a posted
    // reset, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvTaskNo = Utils.findRequiredViewAsType(source, R.id.iv_task_no, "field 'mIvTaskNo'", ImageView.class);
    target.mIvTaskDone = Utils.findRequiredViewAsType(source, R.id.iv_task_done, "field 'mIvTaskDone'", ImageView.class);
    target.pointPanelView = Utils.findRequiredViewAsType(source, R.id.point_panel_view, "field 'pointPanelView'", PointPanelView.class);
    target.tvCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_done_day, "field 'tvCurrentDay'", TextView.class);
    target.tvDoneDay = Utils.findRequiredViewAsType(source, R.id.tv_done_day, "field 'tvDoneDay'", TextView.class);
    target.homeworkLoading = Utils.findRequiredViewAsType(source, R.id.homework_loading, "field 'homeworkLoading'", AVLoadingIndicatorView.class);
    // The month arrows are found without a type cast because the fragment keeps no field for them,
    // only the click handler.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvYear = null;
    target.mCalendarView = null;
    target.mHomeWorkContent = null;
    target.doHomeworkBtn = null;
    target.mIvTaskNo = null;
    target.mIvTaskDone = null;
    target.pointPanelView = null;
    target.tvCurrentDay = null;
    target.tvDoneDay = null;
    target.homeworkLoading = null;

    // Listeners are removed before the references are dropped, so these views can no longer call
    // back into a fragment that has been unbound.
    btnDoHomeworkView.setOnClickListener(null);
    btnDoHomeworkView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;

    this.target = null;
  }
}
