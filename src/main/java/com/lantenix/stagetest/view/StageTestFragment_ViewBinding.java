/*
 * Binds StageTestFragment to its layout: each of the five radio buttons is looked up once, stored
 * in the fragment's field and given a click listener that calls onViewClicked with the clicked
 * view. Each view is also kept in a private field so unbind can remove its listener after clearing
 * the fragment's fields. Construction runs on the UI thread once the layout exists, and unbind may
 * run only once.
 */
package com.lantenix.stagetest.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;

public class StageTestFragment_ViewBinding<T extends StageTestFragment> implements Unbinder {
  protected T target;

  private View view7f0800ea;

  private View view7f0800e7;

  private View view7f0800e5;

  private View view7f0800e3;

  private View view7f0800e9;

  @UiThread
  public StageTestFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with a message naming both the field and the
    // method; castView then checks that the view is a RadioButton.
    view = Utils.findRequiredView(source, R.id.st_rb_viewmove, "field 'stRbViewmove' and method 'onViewClicked'");
    target.stRbViewmove = Utils.castView(view, R.id.st_rb_viewmove, "field 'stRbViewmove'", RadioButton.class);
    view7f0800ea = view;
    // Clicks pass through the debouncing listener before reaching onViewClicked, which picks the
    // tab by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_rb_viewextend, "field 'stRbViewextend' and method 'onViewClicked'");
    target.stRbViewextend = Utils.castView(view, R.id.st_rb_viewextend, "field 'stRbViewextend'", RadioButton.class);
    view7f0800e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_rb_quickread, "field 'stRbQuickread' and method 'onViewClicked'");
    target.stRbQuickread = Utils.castView(view, R.id.st_rb_quickread, "field 'stRbQuickread'", RadioButton.class);
    view7f0800e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_rb_flashtrain, "field 'stRbFlashtrain' and method 'onViewClicked'");
    target.stRbFlashtrain = Utils.castView(view, R.id.st_rb_flashtrain, "field 'stRbFlashtrain'", RadioButton.class);
    view7f0800e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_rb_schutegrid, "field 'stRbSchutegrid' and method 'onViewClicked'");
    target.stRbSchutegrid = Utils.castView(view, R.id.st_rb_schutegrid, "field 'stRbSchutegrid'", RadioButton.class);
    view7f0800e9 = view;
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
    // target is null only after an earlier unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's fields are cleared first, then the listeners, and target last.
    target.stRbViewmove = null;
    target.stRbViewextend = null;
    target.stRbQuickread = null;
    target.stRbFlashtrain = null;
    target.stRbSchutegrid = null;

    // Each listener holds target, so detaching it stops the buttons from keeping the fragment
    // reachable.
    view7f0800ea.setOnClickListener(null);
    view7f0800ea = null;
    view7f0800e7.setOnClickListener(null);
    view7f0800e7 = null;
    view7f0800e5.setOnClickListener(null);
    view7f0800e5 = null;
    view7f0800e3.setOnClickListener(null);
    view7f0800e3 = null;
    view7f0800e9.setOnClickListener(null);
    view7f0800e9 = null;

    this.target = null;
  }
}
