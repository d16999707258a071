/*
 * Binds the five radio-button fields of DailyTrainFragment and sends their clicks to
 * onViewClicked. For each id the view is found as required and cast to RadioButton. The raw View
 * is kept in a private field, and a DebouncingOnClickListener passes the clicked view on so the
 * target can branch on getId. unbind nulls the fields, removes the listeners from the kept views
 * and drops the target.
 */
package com.lantenix.dailytrain.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;

public class DailyTrainFragment_ViewBinding<T extends DailyTrainFragment> implements Unbinder {
  protected T target;

  /**
   * These View references are kept so unbind can detach each listener after the target's typed
   * fields are nulled.
   */
  private View dtRbViewmoveView;

  private View dtRbViewextendView;

  private View dtRbQuickreadView;

  private View dtRbFlashtrainView;

  private View dtRbSchutegridView;

  @UiThread
  public DailyTrainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id reports everything that
    // depended on it.
    view = Utils.findRequiredView(source, R.id.dt_rb_viewmove, "field 'dtRbViewmove' and method 'onViewClicked'");
    target.dtRbViewmove = Utils.castView(view, R.id.dt_rb_viewmove, "field 'dtRbViewmove'", RadioButton.class);
    dtRbViewmoveView = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap cannot switch and then immediately toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dt_rb_viewextend, "field 'dtRbViewextend' and method 'onViewClicked'");
    target.dtRbViewextend = Utils.castView(view, R.id.dt_rb_viewextend, "field 'dtRbViewextend'", RadioButton.class);
    dtRbViewextendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dt_rb_quickread, "field 'dtRbQuickread' and method 'onViewClicked'");
    target.dtRbQuickread = Utils.castView(view, R.id.dt_rb_quickread, "field 'dtRbQuickread'", RadioButton.class);
    dtRbQuickreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dt_rb_flashtrain, "field 'dtRbFlashtrain' and method 'onViewClicked'");
    target.dtRbFlashtrain = Utils.castView(view, R.id.dt_rb_flashtrain, "field 'dtRbFlashtrain'", RadioButton.class);
    dtRbFlashtrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dt_rb_schutegrid, "field 'dtRbSchutegrid' and method 'onViewClicked'");
    target.dtRbSchutegrid = Utils.castView(view, R.id.dt_rb_schutegrid, "field 'dtRbSchutegrid'", RadioButton.class);
    dtRbSchutegridView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // Because target is nulled at the end of unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dtRbViewmove = null;
    target.dtRbViewextend = null;
    target.dtRbQuickread = null;
    target.dtRbFlashtrain = null;
    target.dtRbSchutegrid = null;

    // The anonymous listeners capture target, so clearing them keeps the views from holding the
    // fragment after unbind.
    dtRbViewmoveView.setOnClickListener(null);
    dtRbViewmoveView = null;
    dtRbViewextendView.setOnClickListener(null);
    dtRbViewextendView = null;
    dtRbQuickreadView.setOnClickListener(null);
    dtRbQuickreadView = null;
    dtRbFlashtrainView.setOnClickListener(null);
    dtRbFlashtrainView = null;
    dtRbSchutegridView.setOnClickListener(null);
    dtRbSchutegridView = null;

    // Clearing target last marks the binding as released.
    this.target = null;
  }
}
