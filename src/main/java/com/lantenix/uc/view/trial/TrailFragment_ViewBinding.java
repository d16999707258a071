/*
 * Binds four clickable views inside the source view so that each click reaches the target's single
 * onViewClicked handler, which then has to tell the views apart by id. The constructor looks up
 * and wires every view and keeps a reference to it. unbind later detaches each listener and drops
 * those references and the target, so it must be called once, after construction.
 */
package com.lantenix.uc.view.trial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;

public class TrailFragment_ViewBinding<T extends TrailFragment> implements Unbinder {
  protected T target;

  private View view2131296570;

  private View view2131296620;

  private View view2131296614;

  private View view2131296374;

  @UiThread
  public TrailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the source view, and the text passed in
    // describes this binding in that failure.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shuert, "method 'onViewClicked'");
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quick_read, "method 'onViewClicked'");
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test, "method 'onViewClicked'");
    view2131296374 = view;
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
    // The target is nulled at the end of unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;

    this.target = null;
  }
}
