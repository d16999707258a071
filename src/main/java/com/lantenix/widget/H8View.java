/*
 * Draws four white dashed lines set 60 px in from the edges: the left side, both diagonals and the
 * right side, giving a bow-tie shape. The paint is set up once in the constructor with 10 px
 * dashes and 10 px gaps.
 */
package com.lantenix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自定义 横向8 View：Z8View 转 90 度，左边、两条对角线和右边
 */
public class H8View extends View {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public H8View(Context context) {
        this(context, null);
    }

    public H8View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(1);
        mPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The insets are raw pixels, so the same 60 px margin is kept whatever the screen density.
        int right = getWidth() - 60;
        int bottom = getHeight() - 60;
        canvas.drawLine(60, 60, 60, bottom, mPaint);
        canvas.drawLine(60, 60, right, bottom, mPaint);
        canvas.drawLine(right, 60, 60, bottom, mPaint);
        canvas.drawLine(right, 60, right, bottom, mPaint);
    }
}
