/*
 * Connects LearnSolidPointFragment to its inflated layout. The constructor looks up six views by
 * id, casts each into the fragment's matching field, and routes clicks on the start button to
 * onClick. unbind reverses all of it, leaving the fragment's view fields null.
 */
package com.lantenix.learn;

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
import com.lantenix.widget.LearnAnswerRagdioGroup;

public class LearnSolidPointFragment_ViewBinding<T extends LearnSolidPointFragment> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    protected T target;

    /**
     * Holds the start button so unbind can detach its click listener.
     */
    private View view2131296622;

    @UiThread
    public LearnSolidPointFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name goes into that error message.
        target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
        target.mLayoutInfoZ = Utils.findRequiredViewAsType(source, R.id.layout_info_move, "field 'mLayoutInfoZ'", ConstraintLayout.class);
        target.mIvOval = Utils.findRequiredViewAsType(source, R.id.iv_oval, "field 'mIvOval'", ImageView.class);
        target.mLayoutAnswer = Utils.findRequiredViewAsType(source, R.id.layout_answer, "field 'mLayoutAnswer'", ConstraintLayout.class);
        target.mTrialAnswerRagdioGroup = Utils.findRequiredViewAsType(source, R.id.question_answer_list, "field 'mTrialAnswerRagdioGroup'", LearnAnswerRagdioGroup.class);
        target.mTxRight = Utils.findRequiredViewAsType(source, R.id.tv_show_right, "field 'mTxRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_start_train_z, "method 'onClick'");
        view2131296622 = view;
        // A debouncing listener filters rapid repeat clicks before onClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTvCountDown = null;
        target.mLayoutInfoZ = null;
        target.mIvOval = null;
        target.mLayoutAnswer = null;
        target.mTrialAnswerRagdioGroup = null;
        target.mTxRight = null;

        // The listener is detached so the button no longer calls into the fragment.
        view2131296622.setOnClickListener(null);
        view2131296622 = null;

        this.target = null;
    }
}
