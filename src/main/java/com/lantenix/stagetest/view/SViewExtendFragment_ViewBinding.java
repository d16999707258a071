/*
 * Attaches SViewExtendFragment's chapter list and radio group fields to the inflated layout and
 * routes clicks on both kind buttons to onViewClicked. unbind sets the fields to null and removes
 * the listeners, and it fails if run twice.
 */
package com.lantenix.stagetest.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;

public class SViewExtendFragment_ViewBinding<T extends SViewExtendFragment> implements Unbinder {
  protected T target;

  private View twoView;

  private View quickcomputeView;

  @UiThread
  public SViewExtendFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes this lookup throw, with the field name in the message.
    target.stVeChapterlist = Utils.findRequiredViewAsType(source, R.id.st_ve_chapterlist, "field 'stVeChapterlist'", RecyclerView.class);
    target.veRg = Utils.findRequiredViewAsType(source, R.id.st_ve_rg, "field 'veRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.st_ve_rb_two, "method 'onViewClicked'");
    twoView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_ve_rb_quickcompute, "method 'onViewClicked'");
    quickcomputeView = view;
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

    target.stVeChapterlist = null;
    target.veRg = null;

    // The private view fields let the listeners be removed even after the fragment's own fields
    // have been cleared.
    twoView.setOnClickListener(null);
    twoView = null;
    quickcomputeView.setOnClickListener(null);
    quickcomputeView = null;

    this.target = null;
  }
}
