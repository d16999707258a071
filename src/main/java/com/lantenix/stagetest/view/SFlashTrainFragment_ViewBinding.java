/*
 * Connects SFlashTrainFragment to its inflated layout. The constructor looks up the chapter list
 * and radio group into the fragment's fields and routes clicks on the four kind buttons to
 * onViewClicked. The button views are also kept in private fields so unbind can detach their
 * listeners later. unbind may run only once, and afterwards the fragment's bound fields are null.
 */
package com.lantenix.stagetest.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;

public class SFlashTrainFragment_ViewBinding<T extends SFlashTrainFragment> implements Unbinder {
  protected T target;

  private View rbImgView;

  private View rbNumberView;

  private View rbChineseView;

  private View rbEnglishView;

  @UiThread
  public SFlashTrainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent from source
    // or the view is not a RecyclerView. As a result, a layout change that breaks this shows up at
    // bind time.
    target.stFtChapterlist = Utils.findRequiredViewAsType(source, R.id.st_ft_chapterlist, "field 'stFtChapterlist'", RecyclerView.class);
    target.ftRg = Utils.findRequiredViewAsType(source, R.id.st_ft_rg, "field 'ftRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.st_ft_rb_img, "method 'onViewClicked'");
    rbImgView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been dispatched, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_ft_rb_number, "method 'onViewClicked'");
    rbNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_ft_rb_chinese, "method 'onViewClicked'");
    rbChineseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_ft_rb_english, "method 'onViewClicked'");
    rbEnglishView = view;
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
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stFtChapterlist = null;
    target.ftRg = null;

    rbImgView.setOnClickListener(null);
    rbImgView = null;
    rbNumberView.setOnClickListener(null);
    rbNumberView = null;
    rbChineseView.setOnClickListener(null);
    rbChineseView = null;
    rbEnglishView.setOnClickListener(null);
    rbEnglishView = null;

    this.target = null;
  }
}
