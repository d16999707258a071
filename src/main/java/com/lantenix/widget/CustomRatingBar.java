/*
 * Draws a row of five grey five-pointed stars and lays gold over the rated part of each, clipped
 * left to right so a fractional rating shows a partly filled star. setStar stores the value and
 * invalidates. onMeasure asks for 24 dp per star, and onDraw scales the stars to whatever size the
 * view gets.
 */
package com.lantenix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 难度星级：5 颗星，按半颗显示
 */
public class CustomRatingBar extends View {

    private static final int MAX_STAR = 5;
    private float star;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mPath = new Path();

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Whole or half stars; onDraw fills at most MAX_STAR of them.
     */
    public void setStar(float star) {
        this.star = star;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is 24 dp square per star, i.e. 120 dp by 24 dp; resolveSize lets an
        // exact or at-most spec from the parent override it.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * MAX_STAR, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Star size fits both the height and a fifth of the width, so stars stay square even when
        // the view is stretched one way.
        float size = Math.min(getHeight(), getWidth() / (float) MAX_STAR);
        for (int i = 0; i < MAX_STAR; i++) {
            mPath.reset();
            for (int k = 0; k < 10; k++) {
                // Ten points, 36 degrees apart, alternate between an outer radius of 0.95 and an
                // inner radius of 0.4 of half the size, starting straight up at -90 degrees.
                double a = Math.PI / 5 * k - Math.PI / 2;
                float r = size / 2 * (k % 2 == 0 ? 0.95f : 0.4f);
                float x = size * i + size / 2 + (float) (r * Math.cos(a));
                float y = size / 2 + (float) (r * Math.sin(a));
                if (k == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            mPath.close();
            mPaint.setColor(0xFFDDDDDD);
            canvas.drawPath(mPath, mPaint);
            if (star > i) {
                // A full or half star: the gold fill is clipped to the rated part.
                canvas.save();
                // The clip width is the rating left for this star, capped at one star; e.g. star
                // 2.5 at i = 2 clips to half a star, and i = 3 gets no gold since 2.5 > 3 fails.
                canvas.clipRect(size * i, 0, size * (i + Math.min(1, star - i)), size);
                mPaint.setColor(0xFFFFB400);
                canvas.drawPath(mPath, mPaint);
                canvas.restore();
            }
        }
    }
}
