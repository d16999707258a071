/*
 * Assigns FlashImgTest's two bound view fields from a source view by resource id and clears them
 * on unbind. Construction fails if either view is missing or of the wrong type. unbind works once
 * only, and a second call throws IllegalStateException.
 */
package com.lantenix.testing.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantenix.R;

public class FlashImgTest_ViewBinding<T extends FlashImgTest> implements Unbinder {
  protected T target;

  @UiThread
  public FlashImgTest_ViewBinding(T target, View source) {
    this.target = target;

    target.testFtImgView = Utils.findRequiredViewAsType(source, R.id.test_flash_img, "field 'testFtImgView'", LinearLayout.class);
    target.testImgList = Utils.findRequiredViewAsType(source, R.id.test_img_list, "field 'testImgList'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.testFtImgView = null;
    target.testImgList = null;

    this.target = null;
  }
}
