/*
 * Connects DViewMoveFragment's train view and radio group fields to views looked up by id in the
 * inflated layout, and nulls them on unbind. A missing id or wrong view type makes the lookup
 * throw.
 */
package com.lantenix.dailytrain.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.lantenix.widget.DailyTrainView;

public class DViewMoveFragment_ViewBinding<T extends DViewMoveFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DViewMoveFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.vmTrain = Utils.findRequiredViewAsType(source, R.id.vm_train, "field 'vmTrain'", DailyTrainView.class);
    target.vmRg = Utils.findRequiredViewAsType(source, R.id.vm_rg, "field 'vmRg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vmTrain = null;
    target.vmRg = null;

    this.target = null;
  }
}
