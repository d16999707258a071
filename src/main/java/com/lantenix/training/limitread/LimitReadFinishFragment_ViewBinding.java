/*
 * Connects LimitReadFinishFragment's annotated fields to views found in the inflated layout and
 * routes btn_sure clicks to its onClick. The constructor does all the binding in one pass, and
 * unbind undoes every link so the fragment no longer holds views after teardown.
 */
package com.lantenix.training.limitread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;

public class LimitReadFinishFragment_ViewBinding<T extends LimitReadFinishFragment> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can still remove the click listener after target.btnSure has been
   * set to null.
   */
  private View btnSureView;

  @UiThread
  public LimitReadFinishFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBooKName = Utils.findRequiredViewAsType(source, R.id.tv_booK_name, "field 'tvBooKName'", TextView.class);
    target.tvWordNumbers = Utils.findRequiredViewAsType(source, R.id.tv_word_numbers, "field 'tvWordNumbers'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvReadSpeed = Utils.findRequiredViewAsType(source, R.id.tv_read_speed, "field 'tvReadSpeed'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so rapid taps do not call onClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.tvBooKName = null;
    target.tvWordNumbers = null;
    target.tvUseTime = null;
    target.tvReadSpeed = null;
    target.tvRight = null;
    target.btnSure = null;
    target.layoutContent = null;

    // Removing the listener drops the view's reference back to the fragment through the anonymous
    // class.
    btnSureView.setOnClickListener(null);
    btnSureView = null;

    this.target = null;
  }
}
