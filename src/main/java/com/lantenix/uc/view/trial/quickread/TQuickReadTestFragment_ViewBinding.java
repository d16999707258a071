/*
 * Connects the views of a quick-read test screen to the fields of a TQuickReadTestFragment and
 * routes clicks on five of them to the fragment's onViewClicked method. The constructor looks up
 * every view by resource id under the given root view, assigns the typed views to the target's
 * fields, and keeps the five clickable views in private fields. unbind reverses this: it clears
 * the target's view fields, detaches the five listeners and drops the target, so it must follow
 * construction and may run only once.
 */
package com.lantenix.uc.view.trial.quickread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.lantenix.widget.BookView;
import com.lantenix.widget.CustomChronometer;
import com.lantenix.widget.TrialAnswerRagdioGroup;

/**
 * Generic over T so that the same binder also serves subclasses of the fragment; target stays set
 * until unbind clears it.
 */
public class TQuickReadTestFragment_ViewBinding<T extends TQuickReadTestFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the left book content view only so that unbind can remove its click listener; the four
   * view fields below serve the same purpose for their own views.
   */
  private View view2131297185;

  private View view2131297186;

  private View view2131296596;

  private View view2131296570;

  private View view2131296569;

  /**
   * Must run on the UI thread; any required view that is missing from source or has the wrong type
   * makes the lookup throw, so the layout must contain every id used here.
   */
  @UiThread
  public TQuickReadTestFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description is only used in the exception message when the view cannot be found
    // or cast.
    target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'bookNameTv'", TextView.class);
    // Looked up as a plain View first because the same instance is both cast into a field and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_book_content_left, "field 'leftContentTv' and method 'onViewClicked'");
    target.leftContentTv = Utils.castView(view, R.id.tv_book_content_left, "field 'leftContentTv'", BookView.class);
    view2131297185 = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs, so
    // a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler with the clicked view, so onViewClicked has to
        // tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book_content_right, "field 'rightContentTv' and method 'onViewClicked'");
    target.rightContentTv = Utils.castView(view, R.id.tv_book_content_right, "field 'rightContentTv'", BookView.class);
    view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The answer group and the question title are plain field bindings with no listener attached.
    target.answerList = Utils.findRequiredViewAsType(source, R.id.question_answer_list, "field 'answerList'", TrialAnswerRagdioGroup.class);
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'questionTitle'", TextView.class);
    target.trainSgTvTime = Utils.findRequiredViewAsType(source, R.id.trail_tv_time, "field 'trainSgTvTime'", CustomChronometer.class);
    target.csBookContent = Utils.findRequiredViewAsType(source, R.id.cs_book_content, "field 'csBookContent'", ConstraintLayout.class);
    target.csAnswerContent = Utils.findRequiredViewAsType(source, R.id.cs_answer_content, "field 'csAnswerContent'", ConstraintLayout.class);
    target.layoutAnswer = Utils.findRequiredViewAsType(source, R.id.layout_answer, "field 'layoutAnswer'", ConstraintLayout.class);
    target.layoutResult = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'layoutResult'", ConstraintLayout.class);
    target.tvShowRight = Utils.findRequiredViewAsType(source, R.id.tv_show_right, "field 'tvShowRight'", TextView.class);
    target.tvShowError = Utils.findRequiredViewAsType(source, R.id.tv_show_error, "field 'tvShowError'", TextView.class);
    // The eight image views are bound one by one into separate fields iV1 to iV8.
    target.iV1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iV1'", ImageView.class);
    target.iV2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iV2'", ImageView.class);
    target.iV3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iV3'", ImageView.class);
    target.iV4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iV4'", ImageView.class);
    target.iV5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iV5'", ImageView.class);
    target.iV6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'iV6'", ImageView.class);
    target.iV7 = Utils.findRequiredViewAsType(source, R.id.iv_7, "field 'iV7'", ImageView.class);
    target.iV8 = Utils.findRequiredViewAsType(source, R.id.iv_8, "field 'iV8'", ImageView.class);
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
    // The finish view is both stored in mIvFinish and made clickable, like the two content views
    // above.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumbers = Utils.findRequiredViewAsType(source, R.id.tv_numbers, "field 'tvNumbers'", TextView.class);
    target.tvRights = Utils.findRequiredViewAsType(source, R.id.tv_rights, "field 'tvRights'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTimes'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_errors, "field 'tvError'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // This view gets a listener but no field on the target, so view2131296570 is the only
    // reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the view above: handler only, no target field.
    view = Utils.findRequiredView(source, R.id.iv_answer_back, "method 'onViewClicked'");
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, as the CallSuper annotation marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of touching fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field lets the fragment outlive its view hierarchy without keeping
    // those views reachable.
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
    target.iV1 = null;
    target.iV2 = null;
    target.iV3 = null;
    target.iV4 = null;
    target.iV5 = null;
    target.iV6 = null;
    target.iV7 = null;
    target.iV8 = null;
    target.tvSerial = null;
    target.mIvFinish = null;
    target.tvName = null;
    target.tvNumbers = null;
    target.tvRights = null;
    target.tvTimes = null;
    target.tvError = null;
    target.tvSpeed = null;
    target.tvScore = null;

    // Each anonymous listener captures target, so removing it from the view breaks that link
    // before the stored reference is dropped.
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;

    // Cleared last so the null check at the top detects any repeated call.
    this.target = null;
  }
}
