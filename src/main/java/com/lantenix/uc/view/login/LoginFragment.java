/*
 * Validates the typed account and password, asks UserCenterPresenter to log in, and moves to the
 * main screen on success. A refused login that comes with a message opens an activation-code
 * dialog instead. The presenter answers through the LoginView callbacks, and onActive reuses
 * onLogin, so the activation dialog stays open until a login succeeds. A five-click counter in
 * onClicked opens the trial; when no school code is saved it first asks for a four-character one,
 * and tempCode holds it until the server confirms it. Register and forgot-password requests leave
 * as EventBus messages.
 */
package com.lantenix.uc.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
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

import com.lantenix.MainActivity;
import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.base.BaseFragment;
import com.lantenix.msg.MessageEvent;
import com.lantenix.other.IntentKey;
import com.lantenix.uc.contract.UserCenterContract;
import com.lantenix.uc.presenter.UserCenterPresenter;
import com.lantenix.uc.view.trial.TrailActivity;
import com.lantenix.utils.NavigationBarUtil;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.SaveValueToShared;
import com.lantenix.utils.TrainUtils;
import com.lantenix.utils.ValidatorUtil;
import com.lantenix.widget.CustomDialog;
import com.lantenix.widget.CustomEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录: account and password, the activation code asked for after a refused login, the links to
 * register and reset the password, and the logo's hidden trial entry.
 */
public class LoginFragment extends BaseFragment implements UserCenterContract.LoginView {

    @BindView(R.id.login_et_username)
    EditText mPhoneNumEt;
    @BindView(R.id.login_et_password)
    EditText mPwdEt;
    @BindView(R.id.login_ctv_show_pwd)
    CheckedTextView mEyeCtv;
    @BindView(R.id.login_tv_register)
    Button mBtnRegister;
    @BindView(R.id.login_tv_forget_pwd)
    Button mBtnForgetPsd;

