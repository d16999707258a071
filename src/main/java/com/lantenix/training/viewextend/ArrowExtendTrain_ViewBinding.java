/*
 * Fills the three view fields of an ArrowExtendTrain from the root view by id and clears them
 * again in unbind. Each lookup throws if its view is missing from the layout or has a different
 * type.
 */
package com.lantenix.training.viewextend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.lantenix.widget.ArrowRadiateView;

public class ArrowExtendTrain_ViewBinding<T extends ArrowExtendTrain> implements Unbinder {
    protected T target;

    @UiThread
    public ArrowExtendTrain_ViewBinding(T target, View source) {
        this.target = target;

        target.arrowLayout = Utils.findRequiredViewAsType(source, R.id.train_ve_arrowview, "field 'arrowLayout'", RelativeLayout.class);
        target.centerIv = Utils.findRequiredViewAsType(source, R.id.center_iv, "field 'centerIv'", ImageView.class);
        target.arrowRadiateView = Utils.findRequiredViewAsType(source, R.id.arrow_view, "field 'arrowRadiateView'", ArrowRadiateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of unbind, so a second call is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.arrowLayout = null;
        target.centerIv = null;
        target.arrowRadiateView = null;

        this.target = null;
    }
}
