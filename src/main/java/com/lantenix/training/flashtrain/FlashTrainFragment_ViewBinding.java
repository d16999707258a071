/*
 * Connects the flash-training layout to a FlashTrainFragment: six views are looked up into the
 * fragment's fields. The play and back buttons get debouncing listeners that both call
 * onViewClicked, which tells them apart by view id. unbind nulls those fields, removes both
 * listeners and clears target, and throws if called again.
 */
package com.lantenix.training.flashtrain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.lantenix.widget.ResultView;
import com.lantenix.widget.StrokeTextView;

public class FlashTrainFragment_ViewBinding<T extends FlashTrainFragment> implements Unbinder {
  protected T target;

  /**
   * The two views with listeners are kept here so unbind can reach them again after target's
   * fields are nulled.
   */
  private View view2131297072;

  private View view2131297071;

  /**
   * Must run on the UI thread once the layout is inflated; a missing id or a wrong view class
   * makes the lookup throw, naming the field or method in the quoted text.
   */
  @UiThread
  public FlashTrainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.trainIvCountdown = Utils.findRequiredViewAsType(source, R.id.train_iv_countdown, "field 'trainIvCountdown'", ImageView.class);
    target.trainLlResultview = Utils.findRequiredViewAsType(source, R.id.train_ll_resultview, "field 'trainLlResultview'", ResultView.class);
    target.trainAnswerList = Utils.findRequiredViewAsType(source, R.id.train_answer_list, "field 'trainAnswerList'", RecyclerView.class);
    target.articleAnswer = Utils.findRequiredViewAsType(source, R.id.article_answer, "field 'articleAnswer'", StrokeTextView.class);
    target.trainContent = Utils.findRequiredViewAsType(source, R.id.train_training_content, "field 'trainContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.train_btn_play, "field 'trainBtnPlay' and method 'onViewClicked'");
    target.trainBtnPlay = Utils.castView(view, R.id.train_btn_play, "field 'trainBtnPlay'", Button.class);
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field in the fragment, so it is looked up only to attach the
    // listener, and this binding is its only holder.
    view = Utils.findRequiredView(source, R.id.train_btn_back, "method 'onViewClicked'");
    view2131297071 = view;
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
    // target becomes null at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.trainIvCountdown = null;
    target.trainLlResultview = null;
    target.trainAnswerList = null;
    target.articleAnswer = null;
    target.trainContent = null;
    target.trainBtnPlay = null;

    // Listeners are removed because each one captures target.
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;

    this.target = null;
  }
}
