/*
 * Wires a ModifyPwdFragment to its layout: the constructor finds each view by id and stores it in
 * the target's field. Clicks go to onViewClicked, and editor actions on the verify-code and
 * new-password fields go to onEditorAction. Each view that gets a listener is also kept in a
 * private field, so unbind can detach its listener after the target's fields are cleared. The
 * binding is built on the UI thread with the inflated root as source, and unbind may run only
 * once; a second call throws.
 */
package com.lantenix.uc.view.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;

/**
 * Binds the three password-reset steps. Seven views call onViewClicked; the code and new
 * password fields call onEditorAction.
 */
public class ModifyPwdFragment_ViewBinding<T extends ModifyPwdFragment> implements Unbinder {
  /**
   * The bound fragment; it is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these private fields holds a view that got a listener, kept apart from the target's
   * field so unbind can still remove that listener.
   */
  private View modifyPwdEtVerifycodeView;

  private View modifyPwdBtnGetcodeView;

  private View modifyPwdEtPwdView;

  private View modifyPwdIvEyeView;

  private View modifyPwdBtnGoLoginView;

  private View modifyPwdBtnVerifyCancelView;

  private View modifyPwdBtnVerifyNextStepView;

  private View modifyPwdBtnNextStepView;

  private View modifyPwdBtnCancelView;

  @UiThread
  public ModifyPwdFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.modify_pwd_et_username, "field 'mPhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.modify_pwd_et_verifycode, "field 'mVerifyCodeEt' and method 'onEditorAction'");
    target.mVerifyCodeEt = Utils.castView(view, R.id.modify_pwd_et_verifycode, "field 'mVerifyCodeEt'", EditText.class);
    modifyPwdEtVerifycodeView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pwd_btn_getcode, "field 'mGetCodeBtn' and method 'onViewClicked'");
    target.mGetCodeBtn = Utils.castView(view, R.id.modify_pwd_btn_getcode, "field 'mGetCodeBtn'", Button.class);
    modifyPwdBtnGetcodeView = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, then forwards
    // to onViewClicked, which tells the seven clickable views apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pwd_et_pwd, "field 'mNewPwdEt' and method 'onEditorAction'");
    target.mNewPwdEt = Utils.castView(view, R.id.modify_pwd_et_pwd, "field 'mNewPwdEt'", EditText.class);
    modifyPwdEtPwdView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pwd_iv_eye, "field 'mEyeCtv' and method 'onViewClicked'");
    target.mEyeCtv = Utils.castView(view, R.id.modify_pwd_iv_eye, "field 'mEyeCtv'", CheckedTextView.class);
    modifyPwdIvEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three step layouts and the phone field get no listener, so they need no private view
    // field.
    target.mStepLayout1 = Utils.findRequiredViewAsType(source, R.id.layout_modify_pwd1, "field 'mStepLayout1'", ConstraintLayout.class);
    target.mStepLayout2 = Utils.findRequiredViewAsType(source, R.id.layout_modify_pwd2, "field 'mStepLayout2'", ConstraintLayout.class);
    target.mStepLayout3 = Utils.findRequiredViewAsType(source, R.id.layout_modify_pwd3, "field 'mStepLayout3'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.modify_pwd_btn_go_login, "field 'mToLoginBtn' and method 'onViewClicked'");
    target.mToLoginBtn = Utils.castView(view, R.id.modify_pwd_btn_go_login, "field 'mToLoginBtn'", Button.class);
    modifyPwdBtnGoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pwd_btn_verify_cancel, "field 'mVerifyCancelBtn' and method 'onViewClicked'");
    target.mVerifyCancelBtn = Utils.castView(view, R.id.modify_pwd_btn_verify_cancel, "field 'mVerifyCancelBtn'", Button.class);
    modifyPwdBtnVerifyCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pwd_btn_verify_next_step, "field 'mVerifyNextBtn' and method 'onViewClicked'");
    target.mVerifyNextBtn = Utils.castView(view, R.id.modify_pwd_btn_verify_next_step, "field 'mVerifyNextBtn'", Button.class);
    modifyPwdBtnVerifyNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pwd_btn_next_step, "field 'mModifyPwdNextBtn' and method 'onViewClicked'");
    target.mModifyPwdNextBtn = Utils.castView(view, R.id.modify_pwd_btn_next_step, "field 'mModifyPwdNextBtn'", Button.class);
    modifyPwdBtnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pwd_btn_cancel, "field 'mModifyPwdCancelBtn' and method 'onViewClicked'");
    target.mModifyPwdCancelBtn = Utils.castView(view, R.id.modify_pwd_btn_cancel, "field 'mModifyPwdCancelBtn'", Button.class);
    modifyPwdBtnCancelView = view;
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
    // A second unbind finds target already null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's fields are cleared first, so the fragment holds no views afterwards; any
    // later use of them from the fragment sees null.
    target.mPhoneEt = null;
    target.mVerifyCodeEt = null;
    target.mGetCodeBtn = null;
    target.mNewPwdEt = null;
    target.mEyeCtv = null;
    target.mStepLayout1 = null;
    target.mStepLayout2 = null;
    target.mStepLayout3 = null;
    target.mToLoginBtn = null;
    target.mVerifyCancelBtn = null;
    target.mVerifyNextBtn = null;
    target.mModifyPwdNextBtn = null;
    target.mModifyPwdCancelBtn = null;

    ((TextView) modifyPwdEtVerifycodeView).setOnEditorActionListener(null);
    modifyPwdEtVerifycodeView = null;
    modifyPwdBtnGetcodeView.setOnClickListener(null);
    modifyPwdBtnGetcodeView = null;
    ((TextView) modifyPwdEtPwdView).setOnEditorActionListener(null);
    modifyPwdEtPwdView = null;
    modifyPwdIvEyeView.setOnClickListener(null);
    modifyPwdIvEyeView = null;
    modifyPwdBtnGoLoginView.setOnClickListener(null);
    modifyPwdBtnGoLoginView = null;
    modifyPwdBtnVerifyCancelView.setOnClickListener(null);
    modifyPwdBtnVerifyCancelView = null;
    modifyPwdBtnVerifyNextStepView.setOnClickListener(null);
    modifyPwdBtnVerifyNextStepView = null;
    modifyPwdBtnNextStepView.setOnClickListener(null);
    modifyPwdBtnNextStepView = null;
    modifyPwdBtnCancelView.setOnClickListener(null);
    modifyPwdBtnCancelView = null;

    // Clearing target last marks the binding as released for the check at the top.
    this.target = null;
  }
}