    private UserCenterPresenter mPresenter;
    /**
     * Timestamps of the last five logo clicks, created on demand and reset once the trial opens.
     */
    private long[] mHits = null;
    /**
     * The school code awaiting the server's check; it is saved only when onCheckCode reports
     * success.
     */
    private String tempCode;
    private CustomDialog trailSchoolDialog;
    private CustomDialog activeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created before the early jump below, so it exists even when gotoMain
        // finishes the activity straight away.
        mPresenter = new UserCenterPresenter(this);
        //已登录过的直接进入主页
        if (SaveValueToShared.getInstance().getBooleanFromSP("isLogin", false) && TrainUtils.getUser() != null) {
            // Both the saved flag and a stored user are needed; either one alone leaves the login
            // form shown.
            gotoMain();
        }
    }

    @OnClick({R.id.login_ctv_show_pwd, R.id.login_tv_register, R.id.login_tv_forget_pwd, R.id.login_btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_ctv_show_pwd:
                mEyeCtv.setChecked(!mEyeCtv.isChecked());
                // 129 is TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD, masking the text; 1 is
                // plain text, shown while the eye is checked.
                mPwdEt.setInputType(!mEyeCtv.isChecked() ? 129 : 1);
                // Changing the input type can move the caret, so it is put back after the last
                // character.
                mPwdEt.setSelection(mPwdEt.getText().length());
                break;
            case R.id.login_tv_register:
                // Navigation to the other pages is left to whatever handles these events.
                EventBus.getDefault().post(new MessageEvent("gotoRegister"));
                break;
            case R.id.login_tv_forget_pwd:
                EventBus.getDefault().post(new MessageEvent("gotoModifyPwd"));
                break;
            case R.id.login_btn_login:
                login();
                break;
        }
    }

    @OnEditorAction(R.id.login_et_password)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
            login();
        }
        // Always returns true, so every editor action on the password field is consumed, even one
        // that does not start a login.
        return true;
    }

    private void login() {
        // Only the account is trimmed; the password is sent exactly as typed.
        String phone = mPhoneNumEt.getText().toString().trim();
        String pwd = mPwdEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.phone_empty);
            return;
        }
        if (!ValidatorUtil.isRightPwd(pwd)) {
            showToast(R.string.pwd_format);
            return;
        }
        mPresenter.login(phone, pwd);
        // The loading dialog is hidden again when onLogin answers.
        showLoadingDialog();
    }

    private void gotoMain() {
        // Returns quietly if the fragment is no longer attached.
        if (getActivity() == null) return;
        startActivity(new Intent(getActivity(), MainActivity.class));
        // The login activity is finished so going back does not return to it.
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    /**
     * Login and activation both answer here (the presenter sends active's result to onLogin).
     * A refused login with the server's message offers the activation code.
     */
    @Override
    public void onLogin(boolean result, String message) {
        hideLoadingDialog();
        if (result) {
            // An open activation dialog closes only once a login or activation succeeds.
            if (activeDialog != null) activeDialog.dismiss();
            gotoMain();
        } else {
            showToast(TextUtils.isEmpty(message) ? "登录失败" : message);
            // An empty message gives only the toast; a message also opens the activation dialog
            // unless one is already showing, so repeated refusals do not stack dialogs.
            if (!TextUtils.isEmpty(message) && (activeDialog == null || !activeDialog.isShowing()))
                showActiveDialog(message);
        }
    }

    @Override
    public void onActive(boolean result, String message) {
        onLogin(result, message);
    }

    /**
     * 授权激活码: sent with the typed account and password.
     */
    private void showActiveDialog(String message) {
        View view = ResourceHelper.getView(R.layout.dialog_active);
        // A new dialog replaces the field each time, so only the latest one is referenced.
        activeDialog = new CustomDialog.Builder(getActivity(), R.style.dialog_theme).create();
        ((TextView) view.findViewById(R.id.tv_title)).setText(message);
        final CustomEditText editText = view.findViewById(R.id.et_active_code);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activeDialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = editText.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入授权激活码");
                    return;
                }
                // Account and password are read from the login form when confirm is pressed, not
                // when the dialog opened.
                mPresenter.active(mPhoneNumEt.getText().toString().trim(), mPwdEt.getText().toString(), code);
                showLoadingDialog();
            }
        });
        showDialog(activeDialog, view, editText);
    }

    /**
     * 连续点击五次logo(10秒内)进入试学, as on the About page.
     */
    public void onClicked() {
        // A trial account never reaches the trial entry again.
        if (IntentKey.isTrailAccount) {
            return;
        }
        if (mHits == null)
            mHits = new long[5];
        // Shifts the window one place left and appends the current time; if the oldest of the five
        // is within 10 s, five clicks fell inside 10 s. E.g. clicks at 0, 2, 4, 6 and 8 s are 8 s
        // apart end to end, so the trial opens.
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        if (SystemClock.uptimeMillis() - mHits[0] <= 10 * 1000) {
            // Reset so the next trial entry needs five new clicks.
            mHits = null;
            // "0" means no trial school code has been saved yet.
            if (TrainUtils.getTrialSchoolCode().equals("0")) {
                showTrailChooseSchool();
            } else {
                startTrail();
            }
        }
    }

    private void showTrailChooseSchool() {
        View view = ResourceHelper.getView(R.layout.dialog_school_temp);
        trailSchoolDialog = new CustomDialog.Builder(getActivity(), R.style.dialog_theme).create();
        final CustomEditText editText = view.findViewById(R.id.et_school_code);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trailSchoolDialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not trimmed, so spaces count towards the four characters.
                String code = editText.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    showToast(R.string.school_empty);
                    return;
                }
                if (code.length() != 4) {
                    showToast(R.string.school_err);
                    return;
                }
                tempCode = code;
                mPresenter.checkSchoolCode(code);
                showLoadingDialog();
            }
        });
        showDialog(trailSchoolDialog, view, editText);
    }

    private void showDialog(CustomDialog dialog, View view, final CustomEditText editText) {
        dialog.setView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Touching outside the dialog hides the soft keyboard opened for its input.
        dialog.setOnTouchOutSideListener(new CustomDialog.OnTouchOutSideListener() {
            @Override
            public void onTouchOutSide() {
                ((BaseActivity) getActivity()).hideSoftInput(editText.getWindowToken());
            }
        });
        // focusNotAle is applied before show and cleared after it, with hideNavigationBar in
        // between; each step is skipped when the dialog has no window.
        if (null != dialog.getWindow()) {
            NavigationBarUtil.focusNotAle(dialog.getWindow());
        }
        dialog.show();
        if (null != dialog.getWindow()) {
            NavigationBarUtil.hideNavigationBar(dialog.getWindow());
            NavigationBarUtil.clearFocusNotAle(dialog.getWindow());
        }
    }

    @Override
    public void onCheckCode(boolean result, String message) {
        hideLoadingDialog();
        if (result) {
            // Without the school dialog nothing is saved or started, even when the check succeeds.
            if (null != trailSchoolDialog) {
                trailSchoolDialog.dismiss();
                // The code is saved before the trial starts, so later five-click entries skip the
                // school dialog.
                TrainUtils.saveTrialSchoolCode(tempCode);
                startTrail();
            }
        } else {
            showToast(message);
        }
    }

    private void startTrail() {
        if (getActivity() == null) return;
        // Unlike gotoMain, this leaves the login activity open beneath the trial.
        getActivity().startActivity(new Intent(getActivity(), TrailActivity.class));
    }
}
