/*
 * Draws eight arrows from the centre of a square view, one every 45 degrees starting at 3 o'clock.
 * Each shaft ends lineWidth short of the edge and carries two barbs. The size comes from the width
 * spec alone, so changing the width grows the whole figure.
 */
package com.lantenix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 视幅扩展的放射箭头：从中心向八个方向的箭头伸到边缘。视图保持正方形，宽度由动画改变
 */
public class ArrowRadiateView extends View {

    /**
     * 箭头线宽（px），也是动画开始时的视图宽度
     */
    private int lineWidth = 6;
    /**
     * An orange, round-capped stroke as wide as lineWidth, set up in the constructor.
     */
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ArrowRadiateView(Context context) {
        this(context, null);
    }

    public ArrowRadiateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFFFF9800);
        mPaint.setStrokeWidth(lineWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getLineWidth() {
        return lineWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height follows the width; wrap_content starts at lineWidth.
        int size = resolveSize(lineWidth, widthMeasureSpec);
        // The width is used for both sides, whatever the height spec says.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float c = getWidth() / 2f;
        // r leaves a lineWidth margin so the round caps stay inside. head is a third of r, capped
        // at 30 px: a width of 200 gives c 100, r 94 and head 30, while a width of 60 gives r 24
        // and head 8.
        float r = c - lineWidth;
        float head = Math.min(r / 3, 30);
        for (int i = 0; i < 8; i++) {
            double a = Math.PI / 4 * i;
            float x = c + (float) (r * Math.cos(a));
            float y = c + (float) (r * Math.sin(a));
            canvas.drawLine(c, c, x, y, mPaint);
            // Two barbs at 150 degrees either side of the arrow's direction.
            for (int s = -1; s <= 1; s += 2) {
                // For i = 0 the arrow points right, so the barbs point at 150 and 210 degrees,
                // back to the upper and lower left.
                double b = a + Math.PI + s * Math.PI / 6;
                canvas.drawLine(x, y, x + (float) (head * Math.cos(b)), y + (float) (head * Math.sin(b)), mPaint);
            }
        }
    }
}
