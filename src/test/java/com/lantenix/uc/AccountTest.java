/*
 * Drives LoginActivity in Robolectric through account flows: a failed login followed by a dialog
 * asking for an activation code, registration with an SMS verification code, a three-step password
 * reset followed by a real login, and input that is refused by format or by the server. Each test
 * builds its own activity through start(), then types into fields, clicks and waits for the toast
 * or view that each step should produce. The reset test also reads the first stored user to check
 * that the saved password became the MD5 of the new one.
 */
package com.lantenix.uc;

import android.app.Dialog;
import android.view.View;

import com.lantenix.MainActivity;
import com.lantenix.R;
import com.lantenix.uc.view.login.LoginActivity;
import com.lantenix.utils.MD5Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

/** Account jobs on the login screen: wrong password, activation code, register, reset a forgotten password. */
public class AccountTest extends UcTest {

    /**
     * setup() runs create, start and resume, but the test still waits until the login button can
     * be found, so no caller touches the login form before it is in the view tree.
     */
    private LoginActivity start() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.login_btn_login) != null);
        return a;
    }

    @Test
    public void wrongPasswordShowsServerMessageThenActivationCodeIsRefused() throws Exception {
        LoginActivity a = start();
        type(root(a), R.id.login_et_username, "13800000001");
        type(root(a), R.id.login_et_password, "abc124");
        click(root(a), R.id.login_btn_login);
        waitToast("用户名或密码错误");
        // The activation code field lives in the dialog's own window, not in the activity's, so
        // that dialog's decor view is the root used for typing and clicking.
        Dialog active = ShadowDialog.getLatestDialog();
        type(active.getWindow().getDecorView(), R.id.et_active_code, "A001");
        click(active.getWindow().getDecorView(), R.id.btn_confirm);
        waitToast("激活码无效，请向学校获取正确的激活码");
        // A refused activation code must leave the user on the login screen rather than closing
        // it.
        assertFalse(a.isFinishing());
    }

    @Test
    public void registerGetsVerifyCodeThenActivationIsRefused() throws Exception {
        LoginActivity a = start();
        click(root(a), R.id.login_tv_register);
        waitFor(() -> a.findViewById(R.id.register_btn_getcode) != null);
        // The root is taken only after the register form has appeared, and it is reused for every
        // field of that form.
        View r = root(a);
        type(r, R.id.register_et_phone, "13900000009");
        click(r, R.id.register_btn_getcode);
        waitToast(a.getString(R.string.getcode_suc));
        // After a successful code request the get-code button no longer accepts clicks.
        assertFalse(a.findViewById(R.id.register_btn_getcode).isClickable());
        // The verification code typed is the one sms returns for the same phone number used to
        // request it.
        type(r, R.id.register_et_verifycode, sms("13900000009"));
        type(r, R.id.register_et_pwd, "abc123");
        type(r, R.id.register_et_active_code, "ZX12");
        click(r, R.id.register_btn_register);
        waitToast("激活码无效，请向学校获取正确的激活码");
        assertFalse(a.isFinishing());
    }

    @Test
    public void resetForgottenPasswordThenLogInWithIt() throws Exception {
        LoginActivity a = start();
        click(root(a), R.id.login_tv_forget_pwd);
        waitFor(() -> a.findViewById(R.id.modify_pwd_btn_getcode) != null);
        View r = root(a);
        type(r, R.id.modify_pwd_et_username, "13800000001");
        click(r, R.id.modify_pwd_btn_getcode);
        waitToast(a.getString(R.string.getcode_suc));
        type(r, R.id.modify_pwd_et_verifycode, sms("13800000001"));
        click(r, R.id.modify_pwd_btn_verify_next_step);
        // The reset moves through panels: the second panel (new password) must become visible
        // before the password is typed, and the third before going back to login.
        waitFor(() -> a.findViewById(R.id.layout_modify_pwd2).getVisibility() == View.VISIBLE);
        type(r, R.id.modify_pwd_et_pwd, "xyz789");
        click(r, R.id.modify_pwd_btn_next_step);
        waitFor(() -> a.findViewById(R.id.layout_modify_pwd3).getVisibility() == View.VISIBLE);
        click(r, R.id.modify_pwd_btn_go_login);
        // Going back to login must show the "login" fragment again, not just add it.
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("login").isVisible());
        MainActivity main = logIn("13800000001", "xyz789");
        assertNotNull(main);
        // The password is stored hashed, so the check compares against
        // MD5Utils.stringToMD5("xyz789"), not the plain text.
        assertEquals(MD5Utils.stringToMD5("xyz789"), user(0).get("password").getAsString());
    }

    @Test
    public void phoneAndPasswordFormatsRefusedBeforeServer() throws Exception {
        LoginActivity a = start();
        type(root(a), R.id.login_et_username, "13800000001");
        // "abc" is refused with the pwd_format toast, while "abc124" in the first test got as far
        // as the server's wrong-password reply.
        type(root(a), R.id.login_et_password, "abc");
        click(root(a), R.id.login_btn_login);
        waitToast(a.getString(R.string.pwd_format));
        click(root(a), R.id.login_tv_forget_pwd);
        waitFor(() -> a.findViewById(R.id.modify_pwd_btn_getcode) != null);
        // "12345678901" has 11 digits like "13800000001" but is still refused with
        // phone_incorrect, so the check looks at more than the length.
        type(root(a), R.id.modify_pwd_et_username, "12345678901");
        click(root(a), R.id.modify_pwd_btn_getcode);
        waitToast(a.getString(R.string.phone_incorrect));
        // This number passes the format check, so the refusal now comes from the server, which
        // does not know it.
        type(root(a), R.id.modify_pwd_et_username, "13900000009");
        click(root(a), R.id.modify_pwd_btn_getcode);
        waitToast("该手机号未注册");
        assertFalse(a.isFinishing());
    }
}
