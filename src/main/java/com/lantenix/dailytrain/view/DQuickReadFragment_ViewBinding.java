/*
 * Connects the views of a DQuickReadFragment to its fields by id from the given root view, and
 * routes clicks on the reset button to onViewClicked. unbind reverses this, so the fragment stops
 * holding the views after its view is gone.
 */
package com.lantenix.dailytrain.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.lantenix.R;
import com.wang.avi.AVLoadingIndicatorView;

public class DQuickReadFragment_ViewBinding<T extends DQuickReadFragment> implements Unbinder {
    protected T target;

    /**
     * The reset button view is kept so that unbind can remove its click listener.
     */
    private View btnResetReadView;

    @UiThread
    public DQuickReadFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.qkLevelList = Utils.findRequiredViewAsType(source, R.id.qk_level_list, "field 'qkLevelList'", RecyclerView.class);
        target.tabGradeLevel = Utils.findRequiredViewAsType(source, R.id.tab_grade_level, "field 'tabGradeLevel'", XTabLayout.class);
        target.vpBookViewPager = Utils.findRequiredViewAsType(source, R.id.vp_book_list, "field 'vpBookViewPager'", ViewPager.class);
        View view;
        // The button is looked up once and then cast, because the same view serves both as the
        // btnResetRead field and as the click target.
        view = Utils.findRequiredView(source, R.id.btn_reset_read, "field 'btnResetRead' and method 'onViewClicked'");
        target.btnResetRead = Utils.castView(view, R.id.btn_reset_read, "field 'btnResetRead'", Button.class);
        btnResetReadView = view;
        // DebouncingOnClickListener drops clicks that come in rapid succession, so a double tap
        // does not open the clear-read dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", AVLoadingIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because the target was set to null on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.qkLevelList = null;
        target.tabGradeLevel = null;
        target.vpBookViewPager = null;

        target.btnResetRead = null;
        target.ivLoading = null;

        btnResetReadView.setOnClickListener(null);
        btnResetReadView = null;

        this.target = null;
    }
}
