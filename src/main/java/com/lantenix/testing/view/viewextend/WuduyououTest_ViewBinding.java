/*
 * Binds views from a source view tree into the fields of a WuduyououTest target and sends their
 * clicks to the target's onClick. The constructor looks up each required view by id and assigns
 * the typed fields. It also keeps every clickable view in a view… field so that unbind can later
 * detach its listener. Fourteen views get a DebouncingOnClickListener: train_two_iv_01 to 14.
 * Calling unbind clears the target's fields, removes those listeners and drops the target, and any
 * further unbind call throws.
 */
package com.lantenix.testing.view.viewextend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.lantenix.widget.CustomChronometer;

/**
 * The type bound T lets the binding fill fields declared on WuduyououTest or on a subclass of it,
 * while target keeps the concrete type.
 */
public class WuduyououTest_ViewBinding<T extends WuduyououTest> implements Unbinder {
  /**
   * Holds the bound object until unbind sets this to null; unbind then uses null as its "already
   * cleared" marker.
   */
  protected T target;

  /**
   * Each view… field keeps one clickable view so unbind can remove its listener; these fields are
   * not read anywhere else.
   */
  private View view2131297100;

  private View view2131297101;

  private View view2131297088;

  private View view2131297089;

  private View view2131297090;

  private View view2131297091;

  private View view2131297092;

  private View view2131297093;

  private View view2131297094;

  private View view2131297095;

  private View view2131297096;

  private View view2131297097;

  private View view2131297098;

  private View view2131297099;

  /**
   * Must run on the UI thread. Each Utils.findRequired… call fails with its description text when
   * the id is missing from source, so the layout must contain every id used here.
   */
  @UiThread
  public WuduyououTest_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a lookup failure message points to
    // both uses of this view.
    view = Utils.findRequiredView(source, R.id.train_two_iv_13, "field 'trainTwoIv13' and method 'onClick'");
    target.trainTwoIv13 = Utils.castView(view, R.id.train_two_iv_13, "field 'trainTwoIv13'", ImageView.class);
    view2131297100 = view;
    // The debouncing listener filters repeated clicks that come in quick succession, then forwards
    // the clicked view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_two_iv_14, "field 'trainTwoIv14' and method 'onClick'");
    target.trainTwoIv14 = Utils.castView(view, R.id.train_two_iv_14, "field 'trainTwoIv14'", ImageView.class);
    view2131297101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are bound as fields only and get no click listener.
    target.trainVeTwoView = Utils.findRequiredViewAsType(source, R.id.test_ve_iv_two, "field 'trainVeTwoView'", ConstraintLayout.class);
    target.imgListLayout = Utils.findRequiredViewAsType(source, R.id.imglist_layout, "field 'imgListLayout'", ConstraintLayout.class);
    target.testCountDownTv = Utils.findRequiredViewAsType(source, R.id.train_sg_tv_countdown, "field 'testCountDownTv'", TextView.class);
    target.trainSgTvTime = Utils.findRequiredViewAsType(source, R.id.train_ve_tv_time, "field 'trainSgTvTime'", CustomChronometer.class);
    // Views 01 to 12 get only a listener in this run of steps; their field binding comes through
    // contentList below, so each one is looked up twice.
    view = Utils.findRequiredView(source, R.id.train_two_iv_01, "method 'onClick'");
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_two_iv_02, "method 'onClick'");
    view2131297089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_two_iv_03, "method 'onClick'");
    view2131297090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_two_iv_04, "method 'onClick'");
    view2131297091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_two_iv_05, "method 'onClick'");
    view2131297092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_two_iv_06, "method 'onClick'");
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_two_iv_07, "method 'onClick'");
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_two_iv_08, "method 'onClick'");
    view2131297095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_two_iv_09, "method 'onClick'");
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_two_iv_10, "method 'onClick'");
    view2131297097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_two_iv_11, "method 'onClick'");
    view2131297098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_two_iv_12, "method 'onClick'");
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list keeps the ids in order, so index i holds train_two_iv_(i+1). For example, index 0
    // is train_two_iv_01 and index 11 is train_two_iv_12.
    target.contentList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.train_two_iv_01, "field 'contentList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.train_two_iv_02, "field 'contentList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.train_two_iv_03, "field 'contentList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.train_two_iv_04, "field 'contentList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.train_two_iv_05, "field 'contentList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.train_two_iv_06, "field 'contentList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.train_two_iv_07, "field 'contentList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.train_two_iv_08, "field 'contentList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.train_two_iv_09, "field 'contentList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.train_two_iv_10, "field 'contentList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.train_two_iv_11, "field 'contentList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.train_two_iv_12, "field 'contentList'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after this one, finds target null and throws rather than
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the target from holding on to views of the layout it was bound to.
    target.trainTwoIv13 = null;
    target.trainTwoIv14 = null;
    target.trainVeTwoView = null;
    target.imgListLayout = null;
    target.testCountDownTv = null;
    target.trainSgTvTime = null;
    target.contentList = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // target reachable after unbind.
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131297101.setOnClickListener(null);
    view2131297101 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
    view2131297090.setOnClickListener(null);
    view2131297090 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
    view2131297098.setOnClickListener(null);
    view2131297098 = null;
    view2131297099.setOnClickListener(null);
    view2131297099 = null;

    // Clearing target last marks the binding as released for the check above.
    this.target = null;
  }
}
