/*
 * Wires UserCenterFragment to its layout. The constructor finds each of the five required radio
 * buttons in source and stores it in the matching target field. It also attaches a debouncing
 * click listener that forwards to target.onViewClicked. Each view is kept in a private field so
 * unbind can detach its listener later. The constructor runs on the UI thread once the layout
 * exists, and unbind works only once, nulling the target's fields.
 */
package com.lantenix.uc.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;

public class UserCenterFragment_ViewBinding<T extends UserCenterFragment> implements Unbinder {
  protected T target;

  /**
   * Held apart from the target fields so unbind can still reach the view to detach its listener
   * after those fields are nulled.
   */
  private View ucInfoView;

  private View ucMsgView;

  private View ucOpinionView;

  private View ucAboutusView;

  private View ucExitLoginView;

  @UiThread
  public UserCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, using the description string in
    // its message; castView then checks that the view is a RadioButton.
    view = Utils.findRequiredView(source, R.id.uc_info, "field 'mInfoRb' and method 'onViewClicked'");
    target.mInfoRb = Utils.castView(view, R.id.uc_info, "field 'mInfoRb'", RadioButton.class);
    ucInfoView = view;
    // The listener captures target, so the view keeps the fragment reachable until unbind detaches
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uc_msg, "field 'mMsgRb' and method 'onViewClicked'");
    target.mMsgRb = Utils.castView(view, R.id.uc_msg, "field 'mMsgRb'", RadioButton.class);
    ucMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uc_opinion, "field 'mOpinionRb' and method 'onViewClicked'");
    target.mOpinionRb = Utils.castView(view, R.id.uc_opinion, "field 'mOpinionRb'", RadioButton.class);
    ucOpinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uc_aboutus, "field 'mAboutusRb' and method 'onViewClicked'");
    target.mAboutusRb = Utils.castView(view, R.id.uc_aboutus, "field 'mAboutusRb'", RadioButton.class);
    ucAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uc_exit_login, "field 'mExitLoginRb' and method 'onViewClicked'");
    target.mExitLoginRb = Utils.castView(view, R.id.uc_exit_login, "field 'mExitLoginRb'", RadioButton.class);
    ucExitLoginView = view;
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
    // A second call fails here because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInfoRb = null;
    target.mMsgRb = null;
    target.mOpinionRb = null;
    target.mAboutusRb = null;
    target.mExitLoginRb = null;

    // Removes the forwarding listeners, which are what tie the views back to the fragment.
    ucInfoView.setOnClickListener(null);
    ucInfoView = null;
    ucMsgView.setOnClickListener(null);
    ucMsgView = null;
    ucOpinionView.setOnClickListener(null);
    ucOpinionView = null;
    ucAboutusView.setOnClickListener(null);
    ucAboutusView = null;
    ucExitLoginView.setOnClickListener(null);
    ucExitLoginView = null;

    this.target = null;
  }
}
