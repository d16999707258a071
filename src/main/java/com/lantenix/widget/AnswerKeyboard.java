/*
 * A custom answer-entry keyboard: it inflates a layout holding a title area, a text field and
 * digit, clear and confirm keys, and ButterKnife sends every key press to onViewClicked. In
 * MODE_ALL the digit keys type into the field at the cursor, clear deletes one character and
 * confirm hands the non-empty text to the OnConfirmListener. In any other mode the field, 0, clear
 * and confirm keys are hidden, and keys 1–9 report their digit to the OnKeyDownListener instead.
 * Mode and title come from XML attributes at construction, and hiding the view with GONE empties
 * the field and restores the default look of keys 1–9.
 */
package com.lantenix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.utils.ResourceHelper;

/**
 * 自定义答案录入键盘
 */

public class AnswerKeyboard extends ConstraintLayout {

  /**
   * Values for keyboardMode; any value other than MODE_ALL takes the listener path in
   * onViewClicked and hides the extra controls.
   */
  public final static int MODE_ALL = 1;
  public final static int MODE_KEY9 = 2;
  @BindView(R.id.st_qc_answer_tip)
  TextView answerTip;
  @BindView(R.id.targetIcon)
  ImageView tipIcon;
  @BindView(R.id.st_qc_answer_et)
  EditText answerEt;
  @BindView(R.id.btn_answer_key_1)
  Button btnAnswerKey1;
  @BindView(R.id.btn_answer_key_2)
  Button btnAnswerKey2;
  @BindView(R.id.btn_answer_key_3)
  Button btnAnswerKey3;
  @BindView(R.id.btn_answer_key_4)
  Button btnAnswerKey4;
  @BindView(R.id.btn_answer_key_5)
  Button btnAnswerKey5;
  @BindView(R.id.btn_answer_key_6)
  Button btnAnswerKey6;
  @BindView(R.id.btn_answer_key_7)
  Button btnAnswerKey7;
  @BindView(R.id.btn_answer_key_8)
  Button btnAnswerKey8;
  @BindView(R.id.btn_answer_key_9)
  Button btnAnswerKey9;
  @BindView(R.id.btn_answer_key_clear)
  Button btnAnswerKeyClear;
  @BindView(R.id.btn_answer_key_0)
  Button btnAnswerKey0;
  @BindView(R.id.btn_answer_key_confirm)
  Button btnAnswerKeyConfirm;
  @BindView(R.id.layout_flashimg_title)
  LinearLayout imgTipLayout;

  private OnKeyDownListener onKeyDownListener;
  private OnConfirmListener onConfirmListener;

  private View rootView;
  /**
   * Read on every key press, so a change through setKeyboardMode affects the next click.
   */
  private int keyboardMode = MODE_ALL;
  private String title;

  public AnswerKeyboard(Context context) {
    this(context, null);
  }

  public AnswerKeyboard(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AnswerKeyboard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // attribute indices within R.styleable.AnswerKeyboard
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AnswerKeyboard);
    // Index 1 holds the mode and index 0 the title; a missing mode attribute falls back to
    // MODE_ALL.
    keyboardMode = array.getInt(1, MODE_ALL);
    title = array.getString(0);
    // A missing title becomes "", so initView always sets a non-null text.
    title = title == null ? "" : title;
    array.recycle();

