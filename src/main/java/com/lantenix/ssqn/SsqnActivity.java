/*
 * An activity that, once told whether a user is logged in, opens either the main screen or the
 * login screen with a fade transition. Its layout is activity_ssqn.
 */
package com.lantenix.ssqn;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lantenix.MainActivity;
import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.uc.contract.UserCenterContract;
import com.lantenix.uc.presenter.UserCenterPresenter;
import com.lantenix.uc.view.login.LoginActivity;

@Deprecated
public class SsqnActivity extends BaseActivity implements UserCenterContract.IsLoginView {
    private UserCenterPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 根据是否登录跳转到主页或登录页
     */
    @Override
    public void onCheckLogin(boolean b) {
        Intent intent;
        // True goes to MainActivity and false goes to LoginActivity. The fade animations replace
        // the default transition, so they are set right after startActivity.
        if (b) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ssqn;
    }

}
