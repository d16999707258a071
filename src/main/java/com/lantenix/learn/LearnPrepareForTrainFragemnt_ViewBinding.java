/*
 * ButterKnife view binding for LearnPrepareForTrainFragemnt. The constructor finds the eight
 * course and error images and the two arrows in the given root, stores them in the fragment's
 * fields, and routes clicks on both arrows to the fragment's onClick. unbind nulls those fields,
 * detaches the two click listeners through the views it kept, and drops the target.
 */
package com.lantenix.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;

@SuppressWarnings("unchecked")
public class LearnPrepareForTrainFragemnt_ViewBinding<T extends LearnPrepareForTrainFragemnt> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the left arrow's click listener; the next field holds the right
   * arrow's view for the same reason.
   */
  private View view2131296601;

  private View view2131296616;

  @UiThread
  public LearnPrepareForTrainFragemnt_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvCourse1 = Utils.findRequiredViewAsType(source, R.id.iv_course_1, "field 'mIvCourse1'", ImageView.class);
    target.mIvCourse2 = Utils.findRequiredViewAsType(source, R.id.iv_course_2, "field 'mIvCourse2'", ImageView.class);
    target.mIvCourse3 = Utils.findRequiredViewAsType(source, R.id.iv_course_3, "field 'mIvCourse3'", ImageView.class);
    target.mIvCourse4 = Utils.findRequiredViewAsType(source, R.id.iv_course_4, "field 'mIvCourse4'", ImageView.class);
    target.mIvError1 = Utils.findRequiredViewAsType(source, R.id.iv_error_1, "field 'mIvError1'", ImageView.class);
    target.mIvError2 = Utils.findRequiredViewAsType(source, R.id.iv_error_2, "field 'mIvError2'", ImageView.class);
    target.mIvError3 = Utils.findRequiredViewAsType(source, R.id.iv_error_3, "field 'mIvError3'", ImageView.class);
    target.mIvError4 = Utils.findRequiredViewAsType(source, R.id.iv_error_4, "field 'mIvError4'", ImageView.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener. Either call throws if the id is missing or the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    view2131296601 = view;
    // DebouncingOnClickListener drops clicks that come right after an accepted one, across all
    // debounced views. It passes the clicked view on, so onClick can tell the two arrows apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvCourse1 = null;
    target.mIvCourse2 = null;
    target.mIvCourse3 = null;
    target.mIvCourse4 = null;
    target.mIvError1 = null;
    target.mIvError2 = null;
    target.mIvError3 = null;
    target.mIvError4 = null;
    target.mIvLeft = null;
    target.mIvRight = null;

    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;

    this.target = null;
  }
}
