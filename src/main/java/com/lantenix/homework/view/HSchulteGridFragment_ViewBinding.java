/*
 * Binds the fragment's view fields by resource id and routes the back and restart buttons to
 * onViewClicked. The constructor runs on the UI thread and fills every field. unbind later nulls
 * those fields, detaches both click listeners and clears the target, so it may run only once.
 */
package com.lantenix.homework.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.lantenix.widget.CustomChronometer;
import com.lantenix.widget.ResultView;

public class HSchulteGridFragment_ViewBinding<T extends HSchulteGridFragment> implements Unbinder {
	/**
	 * Non-null between construction and unbind; null marks the bindings as cleared.
	 */
	protected T target;

	/**
	 * Both buttons are kept so unbind can remove their listeners.
	 */
	private View viewBack;
	private View viewRestart;

	@UiThread
	public HSchulteGridFragment_ViewBinding(final T target, View source) {
		this.target = target;

		// A missing id or a view of the wrong type throws, and the quoted field name appears in
		// the error message.
		target.schulteGridLayout = Utils.findRequiredViewAsType(source, R.id.schultegird_layout, "field 'schulteGridLayout'", ConstraintLayout.class);
		target.trainSgIvCountdown = Utils.findRequiredViewAsType(source, R.id.train_sg_iv_countdown, "field 'trainSgIvCountdown'", ImageView.class);
		target.trainSgResultView = Utils.findRequiredViewAsType(source, R.id.train_sg_resultview, "field 'trainSgResultView'", ResultView.class);
		target.trainSgNumberlist = Utils.findRequiredViewAsType(source, R.id.train_sg_numberlist, "field 'trainSgNumberlist'", RecyclerView.class);
		target.trainSgTvTime = Utils.findRequiredViewAsType(source, R.id.train_sg_tv_time, "field 'trainSgTvTime'", CustomChronometer.class);
		target.testCountDownTv = Utils.findRequiredViewAsType(source, R.id.train_sg_tv_countdown, "field 'testCountDownTv'", TextView.class);
		target.trainSgLlContent = Utils.findRequiredViewAsType(source, R.id.train_sg_ll_content, "field 'trainSgLlContent'", ConstraintLayout.class);
		View view;
		view = Utils.findRequiredView(source, R.id.train_sg_btn_back, "field 'trainSgBtnBack' and method 'onViewClicked'");
		target.trainSgBtnBack = Utils.castView(view, R.id.train_sg_btn_back, "field 'trainSgBtnBack'", Button.class);
		viewBack = view;
		// The debouncing listener drops clicks that arrive in quick succession before forwarding
		// to onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.mRootShowError = Utils.findRequiredViewAsType(source, R.id.trail_constraint_error_hint, "field 'mRootShowError'", ConstraintLayout.class);
		target.mtvShowNumber = Utils.findRequiredViewAsType(source, R.id.tv_trail_error_number, "field 'mtvShowNumber'", TextView.class);
		// The restart button gets only a listener and no field.
		view = Utils.findRequiredView(source, R.id.train_sg_btn_restart, "method 'onViewClicked'");
		viewRestart = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Calling unbind a second time throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.schulteGridLayout = null;
		target.trainSgIvCountdown = null;
		target.trainSgResultView = null;
		target.trainSgNumberlist = null;
		target.trainSgTvTime = null;
		target.testCountDownTv = null;
		target.trainSgLlContent = null;
		target.trainSgBtnBack = null;
		target.mRootShowError = null;
		target.mtvShowNumber = null;

		// Detaching the listeners stops the buttons from holding a reference to the fragment.
		viewBack.setOnClickListener(null);
		viewBack = null;
		viewRestart.setOnClickListener(null);
		viewRestart = null;

		this.target = null;
	}
}
