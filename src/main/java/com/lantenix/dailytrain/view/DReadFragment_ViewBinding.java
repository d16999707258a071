/*
 * Looks up the RadioGroup that switches reading parts and stores it on the fragment; unbind nulls
 * that field so the fragment stops holding the destroyed view.
 */
package com.lantenix.dailytrain.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantenix.R;

/**
 * Binds the reading hub's part switch. A missing id makes the constructor throw.
 */
public class DReadFragment_ViewBinding<T extends DReadFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DReadFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rdRg = Utils.findRequiredViewAsType(source, R.id.rd_rg, "field 'rdRg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rdRg = null;

    // Clearing target last is what makes a repeated unbind throw instead of passing silently.
    this.target = null;
  }
}
