/*
 * Sets QuickComputeTrain's view fields from views found by id under a source view. These are nine
 * number TextViews, a play and a back button, and the container layout. It also builds
 * contentList, which refers again to eight of the same number views. unbind nulls every field and
 * releases the target.
 */
package com.lantenix.training.viewextend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantenix.R;

public class QuickComputeTrain_ViewBinding<T extends QuickComputeTrain> implements Unbinder {
  protected T target;

  @UiThread
  public QuickComputeTrain_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in the message, if the id is missing or the view is
    // not a TextView.
    target.trainVeIvNumber1 = Utils.findRequiredViewAsType(source, R.id.train_ve_iv_number1, "field 'trainVeIvNumber1'", TextView.class);
    target.trainVeIvNumber2 = Utils.findRequiredViewAsType(source, R.id.train_ve_iv_number2, "field 'trainVeIvNumber2'", TextView.class);
    target.trainVeIvNumber3 = Utils.findRequiredViewAsType(source, R.id.train_ve_iv_number3, "field 'trainVeIvNumber3'", TextView.class);
    target.trainVeIvNumber4 = Utils.findRequiredViewAsType(source, R.id.train_ve_iv_number4, "field 'trainVeIvNumber4'", TextView.class);
    target.trainVeIvNumber5 = Utils.findRequiredViewAsType(source, R.id.train_ve_iv_number5, "field 'trainVeIvNumber5'", TextView.class);
    target.trainVeIvNumber6 = Utils.findRequiredViewAsType(source, R.id.train_ve_iv_number6, "field 'trainVeIvNumber6'", TextView.class);
    target.trainVeIvNumber7 = Utils.findRequiredViewAsType(source, R.id.train_ve_iv_number7, "field 'trainVeIvNumber7'", TextView.class);
    target.trainVeIvNumber8 = Utils.findRequiredViewAsType(source, R.id.train_ve_iv_number8, "field 'trainVeIvNumber8'", TextView.class);
    target.trainVeIvNumber9 = Utils.findRequiredViewAsType(source, R.id.train_ve_iv_number9, "field 'trainVeIvNumber9'", TextView.class);
    // The two buttons are bound only as fields; they are not part of contentList.
    target.trainVeBtnPlay = Utils.findRequiredViewAsType(source, R.id.train_ve_btn_play, "field 'trainVeBtnPlay'", Button.class);
    target.trainVeBtnBack = Utils.findRequiredViewAsType(source, R.id.train_ve_btn_back, "field 'trainVeBtnBack'", Button.class);
    // The container is a ConstraintLayout found under the train_ve_iv_quickcompute id.
    target.trainVeComputeView = Utils.findRequiredViewAsType(source, R.id.train_ve_iv_quickcompute, "field 'trainVeComputeView'", ConstraintLayout.class);
    // contentList holds the same TextView objects as the fields, in order 1 to 4 then 6 to 9.
    // Number 5 is left out, so code looping over the list touches eight views, and list index 4 is
    // number 6.
    target.contentList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.train_ve_iv_number1, "field 'contentList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.train_ve_iv_number2, "field 'contentList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.train_ve_iv_number3, "field 'contentList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.train_ve_iv_number4, "field 'contentList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.train_ve_iv_number6, "field 'contentList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.train_ve_iv_number7, "field 'contentList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.train_ve_iv_number8, "field 'contentList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.train_ve_iv_number9, "field 'contentList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, since the first unbind sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.trainVeIvNumber1 = null;
    target.trainVeIvNumber2 = null;
    target.trainVeIvNumber3 = null;
    target.trainVeIvNumber4 = null;
    target.trainVeIvNumber5 = null;
    target.trainVeIvNumber6 = null;
    target.trainVeIvNumber7 = null;
    target.trainVeIvNumber8 = null;
    target.trainVeIvNumber9 = null;
    target.trainVeBtnPlay = null;
    target.trainVeBtnBack = null;
    target.trainVeComputeView = null;
    // Nulling the list drops its hold on the same eight views that the single fields above
    // referred to.
    target.contentList = null;

    // Releasing the target ends the binding; nothing here can rebind it.
    this.target = null;
  }
}
