/*
 * Attaches WordExtendTrain's layout and four text views to views in the given root, looked up by
 * id and cast to their declared types. The constructor fails if any id is missing or has the wrong
 * type. unbind nulls every field and throws if it is called again.
 */
package com.lantenix.training.viewextend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantenix.R;

public class WordExtendTrain_ViewBinding<T extends WordExtendTrain> implements Unbinder {
    protected T target;

    @UiThread
    public WordExtendTrain_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required, so the root passed to WordExtendTrain must contain all five
        // ids.
        target.wordExtendLayout = Utils.findRequiredViewAsType(source, R.id.layout_ve_word, "field 'wordExtendLayout'", RelativeLayout.class);
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.text_view_1, "field 'mTv1'", TextView.class);
        target.mTv2 = Utils.findRequiredViewAsType(source, R.id.text_view_2, "field 'mTv2'", TextView.class);
        target.mTv3 = Utils.findRequiredViewAsType(source, R.id.text_view_3, "field 'mTv3'", TextView.class);
        target.mTv4 = Utils.findRequiredViewAsType(source, R.id.text_view_4, "field 'mTv4'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of the first unbind, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.wordExtendLayout = null;
        target.mTv1 = null;
        target.mTv2 = null;
        target.mTv3 = null;
        target.mTv4 = null;

        this.target = null;
    }
}
