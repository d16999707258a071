/*
 * Draws a dashed white figure inset 60 pixels from every edge: the top and bottom edges joined by
 * both diagonals, tracing a Z with its second diagonal added. A new anti-aliased paint with 10-on,
 * 10-off dashes is built on each draw, and the figure follows the current width and height.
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
 * 自定义 Z8 View
 */
public class Z8View extends View {
    private Paint mPaint;

    public Z8View(Context context) {
        super(context);
    }

    public Z8View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Z8View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(1);
        mPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));

        // For a 400 × 200 view the top line runs from (60, 60) to (340, 60) and the bottom line
        // lies at y = 140.
        canvas.drawLine(60, 60, getWidth() - 60, 60, mPaint);
        canvas.drawLine(getWidth() - 60, 60, 60, getHeight() - 60, mPaint);
        canvas.drawLine(60, 60, getWidth() - 60, getHeight() - 60, mPaint);
        canvas.drawLine(60, getHeight() - 60, getWidth() - 60, getHeight() - 60, mPaint);
    }
}
