/*
 * Binds AnswerKeyboard's views for ButterKnife: ButterKnife.bind in AnswerKeyboard reaches this
 * constructor, which looks up each required view in source and assigns it to the matching field on
 * the target. Each of the twelve keys also gets a DebouncingOnClickListener that forwards the
 * click to target.onViewClicked, and that key is kept in a clickView field. unbind reverses the
 * work: it nulls the target's view fields, detaches and drops every stored listener view, and
 * finally clears target. A second unbind then throws, so binding and unbinding must alternate once
 * each.
 */
package com.lantenix.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;

/**
 * The type parameter lets the same binding fill the fields of an AnswerKeyboard subclass.
 */
public class AnswerKeyboard_ViewBinding<T extends AnswerKeyboard> implements Unbinder {

  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  protected T target;

  /**
   * Each key view is stored so unbind can remove the listener it was given.
   */
  private View clickView1;
  private View clickView2;
  private View clickView3;

  private View clickView4;

  private View clickView5;

  private View clickView6;

  private View clickView7;

  private View clickView8;

  private View clickView9;

  private View clickView0;

  private View clickViewClear;

  private View clickViewConfirm;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong type makes the lookup fail with
   * an exception whose message includes the description string.
   */
  @UiThread
  public AnswerKeyboard_ViewBinding(T target, View source) {
    this.target = target;

    target.answerTip = Utils
        .findRequiredViewAsType(source, R.id.st_qc_answer_tip, "field 'answerTip'",
            TextView.class);
    target.answerEt = Utils
        .findRequiredViewAsType(source, R.id.st_qc_answer_et, "field 'answerEt'", EditText.class);

    // The description names both the field and the method, because this view fills btnAnswerKey1
    // and also triggers onViewClicked.
    View view1 = Utils.findRequiredView(source,R.id.btn_answer_key_1, "field 'btnAnswerKey1' and method 'onViewClicked'");
    target.btnAnswerKey1 = Utils.castView(view1,R.id.btn_answer_key_1, "field 'btnAnswerKey1'", Button.class);
    clickView1 = view1;

    // The debouncing listener filters clicks that arrive in quick succession before forwarding a
    // press.
    clickView1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every key forwards to the same handler, which tells keys apart by view id.
        target.onViewClicked(v);
      }
    });

    // Keys 2 to 9 repeat the pattern of key 1: look up, cast into the field, store, attach the
    // forwarding listener.
    View view2 = Utils.findRequiredView(source,R.id.btn_answer_key_2, "field 'btnAnswerKey2' and method 'onViewClicked'");
    target.btnAnswerKey2 = Utils.castView(view2,R.id.btn_answer_key_2, "field 'btnAnswerKey2'", Button.class);

    clickView2 = view2;
    clickView2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view3 = Utils.findRequiredView(source,R.id.btn_answer_key_3, "field 'btnAnswerKey3' and method 'onViewClicked'");
    target.btnAnswerKey3 = Utils.castView(view3,
        R.id.btn_answer_key_3, "field 'btnAnswerKey3'", Button.class);
    clickView3 = view3;
    clickView3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    View view4 = Utils.findRequiredView(source,R.id.btn_answer_key_4, "field 'btnAnswerKey4' and method 'onViewClicked'");
        target.btnAnswerKey4 = Utils.castView(view4,R.id.btn_answer_key_4, "field 'btnAnswerKey4'",Button.class);
        clickView4 = view4;
    clickView4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view5 = Utils.findRequiredView(source,R.id.btn_answer_key_5, "field 'btnAnswerKey5' and method 'onViewClicked'");
    target.btnAnswerKey5 = Utils.castView(view5,R.id.btn_answer_key_5, "field 'btnAnswerKey5'",Button.class);
    clickView5 = view5;
    clickView5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    View view6 = Utils.findRequiredView(source,R.id.btn_answer_key_6, "field 'btnAnswerKey6' and method 'onViewClicked'");
        target.btnAnswerKey6 = Utils.castView(view6,R.id.btn_answer_key_6, "field 'btnAnswerKey6'",Button.class);
        clickView6 = view6;
    clickView6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view7 = Utils.findRequiredView(source,R.id.btn_answer_key_7, "field 'btnAnswerKey7' and method 'onViewClicked'");
    target.btnAnswerKey7 = Utils.castView(view7,R.id.btn_answer_key_7, "field 'btnAnswerKey7'",Button.class);
        clickView7 = view7;
        clickView7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view8 = Utils.findRequiredView(source,R.id.btn_answer_key_8, "field 'btnAnswerKey8' and method 'onViewClicked'");
    target.btnAnswerKey8 = Utils.castView(view8,R.id.btn_answer_key_8, "field 'btnAnswerKey8'",Button.class);
     clickView8 = view8;
        clickView8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view9 = Utils.findRequiredView(source,R.id.btn_answer_key_9, "field 'btnAnswerKey9' and method 'onViewClicked'");
    target.btnAnswerKey9 = Utils.castView(view9,R.id.btn_answer_key_9, "field 'btnAnswerKey9'",Button.class);
        clickView9 = view9;
        clickView9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clear uses the same handler; onViewClicked turns it into deleteChar on the answer field.
    View viewClear = Utils.findRequiredView(source,R.id.btn_answer_key_clear, "field 'btnAnswerKeyClear' and method 'onViewClicked'");
    target.btnAnswerKeyClear = Utils.castView(viewClear,R.id.btn_answer_key_clear, "field 'btnAnswerKeyClear'",Button.class);
        clickViewClear = viewClear;
        clickViewClear.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Key 0 is bound like the others even though setKeyboardMode may hide it; a hidden key
    // receives no clicks.
    View view0 = Utils.findRequiredView(source,R.id.btn_answer_key_0, "field 'btnAnswerKey0' and method 'onViewClicked'");
    target.btnAnswerKey0 = Utils.castView(view0,R.id.btn_answer_key_0,"field 'btnAnswerKey0'",Button.class);
        clickView0 = view0;
        clickView0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Confirm also goes through onViewClicked, which checks for a listener and a non-empty answer.
    View viewConfirm = Utils.findRequiredView(source,R.id.btn_answer_key_confirm, "field 'btnAnswerKeyConfirm' and method 'onViewClicked'");
    target.btnAnswerKeyConfirm = Utils.castView(viewConfirm,R.id.btn_answer_key_confirm,"field 'btnAnswerKeyConfirm'",Button.class);
        clickViewConfirm = viewConfirm;
        clickViewConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The title views are bound last; they have no click listener and are toggled only by the
    // setTitle methods and setTitleIcon.
    target.imgTipLayout = Utils
        .findRequiredViewAsType(source, R.id.layout_flashimg_title, "field 'imgTipLayout'",
            LinearLayout.class);
    target.tipIcon = Utils
        .findRequiredViewAsType(source, R.id.targetIcon, "field 'tipIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reaching here with a null target means unbind already ran once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // After this the keyboard's view fields are null, so its view-touching methods must not be
    // called until views are bound again.
    target.answerTip = null;
    target.answerEt = null;
    target.btnAnswerKey1 = null;
    target.btnAnswerKey2 = null;
    target.btnAnswerKey3 = null;
    target.btnAnswerKey4 = null;
    target.btnAnswerKey5 = null;
    target.btnAnswerKey6 = null;
    target.btnAnswerKey7 = null;
    target.btnAnswerKey8 = null;
    target.btnAnswerKey9 = null;
    target.btnAnswerKeyClear = null;
    target.btnAnswerKey0 = null;
    target.btnAnswerKeyConfirm = null;
    target.imgTipLayout = null;
    target.tipIcon = null;
    // Removing each listener releases the target that the anonymous class holds, and nulling the
    // field releases the view itself.
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
    clickView5.setOnClickListener(null);
    clickView5 = null;
    clickView6.setOnClickListener(null);
    clickView6 = null;
    clickView7.setOnClickListener(null);
    clickView7 = null;
    clickView8.setOnClickListener(null);
    clickView8 = null;
    clickView9.setOnClickListener(null);
    clickView9 = null;
    clickViewClear.setOnClickListener(null);
    clickViewClear = null;
    clickView0.setOnClickListener(null);
    clickView0 = null;
    clickViewConfirm.setOnClickListener(null);
    clickViewConfirm = null;

    // Cleared last; it marks the binding as finished for the check at the start of unbind.
    this.target = null;
  }
}
