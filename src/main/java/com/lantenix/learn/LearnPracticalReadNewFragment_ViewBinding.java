/*
 * ButterKnife view binding for LearnPracticalReadNewFragment: the constructor looks up four views
 * in the given root by id and stores them in the fragment's fields, and unbind clears those fields
 * again.
 */
package com.lantenix.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantenix.R;

@SuppressWarnings("unchecked")
public class LearnPracticalReadNewFragment_ViewBinding<T extends LearnPracticalReadNewFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LearnPracticalReadNewFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a layout mismatch fails here rather than later as a null field.
    target.mIvPracticalRead = Utils.findRequiredViewAsType(source, R.id.iv_practical_read, "field 'mIvPracticalRead'", ImageView.class);
    target.mLayoutPracticalRead = Utils.findRequiredViewAsType(source, R.id.layout_practical_read, "field 'mLayoutPracticalRead'", LinearLayout.class);
    target.mLeftRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_left, "field 'mLeftRecyclerView'", RecyclerView.class);
    target.mRightRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_right, "field 'mRightRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvPracticalRead = null;
    target.mLayoutPracticalRead = null;
    target.mLeftRecyclerView = null;
    target.mRightRecyclerView = null;

    this.target = null;
  }
}
