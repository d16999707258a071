/*
 * Connects the training view and the radio group of a DSchulteGridFragment to its fields by id
 * from the given root view. unbind clears those fields again when the view is torn down.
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

public class DSchulteGridFragment_ViewBinding<T extends DSchulteGridFragment> implements Unbinder {
    protected T target;


    @UiThread
    public DSchulteGridFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.sgTrain = Utils.findRequiredViewAsType(source, R.id.sg_train, "field 'sgTrain'", DailyTrainView.class);
        target.sgRg = Utils.findRequiredViewAsType(source, R.id.sg_rg, "field 'sgRg'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws. Otherwise both view fields and the target are set
        // to null, so the fragment no longer holds the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sgTrain = null;

        target.sgRg = null;

        this.target = null;
    }
}
