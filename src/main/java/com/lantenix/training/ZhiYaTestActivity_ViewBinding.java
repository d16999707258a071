/*
 * Connects an inflated layout to a ZhiYaTestActivity. The constructor looks up each required view
 * under source and stores it in the matching field of target. For six clickable views it also
 * installs a debouncing listener that forwards the click to target.onClicked. Those six views are
 * kept in this object's own fields so unbind can later detach their listeners. unbind reverses the
 * work: it nulls every bound field, removes the six listeners and clears target, so it may run
 * only once per binding, and a second call throws.
 */
package com.lantenix.training;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.lantenix.widget.CustomChronometer;

public class ZhiYaTestActivity_ViewBinding<T extends ZhiYaTestActivity> implements Unbinder {
  /**
   * Activity being filled; it is set in the constructor and cleared at the end of unbind, which
   * uses null here to detect a repeated unbind.
   */
  protected T target;

  /**
   * Each of these six fields keeps one view that received a click listener, because unbind must
   * reach that same view to remove the listener after target's fields are already null.
   */
  private View view2131296596;

  private View view2131296371;

  private View view2131296601;

  private View view2131296616;

  private View view2131296348;

  private View view2131296577;

  /**
   * Must run on the UI thread after the layout holding every listed id is in place. A missing id
   * or a view of the wrong class makes the Utils lookup throw, and the quoted text names the field
   * in that error.
   */
  @UiThread
  public ZhiYaTestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view: the view is looked up untyped once, cast into
    // the field, then given a listener and saved for unbind.
    View view;
    target.mLayoutStart = Utils.findRequiredViewAsType(source, R.id.layout_start, "field 'mLayoutStart'", ConstraintLayout.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvBookLength = Utils.findRequiredViewAsType(source, R.id.tv_book_length, "field 'tvBookLength'", TextView.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
    target.tvReadLevel = Utils.findRequiredViewAsType(source, R.id.tv_read_level, "field 'tvReadLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClicked'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    view2131296596 = view;
    // The listener only forwards the clicked view to target.onClicked, so all six views share that
    // one handler and the activity tells them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.llChangeReadLevel = Utils.findRequiredViewAsType(source, R.id.ll_change_read_level, "field 'llChangeReadLevel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_start_read, "field 'btnStartRead' and method 'onClicked'");
    target.btnStartRead = Utils.castView(view, R.id.btn_start_read, "field 'btnStartRead'", Button.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // Title, content area, the four book text views, the timer widget and the bottom frame carry
    // no listener, so a single typed lookup is enough for each.
    target.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'tvBookTitle'", TextView.class);
    target.bookContent = Utils.findRequiredViewAsType(source, R.id.book_content, "field 'bookContent'", LinearLayout.class);
    target.tvBook1 = Utils.findRequiredViewAsType(source, R.id.tv_book_1, "field 'tvBook1'", TextView.class);
    target.tvBook2 = Utils.findRequiredViewAsType(source, R.id.tv_book_2, "field 'tvBook2'", TextView.class);
    target.tvBook3 = Utils.findRequiredViewAsType(source, R.id.tv_book_3, "field 'tvBook3'", TextView.class);
    target.tvBook4 = Utils.findRequiredViewAsType(source, R.id.tv_book_4, "field 'tvBook4'", TextView.class);
    target.trainSgTvTime = Utils.findRequiredViewAsType(source, R.id.trail_tv_time, "field 'trainSgTvTime'", CustomChronometer.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'mBottomView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onClicked'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // These three are bound as plain View with no cast, so any widget class under those ids is
    // accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mLayoutBook1 = Utils.findRequiredViewAsType(source, R.id.layout_book1, "field 'mLayoutBook1'", RelativeLayout.class);
    target.mLayoutBook2 = Utils.findRequiredViewAsType(source, R.id.layout_book2, "field 'mLayoutBook2'", RelativeLayout.class);
    target.mLayoutBook3 = Utils.findRequiredViewAsType(source, R.id.layout_book3, "field 'mLayoutBook3'", RelativeLayout.class);
    target.mLayoutBook4 = Utils.findRequiredViewAsType(source, R.id.layout_book4, "field 'mLayoutBook4'", RelativeLayout.class);
    target.mLayoutEnd = Utils.findRequiredViewAsType(source, R.id.layout_end, "field 'mLayoutEnd'", LinearLayout.class);
    target.mTvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'mTvTime1'", TextView.class);
    target.mTvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'mTvTime2'", TextView.class);
    target.mTvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'mTvTime3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_continue, "field 'mIvContinue' and method 'onClicked'");
    target.mIvContinue = Utils.castView(view, R.id.iv_continue, "field 'mIvContinue'", ImageView.class);
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mLayoutj1 = Utils.findRequiredViewAsType(source, R.id.layout_j1, "field 'mLayoutj1'", LinearLayout.class);
    target.mLayoutj2 = Utils.findRequiredViewAsType(source, R.id.layout_j2, "field 'mLayoutj2'", LinearLayout.class);
    target.mLayoutj3 = Utils.findRequiredViewAsType(source, R.id.layout_j3, "field 'mLayoutj3'", LinearLayout.class);
    target.mLayoutj4 = Utils.findRequiredViewAsType(source, R.id.layout_j4, "field 'mLayoutj4'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: target is nulled at the end, so a second call finds null and
    // throws IllegalStateException instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, so the activity stops holding those views
    // after unbind.
    target.mLayoutStart = null;
    target.tvBookName = null;
    target.tvBookLength = null;
    target.tvReview = null;
    target.tvReadLevel = null;
    target.mIvFinish = null;
    target.llChangeReadLevel = null;
    target.btnStartRead = null;
    target.tvBookTitle = null;
    target.bookContent = null;
    target.tvBook1 = null;
    target.tvBook2 = null;
    target.tvBook3 = null;
    target.tvBook4 = null;
    target.trainSgTvTime = null;
    target.mBottomView = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.mBtnBack = null;
    target.mLayoutBook1 = null;
    target.mLayoutBook2 = null;
    target.mLayoutBook3 = null;
    target.mLayoutBook4 = null;
    target.mLayoutEnd = null;
    target.mTvTime1 = null;
    target.mTvTime2 = null;
    target.mTvTime3 = null;
    target.mIvContinue = null;
    target.mLayoutj1 = null;
    target.mLayoutj2 = null;
    target.mLayoutj3 = null;
    target.mLayoutj4 = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target; the saved view field is then nulled as well.
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;

    // Cleared last, after the listeners are gone, so the guard above trips only once the whole
    // release has completed.
    this.target = null;
  }
}
