/*
 * Connects DViewExtendFragment's two view fields to views looked up by id in the inflated layout,
 * and clears them on unbind. findRequiredViewAsType throws if the id is missing or the view has
 * the wrong type.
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

public class DViewExtendFragment_ViewBinding<T extends DViewExtendFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DViewExtendFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.veTrain = Utils.findRequiredViewAsType(source, R.id.ve_train, "field 'veTrain'", DailyTrainView.class);
    target.veRg = Utils.findRequiredViewAsType(source, R.id.ve_rg, "field 'veRg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.veTrain = null;
    target.veRg = null;

    this.target = null;
  }
}
