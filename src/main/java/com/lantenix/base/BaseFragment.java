package com.lantenix.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantenix.msg.MessageEvent;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every page: inflates getLayoutId(), binds its views (unless the subclass already did in
 * onCreateView), receives MessageEvents while its view exists and switches child fragments.
 */
public abstract class BaseFragment extends Fragment {

    protected Unbinder unbinder;
    /**
     * The child fragment shown by the last switchFragment call, set before the transaction runs.
     */
    protected BaseFragment mCurFragment;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, view);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
    }

    public void switchFragment(FragmentManager fm, String tag, int containerId) {
        mCurFragment = switchTo(fm, mCurFragment, tag, containerId);
    }

    /**
     * Hides current and shows the fragment under tag, creating it through FragmentControlFactory
     * and adding it to containerId the first time. The transaction is committed to run later; the
     * target is returned at once. The same tag again changes nothing.
     */
    static BaseFragment switchTo(FragmentManager fm, BaseFragment current, String tag, int containerId) {
        if (current != null && tag.equals(current.getTag())) {
            return current;
        }
        FragmentTransaction ft = fm.beginTransaction();
        if (current != null) {
            ft.hide(current);
        }
        BaseFragment target = (BaseFragment) fm.findFragmentByTag(tag);
        if (target == null) {
            target = FragmentControlFactory.getFragment(tag);
            ft.add(containerId, target, tag);
        } else {
            ft.show(target);
        }
        ft.commitAllowingStateLoss();
        return target;
    }

    public void showToast(String msg) {
        ToastUtils.showMessage(msg);
    }

    public void showToast(int resId) {
        ToastUtils.showMessage(ResourceHelper.getString(resId));
    }

    public void showLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    public void hideLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingDialog();
        }
    }
}
