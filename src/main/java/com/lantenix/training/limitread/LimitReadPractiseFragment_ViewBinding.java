/*
 * Connects a LimitReadPractiseFragment's views to its fields and click handler, and later removes
 * those connections. The constructor finds each required view in the given source view, casts it
 * to the field's declared type and stores it on the target. Nine of the views also get a
 * DebouncingOnClickListener that sends every click to the target's single onViewClicked method, so
 * that method must tell the views apart by the view it receives. Those nine views are also kept in
 * private fields so unbind can detach their listeners. unbind works once after construction, and a
 * second call throws.
 */
package com.lantenix.training.limitread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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

public class LimitReadPractiseFragment_ViewBinding<T extends LimitReadPractiseFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind sets it to null. That null is how unbind detects a second
   * call.
   */
  protected T target;

  /**
   * Each view field like this one is kept only so unbind can reach the same view and remove its
   * listener. Names are used as they stand.
   */
  private View view2131297185;

  private View view2131297186;

  private View view2131296596;

  private View view2131296570;

  private View view2131296364;

  private View view2131296334;

  private View view2131296575;

  private View view2131296335;

  private View view2131296355;

  @UiThread
  public LimitReadPractiseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps here because the raw view is also needed for the listener
    // and the private field. The description names both the field and the method for that reason.
    view = Utils.findRequiredView(source, R.id.tv_book_content_left, "field 'leftContentTv' and method 'onViewClicked'");
    target.leftContentTv = Utils.castView(view, R.id.tv_book_content_left, "field 'leftContentTv'", BookView.class);
    view2131297185 = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // runs a posted reset. This stops a quick double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so onViewClicked can branch on its id. All nine listeners
        // call this same method.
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
    // findRequiredViewAsType does lookup and cast in one call. It is used for views that need only
    // the field and no listener.
    target.layoutBook = Utils.findRequiredViewAsType(source, R.id.layout_book, "field 'layoutBook'", LinearLayout.class);
    // Typed as the project's CustomChronometer rather than a platform widget. A layout element of
    // another type makes the cast fail.
    target.trailTvTime = Utils.findRequiredViewAsType(source, R.id.trail_tv_time, "field 'trailTvTime'", CustomChronometer.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.csBottomView = Utils.findRequiredViewAsType(source, R.id.cs_bottom_view, "field 'csBottomView'", ConstraintLayout.class);
    target.csBookContent = Utils.findRequiredViewAsType(source, R.id.cs_book_content, "field 'csBookContent'", ConstraintLayout.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    target.tvSpeed1 = Utils.findRequiredViewAsType(source, R.id.tv_speed_1, "field 'tvSpeed1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_read_again, "field 'btnReadAgain' and method 'onViewClicked'");
    target.btnReadAgain = Utils.castView(view, R.id.btn_read_again, "field 'btnReadAgain'", Button.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_answer_1, "field 'btnAnswer1' and method 'onViewClicked'");
    target.btnAnswer1 = Utils.castView(view, R.id.btn_answer_1, "field 'btnAnswer1'", Button.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutAnswer1 = Utils.findRequiredViewAsType(source, R.id.layout_answer_1, "field 'layoutAnswer1'", LinearLayout.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.tvSpeed2 = Utils.findRequiredViewAsType(source, R.id.tv_speed_2, "field 'tvSpeed2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_answer_2, "field 'btnAnswer2' and method 'onViewClicked'");
    target.btnAnswer2 = Utils.castView(view, R.id.btn_answer_2, "field 'btnAnswer2'", Button.class);
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutAnswer2 = Utils.findRequiredViewAsType(source, R.id.layout_answer_2, "field 'layoutAnswer2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAnswer1 = Utils.findRequiredViewAsType(source, R.id.tv_answer_1, "field 'tvAnswer1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_finish_answer, "field 'btnFinishAnswer' and method 'onViewClicked'");
    target.btnFinishAnswer = Utils.castView(view, R.id.btn_finish_answer, "field 'btnFinishAnswer'", Button.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutAnswer = Utils.findRequiredViewAsType(source, R.id.layout_answer, "field 'layoutAnswer'", LinearLayout.class);
  }

  /**
   * Clears everything the constructor set, so the fragment stops holding these views and they stop
   * calling back into it.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Copies target to a local first. A null value means unbind already ran, so a second call
    // throws instead of dereferencing null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Sets each view field on the target to null, covering both listener-bearing views and plain
    // ones.
    target.leftContentTv = null;
    target.rightContentTv = null;
    target.layoutBook = null;
    target.trailTvTime = null;
    target.mIvFinish = null;
    target.ivBack = null;
    target.csBottomView = null;
    target.csBookContent = null;
    target.tvTitle1 = null;
    target.tvSpeed1 = null;
    target.btnReadAgain = null;
    target.btnAnswer1 = null;
    target.layoutAnswer1 = null;
    target.tvTitle2 = null;
    target.tvSpeed2 = null;
    target.btnAnswer2 = null;
    target.layoutAnswer2 = null;
    target.ivClose = null;
    target.tvAnswer1 = null;
    target.btnFinishAnswer = null;
    target.layoutAnswer = null;

    // Each listener is removed before its field is set to null, because the field is the only path
    // to the view here. Reversing the two steps would throw a NullPointerException.
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;

    // Done last, so that an exception part way through leaves target set rather than marking the
    // bindings as cleared.
    this.target = null;
  }
}
