/*
 * Draws each day cell of a month calendar. Today gets a filled circle with its day number and any
 * scheme label. Days whose scheme matches one of three status strings get a circle, number and
 * label in that status's colors. Other days get only the number, in the library's current-month or
 * other-month text paint. onDrawSelected and onDrawScheme draw nothing, so all marking happens in
 * onDrawText, using a circle radius set in onPreviewHook.
 */
package com.lantenix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class TaskMonthView extends MonthView {

    private int mRadius;

    public TaskMonthView(Context context) {
        super(context);

    }

    @Override
    protected void onLoopStart(int x, int y) {

    }

    /**
     * 在这里提前做些操作
     */
    @Override
    protected void onPreviewHook() {
        // Half the cell height minus 6 px; for example, a 72 px cell gives 36 - 6 = 30.
        mRadius = Math.min(mItemHeight,mItemHeight)/2-6;
        // Changes only the library's scheme paint; the cells here are drawn with local paints.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Twelve paints are built on every call: a circle, day and label paint for each of the
        // three statuses and for today. They differ only in color and in size, 15 dp for circle
        // and day and 10 dp for the label.
        Paint finishedCirclePaint = new Paint();
        //抗锯齿
        finishedCirclePaint.setAntiAlias(true);
        //绘制文字居中（以x绘制方向为基准）
        finishedCirclePaint.setTextAlign(Paint.Align.CENTER);
        finishedCirclePaint.setFakeBoldText(true);
        finishedCirclePaint.setTextSize(dipToPx(getContext(), 15));
        finishedCirclePaint.setColor(0xffc8f1c8);
        finishedCirclePaint.setUnderlineText(false);

        Paint finishedDayPaint = new Paint();
        finishedDayPaint.setAntiAlias(true);
        finishedDayPaint.setTextAlign(Paint.Align.CENTER);
        finishedDayPaint.setFakeBoldText(true);
        finishedDayPaint.setTextSize(dipToPx(getContext(), 15));
        finishedDayPaint.setColor(0xff1a9046);
        finishedDayPaint.setUnderlineText(false);


        Paint finishedSchemePaint = new Paint();
        finishedSchemePaint.setAntiAlias(true);
        finishedSchemePaint.setTextAlign(Paint.Align.CENTER);
        finishedSchemePaint.setFakeBoldText(true);
        finishedSchemePaint.setTextSize(dipToPx(getContext(), 10));
        finishedSchemePaint.setColor(0xff52a46a);
        finishedSchemePaint.setUnderlineText(false);


        Paint unfinishedCirclePaint = new Paint();
        unfinishedCirclePaint.setAntiAlias(true);
        unfinishedCirclePaint.setTextAlign(Paint.Align.CENTER);
        unfinishedCirclePaint.setFakeBoldText(true);
        unfinishedCirclePaint.setTextSize(dipToPx(getContext(), 15));
        unfinishedCirclePaint.setColor(0xfffccdcd);
        unfinishedCirclePaint.setUnderlineText(false);

        Paint unfinishedDayPaint = new Paint();
        unfinishedDayPaint.setAntiAlias(true);
        unfinishedDayPaint.setTextAlign(Paint.Align.CENTER);
        unfinishedDayPaint.setFakeBoldText(true);
        unfinishedDayPaint.setTextSize(dipToPx(getContext(), 15));
        unfinishedDayPaint.setColor(0xffd10000);
        unfinishedDayPaint.setUnderlineText(false);


        Paint unfinishedSchemePaint = new Paint();
        unfinishedSchemePaint.setAntiAlias(true);
        unfinishedSchemePaint.setTextAlign(Paint.Align.CENTER);
        unfinishedSchemePaint.setFakeBoldText(true);
        unfinishedSchemePaint.setTextSize(dipToPx(getContext(), 10));
        unfinishedSchemePaint.setColor(0xffd95454);
        unfinishedSchemePaint.setUnderlineText(false);


        Paint pendingCirclePaint = new Paint();
        pendingCirclePaint.setAntiAlias(true);
        pendingCirclePaint.setTextAlign(Paint.Align.CENTER);
        pendingCirclePaint.setFakeBoldText(true);
        pendingCirclePaint.setTextSize(dipToPx(getContext(), 15));
        pendingCirclePaint.setColor(0xffe8e8e8);
        pendingCirclePaint.setUnderlineText(false);

        Paint pendingDayPaint = new Paint();
        pendingDayPaint.setAntiAlias(true);
        pendingDayPaint.setTextAlign(Paint.Align.CENTER);
        pendingDayPaint.setFakeBoldText(true);
        pendingDayPaint.setTextSize(dipToPx(getContext(), 15));
        pendingDayPaint.setColor(0xff818080);
        pendingDayPaint.setUnderlineText(false);


        Paint pendingSchemePaint = new Paint();
        pendingSchemePaint.setAntiAlias(true);
        pendingSchemePaint.setTextAlign(Paint.Align.CENTER);
        pendingSchemePaint.setFakeBoldText(true);
        pendingSchemePaint.setTextSize(dipToPx(getContext(), 10));
        pendingSchemePaint.setColor(0xffb6b6b6);
        pendingSchemePaint.setUnderlineText(false);


        Paint todayCirclePaint = new Paint();
        todayCirclePaint.setAntiAlias(true);
        todayCirclePaint.setTextAlign(Paint.Align.CENTER);
        todayCirclePaint.setFakeBoldText(true);
        todayCirclePaint.setTextSize(dipToPx(getContext(), 15));
        todayCirclePaint.setColor(0xff23bbfc);
        todayCirclePaint.setUnderlineText(false);

        Paint todayDayPaint = new Paint();
        todayDayPaint.setAntiAlias(true);
        todayDayPaint.setTextAlign(Paint.Align.CENTER);
        todayDayPaint.setFakeBoldText(true);
        todayDayPaint.setTextSize(dipToPx(getContext(), 15));
        todayDayPaint.setColor(0xffffffff);
        todayDayPaint.setUnderlineText(false);


        Paint todaySchemePaint = new Paint();
        todaySchemePaint.setAntiAlias(true);
        todaySchemePaint.setTextAlign(Paint.Align.CENTER);
        todaySchemePaint.setFakeBoldText(true);
        todaySchemePaint.setTextSize(dipToPx(getContext(), 10));
        todaySchemePaint.setColor(0xffffffff);
        todaySchemePaint.setUnderlineText(false);

        // cx is the cell's horizontal centre, and cy sits 10 px above the vertical centre. The
        // circle at cy + 10 is therefore centred in the cell, the number sits 10 px above the
        // library baseline, and the label sits 18 px below centre. For a cell at y 0 with height
        // 72, cy is 26, the circle is centred at 36 and the label at 54.
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        int cy = y - 10 + mItemHeight / 2;
        // Today comes first, so its colors apply whatever its scheme, and the label is drawn only
        // when a scheme exists.
        if (calendar.isCurrentDay()) {
            canvas.drawCircle(cx, cy + 10, mRadius, todayCirclePaint);
            canvas.drawText(String.valueOf(calendar.getDay()),
                    (float) cx, baselineY - 10, todayDayPaint);
            if (hasScheme) {
                canvas.drawText(calendar.getScheme(), (float) cx, cy + 28, todaySchemePaint);
            }

        } else

        if (hasScheme) {

            // Strings are compared with equals(); a scheme matching none of the three cases draws
            // nothing, not even the day number.
            switch (calendar.getScheme()){
     // Each case draws the same three items with its own paint set: the circle, the day number,
     // then the scheme text.
     case "待完成":

         canvas.drawCircle(cx, cy + 10, mRadius, pendingCirclePaint);
         canvas.drawText(String.valueOf(calendar.getDay()),
                 (float) cx, baselineY-10, pendingDayPaint);
         canvas.drawText(calendar.getScheme(), (float) cx, cy + 28, pendingSchemePaint);

         break;
     case "已完成":

           canvas.drawCircle(cx, cy + 10, mRadius, finishedCirclePaint);
         canvas.drawText(String.valueOf(calendar.getDay()),
                 (float) cx, baselineY-10, finishedDayPaint);
         canvas.drawText(calendar.getScheme(), (float) cx, cy + 28, finishedSchemePaint);

         break;

     case "未完成":

         canvas.drawCircle(cx, cy + 10, mRadius, unfinishedCirclePaint);

         canvas.drawText(String.valueOf(calendar.getDay()),
                 (float) cx, baselineY-10, unfinishedDayPaint);
         canvas.drawText(calendar.getScheme(), (float) cx, cy + 28, unfinishedSchemePaint);

         break;
  default:
         break;
 }

        }else {
            // Days without a scheme use the library's paints, chosen by whether the day belongs to
            // the displayed month.
            canvas.drawText(String.valueOf(calendar.getDay()), (float) cx, baselineY - 10,
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

    }

    /**
     * Rounds to the nearest pixel: 15 dp at density 2.0 gives (int) 30.5 = 30, and at density 1.5
     * gives (int) 23.0 = 23.
     */
    static int dipToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    /**
     * Scheme markers are drawn in onDrawText, so this hook draws nothing.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {


    }


}
