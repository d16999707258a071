/*
 * Binds the end-of-class fragment's info text and end button, and forwards clicks on the button to
 * target.onClick. unbind clears both fields, detaches the listener and clears target, so a second
 * call throws IllegalStateException.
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

public class LearnClassGetOutFragment_ViewBinding<T extends LearnClassGetOutFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener that captures target.
   */
  private View view2131296571;

  @UiThread
  public LearnClassGetOutFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    // Fetched as a plain View so the same reference is both cast into mIvBtn and stored for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_btn_end, "field 'mIvBtn' and method 'onClick'");
    target.mIvBtn = Utils.castView(view, R.id.iv_btn_end, "field 'mIvBtn'", ImageView.class);
    view2131296571 = view;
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

    target.mTvInfo = null;
    target.mIvBtn = null;

    // Detaching the listener drops the button's reference back to the fragment.
    view2131296571.setOnClickListener(null);
    view2131296571 = null;

    this.target = null;
  }
}
