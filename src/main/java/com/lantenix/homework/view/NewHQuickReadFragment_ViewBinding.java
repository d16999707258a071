/*
 * Connects a fragment's fields to views in its inflated layout, wires click handling, and later
 * undoes both. The constructor looks up each view by resource id under `source` and stores it in a
 * field of `target`. Six of those views also get a debounced click listener that forwards to
 * `target.onViewClicked`. Those six views are remembered in private fields so `unbind` can detach
 * their listeners after it clears the target's fields. Binding happens once in the constructor and
 * `unbind` may run once, since a second call throws.
 */
package com.lantenix.homework.view;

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

public class NewHQuickReadFragment_ViewBinding<T extends NewHQuickReadFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled in; it stays set until `unbind` clears it, and null is
   * what marks the bindings as already released.
   */
  protected T target;

  /**
   * This and the five fields below keep each clickable view, so `unbind` can still reach it to
   * remove the listener after the matching `target` field has been nulled.
   */
  private View boundLeftContent;

  private View boundRightContent;

  private View boundFinish;

  private View boundBack;

  private View boundAnswerBack;

  private View boundNextTest;

  @UiThread
  public NewHQuickReadFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'bookNameTv'", TextView.class);
    // Clickable views are fetched once as a plain `View` and then cast. The same instance
    // therefore goes into the target field, the bound field and the listener registration.
    view = Utils.findRequiredView(source, R.id.tv_book_content_left, "field 'leftContentTv' and method 'onViewClicked'");
    target.leftContentTv = Utils.castView(view, R.id.tv_book_content_left, "field 'leftContentTv'", BookView.class);
    boundLeftContent = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so rapid repeat taps do not call `onViewClicked` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners forward to this one method. The target has to tell them apart by the
        // passed view, for example by comparing `v.getId()` with `R.id.tv_book_content_left`.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book_content_right, "field 'rightContentTv' and method 'onViewClicked'");
    target.rightContentTv = Utils.castView(view, R.id.tv_book_content_right, "field 'rightContentTv'", BookView.class);
    boundRightContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The answer group is bound as a plain field with no listener, so any selection handling it
    // does is set up by the target itself.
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
    boundFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    boundBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The recycler view is only assigned here. Its adapter and layout manager are left for the
    // target to attach.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_answer_back, "field 'mIvABack' and method 'onViewClicked'");
    target.mIvABack = Utils.castView(view, R.id.iv_answer_back, "field 'mIvABack'", ImageView.class);
    boundAnswerBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    // The next-test button is the last of the six clickable views. Like the others it needs an
    // entry in `unbind` to remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_next_test, "field 'nextTestBtn' and method 'onViewClicked'");
    target.nextTestBtn = Utils.castView(view, R.id.btn_next_test, "field 'nextTestBtn'", Button.class);
    boundNextTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases every view reference and listener taken in the constructor. It must run at most once
   * per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds `target` already null and fails here instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all 26 fields stops the fragment from holding views after the layout is gone. Each
    // field set in the constructor has a line here.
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

    // Listeners are removed through the saved views because the target's fields were cleared
    // above. The constructor set all six, so none is null at this point.
    boundLeftContent.setOnClickListener(null);
    boundLeftContent = null;
    boundRightContent.setOnClickListener(null);
    boundRightContent = null;
    boundFinish.setOnClickListener(null);
    boundFinish = null;
    boundBack.setOnClickListener(null);
    boundBack = null;
    boundAnswerBack.setOnClickListener(null);
    boundAnswerBack = null;
    boundNextTest.setOnClickListener(null);
    boundNextTest = null;

    // `target` is cleared last, and this is what makes any later call fail the check at the top.
    this.target = null;
  }
}
