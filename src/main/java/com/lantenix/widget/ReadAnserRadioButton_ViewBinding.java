/*
 * Attaches three child views of a ReadAnserRadioButton, found by id under the given source view,
 * to its answerRb, answerTv and answerResultIv fields, and sets them back to null on unbind. Each
 * lookup requires that the view exists and has the stated type.
 */
package com.lantenix.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantenix.R;

public class ReadAnserRadioButton_ViewBinding<T extends ReadAnserRadioButton> implements Unbinder {
  protected T target;

  @UiThread
  public ReadAnserRadioButton_ViewBinding(T target, View source) {
    this.target = target;

    target.answerRb = Utils.findRequiredViewAsType(source, R.id.question_answer_rb, "field 'answerRb'", RadioButton.class);
    target.answerTv = Utils.findRequiredViewAsType(source, R.id.question_answer_text, "field 'answerTv'", TextView.class);
    target.answerResultIv = Utils.findRequiredViewAsType(source, R.id.question_answer_result_iv, "field 'answerResultIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws, so the fields are never cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.answerRb = null;
    target.answerTv = null;
    target.answerResultIv = null;

    this.target = null;
  }
}
