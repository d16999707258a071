/*
 * Connects a homework-training activity to its layout with ButterKnife: the constructor looks up
 * each required view in the source hierarchy and stores it in the target's fields. It also routes
 * clicks on the question area, the next-question button and the back button to the target's single
 * onClick method. unbind reverses this by nulling the fields and detaching those three listeners.
 * The binding is single-use: once unbind clears target, a second unbind throws.
 */
package com.lantenix.homework.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.lantenix.widget.CustomRatingBar;
import com.lantenix.widget.SquareList;

/**
 * The type parameter lets the same binding fill the fields of HomeworkTrain2Activity or any
 * subclass of it.
 */
public class HomeworkTrain2Activity_ViewBinding<T extends HomeworkTrain2Activity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind uses a null here to detect that bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Keeps the question view so unbind can remove its click listener after the target's own field
   * has been nulled.
   */
  private View view2131296526;

  /**
   * Keeps the next-question button for the same listener removal in unbind.
   */
  private View view2131296517;

  /**
   * Keeps the back button for the same listener removal in unbind.
   */
  private View view2131297071;

  @UiThread
  public HomeworkTrain2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, and its message string names the field so a
    // failure points at the binding that broke.
    target.homeworkTrainLayout = Utils.findRequiredViewAsType(source, R.id.homework_train, "field 'homeworkTrainLayout'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.homework_index, "field 'loadingView'", ConstraintLayout.class);
    target.zy1 = Utils.findRequiredViewAsType(source, R.id.layout_zy_1, "field 'zy1'", LinearLayout.class);
    target.zy2 = Utils.findRequiredViewAsType(source, R.id.layout_zy_2, "field 'zy2'", LinearLayout.class);
    target.zy3 = Utils.findRequiredViewAsType(source, R.id.layout_zy_3, "field 'zy3'", LinearLayout.class);
    target.zy4 = Utils.findRequiredViewAsType(source, R.id.layout_zy_4, "field 'zy4'", LinearLayout.class);
    target.zy5 = Utils.findRequiredViewAsType(source, R.id.layout_zy_5, "field 'zy5'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_zy_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_zy_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_zy_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_zy_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_zy_5, "field 'tv5'", TextView.class);
    // Clickable views are found untyped first and cast separately, so the same View instance can
    // be kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.homework_question, "field 'questionView' and method 'onClick'");
    target.questionView = Utils.castView(view, R.id.homework_question, "field 'questionView'", RelativeLayout.class);
    view2131296526 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call onClick
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same onClick, so the target must tell the views apart by
        // the clicked view's id.
        target.onClick(clicked);
      }
    });
    target.doStatusIv = Utils.findRequiredViewAsType(source, R.id.homework_iv_train_status, "field 'doStatusIv'", ImageView.class);
    target.homeworkIndexTv = Utils.findRequiredViewAsType(source, R.id.homework_tv_question_index, "field 'homeworkIndexTv'", TextView.class);
    target.homeworkTitleTv = Utils.findRequiredViewAsType(source, R.id.homework_tv_question_title, "field 'homeworkTitleTv'", TextView.class);
    target.questionLevelLayout = Utils.findRequiredViewAsType(source, R.id.homework_test_level, "field 'questionLevelLayout'", LinearLayout.class);
    target.questionLevelRatingBar = Utils.findRequiredViewAsType(source, R.id.homework_rb_level, "field 'questionLevelRatingBar'", CustomRatingBar.class);
    target.viewmoveRuleLayout = Utils.findRequiredViewAsType(source, R.id.homework_type_viewmove_rule, "field 'viewmoveRuleLayout'", LinearLayout.class);
    // The id is bound as a SquareList, so the layout must declare that widget type at this id or
    // the cast fails.
    target.squareList = Utils.findRequiredViewAsType(source, R.id.homework_viewmove_count_tv, "field 'squareList'", SquareList.class);
    target.viewextendRuleLayout = Utils.findRequiredViewAsType(source, R.id.homework_type_viewextend_rule, "field 'viewextendRuleLayout'", LinearLayout.class);
    target.questionViewextendTimeTv = Utils.findRequiredViewAsType(source, R.id.homework_viewextend_time_tv, "field 'questionViewextendTimeTv'", TextView.class);
    target.flashRuleLayout = Utils.findRequiredViewAsType(source, R.id.homework_type_flash_rule, "field 'flashRuleLayout'", LinearLayout.class);
    target.questionFlashTypeTv = Utils.findRequiredViewAsType(source, R.id.homework_flash_type_tv, "field 'questionFlashTypeTv'", TextView.class);
    // The resource id is written with the prefix homewor_ and must match the layout id exactly as
    // spelled.
    target.questionFlashCountTv = Utils.findRequiredViewAsType(source, R.id.homewor_flash_count_tv, "field 'questionFlashCountTv'", TextView.class);
    target.schulteRuleLayout = Utils.findRequiredViewAsType(source, R.id.homework_type_schulte_rule, "field 'schulteRuleLayout'", LinearLayout.class);
    target.questionSchulteTypeTv = Utils.findRequiredViewAsType(source, R.id.homework_schulte_type_tv, "field 'questionSchulteTypeTv'", TextView.class);
    target.questionSchulteTimeTv = Utils.findRequiredViewAsType(source, R.id.homework_schulte_time_tv, "field 'questionSchulteTimeTv'", TextView.class);
    target.questionSchulteCountTv = Utils.findRequiredViewAsType(source, R.id.homewor_schulte_count_tv, "field 'questionSchulteCountTv'", TextView.class);
    target.readRuleLayout = Utils.findRequiredViewAsType(source, R.id.homework_type_read_rule, "field 'readRuleLayout'", LinearLayout.class);
    target.questionReadGradeTv = Utils.findRequiredViewAsType(source, R.id.homework_read_grade_tv, "field 'questionReadGradeTv'", TextView.class);
    target.questionReadSpeedTv = Utils.findRequiredViewAsType(source, R.id.homework_read_speed_tv, "field 'questionReadSpeedTv'", TextView.class);
    target.questionReadCountTv = Utils.findRequiredViewAsType(source, R.id.homewor_read_count_tv, "field 'questionReadCountTv'", TextView.class);
    // The next-question button follows the same find, cast, store and listen sequence as the
    // question view.
    view = Utils.findRequiredView(source, R.id.homework_btn_next_question, "field 'homeworkNextBtn' and method 'onClick'");
    target.homeworkNextBtn = Utils.castView(view, R.id.homework_btn_next_question, "field 'homeworkNextBtn'", Button.class);
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back button is bound the same way and shares the target's onClick handler.
    view = Utils.findRequiredView(source, R.id.train_btn_back, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.train_btn_back, "field 'backBtn'", Button.class);
    view2131297071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here instead of throwing a NullPointerException on the
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the activity from holding views after unbinding, and any later use
    // of these fields by the target will see null.
    target.homeworkTrainLayout = null;
    target.loadingView = null;
    target.zy1 = null;
    target.zy2 = null;
    target.zy3 = null;
    target.zy4 = null;
    target.zy5 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.questionView = null;
    target.doStatusIv = null;
    target.homeworkIndexTv = null;
    target.homeworkTitleTv = null;
    target.questionLevelLayout = null;
    target.questionLevelRatingBar = null;
    target.viewmoveRuleLayout = null;
    target.squareList = null;
    target.viewextendRuleLayout = null;
    target.questionViewextendTimeTv = null;
    target.flashRuleLayout = null;
    target.questionFlashTypeTv = null;
    target.questionFlashCountTv = null;
    target.schulteRuleLayout = null;
    target.questionSchulteTypeTv = null;
    target.questionSchulteTimeTv = null;
    target.questionSchulteCountTv = null;
    target.readRuleLayout = null;
    target.questionReadGradeTv = null;
    target.questionReadSpeedTv = null;
    target.questionReadCountTv = null;
    target.homeworkNextBtn = null;
    target.backBtn = null;

    // Each listener is removed before its reference is dropped; reversing the order would lose the
    // only handle needed to detach the listener, and the view would keep the listener that calls
    // into the target.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;

    // Cleared last, so the guard above rejects any further unbind call only after every step has
    // finished.
    this.target = null;
  }
}
