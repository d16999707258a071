/*
 * Connects an EyeBallFragment to its views: the constructor looks up each required id under
 * source, stores the cast view in the fragment's field and, for the ten tiles and the overlay,
 * installs a debouncing listener that forwards taps to the fragment's onClick. It keeps its own
 * references to those eleven clickable views so unbind can detach their listeners. unbind nulls
 * the fragment's twelve view fields, clears the listeners and drops the target, so a second call
 * throws IllegalStateException. The constructor is marked @UiThread, and unbind is @CallSuper, so
 * overrides must call it.
 */
package com.lantenix.eyeball;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;

public class EyeBallFragment_ViewBinding<T extends EyeBallFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener; the fragment's own field is cleared
   * separately.
   */
  private View ivT11View;

  private View ivT12View;

  private View ivT13View;

  private View ivT14View;

  private View ivT15View;

  private View ivT21View;

  private View ivT22View;

  private View ivT23View;

  private View ivT24View;

  private View ivT25View;

  private View layoutVideoView;

  /**
   * Each lookup throws if the id is missing from source, and the description string names the
   * field and method for that error message.
   */
  @UiThread
  public EyeBallFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_t11, "field 'ivT11' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so the layout must use that type for
    // iv_t11.
    target.ivT11 = Utils.castView(view, R.id.iv_t11, "field 'ivT11'", ImageView.class);
    ivT11View = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap on a tile
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_t12, "field 'ivT12' and method 'onClick'");
    target.ivT12 = Utils.castView(view, R.id.iv_t12, "field 'ivT12'", ImageView.class);
    ivT12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_t13, "field 'ivT13' and method 'onClick'");
    target.ivT13 = Utils.castView(view, R.id.iv_t13, "field 'ivT13'", ImageView.class);
    ivT13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_t14, "field 'ivT14' and method 'onClick'");
    target.ivT14 = Utils.castView(view, R.id.iv_t14, "field 'ivT14'", ImageView.class);
    ivT14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_t15, "field 'ivT15' and method 'onClick'");
    target.ivT15 = Utils.castView(view, R.id.iv_t15, "field 'ivT15'", ImageView.class);
    ivT15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_t21, "field 'ivT21' and method 'onClick'");
    target.ivT21 = Utils.castView(view, R.id.iv_t21, "field 'ivT21'", ImageView.class);
    ivT21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_t22, "field 'ivT22' and method 'onClick'");
    target.ivT22 = Utils.castView(view, R.id.iv_t22, "field 'ivT22'", ImageView.class);
    ivT22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_t23, "field 'ivT23' and method 'onClick'");
    target.ivT23 = Utils.castView(view, R.id.iv_t23, "field 'ivT23'", ImageView.class);
    ivT23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_t24, "field 'ivT24' and method 'onClick'");
    target.ivT24 = Utils.castView(view, R.id.iv_t24, "field 'ivT24'", ImageView.class);
    ivT24View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_t25, "field 'ivT25' and method 'onClick'");
    target.ivT25 = Utils.castView(view, R.id.iv_t25, "field 'ivT25'", ImageView.class);
    ivT25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // videoView has no click handler, so no separate reference is kept and unbind only nulls the
    // field.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    // layout_video must be a FrameLayout, and taps on it reach onClick and take the pause-and-hide
    // branch.
    view = Utils.findRequiredView(source, R.id.layout_video, "field 'layoutVideo' and method 'onClick'");
    target.layoutVideo = Utils.castView(view, R.id.layout_video, "field 'layoutVideo'", FrameLayout.class);
    layoutVideoView = view;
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
    // Repeated calls fail here because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, fragment code that touches these fields sees null.
    target.ivT11 = null;
    target.ivT12 = null;
    target.ivT13 = null;
    target.ivT14 = null;
    target.ivT15 = null;
    target.ivT21 = null;
    target.ivT22 = null;
    target.ivT23 = null;
    target.ivT24 = null;
    target.ivT25 = null;
    target.videoView = null;
    target.layoutVideo = null;

    // Removing the listeners drops the anonymous listener objects, each of which references
    // target.
    ivT11View.setOnClickListener(null);
    ivT11View = null;
    ivT12View.setOnClickListener(null);
    ivT12View = null;
    ivT13View.setOnClickListener(null);
    ivT13View = null;
    ivT14View.setOnClickListener(null);
    ivT14View = null;
    ivT15View.setOnClickListener(null);
    ivT15View = null;
    ivT21View.setOnClickListener(null);
    ivT21View = null;
    ivT22View.setOnClickListener(null);
    ivT22View = null;
    ivT23View.setOnClickListener(null);
    ivT23View = null;
    ivT24View.setOnClickListener(null);
    ivT24View = null;
    ivT25View.setOnClickListener(null);
    ivT25View = null;
    layoutVideoView.setOnClickListener(null);
    layoutVideoView = null;

    // Clearing target last marks this binding as spent.
    this.target = null;
  }
}
