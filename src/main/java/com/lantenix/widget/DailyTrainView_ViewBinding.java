/*
 * Fills DailyTrainView's annotated fields and routes its clicks. The constructor finds each
 * required view by id in source and assigns the tip, icon and level group to the target. It gives
 * the five level buttons and the start button a click listener that calls onViewClicked. Those
 * views are kept in fields so unbind can remove the listeners and clear the target's fields.
 */
package com.lantenix.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;

public class DailyTrainView_ViewBinding<T extends DailyTrainView> implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already released.
   */
  protected T target;

  private View rbLevelNewbieView;

  private View rbLevelSimpleView;

  private View rbLevelNormalView;

  private View rbLevelDifficultView;

  private View rbLevelMasterView;

  private View btnStartPracticeView;

  @UiThread
  public DailyTrainView_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTrainTip = Utils.findRequiredViewAsType(source, R.id.tv_train_tip, "field 'tvTrainTip'", TextView.class);
    target.ivTrainIcon = Utils.findRequiredViewAsType(source, R.id.iv_train_icon, "field 'ivTrainIcon'", ImageView.class);
    target.rgLevel = Utils.findRequiredViewAsType(source, R.id.rg_level, "field 'rgLevel'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rb_level_newbie, "method 'onViewClicked'");
    rbLevelNewbieView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_level_simple, "method 'onViewClicked'");
    rbLevelSimpleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_level_normal, "method 'onViewClicked'");
    rbLevelNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_level_difficult, "method 'onViewClicked'");
    rbLevelDifficultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_level_master, "method 'onViewClicked'");
    rbLevelMasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_practice, "method 'onViewClicked'");
    btnStartPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTrainTip = null;
    target.ivTrainIcon = null;
    target.rgLevel = null;

    // Removing the listeners drops the references that the anonymous classes hold to target.
    rbLevelNewbieView.setOnClickListener(null);
    rbLevelNewbieView = null;
    rbLevelSimpleView.setOnClickListener(null);
    rbLevelSimpleView = null;
    rbLevelNormalView.setOnClickListener(null);
    rbLevelNormalView = null;
    rbLevelDifficultView.setOnClickListener(null);
    rbLevelDifficultView = null;
    rbLevelMasterView.setOnClickListener(null);
    rbLevelMasterView = null;
    btnStartPracticeView.setOnClickListener(null);
    btnStartPracticeView = null;

    this.target = null;
  }
}
