/*
 * Reuses LeftCircleView's drawing under a 90-degree canvas rotation, restored afterwards so
 * nothing drawn later is turned.
 */
package com.lantenix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * 垂直8字的上圈：LeftCircleView 顺时针转 90 度画出，小球从 6 点钟出发，
 * 两圈在相切处交接
 */
public class TopCircleView extends LeftCircleView {

    public TopCircleView(Context context) {
        this(context, null);
    }

    public TopCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopCircleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The pivot is the centre of the square on the shorter side; for a square view that is the
        // view's centre, so the drawing turns in place.
        int center = Math.min(getWidth(), getHeight()) / 2;
        canvas.save();
        canvas.rotate(90, center, center);
        super.onDraw(canvas);
        canvas.restore();
    }
}
