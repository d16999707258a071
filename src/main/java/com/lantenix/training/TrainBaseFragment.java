/*
 * Gives training fragments a shared back action that finishes the host activity with a fade
 * transition and does nothing when no activity is attached.
 */
package com.lantenix.training;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;

public abstract class TrainBaseFragment extends BaseFragment {

    public void back() {
        if (getActivity() != null) {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        }
    }
}
