/*
 * Fills a TSchulteGridTrialFragment's view fields from a source view hierarchy by resource id and
 * sends clicks on the back button and the restart button to the fragment's onViewClicked. Those
 * two clicked views are kept in private fields so unbind can detach their listeners. unbind then
 * nulls every bound fragment field and the target, and a second call throws.
 */
package com.lantenix.uc.view.trial.schulte;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.lantenix.widget.CustomChronometer;

public class TSchulteGridTrialFragment_ViewBinding<T extends TSchulteGridTrialFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the back button for unbind; the next field holds the restart button, which has no
   * fragment field of its own.
   */
  private View view2131297079;

  private View view2131296368;

  /**
   * Runs on the UI thread. Any id missing from source, or a view of the wrong type, makes the
   * matching required lookup throw, naming the field in its description.
   */
  @UiThread
  public TSchulteGridTrialFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.trainSgIvCountdown = Utils.findRequiredViewAsType(source, R.id.train_sg_iv_countdown, "field 'trainSgIvCountdown'", ImageView.class);
    target.trainSgNumberlist = Utils.findRequiredViewAsType(source, R.id.train_sg_numberlist, "field 'trainSgNumberlist'", RecyclerView.class);
    target.layoutResultView = Utils.findRequiredViewAsType(source, R.id.layout_result_view, "field 'layoutResultView'", LinearLayout.class);
    target.trainSgTvTime = Utils.findRequiredViewAsType(source, R.id.train_sg_tv_time, "field 'trainSgTvTime'", CustomChronometer.class);
    target.trainSgLlContent = Utils.findRequiredViewAsType(source, R.id.train_sg_ll_content, "field 'trainSgLlContent'", ConstraintLayout.class);
    // The back button is found once and then cast, so the same instance fills trainSgBtnBack, is
    // stored for unbind and gets the debounced click listener.
    view = Utils.findRequiredView(source, R.id.train_sg_btn_back, "field 'trainSgBtnBack' and method 'onViewClicked'");
    target.trainSgBtnBack = Utils.castView(view, R.id.train_sg_btn_back, "field 'trainSgBtnBack'", Button.class);
    view2131297079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRootShowError = Utils.findRequiredViewAsType(source, R.id.trail_constraint_error_hint, "field 'mRootShowError'", ConstraintLayout.class);
    target.mtvShowNumber = Utils.findRequiredViewAsType(source, R.id.tv_trail_error_number, "field 'mtvShowNumber'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvTitle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvPingJun = Utils.findRequiredViewAsType(source, R.id.tv_ping_jun, "field 'tvPingJun'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_restart, "method 'onViewClicked'");
    view2131296368 = view;
    // Both listeners pass the clicked view to one handler, so the fragment tells back from restart
    // by id; debouncing drops rapid repeat taps.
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
    // A null target means unbind already ran; the fragment's fields must not be used after a
    // successful call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.trainSgIvCountdown = null;
    target.trainSgNumberlist = null;
    target.layoutResultView = null;
    target.trainSgTvTime = null;
    target.trainSgLlContent = null;
    target.trainSgBtnBack = null;
    target.mRootShowError = null;
    target.mtvShowNumber = null;
    target.tvTitle = null;
    target.tvScore = null;
    target.tvPingJun = null;
    target.tvRight = null;

    // Listeners are cleared before the references are dropped, so neither button calls into the
    // fragment after unbinding.
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;

    this.target = null;
  }
}
