/*
 * Connects LiveFragment's ten bound view fields to views found in the given source view, and
 * clears them again. The constructor looks up each id with findRequiredViewAsType, which throws
 * when a view is missing or has the wrong type. So the layout passed in must contain all ten ids
 * with matching classes. unbind nulls every field and then the target, so a second unbind throws
 * IllegalStateException.
 */
package com.lantenix.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.wang.avi.AVLoadingIndicatorView;

public class LiveFragment_ViewBinding<T extends LiveFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to tell a first call from a repeat.
   */
  protected T target;

  @UiThread
  public LiveFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Once the constructor returns, every field is non-null. LiveFragment code such as requestData
    // then uses mLayoutLive, mLayoutNone and mAdapter's root height straight from these fields.
    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", ConstraintLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", AVLoadingIndicatorView.class);
    target.mLayoutNone = Utils.findRequiredViewAsType(source, R.id.layout_none, "field 'mLayoutNone'", ConstraintLayout.class);
    target.mLayoutLive = Utils.findRequiredViewAsType(source, R.id.layout_live, "field 'mLayoutLive'", ConstraintLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.gsy_player, "field 'mVideoPlayer'", StandardGSYVideoPlayer.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops every view reference, so the fragment no longer holds views of the unbound layout.
    target.mLayoutRoot = null;
    target.mLoading = null;
    target.mLayoutNone = null;
    target.mLayoutLive = null;
    target.mRecyclerView = null;
    target.mVideoPlayer = null;
    target.mRefreshLayout = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvContent = null;

    this.target = null;
  }
}
