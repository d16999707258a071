/*
 * Binds the training view and radio group fields of DFlashTrainFragment to its inflated layout and
 * clears them on unbind, so the fragment does not keep views after they are released.
 */
package com.lantenix.dailytrain.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.lantenix.widget.DailyTrainView;

public class DFlashTrainFragment_ViewBinding<T extends DFlashTrainFragment> implements Unbinder {
    protected T target;

    @UiThread
    public DFlashTrainFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type. The quoted field
        // name appears in that error.
        target.ftTrainview = Utils.findRequiredViewAsType(source, R.id.ft_trainview, "field 'ftTrainview'", DailyTrainView.class);
        target.ftRg = Utils.findRequiredViewAsType(source, R.id.ft_rg, "field 'ftRg'", RadioGroup.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbind may run only once. target is set to null at the end, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ftTrainview = null;
        target.ftRg = null;

        this.target = null;
    }
}
