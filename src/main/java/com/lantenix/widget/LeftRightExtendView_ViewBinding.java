/*
 * Butter Knife binding that fills the four view fields of LeftRightExtendView by id from the
 * inflated layout and clears them again on unbind. Each findRequiredViewAsType call throws, naming
 * the field, if the id is absent or the view has a different type.
 */
package com.lantenix.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantenix.R;

public class LeftRightExtendView_ViewBinding<T extends LeftRightExtendView> implements Unbinder {
    protected T target;

    @UiThread
    public LeftRightExtendView_ViewBinding(T target, View view) {
        this.target = target;

        target.bgView = Utils.findRequiredViewAsType(view, R.id.ball_bg, "field 'bgView'", LeftRightExtendBgView.class);
        target.ballLayout = Utils.findRequiredViewAsType(view, R.id.ball_layout, "field 'ballLayout'", FrameLayout.class);
        target.leftBallIv = Utils.findRequiredViewAsType(view, R.id.iv_left_ball, "field 'leftBallIv'", ImageView.class);
        target.rightBallIv = Utils.findRequiredViewAsType(view, R.id.iv_right_ball, "field 'rightBallIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding works once; a second call throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bgView = null;
        target.ballLayout = null;
        target.leftBallIv = null;
        target.rightBallIv = null;

        // Dropping the reference lets the target view be collected.
        this.target = null;
    }
}
