/*
 * Fills the circle view and result panel fields of a CircleMoveTrain from the root view by id and
 * nulls them in unbind. Lookups throw if a view is missing or has a different type.
 */
package com.lantenix.training.viewextend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.lantenix.widget.CircleView;
import com.lantenix.widget.ResultView;

public class CircleMoveTrain_ViewBinding<T extends CircleMoveTrain> implements Unbinder {
    protected T target;

    @UiThread
    public CircleMoveTrain_ViewBinding(T target, View source) {
        this.target = target;

        target.trainVeIvCircleMove = Utils.findRequiredViewAsType(source, R.id.train_ve_iv_circlemove, "field 'trainVeIvCircleMove'", CircleView.class);
        target.trainVeResultView = Utils.findRequiredViewAsType(source, R.id.train_ve_resultview, "field 'trainVeResultView'", ResultView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind nulls the target at the end, so a second call fails here instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.trainVeIvCircleMove = null;
        target.trainVeResultView = null;

        this.target = null;
    }
}
