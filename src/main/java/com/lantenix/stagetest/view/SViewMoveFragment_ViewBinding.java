/*
 * Connects SViewMoveFragment to its layout: the constructor looks up the chapter list and radio
 * group into the fragment's fields and routes clicks on four radio buttons to onViewClicked, and
 * unbind undoes both. Each clickable view is held in its own field so unbind can detach its
 * listener.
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

public class SViewMoveFragment_ViewBinding<T extends SViewMoveFragment> implements Unbinder {
  protected T target;

  private View view7f080185;

  private View view7f080183;

  private View view7f080181;

  private View view7f080187;

  @UiThread
  public SViewMoveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the layout lacks the id or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.stVmChapterlist = Utils.findRequiredViewAsType(source, R.id.st_vm_chapterlist, "field 'stVmChapterlist'", RecyclerView.class);
    target.vmRg = Utils.findRequiredViewAsType(source, R.id.st_vm_rg, "field 'vmRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.st_vm_rb_hZ, "method 'onViewClicked'");
    view7f080185 = view;
    // All four buttons share onViewClicked, which tells them apart by view id; the debouncing
    // listener drops a click that arrives while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_vm_rb_vZ, "method 'onViewClicked'");
    view7f080183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_vm_rb_h8, "method 'onViewClicked'");
    view7f080181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_vm_rb_v8, "method 'onViewClicked'");
    view7f080187 = view;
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
    // A second unbind call throws here, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stVmChapterlist = null;
    target.vmRg = null;

    // Removing the listeners matters because each anonymous listener holds target, so the views
    // would otherwise keep the fragment reachable.
    view7f080185.setOnClickListener(null);
    view7f080185 = null;
    view7f080183.setOnClickListener(null);
    view7f080183 = null;
    view7f080181.setOnClickListener(null);
    view7f080181 = null;
    view7f080187.setOnClickListener(null);
    view7f080187 = null;

    this.target = null;
  }
}
