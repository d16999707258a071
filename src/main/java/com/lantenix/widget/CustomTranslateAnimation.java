/*
 * Moves a view by animating its top margin in a FrameLayout from initialHeight toward
 * targetHeight, asking for layout on each frame where the margin changes.
 */
package com.lantenix.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

public class CustomTranslateAnimation extends Animation {

    int initialHeight;
    int initialWidth;
    int targetHeight;
    int targetWidth;
    View view;
    private int lastMarginTop;


    public CustomTranslateAnimation(View view, int startHeight, int startWidth, int targetHeight, int targetWidth) {

        this.view = view;
        this.initialHeight = startHeight;
        this.initialWidth = startWidth;
        this.targetHeight = targetHeight;
        this.targetWidth = targetWidth;

    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        // Linear in the interpolated time: start 0, target 100 and time 0.5 give a margin of 50.
        int height_diff = (int) ((targetHeight - initialHeight) * interpolatedTime);
        int current_height = initialHeight + height_diff;
        // Skips frames that repeat the last margin; lastMarginTop starts at 0, so a 0 margin on
        // the first frame is skipped as well.
        if (lastMarginTop == current_height)
            return;

        if (view != null) {
            lastMarginTop = current_height;
            // The view's layout params must be FrameLayout.LayoutParams or this cast throws.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();

            // On reaching the target, the margin is set back to initialHeight, so the view returns
            // to where it started.
            if (current_height == targetHeight) {
                current_height = initialHeight;
            }
            layoutParams.setMargins(0, current_height, 0, 0);
            view.requestLayout();
        }
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
