/*
 * Gives the base fragment the layout resource for the upgrade screen.
 */
package com.lantenix.upgrade;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;

/**
 * Upgrade.
 */

public class UpGradeFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_upgrade;
    }
}
