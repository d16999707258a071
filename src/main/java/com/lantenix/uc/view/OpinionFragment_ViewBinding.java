/*
 * Butter Knife binding for OpinionFragment: the constructor fills the four form fields from the
 * layout. The type field and the submit button also get debouncing listeners that pass the tapped
 * view to onViewClicked, which switches on its id. unbind clears the fields, removes both
 * listeners and forgets the fragment, and throws if the bindings are already cleared.
 */
package com.lantenix.uc.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;

public class OpinionFragment_ViewBinding<T extends OpinionFragment> implements Unbinder {
  protected T target;

  private View ucInfoEtOpinionTypeView;

  private View ucOpinionSubmitView;

  @UiThread
  public OpinionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks the type
    // against EditText.
    view = Utils.findRequiredView(source, R.id.uc_info_et_opinion_type, "field 'ucInfoEtOpinionType' and method 'onViewClicked'");
    target.ucInfoEtOpinionType = Utils.castView(view, R.id.uc_info_et_opinion_type, "field 'ucInfoEtOpinionType'", EditText.class);
    // Kept only so unbind can remove the listener attached below.
    ucInfoEtOpinionTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through because onViewClicked needs its id to choose between
        // opening the popup and submitting.
        target.onViewClicked(p0);
      }
    });
    target.ucInfoEtOpinionPhone = Utils.findRequiredViewAsType(source, R.id.uc_info_et_opinion_phone, "field 'ucInfoEtOpinionPhone'", EditText.class);
    target.ucInfoEtOpinionContent = Utils.findRequiredViewAsType(source, R.id.uc_info_et_opinion_content, "field 'ucInfoEtOpinionContent'", EditText.class);
    // Same pattern as the type field: the button is both a bound field and a click source.
    view = Utils.findRequiredView(source, R.id.uc_opinion_submit, "field 'ucOpinionSubmit' and method 'onViewClicked'");
    target.ucOpinionSubmit = Utils.castView(view, R.id.uc_opinion_submit, "field 'ucOpinionSubmit'", Button.class);
    ucOpinionSubmitView = view;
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
    // A null target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ucInfoEtOpinionType = null;
    target.ucInfoEtOpinionPhone = null;
    target.ucInfoEtOpinionContent = null;
    target.ucOpinionSubmit = null;

    // Removing the listeners stops later taps from reaching a fragment whose fields are now null.
    ucInfoEtOpinionTypeView.setOnClickListener(null);
    ucInfoEtOpinionTypeView = null;
    ucOpinionSubmitView.setOnClickListener(null);
    ucOpinionSubmitView = null;

    this.target = null;
  }
}
