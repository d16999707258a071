/*
 * Binds the views of a quick-compute test to a QuickComputeTest object. The constructor fills one
 * field for each number cell, for the play and back buttons, for the compute panel and for the
 * answer keyboard. It then builds contentList from a second lookup of the number cells, so code
 * can iterate over them by position. No click listeners are attached here, so unbind only has to
 * clear the fields and the target reference.
 */
package com.lantenix.testing.view.viewextend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.lantenix.widget.AnswerKeyboard;

public class QuickComputeTest_ViewBinding<T extends QuickComputeTest> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to reject a second call.
   */
  protected T target;

  @UiThread
  public QuickComputeTest_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted description if the id is absent from source or the view
    // found is not of the requested class, so layout mismatches fail when the binding is created.
    target.trainVeIvNumber1 = Utils.findRequiredViewAsType(source, R.id.train_ve_iv_number1, "field 'trainVeIvNumber1'", TextView.class);
    target.trainVeIvNumber2 = Utils.findRequiredViewAsType(source, R.id.train_ve_iv_number2, "field 'trainVeIvNumber2'", TextView.class);
    target.trainVeIvNumber3 = Utils.findRequiredViewAsType(source, R.id.train_ve_iv_number3, "field 'trainVeIvNumber3'", TextView.class);
    target.trainVeIvNumber4 = Utils.findRequiredViewAsType(source, R.id.train_ve_iv_number4, "field 'trainVeIvNumber4'", TextView.class);
    target.trainVeIvNumber5 = Utils.findRequiredViewAsType(source, R.id.train_ve_iv_number5, "field 'trainVeIvNumber5'", TextView.class);
    target.trainVeIvNumber6 = Utils.findRequiredViewAsType(source, R.id.train_ve_iv_number6, "field 'trainVeIvNumber6'", TextView.class);
    target.trainVeIvNumber7 = Utils.findRequiredViewAsType(source, R.id.train_ve_iv_number7, "field 'trainVeIvNumber7'", TextView.class);
    target.trainVeIvNumber8 = Utils.findRequiredViewAsType(source, R.id.train_ve_iv_number8, "field 'trainVeIvNumber8'", TextView.class);
    target.trainVeIvNumber9 = Utils.findRequiredViewAsType(source, R.id.train_ve_iv_number9, "field 'trainVeIvNumber9'", TextView.class);
    // The play and back buttons are bound only as fields. No listener is attached here, so any
    // click handling for them has to be set up by the target itself.
    target.trainVeBtnPlay = Utils.findRequiredViewAsType(source, R.id.test_ve_btn_play, "field 'trainVeBtnPlay'", Button.class);
    target.trainVeBtnBack = Utils.findRequiredViewAsType(source, R.id.test_ve_btn_back, "field 'trainVeBtnBack'", Button.class);
    target.trainVeComputeView = Utils.findRequiredViewAsType(source, R.id.test_ve_iv_quickcompute, "field 'trainVeComputeView'", ConstraintLayout.class);
    target.answerKeyboard = Utils.findRequiredViewAsType(source, R.id.test_ve_answerview, "field 'answerKeyboard'", AnswerKeyboard.class);
    // The list entries are found by the same ids as the individual fields above, so each entry is
    // the same view instance as its matching trainVeIvNumber field. The list order follows the
    // order of these lookups, and index-based code in the target sees that order.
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

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field, including the list, means the target no longer holds the view
    // hierarchy; reading these fields after unbind gives null.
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
    target.answerKeyboard = null;
    target.contentList = null;

    // Nulled last, so a repeated unbind reaches the check above and throws IllegalStateException.
    this.target = null;
  }
}
