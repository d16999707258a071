/*
 * Draws a dashed white zigzag: five vertical lines from y = 60 down to 60 pixels above the bottom,
 * joined by four diagonals that each run from the top of one vertical to the bottom of the next.
 * The first vertical sits at x = 60 and the other four at x offsets read from dimension resources,
 * so only the height follows the view size. The paint is rebuilt on every draw with 10-on, 10-off
 * dashes.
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

import com.lantenix.R;
import com.lantenix.utils.ResourceHelper;

/**
 * 自定义 Zz View
 */
public class ZzView extends View {
    private Paint mPaint;

    public ZzView(Context context) {
        super(context);
    }

    public ZzView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZzView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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

        // For a 300-pixel-tall view the lines span y = 60 to y = 240.
        int y = getHeight() - 60;
        int x_1 = ResourceHelper.getDimension(R.dimen.dp_215);
        int x_2 = ResourceHelper.getDimension(R.dimen.dp_395);
        int x_3 = ResourceHelper.getDimension(R.dimen.dp_575);
        int x_4 = ResourceHelper.getDimension(R.dimen.dp_755);
        canvas.drawLine(60, y, 60, 60, mPaint);
        canvas.drawLine(60, 60, x_1, y, mPaint);
        canvas.drawLine(x_1, y, x_1, 60, mPaint);
        canvas.drawLine(x_1, 60, x_2, y, mPaint);
        canvas.drawLine(x_2, y, x_2, 60, mPaint);
        canvas.drawLine(x_2, 60, x_3, y, mPaint);
        canvas.drawLine(x_3, y, x_3, 60, mPaint);
        canvas.drawLine(x_3, 60, x_4, y, mPaint);
        canvas.drawLine(x_4, y, x_4, 60, mPaint);
    }
}
