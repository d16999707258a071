/*
 * Binds ViewExtendTestFragment's countdown, content, back-button and result views from its
 * inflated layout, and routes back-button clicks to the fragment's onViewClicked. unbind clears
 * those fields and the listener so the fragment stops referencing views that are gone.
 */
package com.lantenix.testing.view.viewextend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.lantenix.widget.ResultView;

public class ViewExtendTestFragment_ViewBinding<T extends ViewExtendTestFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back button's listener after the fragment field has been nulled.
   */
  private View testVeBtnBackView;

  @UiThread
  public ViewExtendTestFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.stagetestCountdownIv = Utils.findRequiredViewAsType(source, R.id.stagetest_countdown_iv, "field 'stagetestCountdownIv'", ImageView.class);
    target.stagetestCountdownText = Utils.findRequiredViewAsType(source, R.id.stagetest_countdown_text, "field 'stagetestCountdownText'", TextView.class);
    target.testVeLlCountDown = Utils.findRequiredViewAsType(source, R.id.test_ve_ll_countdown, "field 'testVeLlCountDown'", ConstraintLayout.class);
    target.testVeLlContent = Utils.findRequiredViewAsType(source, R.id.test_ve_ll_content, "field 'testVeLlContent'", LinearLayout.class);
    // The same view serves as both the testVeBtnBack field and the click source, so the id must
    // name a Button or castView throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.test_ve_btn_back, "field 'testVeBtnBack' and method 'onViewClicked'");
    target.testVeBtnBack = Utils.castView(view, R.id.test_ve_btn_back, "field 'testVeBtnBack'", Button.class);
    testVeBtnBackView = view;
    // The listener captures target, which is why the parameter is final. The debouncing listener
    // filters out rapid repeated taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.testVeResultview = Utils.findRequiredViewAsType(source, R.id.test_ve_resultview, "field 'testVeResultview'", ResultView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind; target is only nulled at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stagetestCountdownIv = null;
    target.stagetestCountdownText = null;
    target.testVeLlCountDown = null;
    target.testVeLlContent = null;
    target.testVeBtnBack = null;
    target.testVeResultview = null;

    // Removing the listener drops the anonymous class's hold on target.
    testVeBtnBackView.setOnClickListener(null);
    testVeBtnBackView = null;

    this.target = null;
  }
}
