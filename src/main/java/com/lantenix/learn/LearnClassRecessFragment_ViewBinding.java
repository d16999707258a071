/*
 * Binds the recess fragment's countdown label and next button, and forwards clicks on the button
 * to target.onClick. unbind clears both fields, detaches the listener and clears target, so
 * calling it twice throws IllegalStateException.
 */
package com.lantenix.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;

public class LearnClassRecessFragment_ViewBinding<T extends LearnClassRecessFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener, which holds target.
   */
  private View view2131296362;

  @UiThread
  public LearnClassRecessFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    // Fetched as a plain View so the same reference is cast into mBtnNext and stored for unbind.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", ImageView.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCountDown = null;
    target.mBtnNext = null;

    // Removing the listener drops the button's reference to the fragment; after this mBtnNext is
    // null, which canNext checks.
    view2131296362.setOnClickListener(null);
    view2131296362 = null;

    this.target = null;
  }
}
