/*
 * Runs a three-step password reset inside the login container: phone number and verification code,
 * then a new password, then a done screen that leads back to login. Button taps and keyboard
 * actions check input locally and then call the presenter, which answers through onGetVerifyCode,
 * onCheckCode and onResetPwd. Each answer hides the loading dialog and either advances a step or
 * shows a message. The phone number and code from step one are kept in fields and sent again with
 * the new password. Going back resets to step one and posts a "gotoLogin" message for the hosting
 * activity.
 */
package com.lantenix.uc.view.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.msg.MessageEvent;
import com.lantenix.uc.contract.UserCenterContract;
import com.lantenix.uc.presenter.UserCenterPresenter;
import com.lantenix.utils.Constants;
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.ValidatorUtil;

import org.greenrobot.eventbus.EventBus;

public class ModifyPwdFragment extends BaseFragment implements UserCenterContract.ModifyPwdView {

    private static final String ARG_PHONE = "phone";

    @BindView(R.id.modify_pwd_et_username)
    EditText mPhoneEt;
    @BindView(R.id.modify_pwd_et_verifycode)
    EditText mVerifyCodeEt;
    @BindView(R.id.modify_pwd_btn_getcode)
    Button mGetCodeBtn;
    @BindView(R.id.modify_pwd_et_pwd)
    EditText mNewPwdEt;
    @BindView(R.id.modify_pwd_iv_eye)
    CheckedTextView mEyeCtv;
    @BindView(R.id.layout_modify_pwd1)
    ConstraintLayout mStepLayout1;
    @BindView(R.id.layout_modify_pwd2)
    ConstraintLayout mStepLayout2;
    @BindView(R.id.layout_modify_pwd3)
    ConstraintLayout mStepLayout3;
    @BindView(R.id.modify_pwd_btn_go_login)
    Button mToLoginBtn;
    @BindView(R.id.modify_pwd_btn_verify_cancel)
    Button mVerifyCancelBtn;
    @BindView(R.id.modify_pwd_btn_verify_next_step)
    Button mVerifyNextBtn;
    @BindView(R.id.modify_pwd_btn_next_step)
    Button mModifyPwdNextBtn;
    @BindView(R.id.modify_pwd_btn_cancel)
    Button mModifyPwdCancelBtn;

