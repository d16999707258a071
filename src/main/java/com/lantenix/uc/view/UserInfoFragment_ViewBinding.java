/*
 * Binds UserInfoFragment to its layout in two groups. Seven display views, six TextViews and a
 * CircleImageView, are looked up and assigned straight into target fields. Seven row containers
 * are looked up only to receive a debouncing click listener that forwards to target.onClickView.
 * The rows are never assigned to the fragment; they are held here so unbind can detach their
 * listeners. unbind nulls the display fields and the row references, and can run only once.
 */
package com.lantenix.uc.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoFragment_ViewBinding<T extends UserInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Row views kept only for unbind; the view passed to onClickView is the clicked row itself, so
   * the fragment can tell rows apart by its id.
   */
  private View rootSchoolView;

  private View rootImageView;

  private View rootNameView;

  private View rootGradleView;

  private View rootSexView;

  private View rootBirthdayView;

  private View rootPasswordView;

  @UiThread
  public UserInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and type check: it throws if the id is absent or the
    // view is not the requested class, naming the field in the message.
    target.tvAccountInfo = Utils.findRequiredViewAsType(source, R.id.tv_account_info, "field 'tvAccountInfo'", TextView.class);
    target.tvSchoolInfo = Utils.findRequiredViewAsType(source, R.id.tv_school_info, "field 'tvSchoolInfo'", TextView.class);
    target.tvNameInfo = Utils.findRequiredViewAsType(source, R.id.tv_name_info, "field 'tvNameInfo'", TextView.class);
    target.tvGradleNumber = Utils.findRequiredViewAsType(source, R.id.tv_gradle_number, "field 'tvGradleNumber'", TextView.class);
    target.tvSexInfo = Utils.findRequiredViewAsType(source, R.id.tv_sex_info, "field 'tvSexInfo'", TextView.class);
    target.tvBirthdayInfo = Utils.findRequiredViewAsType(source, R.id.tv_birthday_info, "field 'tvBirthdayInfo'", TextView.class);
    // The avatar is the only field typed as CircleImageView, a view from the de.hdodenhof
    // circleimageview library.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", CircleImageView.class);
    // The local view variable is reused for each row; it is stored in its own field before the
    // next findRequiredView overwrites it.
    view = Utils.findRequiredView(source, R.id.root_school, "method 'onClickView'");
    rootSchoolView = view;
    // All seven row listeners share the single handler onClickView, so the branching by row
    // happens in the fragment, not here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_image, "method 'onClickView'");
    rootImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_name, "method 'onClickView'");
    rootNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_gradle, "method 'onClickView'");
    rootGradleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_sex, "method 'onClickView'");
    rootSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_birthday, "method 'onClickView'");
    rootBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_password, "method 'onClickView'");
    rootPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields lets the fragment drop its references to the torn-down views.
    target.tvAccountInfo = null;
    target.tvSchoolInfo = null;
    target.tvNameInfo = null;
    target.tvGradleNumber = null;
    target.tvSexInfo = null;
    target.tvBirthdayInfo = null;
    target.mIvImage = null;

    // Each row loses its listener before its reference is dropped, because this field is the only
    // handle this class keeps on it.
    rootSchoolView.setOnClickListener(null);
    rootSchoolView = null;
    rootImageView.setOnClickListener(null);
    rootImageView = null;
    rootNameView.setOnClickListener(null);
    rootNameView = null;
    rootGradleView.setOnClickListener(null);
    rootGradleView = null;
    rootSexView.setOnClickListener(null);
    rootSexView = null;
    rootBirthdayView.setOnClickListener(null);
    rootBirthdayView = null;
    rootPasswordView.setOnClickListener(null);
    rootPasswordView = null;

    // Marks the binding as cleared, which the check at the top of unbind relies on.
    this.target = null;
  }
}
