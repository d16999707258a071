/*
 * Runs the sign-up form. The get-code button asks the presenter for a verify code once the phone
 * passes ValidatorUtil, and the register button checks all four inputs before calling the
 * presenter's register. Results come back through onGetVerifyCode and onRegister, each of which
 * hides the loading dialog shown when the request was sent. A successful code request starts a
 * 60-second countdown on the shared CoundDownUtils singleton that keeps the button unclickable;
 * hiding or destroying the fragment ends it.
 */
package com.lantenix.uc.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantenix.MainActivity;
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

/**
 * 注册: phone and verify code, password, activation code. A registered account is logged in.
 */
public class RegisterFragment extends BaseFragment implements UserCenterContract.RegisterView {

    @BindView(R.id.register_et_phone)
    EditText mPhoneEt;
    @BindView(R.id.register_et_verifycode)
    EditText mVerifyCodeEt;
    @BindView(R.id.register_btn_getcode)
    Button mGetCodeBtn;
    @BindView(R.id.register_et_pwd)
    EditText mPwdEt;
    @BindView(R.id.register_iv_eye)
    CheckedTextView mEyeCtv;
    @BindView(R.id.register_et_active_code)
    EditText mActiveCodeEt;

    /**
     * Created in onViewCreated, after the views are bound, so it exists before any click can reach
     * onViewClicked.
     */
    private UserCenterPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = new UserCenterPresenter(this);
    }

    @OnClick({R.id.register_btn_getcode, R.id.register_iv_eye, R.id.register_btn_register, R.id.register_btn_go_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_btn_getcode:
                if (ValidatorUtil.isPhone(mPhoneEt.getText().toString())) {
                    mPresenter.getVerifyCode(mPhoneEt.getText().toString(), Constants.GET_VERIFYCODE_REGISTER);
                    // The loading dialog is shown only when a request is actually sent, and
                    // onGetVerifyCode hides it again.
                    showLoadingDialog();
                } else {
                    showToast(R.string.phone_incorrect);
                }
                break;
            case R.id.register_iv_eye:
                // The checked state flips first, so the input type follows the new state:
                // unchecked gives 129 and checked gives 1. The cursor is then put back at the end
                // of the text.
                mEyeCtv.setChecked(!mEyeCtv.isChecked());
                mPwdEt.setInputType(!mEyeCtv.isChecked() ? 129 : 1);
                mPwdEt.setSelection(mPwdEt.getText().length());
                break;
            case R.id.register_btn_register:
                register();
                break;
            case R.id.register_btn_go_login:
                EventBus.getDefault().post(new MessageEvent("gotoLogin"));
                break;
        }
    }

    private void register() {
        // Checks run in order and only the first failure is shown. For example, a valid phone with
        // an empty code shows input_verify_code and never tests the password. Only the activation
        // code is trimmed, so an activation code of spaces counts as empty, while a verify code of
        // spaces passes the emptiness check.
        String phone = mPhoneEt.getText().toString();
        String code = mVerifyCodeEt.getText().toString();
        String pwd = mPwdEt.getText().toString();
        String activeCode = mActiveCodeEt.getText().toString().trim();
        if (!ValidatorUtil.isPhone(phone)) {
            showToast(R.string.phone_incorrect);
        } else if (TextUtils.isEmpty(code)) {
            showToast(R.string.input_verify_code);
        } else if (!ValidatorUtil.isRightPwd(pwd)) {
            showToast(R.string.pwd_format);
        } else if (TextUtils.isEmpty(activeCode)) {
            showToast("请输入授权激活码");
        } else {
            mPresenter.register(phone, pwd, activeCode, code);
            showLoadingDialog();
        }
    }

    private void countDown() {
        // The button stays unclickable until finishCountDown, so no second code can be requested
        // mid-countdown.
        mGetCodeBtn.setClickable(false);
        CoundDownUtils.getInstance().countDown(60 * 1000, 1000, new CoundDownUtils.OnCountDown() {
            @Override
            public void onTick(long millisUntilFinished) {
                if (getActivity() != null) {
                    // Shows whole seconds left, truncated: with 59400 ms remaining it displays "59
                    // s". The update is skipped once the fragment has no activity.
                    mGetCodeBtn.setText((int) (millisUntilFinished / 1000) + " s");
                    mGetCodeBtn.setTextColor(ResourceHelper.getColor(R.color.color_999999));
                }
            }

            @Override
            public void onFinish() {
                finishCountDown();
            }
        });
    }

    private void finishCountDown() {
        // Stops the shared timer whatever started it. The null check covers calls made after the
        // views were unbound, such as from onDestroy.
        CoundDownUtils.getInstance().destroy();
        if (mGetCodeBtn != null) {
            mGetCodeBtn.setClickable(true);
            mGetCodeBtn.setText(R.string.get_verify_code);
            mGetCodeBtn.setTextColor(ResourceHelper.getColor(R.color.color_4faeff));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding resets the button, so the next time the fragment is shown get-code is enabled
        // again.
        if (hidden) {
            finishCountDown();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finishCountDown();
    }

    @Override
    public void onGetVerifyCode(boolean result, String code, String message) {
        hideLoadingDialog();
        if (result) {
            showToast(ResourceHelper.getString(R.string.getcode_suc));
            countDown();
        } else {
            showToast(TextUtils.isEmpty(message) ? ResourceHelper.getString(R.string.getcode_err) : message);
        }
    }

    @Override
    public void onRegister(boolean result, String message) {
        hideLoadingDialog();
        if (result) {
            //注册成功已保存登录信息，直接进入主页
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        } else {
            showToast(TextUtils.isEmpty(message) ? "注册失败" : message);
        }
    }
}
