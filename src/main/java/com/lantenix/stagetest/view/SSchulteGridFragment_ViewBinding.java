/*
 * Binds SSchulteGridFragment's two ranking lists, loading image, challenge layout and radio group
 * from the inflated layout. Clicks on the start button and the three size buttons all go to the
 * single onViewClicked method, which tells them apart by view id. The four clickable views are
 * held privately so unbind can detach their listeners after setting the fragment's fields to null.
 */
package com.lantenix.stagetest.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;

public class SSchulteGridFragment_ViewBinding<T extends SSchulteGridFragment> implements Unbinder {
  protected T target;

  private View startChallengeView;

  private View rb4View;

  private View rb5View;

  private View rb6View;

  @UiThread
  public SSchulteGridFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is absent or the view has another
    // type. A layout that drops one of these views therefore fails at bind time rather than on
    // first use.
    target.stSgChallengeList = Utils.findRequiredViewAsType(source, R.id.st_sg_challenge_list, "field 'stSgChallengeList'", RecyclerView.class);
    target.stSgWorldRanking = Utils.findRequiredViewAsType(source, R.id.st_sg_world_ranking, "field 'stSgWorldRanking'", RecyclerView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.challengeLayout = Utils.findRequiredViewAsType(source, R.id.st_sg_challenge_layout, "field 'challengeLayout'", ConstraintLayout.class);
    target.sgRg = Utils.findRequiredViewAsType(source, R.id.st_sg_rg, "field 'sgRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.st_sg_btn_start_challenge, "method 'onViewClicked'");
    startChallengeView = view;
    // The debouncing listener ignores a repeat click that lands before the previous one has been
    // dispatched, so a double tap on start opens TestingActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_sg_rb_4, "method 'onViewClicked'");
    rb4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_sg_rb_5, "method 'onViewClicked'");
    rb5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_sg_rb_6, "method 'onViewClicked'");
    rb6View = view;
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
    // Calling unbind a second time throws here, because target was cleared at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stSgChallengeList = null;
    target.stSgWorldRanking = null;
    target.ivLoading = null;
    target.challengeLayout = null;
    target.sgRg = null;

    startChallengeView.setOnClickListener(null);
    startChallengeView = null;
    rb4View.setOnClickListener(null);
    rb4View = null;
    rb5View.setOnClickListener(null);
    rb5View = null;
    rb6View.setOnClickListener(null);
    rb6View = null;

    this.target = null;
  }
}
