/*
 * Connects the admission test layout to the fragment: the two book page views, the continue and
 * finish buttons, the answer and result panels, the question widgets, the countdown timer and a
 * recycler list. Four views route their clicks to onViewClicked, which gets the tapped view, and
 * their raw views are also stored here so unbind can detach the listeners. Every lookup is
 * required, so a layout missing any id or holding the wrong view type fails in the constructor
 * rather than later.
 */
package com.lantenix.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * Binds the admission reading test. The two page columns, continue and finish call
 * onViewClicked.
 */
public class LearnAdmissionTestFragment_ViewBinding<T extends LearnAdmissionTestFragment> implements Unbinder {
  protected T target;

  /**
   * These four fields mirror the clickable views and exist only for unbind; the fragment keeps its
   * own typed references to them.
   */
  private View tvBookContentLeftView;

  private View tvBookContentRightView;

  private View ivContinueView;

  private View ivFinishView;

  @UiThread
  public LearnAdmissionTestFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_book_content_left, "field 'leftContentTv' and method 'onViewClicked'");
    // leftContentTv and rightContentTv are BookView widgets, and tapping either page goes to the
    // same onViewClicked handler as the buttons.
    target.leftContentTv = Utils.castView(view, R.id.tv_book_content_left, "field 'leftContentTv'", BookView.class);
    tvBookContentLeftView = view;
    // Each listener is a separate DebouncingOnClickListener, but they share one debounce flag, so
    // a tap on one view right after a tap on another, before the reset runs, is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book_content_right, "field 'rightContentTv' and method 'onViewClicked'");
    target.rightContentTv = Utils.castView(view, R.id.tv_book_content_right, "field 'rightContentTv'", BookView.class);
    tvBookContentRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_continue, "field 'mIvContinue' and method 'onViewClicked'");
    target.mIvContinue = Utils.castView(view, R.id.iv_continue, "field 'mIvContinue'", ImageView.class);
    ivContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These score and statistics views take no clicks, so only the fragment field is set and
    // unbind needs nothing beyond nulling it.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvNumbers = Utils.findRequiredViewAsType(source, R.id.tv_numbers, "field 'tvNumbers'", TextView.class);
    target.tvRights = Utils.findRequiredViewAsType(source, R.id.tv_rights, "field 'tvRights'", TextView.class);
    target.tvShowRight = Utils.findRequiredViewAsType(source, R.id.tv_show_right, "field 'tvShowRight'", TextView.class);
    target.tvShowError = Utils.findRequiredViewAsType(source, R.id.tv_show_error, "field 'tvShowError'", TextView.class);
    // Field names and ids differ here (tvTimes from tv_time, tvError from tv_errors), so trace a
    // view by its id rather than by its field name.
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTimes'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_errors, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutResult = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'layoutResult'", ConstraintLayout.class);
    target.layoutAnswer = Utils.findRequiredViewAsType(source, R.id.layout_answer, "field 'layoutAnswer'", ConstraintLayout.class);
    target.trainSgIvCountdown = Utils.findRequiredViewAsType(source, R.id.train_sg_iv_countdown, "field 'trainSgIvCountdown'", ImageView.class);
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'questionTitle'", TextView.class);
    // trainSgTvTime comes from trail_tv_time and must be a CustomChronometer, the type this lookup
    // checks.
    target.trainSgTvTime = Utils.findRequiredViewAsType(source, R.id.trail_tv_time, "field 'trainSgTvTime'", CustomChronometer.class);
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
    // answerList is cast to TrialAnswerRagdioGroup, so the layout must use that class at
    // question_answer_list for the bind to succeed.
    target.answerList = Utils.findRequiredViewAsType(source, R.id.question_answer_list, "field 'answerList'", TrialAnswerRagdioGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.csBookContent = Utils.findRequiredViewAsType(source, R.id.cs_book_content, "field 'csBookContent'", ConstraintLayout.class);
    target.csAnswerContent = Utils.findRequiredViewAsType(source, R.id.cs_answer_content, "field 'csAnswerContent'", ConstraintLayout.class);
    target.bookLayout = Utils.findRequiredViewAsType(source, R.id.layout_book, "field 'bookLayout'", LinearLayout.class);
    target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'bookNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binding throws rather than ignoring a second unbind, so the fragment may release
    // it only once per view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every view field set in the constructor is nulled here, so an added binding needs a matching
    // line or the fragment keeps the old view after its view is destroyed.
    target.leftContentTv = null;
    target.rightContentTv = null;
    target.mIvContinue = null;
    target.tvName = null;
    target.tvScore = null;
    target.tvNumbers = null;
    target.tvRights = null;
    target.tvShowRight = null;
    target.tvShowError = null;
    target.tvTimes = null;
    target.tvSpeed = null;
    target.tvError = null;
    target.mIvFinish = null;
    target.layoutResult = null;
    target.layoutAnswer = null;
    target.trainSgIvCountdown = null;
    target.questionTitle = null;
    target.trainSgTvTime = null;
    target.tvSerial = null;
    target.answerList = null;
    target.mRecyclerView = null;
    target.csBookContent = null;
    target.csAnswerContent = null;
    target.bookLayout = null;
    target.bookNameTv = null;

    // Detaching the listeners stops a click on a still-attached view from calling onViewClicked
    // after the fields above are already null.
    tvBookContentLeftView.setOnClickListener(null);
    tvBookContentLeftView = null;
    tvBookContentRightView.setOnClickListener(null);
    tvBookContentRightView = null;
    ivContinueView.setOnClickListener(null);
    ivContinueView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;

    this.target = null;
  }
}
