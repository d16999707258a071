/*
 * Binds LimitReadStartFragment's five view fields and sends clicks on iv_close to its onClick.
 * unbind clears those fields and detaches the listener, and throws if called a second time.
 */
package com.lantenix.training.limitread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;

public class LimitReadStartFragment_ViewBinding<T extends LimitReadStartFragment> implements Unbinder {
  protected T target;

  /**
   * iv_close is stored in no field of the target. This reference exists only so unbind can remove
   * its listener.
   */
  private View view2131296575;

  @UiThread
  public LimitReadStartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvBookRead1 = Utils.findRequiredViewAsType(source, R.id.tv_book_read_1, "field 'tvBookRead1'", TextView.class);
    target.tvBookRead2 = Utils.findRequiredViewAsType(source, R.id.tv_book_read_2, "field 'tvBookRead2'", TextView.class);
    target.tvBookTest = Utils.findRequiredViewAsType(source, R.id.tv_book_test, "field 'tvBookTest'", TextView.class);
    target.mIvTag1 = Utils.findRequiredViewAsType(source, R.id.iv_tag_1, "field 'mIvTag1'", ImageView.class);
    target.mIvTag2 = Utils.findRequiredViewAsType(source, R.id.iv_tag_2, "field 'mIvTag2'", ImageView.class);
    // The lookup is required, so a layout without iv_close makes binding fail. The debounced
    // listener drops quick repeat taps.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131296575 = view;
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
    // A null target means unbind already ran. The check makes a second call throw before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBookRead1 = null;
    target.tvBookRead2 = null;
    target.tvBookTest = null;
    target.mIvTag1 = null;
    target.mIvTag2 = null;

    view2131296575.setOnClickListener(null);
    view2131296575 = null;

    this.target = null;
  }
}