    /**
     * Set from the phone field whenever a code is requested or checked; written back into that
     * field when the fragment is shown again.
     */
    private String phone;
    /**
     * Holds the code entered in step one, sent later with the new password.
     */
    private String verifyCode;
    private UserCenterPresenter mPresenter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // The presenter is created here, after the views are bound, so its callbacks find the
        // fields already set.
        mPresenter = new UserCenterPresenter(this);
        mPhoneEt.setText(phone);
        // Places the cursor after the restored phone number.
        mPhoneEt.setSelection(mPhoneEt.getText().length());
        initLayout();
    }

    /**
     * Shows only the first step; called on start and whenever the user goes back to login.
     */
    public void initLayout() {
        mStepLayout1.setVisibility(View.VISIBLE);
        mStepLayout2.setVisibility(View.GONE);
        mStepLayout3.setVisibility(View.GONE);
    }

    @OnClick({R.id.modify_pwd_iv_eye, R.id.modify_pwd_btn_cancel, R.id.modify_pwd_btn_next_step, R.id.modify_pwd_btn_getcode, R.id.modify_pwd_btn_verify_cancel, R.id.modify_pwd_btn_go_login, R.id.modify_pwd_btn_verify_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modify_pwd_iv_eye:
                mEyeCtv.setChecked(!mEyeCtv.isChecked());
                // The unchecked state uses input type 129 and the checked state uses 1; the
                // selection then puts the cursor back at the end after the type change.
                mNewPwdEt.setInputType(!mEyeCtv.isChecked() ? 129 : 1);
                mNewPwdEt.setSelection(mNewPwdEt.getText().length());
                break;
            case R.id.modify_pwd_btn_next_step:
                isRightPwd();
                break;
            case R.id.modify_pwd_btn_verify_cancel:
                // Cancelling step one clears both inputs and restores the code button's label and
                // color before leaving.
                mPhoneEt.setText("");
                mVerifyCodeEt.setText("");
                mGetCodeBtn.setText(ResourceHelper.getString(R.string.get_verify_code));
                mGetCodeBtn.setTextColor(ResourceHelper.getColor(R.color.color_4faeff));
                backToLogin();
                break;
            case R.id.modify_pwd_btn_cancel:
                mNewPwdEt.setText("");
                backToLogin();
                break;
            case R.id.modify_pwd_btn_go_login:
                backToLogin();
                break;
            case R.id.modify_pwd_btn_verify_next_step:
                isVerifyCode();
                break;
            case R.id.modify_pwd_btn_getcode:
                getVerifyCode();
                break;
        }
    }

    @OnEditorAction({R.id.modify_pwd_et_verifycode, R.id.modify_pwd_et_pwd})
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Send, Done, or a hardware Enter key-down each submit the step that matches the field;
        // true is returned for every action, so the event is consumed even when nothing is
        // submitted.
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
            switch (v.getId()) {
                case R.id.modify_pwd_et_verifycode:
                    isVerifyCode();
                    break;
                case R.id.modify_pwd_et_pwd:
                    isRightPwd();
                    break;
            }
        }
        return true;
    }

    private void getVerifyCode() {
        phone = mPhoneEt.getText().toString();
        // The request and loading dialog happen only for a number ValidatorUtil accepts, and
        // onGetVerifyCode hides the dialog again.
        if (ValidatorUtil.isPhone(phone)) {
            mPresenter.getVerifyCode(phone, Constants.GET_VERIFYCODE_FORGETPWD);
            showLoadingDialog();
        } else {
            showToast(R.string.phone_incorrect);
        }
    }

    /**
     * 倒计时
     */
    private void countDown() {
        // The button is made unclickable before the countdown, so a second request cannot start
        // while it runs.
        mGetCodeBtn.setClickable(false);
        // Counts down 60 000 ms with a tick every 1 000 ms through a shared CoundDownUtils
        // instance.
        CoundDownUtils.getInstance().countDown(60 * 1000, 1000, new CoundDownUtils.OnCountDown() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can arrive after the fragment is detached, so the label is updated only
                // while an activity is attached.
                if (getActivity() != null) {
                    // Integer division truncates, so 59 400 ms left shows "59 s".
                    int ss = (int) (millisUntilFinished / 1000);
                    mGetCodeBtn.setText(ss + " s");
                    mGetCodeBtn.setTextColor(ResourceHelper.getColor(R.color.color_999999));
                }
            }

            @Override
            public void onFinish() {
                finishCountDown();
            }
        });
    }

    /**
     * 结束倒计时
     */
    private void finishCountDown() {
        // The shared countdown is stopped first; the button check follows because the views may
        // already be unbound and null.
        CoundDownUtils.getInstance().destroy();
        if (mGetCodeBtn != null) {
            mGetCodeBtn.setClickable(true);
            mGetCodeBtn.setText(R.string.get_verify_code);
            mGetCodeBtn.setTextColor(ResourceHelper.getColor(R.color.color_4faeff));
        }
    }

    /**
     * Checks the phone number first and then the code, stopping at the first failure with a toast;
     * the presenter is called only when both pass.
     */
    private void isVerifyCode() {
        phone = mPhoneEt.getText().toString();
        if (!ValidatorUtil.isPhone(phone)) {
            showToast(R.string.phone_incorrect);
            return;
        }
        verifyCode = mVerifyCodeEt.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            showToast(R.string.input_verify_code);
            return;
        }
        mPresenter.checkVerifyCode(phone, verifyCode);
        showLoadingDialog();
    }

    private void isRightPwd() {
        String pwd = mNewPwdEt.getText().toString();
        if (ValidatorUtil.isRightPwd(pwd)) {
            // Sends the phone number and code kept from step one with the new password, so it
            // depends on step one having succeeded.
            mPresenter.resetPwd(phone, pwd, verifyCode);
            showLoadingDialog();
        } else {
            showToast(R.string.pwd_format);
        }
    }

    private void backToLogin() {
        // Resets to step one before asking the activity, over the event bus, to show the login
        // screen.
        initLayout();
        EventBus.getDefault().post(new MessageEvent("gotoLogin"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_modify_pwd;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding stops the countdown so the button is usable next time; showing again refills the
        // phone field from the saved value.
        if (isAdded() && hidden) {
            finishCountDown();
        } else {
            if (mPhoneEt != null) {
                mPhoneEt.setText(phone);
                mPhoneEt.setSelection(mPhoneEt.getText().length());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter and stops the shared countdown so no timer keeps running for this
        // screen.
        mPresenter = null;
        finishCountDown();
    }

    @Override
    public void onGetVerifyCode(boolean success, String code, String description) {
        hideLoadingDialog();
        if (success) {
            showToast(ResourceHelper.getString(R.string.getcode_suc));
            // The countdown starts only after the server confirms the code was sent.
            countDown();
        } else {
            // A non-empty server description is shown instead of the generic message; the two
            // callbacks below follow the same pattern.
            showToast(TextUtils.isEmpty(description)? ResourceHelper.getString(R.string.getcode_err) : description);
        }
    }

    @Override
    public void onCheckCode(boolean success, String description) {
        hideLoadingDialog();
        if (success) {
            // On success, step one's inputs and code button are reset and step two is shown, while
            // the phone and verifyCode fields keep their values for the reset request.
            mPhoneEt.setText("");
            mVerifyCodeEt.setText("");
            mGetCodeBtn.setText(ResourceHelper.getString(R.string.get_verify_code));
            mGetCodeBtn.setTextColor(ResourceHelper.getColor(R.color.color_4faeff));
            mStepLayout1.setVisibility(View.GONE);
            mStepLayout2.setVisibility(View.VISIBLE);
        } else {
            showToast(TextUtils.isEmpty(description) ? ResourceHelper.getString(R.string.verifycody_wrong) : description);
        }
    }

    @Override
    public void onResetPwd(boolean success, String description) {
        hideLoadingDialog();
        if (success) {
            // On success, the typed password is cleared and step two gives way to the done screen.
            mNewPwdEt.setText("");
            mStepLayout2.setVisibility(View.GONE);
            mStepLayout3.setVisibility(View.VISIBLE);
        } else {
            showToast(TextUtils.isEmpty(description) ? ResourceHelper.getString(R.string.pwd_modify_err) : description);
        }
    }

}
