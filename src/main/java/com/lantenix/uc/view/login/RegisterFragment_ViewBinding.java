/*
 * Binds a RegisterFragment's six view fields from the inflated layout and sends clicks on four
 * views to onViewClicked through debouncing listeners. Those four views are also kept privately,
 * so unbind can remove their listeners after clearing the target's fields; unbind throws if called
 * a second time.
 */
package com.lantenix.uc.view.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;

/**
 * Binds the register form. The get-code button, the eye, register and back-to-login call
 * onViewClicked, which tells them apart by view id.
 */
public class RegisterFragment_ViewBinding<T extends RegisterFragment> implements Unbinder {
  /**
   * Null once unbind has run; the check at the start of unbind relies on this.
   */
  protected T target;

  private View registerBtnGetcodeView;

  private View registerIvEyeView;

  private View registerBtnRegisterView;

  private View registerBtnGoLoginView;

  @UiThread
  public RegisterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has a different type, so the
    // layout must hold every id bound here.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.register_et_phone, "field 'mPhoneEt'", EditText.class);
    target.mVerifyCodeEt = Utils.findRequiredViewAsType(source, R.id.register_et_verifycode, "field 'mVerifyCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn_getcode, "field 'mGetCodeBtn' and method 'onViewClicked'");
    target.mGetCodeBtn = Utils.castView(view, R.id.register_btn_getcode, "field 'mGetCodeBtn'", Button.class);
    registerBtnGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.register_et_pwd, "field 'mPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_iv_eye, "field 'mEyeCtv' and method 'onViewClicked'");
    target.mEyeCtv = Utils.castView(view, R.id.register_iv_eye, "field 'mEyeCtv'", CheckedTextView.class);
    registerIvEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mActiveCodeEt = Utils.findRequiredViewAsType(source, R.id.register_et_active_code, "field 'mActiveCodeEt'", EditText.class);
    // The register and back-to-login buttons have no field in the fragment, so they are only kept
    // here for their listeners.
    view = Utils.findRequiredView(source, R.id.register_btn_register, "method 'onViewClicked'");
    registerBtnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn_go_login, "method 'onViewClicked'");
    registerBtnGoLoginView = view;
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
    // Guards against a second unbind, which would otherwise call setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneEt = null;
    target.mVerifyCodeEt = null;
    target.mGetCodeBtn = null;
    target.mPwdEt = null;
    target.mEyeCtv = null;
    target.mActiveCodeEt = null;

    // Listeners are cleared through the private references, which drops the anonymous listeners
    // and with them their hold on the fragment.
    registerBtnGetcodeView.setOnClickListener(null);
    registerBtnGetcodeView = null;
    registerIvEyeView.setOnClickListener(null);
    registerIvEyeView = null;
    registerBtnRegisterView.setOnClickListener(null);
    registerBtnRegisterView = null;
    registerBtnGoLoginView.setOnClickListener(null);
    registerBtnGoLoginView = null;

    this.target = null;
  }
}
