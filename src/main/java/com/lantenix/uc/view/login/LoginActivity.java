/*
 * Hosts the login, registration and password-change screens in one container and swaps among them
 * in response to bus messages. onCreate shows the "login" screen and asks a presenter to check for
 * an app update, and the presenter replies through onCheckUpdate. When that reply flags a new
 * version, storage permissions are requested, and once they are granted the update dialog is
 * shown.
 */
package com.lantenix.uc.view.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.msg.MessageEvent;
import com.lantenix.uc.bean.UpdateBean;
import com.lantenix.uc.contract.UserCenterContract;
import com.lantenix.uc.presenter.UserCenterPresenter;
import com.lantenix.utils.update.UpdateFragment;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class LoginActivity extends BaseActivity implements UserCenterContract.UpdateView {

    /**
     * Launches this activity from any context with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every screen uses the same container id, so each switch changes what that container
        // shows, and the tag string chooses the screen.
        switchFragment(getSupportFragmentManager(), "login", R.id.activity_login);
        new UserCenterPresenter(this).checkUpdate();
    }

    @Override
    public void onMessage(MessageEvent event) {
        super.onMessage(event);
        // The base class handles the message first; ids other than the three below get no further
        // handling here.
        switch (event.getId()) {
            case "gotoLogin":
                switchFragment(getSupportFragmentManager(), "login", R.id.activity_login);
                break;
            case "gotoRegister":
                switchFragment(getSupportFragmentManager(), "register", R.id.activity_login);
                break;
            case "gotoModifyPwd":
                switchFragment(getSupportFragmentManager(), "modifyPwd", R.id.activity_login);
                break;
        }
    }

    @Override
    public void onCheckUpdate(final UpdateBean updateBean) {
        if (updateBean != null && updateBean.getData() != null) {
            // A new version is offered only when getNewMessage equals "1"; any other value, or a
            // missing bean or data, leaves the screen unchanged.
            if (updateBean.getData().getNewMessage().equals("1")) {
                AndPermission
                        .with(this)
                        .runtime()
                        .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // The dialog appears only after the permissions are granted, and
                                // the denied handler does nothing, so a refusal shows neither the
                                // dialog nor a message.
                                showUpdateDialog(updateBean);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                            }
                        })
                        .start();
            }
        }
    }

    private void showUpdateDialog(UpdateBean updateBean) {
        UpdateBean.DataBean data = updateBean.getData();
        // An isCompel of "1" is passed as true, the version string gets a fixed prefix, and the
        // APK url and message text are passed straight from the data.
        UpdateFragment.showFragment(
                this,
                data.getIsCompel().equals("1"),
                data.getApkUrl(),
                "yyzy" + data.getNewVersion(),
                data.getMessageInfo(),
                "com.zhuoxu.yyzy");
    }
}
