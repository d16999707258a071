package com.lantenix.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;

import com.lantenix.msg.MessageEvent;
import com.lantenix.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets getLayoutId() as the content, binds the views, receives MessageEvents
 * and switches fragments by their FragmentControlFactory key.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The fragment shown by the last switchFragment call, set before the transaction runs.
     */
    protected BaseFragment mCurFragment;
    private Unbinder mUnbinder;
    private ProgressDialog mLoadingDialog;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
    }

    /**
     * Hides the current fragment and shows the one under tag, creating and adding it to
     * containerId the first time.
     */
    public void switchFragment(FragmentManager fm, String tag, int containerId) {
        mCurFragment = BaseFragment.switchTo(fm, mCurFragment, tag, containerId);
    }

    public void showToast(String msg) {
        ToastUtils.showMessage(this, msg);
    }

    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!isFinishing() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void hideSoftInput(IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        EventBus.getDefault().unregister(this);
        mUnbinder.unbind();
        super.onDestroy();
    }
}
