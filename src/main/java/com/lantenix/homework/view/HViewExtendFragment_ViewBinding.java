/*
 * Connects HViewExtendFragment to its layout. The constructor looks up the countdown image, the
 * content layout and both buttons in the source view and stores them in the fragment's fields.
 * Clicks on either button are forwarded to onViewClicked. unbind reverses this by clearing the
 * fields, detaching the listeners and dropping the target, so a second call throws
 * IllegalStateException.
 */
package com.lantenix.homework.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;

public class HViewExtendFragment_ViewBinding<T extends HViewExtendFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view2131297103;

  /**
   * Kept so unbind can remove the play button's listener.
   */
  private View view2131297104;

  @UiThread
  public HViewExtendFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout or the view has another type, naming the field
    // in the message.
    target.trainVeIvCountdown = Utils.findRequiredViewAsType(source, R.id.train_ve_iv_countdown, "field 'trainVeIvCountdown'", ImageView.class);
    target.trainVeLlContent = Utils.findRequiredViewAsType(source, R.id.train_ve_ll_content, "field 'trainVeLlContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.train_ve_btn_play, "field 'trainVeBtnPlay' and method 'onViewClicked'");
    target.trainVeBtnPlay = Utils.castView(view, R.id.train_ve_btn_play, "field 'trainVeBtnPlay'", Button.class);
    view2131297104 = view;
    // The debouncing listener drops a click that arrives before the previous one is released, so a
    // double tap does not toggle play twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_ve_btn_back, "field 'trainVeBtnBack' and method 'onViewClicked'");
    target.trainVeBtnBack = Utils.castView(view, R.id.train_ve_btn_back, "field 'trainVeBtnBack'", Button.class);
    view2131297103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.trainVeIvCountdown = null;
    target.trainVeLlContent = null;
    target.trainVeBtnPlay = null;
    target.trainVeBtnBack = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes that capture target.
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131297103.setOnClickListener(null);
    view2131297103 = null;

    this.target = null;
  }
}
