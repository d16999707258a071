/*
 * Connects the login fragment's fields to views in a given layout and routes their clicks and
 * editor actions back to the fragment, following Butterknife's Unbinder contract. The constructor
 * looks up each view by id, assigns five of them to fragment fields, and keeps each view that gets
 * a listener in its own field so unbind can detach it later. unbind clears those fields, removes
 * the listeners it set and drops the target, and it can succeed only once per instance.
 */
package com.lantenix.uc.view.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * The type parameter lets a subclass of the login fragment be bound through the same code.
 */
public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * The password field, kept so unbind can remove its editor-action listener.
   */
  private View view2131296731;

  private View view2131296730;

  private View view2131296734;

  private View view2131296733;

  private View view2131296729;

  /**
   * The logo view, bound only for its click and never assigned to a fragment field.
   */
  private View view2131296606;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type,
    // and its error uses the quoted description.
    target.mPhoneNumEt = Utils.findRequiredViewAsType(source, R.id.login_et_username, "field 'mPhoneNumEt'", EditText.class);
    // Looked up first as a plain View so the same reference can be cast into the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.login_et_password, "field 'mPwdEt' and method 'onEditorAction'");
    target.mPwdEt = Utils.castView(view, R.id.login_et_password, "field 'mPwdEt'", EditText.class);
    view2131296731 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The fragment's return value is passed back, so the fragment decides whether the editor
        // action is consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_ctv_show_pwd, "field 'mEyeCtv' and method 'onViewClicked'");
    target.mEyeCtv = Utils.castView(view, R.id.login_ctv_show_pwd, "field 'mEyeCtv'", CheckedTextView.class);
    view2131296730 = view;
    // Butterknife's DebouncingOnClickListener suppresses repeated clicks in quick succession, so
    // rapid taps reach the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The eye toggle and the register, forgot-password and login buttons all share
        // onViewClicked, which must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_register, "field 'mBtnRegister' and method 'onViewClicked'");
    target.mBtnRegister = Utils.castView(view, R.id.login_tv_register, "field 'mBtnRegister'", Button.class);
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_forget_pwd, "field 'mBtnForgetPsd' and method 'onViewClicked'");
    target.mBtnForgetPsd = Utils.castView(view, R.id.login_tv_forget_pwd, "field 'mBtnForgetPsd'", Button.class);
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login button has no fragment field; only its click is routed.
    view = Utils.findRequiredView(source, R.id.login_btn_login, "method 'onViewClicked'");
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "method 'onClicked'");
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The logo click calls onClicked without passing the clicked view.
        target.onClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneNumEt = null;
    target.mPwdEt = null;
    target.mEyeCtv = null;
    target.mBtnRegister = null;
    target.mBtnForgetPsd = null;

    ((TextView) view2131296731).setOnEditorActionListener(null);
    view2131296731 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;

    this.target = null;
  }
}
