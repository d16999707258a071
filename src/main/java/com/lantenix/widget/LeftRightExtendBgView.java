/*
 * Draws a static background of horizontal rows, each with four circles on either side of the
 * screen's horizontal center joined to the center by lines, the outermost circle on each side
 * larger. setBgWidthAndLines sets the row count, the spacing between circles and the first row's
 * y. LeftRightExtendView reads these values so its moving balls land on the same positions.
 */
package com.lantenix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.lantenix.R;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.Utility;

public class LeftRightExtendBgView extends View {

    public LeftRightExtendBgView(Context context) {
        super(context);
    }

    public LeftRightExtendBgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftRightExtendBgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int bgWidth;    //控件宽度
    private int lineNums;   //横线条数
    public static final int smallCircleRadius = 20;
    public static final int bigCircleRadius = 30;
    public static final int translateY = 90;

    private int ballInterval = 10;   //每个小球的间隔
    public int startY = 100;

    public void setBgWidthAndLines(int bgWidth,int lines){
        this.bgWidth = bgWidth;
        this.lineNums = lines;
        //左右各留 120 的边距
        ballInterval = (this.bgWidth - 120 - 120)/8;
        // Centers the block of rows vertically on the screen: a 1920 px screen with 3 rows gives
        // (1920 - 270 + 30) / 2 = 840.
        startY = (Utility.getScreenHeight() -lineNums*translateY+30)/2;
        requestLayout();
        invalidate();
    }

    public int getBallInterval() {
        return ballInterval;
    }

    public int getStartY() {
        return startY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The center comes from the screen width, not from this view's own width.
        int l = Utility.getScreenWidth()/2;
        Paint paint = new Paint();
        paint.setColor(ResourceHelper.getColor(R.color.color_C3E8F5));
        paint.setStrokeWidth(3);
        int startY = this.startY;
        for(int line = 0; line<lineNums; line++ ) {
            for (int i = 1; i < 5; i++) {
                int radius = i==4 ? bigCircleRadius : smallCircleRadius;
                // The center of circle i sits at l - (2i - 1) * 20 - interval * i. With interval
                // 105, circle 1 is at l - 125 and circle 4 at l - 560.
                canvas.drawCircle(l-(i*2-1)*smallCircleRadius-ballInterval*i,  startY, radius, paint);
                canvas.drawLine(l-(i-1)*2*smallCircleRadius-ballInterval*i,startY,l,startY,paint);
            }
            for (int i = 1; i < 5; i++) {
                int radius = i==4 ? bigCircleRadius : smallCircleRadius;
                canvas.drawCircle(l+(i*2-1)*smallCircleRadius+ballInterval*i, startY, radius, paint);
                canvas.drawLine(l+(i-1)*2*smallCircleRadius+ballInterval*i,startY,l,startY,paint);
            }
            // Each row is drawn 90 px below the previous one.
            startY += translateY;
        }
    }
}
