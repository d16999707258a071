/*
 * Connects a FlashTestFragment's view fields to views found under a given root view, and routes
 * clicks on the back button to the fragment's onViewClicked through Butter Knife's debouncing
 * listener. The constructor does every lookup at once. unbind reverses it and may run only once,
 * because it nulls the target that it checks first.
 */
package com.lantenix.testing.view;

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

public class FlashTestFragment_ViewBinding<T extends FlashTestFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view2131297071;

  @UiThread
  public FlashTestFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.testContent = Utils.findRequiredViewAsType(source, R.id.test_content, "field 'testContent'", TextView.class);
    target.testFtResultView = Utils.findRequiredViewAsType(source, R.id.test_flash_ll_finish, "field 'testFtResultView'", ResultView.class);
    target.answerKeyboard = Utils.findRequiredViewAsType(source, R.id.test_flash_answer_keyboard, "field 'answerKeyboard'", AnswerKeyboard.class);
    target.answerVoice = Utils.findRequiredViewAsType(source, R.id.test_flash_answer_voice, "field 'answerVoice'", AnswerVoice.class);
    view2131297071 = Utils.findRequiredView(source, R.id.train_btn_back, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled, so a rapid double tap reaches onViewClicked once.
    view2131297071.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.testContent = null;
    target.testFtResultView = null;
    target.answerKeyboard = null;
    target.answerVoice = null;

    view2131297071.setOnClickListener(null);
    view2131297071 = null;

    this.target = null;
  }
}
