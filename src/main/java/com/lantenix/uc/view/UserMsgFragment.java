/*
 * Shows the user-center message page, supplying only its layout id to BaseFragment.
 */
package com.lantenix.uc.view;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class UserMsgFragment extends BaseFragment {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_uc_msg;
    }

}
