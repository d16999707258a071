/*
 * Binds a ResultView's two text views and three buttons from a source view hierarchy, and sends
 * every button click to the target's onViewClicked. The constructor looks up each view by ID,
 * stores it on the target, and keeps its own reference to each button view. unbind() clears the
 * target's fields and detaches the listeners. It can run only once; a second call throws
 * IllegalStateException.
 */
package com.lantenix.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;

public class ResultView_ViewBinding<T extends ResultView> implements Unbinder {
  protected T target;

  /**
   * Held apart from the target's button fields because unbind() nulls those first and still needs
   * these views to remove their click listeners.
   */
  private View btnOneBound;

  private View btnTwoBound;

  private View btnThreeBound;

  @UiThread
  public ResultView_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.test_tv_result, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.test_tv_chapter, "field 'descTv'", TextView.class);
    View view;
    // findRequiredView throws if the ID is absent, and the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.test_btn_tryagain, "field 'btnOne' and method 'onViewClicked'");
    target.btnOne = Utils.castView(view, R.id.test_btn_tryagain, "field 'btnOne'", Button.class);
    btnOneBound = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three buttons share one handler, so the target must tell them apart by the clicked
        // view.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.test_btn_next, "field 'btnTwo' and method 'onViewClicked'");
    target.btnTwo = Utils.castView(view, R.id.test_btn_next, "field 'btnTwo'", Button.class);
    btnTwoBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.test_btn_giveup, "field 'btnThree' and method 'onViewClicked'");
    target.btnThree = Utils.castView(view, R.id.test_btn_giveup, "field 'btnThree'", Button.class);
    btnThreeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.descTv = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.btnThree = null;

    // Uses the bound references rather than target.btnOne and its siblings, which were already
    // nulled above.
    btnOneBound.setOnClickListener(null);
    btnOneBound = null;
    btnTwoBound.setOnClickListener(null);
    btnTwoBound = null;
    btnThreeBound.setOnClickListener(null);
    btnThreeBound = null;

    this.target = null;
  }
}
