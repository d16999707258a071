/*
 * Connects a LearnClassRoomTestFragment instance to the views of an inflated layout. The
 * constructor looks up each required view by id in the given source view, casts it to the declared
 * type and stores it in the matching field of the target. It also wires clicks on the continue
 * image to the target's onViewClicked. unbind reverses this by clearing every field, removing the
 * click listener and dropping the target, so it belongs after the constructor and before the views
 * are discarded.
 */
package com.lantenix.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.lantenix.widget.CustomTextView;
import com.lantenix.widget.TrialAnswerRagdioGroup;

public class LearnClassRoomTestFragment_ViewBinding<T extends LearnClassRoomTestFragment> implements Unbinder {
  /**
   * Held until unbind so the bindings can be cleared; null afterwards marks the binding as
   * released.
   */
  protected T target;

  /**
   * Keeps the continue view, the only view given a click listener here, so unbind can detach that
   * listener later.
   */
  private View view2131296577;

  @UiThread
  public LearnClassRoomTestFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the one view that needs both a field and a listener.
    View view;
    target.mIvClassRoomTest = Utils.findRequiredViewAsType(source, R.id.iv_class_room_test, "field 'mIvClassRoomTest'", ImageView.class);
    target.trainSgIvCountdown = Utils.findRequiredViewAsType(source, R.id.train_sg_iv_countdown, "field 'trainSgIvCountdown'", ImageView.class);
    target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'bookNameTv'", TextView.class);
    target.answerList = Utils.findRequiredViewAsType(source, R.id.question_answer_list, "field 'answerList'", TrialAnswerRagdioGroup.class);
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'questionTitle'", TextView.class);
    target.csAnswerContent = Utils.findRequiredViewAsType(source, R.id.cs_answer_content, "field 'csAnswerContent'", ConstraintLayout.class);
    target.layoutAnswer = Utils.findRequiredViewAsType(source, R.id.layout_answer, "field 'layoutAnswer'", ConstraintLayout.class);
    target.layoutResult = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'layoutResult'", ConstraintLayout.class);
    target.tvShowRight = Utils.findRequiredViewAsType(source, R.id.tv_show_right, "field 'tvShowRight'", TextView.class);
    target.tvShowError = Utils.findRequiredViewAsType(source, R.id.tv_show_error, "field 'tvShowError'", TextView.class);
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumbers = Utils.findRequiredViewAsType(source, R.id.tv_numbers, "field 'tvNumbers'", TextView.class);
    target.tvRights = Utils.findRequiredViewAsType(source, R.id.tv_rights, "field 'tvRights'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTimes'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_errors, "field 'tvError'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // Looked up untyped first because the same view is needed both for the cast field and for the
    // click listener below.
    view = Utils.findRequiredView(source, R.id.iv_continue, "field 'mIvContinue' and method 'onViewClicked'");
    target.mIvContinue = Utils.castView(view, R.id.iv_continue, "field 'mIvContinue'", ImageView.class);
    view2131296577 = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until it
    // re-enables itself on a later main-thread pass, so a fast double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter captured by this listener, so it still
        // refers to the fragment after this.target is cleared; unbind detaches the listener to end
        // that.
        target.onViewClicked(p0);
      }
    });
    target.trainReadView = Utils.findRequiredViewAsType(source, R.id.train_qk_read, "field 'trainReadView'", ConstraintLayout.class);
    target.bookContent = Utils.findRequiredViewAsType(source, R.id.book_content, "field 'bookContent'", FrameLayout.class);
    target.readTvText = Utils.findRequiredViewAsType(source, R.id.read_tv_text, "field 'readTvText'", CustomTextView.class);
    target.readTvBookName = Utils.findRequiredViewAsType(source, R.id.read_tv_book_name, "field 'readTvBookName'", TextView.class);
    target.readTvTrainingGrade = Utils.findRequiredViewAsType(source, R.id.read_tv_training_grade, "field 'readTvTrainingGrade'", TextView.class);
    target.readIvBesom = Utils.findRequiredViewAsType(source, R.id.read_iv_besom, "field 'readIvBesom'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvClassRoomTest = null;
    target.trainSgIvCountdown = null;
    target.bookNameTv = null;
    target.answerList = null;
    target.questionTitle = null;
    target.csAnswerContent = null;
    target.layoutAnswer = null;
    target.layoutResult = null;
    target.tvShowRight = null;
    target.tvShowError = null;
    target.tvSerial = null;
    target.mRecyclerView = null;
    target.tvName = null;
    target.tvNumbers = null;
    target.tvRights = null;
    target.tvTimes = null;
    target.tvError = null;
    target.tvSpeed = null;
    target.tvScore = null;
    target.mIvContinue = null;
    target.trainReadView = null;
    target.bookContent = null;
    target.readTvText = null;
    target.readTvBookName = null;
    target.readTvTrainingGrade = null;
    target.readIvBesom = null;

    // Detaching the listener releases the anonymous listener's hold on the captured fragment.
    view2131296577.setOnClickListener(null);
    view2131296577 = null;

    this.target = null;
  }
}