    // Must run after the attributes are read, because initView applies the title and mode that
    // were just loaded.
    initView(context);
  }

  @OnClick({R.id.btn_answer_key_1, R.id.btn_answer_key_2,
      R.id.btn_answer_key_3, R.id.btn_answer_key_4,
      R.id.btn_answer_key_5, R.id.btn_answer_key_6,
      R.id.btn_answer_key_7, R.id.btn_answer_key_8,
      R.id.btn_answer_key_9, R.id.btn_answer_key_0,
      R.id.btn_answer_key_clear, R.id.btn_answer_key_confirm})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_answer_key_1:
        // Each digit key 1–9 follows the same rule: insert the digit in MODE_ALL, otherwise pass
        // the button and its number to onKeyDownListener.
        if (keyboardMode == MODE_ALL) {
          addChar(answerEt, "1");
        } else {
          onKeyDownListener.onKeyDown((Button) view, 1);
        }
        break;
      case R.id.btn_answer_key_2:
        if (keyboardMode == MODE_ALL) {
          addChar(answerEt, "2");
        } else {
          onKeyDownListener.onKeyDown((Button) view, 2);
        }
        break;
      case R.id.btn_answer_key_3:
        if (keyboardMode == MODE_ALL) {
          addChar(answerEt, "3");
        } else {
          onKeyDownListener.onKeyDown((Button) view, 3);
        }
        break;
      case R.id.btn_answer_key_4:
        if (keyboardMode == MODE_ALL) {
          addChar(answerEt, "4");
        } else {
          onKeyDownListener.onKeyDown((Button) view, 4);
        }
        break;
      case R.id.btn_answer_key_5:
        if (keyboardMode == MODE_ALL) {
          addChar(answerEt, "5");
        } else {
          onKeyDownListener.onKeyDown((Button) view, 5);
        }
        break;
      case R.id.btn_answer_key_6:
        if (keyboardMode == MODE_ALL) {
          addChar(answerEt, "6");
        } else {
          onKeyDownListener.onKeyDown((Button) view, 6);
        }
        break;
      case R.id.btn_answer_key_7:
        if (keyboardMode == MODE_ALL) {
          addChar(answerEt, "7");
        } else {
          onKeyDownListener.onKeyDown((Button) view, 7);
        }
        break;
      case R.id.btn_answer_key_8:
        if (keyboardMode == MODE_ALL) {
          addChar(answerEt, "8");
        } else {
          onKeyDownListener.onKeyDown((Button) view, 8);
        }
        break;
      case R.id.btn_answer_key_9:
        if (keyboardMode == MODE_ALL) {
          addChar(answerEt, "9");
        } else {
          onKeyDownListener.onKeyDown((Button) view, 9);
        }
        break;
      // Key 0 inserts regardless of mode; outside MODE_ALL it is hidden, so it cannot be pressed.
      case R.id.btn_answer_key_0:
        addChar(answerEt, "0");
        break;
      case R.id.btn_answer_key_clear:
        deleteChar(answerEt);
        break;
      // Confirm does nothing when no listener is set or the field is empty.
      case R.id.btn_answer_key_confirm:
        if (onConfirmListener != null) {
          if (TextUtils.isEmpty(getAnswer())) {
            return;
          }
          onConfirmListener.onConfirm(getAnswer());
        }
        break;
    }
  }

  @Override
  protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    if (visibility == GONE) {
      // answerEt stays null until initView binds the views, and again after unbind, so the reset
      // is skipped in those states.
      if (answerEt != null) {
        answerEt.setText("");
        initAnswerkey();
      }
    }
  }

  private void initView(Context context) {
    // Passing this as the parent attaches the inflated layout to this view, and rootView is then
    // used both for binding and for id lookups in setAnswerkeyBg.
    rootView = inflate(context, R.layout.layout_stagetest_qc_answer, this);
    ButterKnife.bind(this, rootView);
    answerTip.setText(title);
    setKeyboardMode(keyboardMode);
  }

  public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
    this.onConfirmListener = onConfirmListener;
  }

  public void setOnKeyDownListener(OnKeyDownListener onKeyDownListener) {
    this.onKeyDownListener = onKeyDownListener;
  }

  /**
   * Shows the text title and hides the image title; the text is parsed as HTML.
   */
  public void setTitle(String text) {
    answerTip.setVisibility(VISIBLE);
    imgTipLayout.setVisibility(GONE);
    answerTip.setText(Html.fromHtml(text));
  }

  /**
   * Puts the drawable to the left of the title at dp_80 by dp_80; any exception is printed and
   * swallowed, so the steps after the failing one are skipped.
   */
  public void setTitle(int id, String text) {
    try {
      Drawable drawable = ResourceHelper.getDrawable(id);
      drawable.setBounds(0, 0, ResourceHelper.getDimension(R.dimen.dp_80),
          ResourceHelper.getDimension(R.dimen.dp_80));
      answerTip.setCompoundDrawables(drawable, null, null, null);
      answerTip.setText(Html.fromHtml(text));
      answerTip.setVisibility(VISIBLE);
      imgTipLayout.setVisibility(GONE);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Switches to the image title: the text title is hidden and tipIcon shows imgId.
   */
  public void setTitleIcon(String text, int imgId, int volumn) {
    answerTip.setVisibility(GONE);
    imgTipLayout.setVisibility(VISIBLE);
    tipIcon.setImageResource(imgId);
  }

  public void setTitle(int resId) {
    answerTip.setVisibility(VISIBLE);
    imgTipLayout.setVisibility(GONE);
    answerTip.setText(resId);
  }

  public String getAnswer() {
    return answerEt.getText().toString();
  }

  /**
   * Only visibility changes here; the same four views are shown together in MODE_ALL and hidden
   * together otherwise.
   */
  public void setKeyboardMode(int mode) {
    this.keyboardMode = mode;
    answerEt.setVisibility(mode == MODE_ALL ? VISIBLE : GONE);
    btnAnswerKeyClear.setVisibility(mode == MODE_ALL ? VISIBLE : GONE);
    btnAnswerKey0.setVisibility(mode == MODE_ALL ? VISIBLE : GONE);
    btnAnswerKeyConfirm.setVisibility(mode == MODE_ALL ? VISIBLE : GONE);
  }

  /**
   * Finds a key by building its id name, for example index 3 becomes "btn_answer_key_3", then sets
   * that key's background and label.
   */
  public void setAnswerkeyBg(int index, int drawableId, String flag) {
    String widgetName = "btn_answer_key_" + index;
    int widget = getResources().getIdentifier(widgetName, "id", "com.zhuoxu.yyzy");
    Button btn = rootView.findViewById(widget);
    btn.setBackgroundResource(drawableId);
    btn.setText(flag);
  }

  /**
   * Restores keys 1–9 to the default selector background and their digit labels "1" to "9".
   */
  private void initAnswerkey() {
    for (int i = 1; i < 10; i++) {
      setAnswerkeyBg(i, R.drawable.selector_btn_bg_answer_key, "" + i);
    }
  }

  /**
   * Inserts at the selection start, so with "12" and the cursor at 1, adding "5" gives "152"; a
   * selected range is not replaced.
   */
  private void addChar(EditText view, String sv) {
    int index = view.getSelectionStart();
    Editable editable = view.getText();
    editable.insert(index, sv);
  }

  /**
   * Removes the character before the cursor, so "152" with the cursor at 2 becomes "12"; a cursor
   * at 0, or a selection start of -1, deletes nothing.
   */
  private void deleteChar(EditText view) {
    int index = view.getSelectionStart();
    Editable editable = view.getText();
    if (index >= 1) {
      editable.delete(index - 1, index);
    }
  }

  /**
   * Used outside MODE_ALL; it receives the pressed button and its digit from 1 to 9.
   */
  public interface OnKeyDownListener {

    void onKeyDown(Button view, int number);
  }

  /**
   * Receives the field text, which is never empty when this is called.
   */
  public interface OnConfirmListener {

    void onConfirm(String userAnswer);
  }

}
