/*
 * Binds HFlashFragment's view fields to layout views by id and connects the back button to
 * onViewClicked through a debouncing click listener. unbind reverses this by nulling the fields
 * and the listener. A second unbind call throws, because target is cleared at the end of the
 * first.
 */
package com.lantenix.homework.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.lantenix.widget.AnswerKeyboard;
import com.lantenix.widget.AnswerVoice;
import com.lantenix.widget.ResultView;

public class HFlashFragment_ViewBinding<T extends HFlashFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View trainBtnBack;

  @UiThread
  public HFlashFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the view is missing or has
    // the wrong type.
    target.testContent = Utils.findRequiredViewAsType(source, R.id.test_content, "field 'testContent'", TextView.class);
    target.testFtResultView = Utils.findRequiredViewAsType(source, R.id.test_flash_ll_finish, "field 'testFtResultView'", ResultView.class);
    target.answerKeyboard = Utils.findRequiredViewAsType(source, R.id.test_flash_answer_keyboard, "field 'answerKeyboard'", AnswerKeyboard.class);
    target.answerVoice = Utils.findRequiredViewAsType(source, R.id.test_flash_answer_voice, "field 'answerVoice'", AnswerVoice.class);
    view = Utils.findRequiredView(source, R.id.train_btn_back, "method 'onViewClicked'");
    trainBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.testContent = null;
    target.testFtResultView = null;
    target.answerKeyboard = null;
    target.answerVoice = null;

    // Removing the listener drops the button's reference to the fragment.
    trainBtnBack.setOnClickListener(null);
    trainBtnBack = null;

    this.target = null;
  }
}
