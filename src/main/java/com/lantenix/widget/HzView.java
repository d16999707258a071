/*
 * Draws four dashed white horizontal rows from x = 60 px to 60 px short of the right edge. The
 * rows are spaced 120 dp apart starting 35 dp down, and each row's right end is joined diagonally
 * to the next row's left start.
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
 * 自定义 横向Z View：ZzView 转 90 度，四行横线，每行右端斜连到下一行左端
 */
public class HzView extends View {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HzView(Context context) {
        this(context, null);
    }

    public HzView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(1);
        mPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rows follow the image points at 0, 120, 240 and 360 dp, each line through the image
        // centre 35 dp below its top.
        float density = getResources().getDisplayMetrics().density;
        // Only the vertical positions scale with density; the horizontal 60 px inset stays in raw
        // pixels.
        int x = getWidth() - 60;
        for (int i = 0; i < 4; i++) {
            float y = (35 + 120 * i) * density;
            canvas.drawLine(60, y, x, y, mPaint);
            // Only the first three rows get a diagonal, since the fourth has no row below; e.g. at
            // density 2, row 0 at y = 70 links down to row 1 at y = 310.
            if (i < 3) {
                canvas.drawLine(x, y, 60, y + 120 * density, mPaint);
            }
        }
    }
}
