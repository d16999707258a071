/*
 * Connects NewCircleMoveTrain's package-private view fields to a layout: the constructor looks up
 * each id under the source view and assigns it to the matching field, and unbind clears the same
 * fields. Utils.findRequiredViewAsType throws when an id is absent or of another type, so the
 * layout must contain all eight views.
 */
package com.lantenix.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantenix.R;
import com.lantenix.widget.AnswerKeyboard;
import com.lantenix.widget.BottomCircleView;
import com.lantenix.widget.LeftCircleView;
import com.lantenix.widget.ResultView;
import com.lantenix.widget.RightCircleView;
import com.lantenix.widget.TopCircleView;

public class NewCircleMoveTrain_ViewBinding<T extends NewCircleMoveTrain> implements Unbinder {
    protected T target;

    @UiThread
    public NewCircleMoveTrain_ViewBinding(T target, View source) {
        // Kept so unbind can clear the same object's fields later.
        this.target = target;

        //水平8
        target.leftHCircleView = Utils.findRequiredViewAsType(source, R.id.h_circle_left, "field 'leftHCircleView'", LeftCircleView.class);
        target.rightHCircleView = Utils.findRequiredViewAsType(source, R.id.h_circle_right, "field 'rightHCircleView'", RightCircleView.class);
        target.mLayoutH8 = Utils.findRequiredViewAsType(source, R.id.layout_h8, "field 'mLayoutH8'", ConstraintLayout.class);

        target.mLayoutZ8 = Utils.findRequiredViewAsType(source, R.id.layout_z8, "field 'mLayoutZ8'", ConstraintLayout.class);
        //垂直Z8
        target.topCircleView = Utils.findRequiredViewAsType(source, R.id.z_circle_top, "field 'topCircleView'", TopCircleView.class);
        target.bottomCircleView = Utils.findRequiredViewAsType(source, R.id.z_circle_bottom, "field 'bottomCircleView'", BottomCircleView.class);

        //输入
        target.mAnswerKeyboard = Utils.findRequiredViewAsType(source, R.id.learn_answer_view, "field 'mAnswerKeyboard'", AnswerKeyboard.class);
        target.trainVeResultView = Utils.findRequiredViewAsType(source, R.id.train_ve_resultview, "field 'trainVeResultView'", ResultView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulls target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every field set in the constructor, including the circle views that destroy may
        // already have nulled.
        target.leftHCircleView = null;
        target.rightHCircleView = null;
        target.mLayoutH8 = null;
        target.mLayoutZ8 = null;

        target.topCircleView = null;
        target.bottomCircleView = null;

        target.mAnswerKeyboard = null;
        target.trainVeResultView = null;
        this.target = null;
    }
}
