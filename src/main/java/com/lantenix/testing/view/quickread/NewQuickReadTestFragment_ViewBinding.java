/*
 * Binds NewQuickReadTestFragment's views from an inflated layout and routes their clicks. The
 * constructor looks up every required view in source by resource id, casts it to the field's type
 * and stores it on the target. Six of those views also get a debouncing click listener that calls
 * target.onViewClicked. Those six views are kept in private fields so that unbind can detach their
 * listeners, null every bound field and then drop the target.
 */
package com.lantenix.testing.view.quickread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.lantenix.widget.BookView;
import com.lantenix.widget.CustomChronometer;
import com.lantenix.widget.TrialAnswerRagdioGroup;

/**
 * Implements Unbinder so the owner can release the bindings; unbind works once per instance.
 */
public class NewQuickReadTestFragment_ViewBinding<T extends NewQuickReadTestFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here is how unbind detects a second call.
   */
  protected T target;

  /**
   * Holds each view that received a click listener, so unbind can remove it without another
   * lookup.
   */
  private View leftContentTvView;
  private View rightContentTvView;
  private View mIvFinishView;
  private View mIvBackView;
  private View mIvABackView;
  private View nextTestBtnView;

  @UiThread
  public NewQuickReadTestFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted description goes into that error message.
    target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'bookNameTv'", TextView.class);
    View view;
    // The view is found first and cast afterwards, because the same instance is needed both for
    // the typed field and for setting the listener.
    view = Utils.findRequiredView(source, R.id.tv_book_content_left, "field 'leftContentTv' and method 'onViewClicked'");
    target.leftContentTv = Utils.castView(view, R.id.tv_book_content_left, "field 'leftContentTv'", BookView.class);
    leftContentTvView = view;
    // A DebouncingOnClickListener ignores further taps until a re-enable post runs on the main
    // thread, so a quick double tap causes one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so all six clickable views can share the single
        // onViewClicked handler and be told apart by the view.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book_content_right, "field 'rightContentTv' and method 'onViewClicked'");
    target.rightContentTv = Utils.castView(view, R.id.tv_book_content_right, "field 'rightContentTv'", BookView.class);
    rightContentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only bound as a field; it gets no click listener here.
    target.answerList = Utils.findRequiredViewAsType(source, R.id.question_answer_list, "field 'answerList'", TrialAnswerRagdioGroup.class);
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'questionTitle'", TextView.class);
    target.trainSgTvTime = Utils.findRequiredViewAsType(source, R.id.trail_tv_time, "field 'trainSgTvTime'", CustomChronometer.class);
    target.csBookContent = Utils.findRequiredViewAsType(source, R.id.cs_book_content, "field 'csBookContent'", ConstraintLayout.class);
    target.csAnswerContent = Utils.findRequiredViewAsType(source, R.id.cs_answer_content, "field 'csAnswerContent'", ConstraintLayout.class);
    target.layoutAnswer = Utils.findRequiredViewAsType(source, R.id.layout_answer, "field 'layoutAnswer'", ConstraintLayout.class);
    target.layoutResult = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'layoutResult'", ConstraintLayout.class);
    target.tvShowRight = Utils.findRequiredViewAsType(source, R.id.tv_show_right, "field 'tvShowRight'", TextView.class);
    target.tvShowError = Utils.findRequiredViewAsType(source, R.id.tv_show_error, "field 'tvShowError'", TextView.class);
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    mIvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The RecyclerView is only bound; setting its adapter and layout manager is up to the
    // fragment.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_answer_back, "field 'mIvABack' and method 'onViewClicked'");
    target.mIvABack = Utils.castView(view, R.id.iv_answer_back, "field 'mIvABack'", ImageView.class);
    mIvABackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bookLayout = Utils.findRequiredViewAsType(source, R.id.layout_book, "field 'bookLayout'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumbers = Utils.findRequiredViewAsType(source, R.id.tv_numbers, "field 'tvNumbers'", TextView.class);
    target.tvRights = Utils.findRequiredViewAsType(source, R.id.tv_rights, "field 'tvRights'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTimes'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_errors, "field 'tvError'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // The next-test button is the last of the six views that forward clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_next_test, "field 'nextTestBtn' and method 'onViewClicked'");
    target.nextTestBtn = Utils.castView(view, R.id.btn_next_test, "field 'nextTestBtn'", Button.class);
    nextTestBtnView = view;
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
    // Reading the field into a local lets the null check and the clearing below act on one
    // reference.
    T target = this.target;
    // A second unbind finds target already null and fails here instead of calling
    // setOnClickListener on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields means the fragment holds no view references after unbind; any later
    // access to them gets null.
    target.bookNameTv = null;
    target.leftContentTv = null;
    target.rightContentTv = null;
    target.answerList = null;
    target.questionTitle = null;
    target.trainSgTvTime = null;
    target.csBookContent = null;
    target.csAnswerContent = null;
    target.layoutAnswer = null;
    target.layoutResult = null;
    target.tvShowRight = null;
    target.tvShowError = null;
    target.tvSerial = null;
    target.mIvFinish = null;
    target.mIvBack = null;
    target.mRecyclerView = null;
    target.mIvABack = null;
    target.bookLayout = null;
    target.tvName = null;
    target.tvNumbers = null;
    target.tvRights = null;
    target.tvTimes = null;
    target.tvError = null;
    target.tvSpeed = null;
    target.tvScore = null;
    target.nextTestBtn = null;

    // Each anonymous listener captures target, so removing it ends the views' hold on the
    // fragment.
    leftContentTvView.setOnClickListener(null);
    leftContentTvView = null;
    rightContentTvView.setOnClickListener(null);
    rightContentTvView = null;
    mIvFinishView.setOnClickListener(null);
    mIvFinishView = null;
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mIvABackView.setOnClickListener(null);
    mIvABackView = null;
    nextTestBtnView.setOnClickListener(null);
    nextTestBtnView = null;

    // Cleared last, so the earlier steps can still reach the target.
    this.target = null;
  }
}
