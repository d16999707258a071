/*
 * Binds the fragment's two annotated view fields to views in its inflated layout and clears them
 * again on unbind, so the fragment does not keep views after they are released.
 */
package com.lantenix.dailytrain.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantenix.R;

public class BookListFragment_ViewBinding<T extends BookListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public BookListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type. The
        // quoted field name appears in that error.
        target.rvBookList = Utils.findRequiredViewAsType(source, R.id.rv_book_list, "field 'rvBookList'", RecyclerView.class);
        target.dataNullTv = Utils.findRequiredViewAsType(source, R.id.data_null_tv, "field 'dataNullTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbind may run only once. target is cleared at the end, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rvBookList = null;
        target.dataNullTv = null;

        // Dropping the target lets the fragment be collected and marks the bindings as cleared.
        this.target = null;
    }
}
