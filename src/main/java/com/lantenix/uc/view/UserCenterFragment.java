/*
 * Hosts the user-center screen, where five radio buttons control a child page area. Four of them
 * swap a child page into the uc_content container through BaseFragment's switchFragment, and the
 * exit button opens a logout dialog instead. A static lastBtn remembers the last page button
 * tapped. onViewCreated seeds it with the about-us button, and onViewClicked updates it for every
 * button except exit. The dialog's dismiss listener clicks it again, so the page selection comes
 * back after the dialog closes.
 */
package com.lantenix.uc.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.uc.view.login.LoginActivity;
import com.lantenix.utils.NavigationBarUtil;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.SaveValueToShared;
import com.lantenix.widget.CustomDialog;

/**
 * A simple {@link Fragment} subclass.
 */
public class UserCenterFragment extends BaseFragment {


    /**
     * Static, so it is shared by every instance of this fragment; it holds a button from the
     * current layout until onDestroyView clears it.
     */
    private static RadioButton lastBtn;
    @BindView(R.id.uc_info)
    RadioButton mInfoRb;
    @BindView(R.id.uc_msg)
    RadioButton mMsgRb;
    @BindView(R.id.uc_opinion)
    RadioButton mOpinionRb;
    @BindView(R.id.uc_aboutus)
    RadioButton mAboutusRb;
    @BindView(R.id.uc_exit_login)
    RadioButton mExitLoginRb;

    private static final String UC_MSG = "ucMsg";
    private static final String UC_INFO = "ucInfo";
    private static final String UC_ABOUTUS = "aboutus";
    private static final String UC_OPINION = "opinion";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_uc;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starting value for the dismiss handler, so closing the logout dialog before any other
        // tap re-selects the about-us button that matches the page shown first.
        lastBtn = mAboutusRb;
        switchFragment(getChildFragmentManager(), UC_ABOUTUS, R.id.uc_content);
    }


    @OnClick({R.id.uc_info, R.id.uc_msg, R.id.uc_opinion, R.id.uc_aboutus, R.id.uc_exit_login})
    public void onViewClicked(View view) {
        // Exit is never stored, so the dismiss handler can return to the previous page: tap
        // opinion, then exit, then cancel, and lastBtn is still the opinion button.
        if (view.getId() != R.id.uc_exit_login) {
            lastBtn = (RadioButton) view;
        }
        switch (view.getId()) {
            case R.id.uc_info:
                switchFragment(getChildFragmentManager(), "userInfo", R.id.uc_content);
                break;
            case R.id.uc_msg:
                switchFragment(getChildFragmentManager(), "userMsg", R.id.uc_content);
                break;
            case R.id.uc_opinion:
                switchFragment(getChildFragmentManager(), UC_OPINION, R.id.uc_content);
                break;
            case R.id.uc_aboutus:
                switchFragment(getChildFragmentManager(), UC_ABOUTUS, R.id.uc_content);
                break;
            case R.id.uc_exit_login:
                showLogoutDialog();
                break;
        }
    }

    //弹出退出登录的dialog
    private void showLogoutDialog() {
        View dialogViews = ResourceHelper.getView(R.layout.dialog_logout);
        // The dialog is built empty and only gets the logout layout through setView after its two
        // buttons have been wired.
        final CustomDialog dialog = new CustomDialog.Builder(getActivity(), R.style.dialog_theme).create();
        Button btnCancel = dialogViews.findViewById(R.id.logout_btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Button btnConfirm = dialogViews.findViewById(R.id.logout_btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the stored login flag before the login screen opens.
                SaveValueToShared.getInstance().saveToSP("isLogin", false);
                // Order: start the login screen, dismiss the dialog (which fires the dismiss
                // listener), finish this activity, then set the fade transition right after finish
                // so it applies to that exit.
                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                dialog.dismiss();
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
            }
        });
        //dialog消失后恢复上次选中的页面
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs on every dismissal, including cancel, touch outside and confirm; clicking
                // the stored button checks it and goes through onViewClicked again, reloading that
                // page.
                lastBtn.performClick();
            }
        });

        dialog.setView(dialogViews);
        dialog.setCanceledOnTouchOutside(true);

        // Window calls are split around show(): one before it, and the navigation-bar hide plus
        // the clearing call after it; both blocks skip a null window.
        if (dialog.getWindow() != null) {
            NavigationBarUtil.focusNotAle(dialog.getWindow());
        }
        dialog.show();

        if (dialog.getWindow() != null) {
            NavigationBarUtil.hideNavigationBar(dialog.getWindow());
            NavigationBarUtil.clearFocusNotAle(dialog.getWindow());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解除static对内存的占用
        lastBtn = null;
    }

}
