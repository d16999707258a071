package com.lantenix.widget;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Sizes the view by animating its layout width from startWidth to targetWidth; the height
 * arguments are left unused. Same argument order as CustomTranslateAnimation.
 */
public class ViewSizeChangeAnimation extends Animation {

    int initialWidth;
    int targetWidth;
    View view;

    public ViewSizeChangeAnimation(View view, int startHeight, int startWidth, int targetHeight, int targetWidth) {
        this.view = view;
        this.initialWidth = startWidth;
        this.targetWidth = targetWidth;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = initialWidth + (int) ((targetWidth - initialWidth) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
