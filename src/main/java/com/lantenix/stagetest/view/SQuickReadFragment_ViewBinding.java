/*
 * Fills SQuickReadFragment's view fields from the inflated layout and sends start-button clicks to
 * onViewClicked. unbind reverses both steps and may be called only once.
 */
package com.lantenix.stagetest.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;

public class SQuickReadFragment_ViewBinding<T extends SQuickReadFragment> implements Unbinder {
  protected T target;

  private View startTestBtnView;

  @UiThread
  public SQuickReadFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.readListNullIv = Utils.findRequiredViewAsType(source, R.id.iv_readlist_null, "field 'readListNullIv'", ImageView.class);
    target.readTestList = Utils.findRequiredViewAsType(source, R.id.qr_test_list, "field 'readTestList'", RecyclerView.class);
    target.readListLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'readListLayout'", LinearLayout.class);
    // The start button is both a field and a click target. It is looked up once as a plain View;
    // castView then checks that it is a Button before storing it in the field, and the same view
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_start_readtest, "field 'startTestBtn' and method 'onViewClicked'");
    target.startTestBtn = Utils.castView(view, R.id.btn_start_readtest, "field 'startTestBtn'", Button.class);
    startTestBtnView = view;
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

    target.readListNullIv = null;
    target.readTestList = null;
    target.readListLayout = null;
    target.startTestBtn = null;

    // startTestBtnView is held separately so the listener can still be removed after
    // target.startTestBtn has been set to null.
    startTestBtnView.setOnClickListener(null);
    startTestBtnView = null;

    this.target = null;
  }
}
