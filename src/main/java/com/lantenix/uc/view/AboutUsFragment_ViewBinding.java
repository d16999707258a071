/*
 * Butter Knife binding for AboutUsFragment: the constructor fills the three label fields from the
 * layout and makes taps on the icon call onClicked through a debouncing listener. unbind clears
 * those fields, removes the listener and forgets the fragment.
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

public class AboutUsFragment_ViewBinding<T extends AboutUsFragment> implements Unbinder {
  protected T target;

  private View ucAboutusIconView;

  @UiThread
  public AboutUsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so layout
    // mistakes fail at bind time.
    target.ucAboutusVersion = Utils.findRequiredViewAsType(source, R.id.uc_aboutus_version, "field 'ucAboutusVersion'", TextView.class);
    target.ucAboutCopyRight = Utils.findRequiredViewAsType(source, R.id.uc_aboutus_copyright, "field 'ucAboutCopyRight'", TextView.class);
    target.ubAboutusTechSupport = Utils.findRequiredViewAsType(source, R.id.uc_aboutus_tech_support, "field 'ubAboutusTechSupport'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.uc_aboutus_icon, "method 'onClicked'");
    // Kept so unbind can remove the listener it sets.
    ucAboutusIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ucAboutusVersion = null;
    target.ucAboutCopyRight = null;
    target.ubAboutusTechSupport = null;

    ucAboutusIconView.setOnClickListener(null);
    ucAboutusIconView = null;

    this.target = null;
  }
}
