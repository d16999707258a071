// Stand-in for the calendarview library (not served): draws the shown month as a 7 x 6 grid,
// handing each day to the subclass's hooks, and reports a tapped day to its CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public abstract class MonthView extends View {

    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    /**
     * These paints get fixed sizes and colours in this stub's constructor. In the library the
     * month view takes them from the CalendarView's layout attributes.
     */
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    CalendarView mParent;

    public MonthView(Context context) {
        super(context);
        float textSize = 15 * getResources().getDisplayMetrics().density;
        mCurMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        mCurMonthTextPaint.setTextSize(textSize);
        mCurMonthTextPaint.setColor(0xff333333);
        mOtherMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        mOtherMonthTextPaint.setTextSize(textSize);
        mOtherMonthTextPaint.setColor(0xffc0c0c0);
    }

    /** Called once before the days of a pass are drawn. */
    protected void onPreviewHook() {
    }

    /** Called for each cell before it is drawn. */
    protected void onLoopStart(int x, int y) {
    }

    /** Draws the selected day's background; true means the scheme is not drawn over it. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int row = (int) (56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(row * 7, widthMeasureSpec), resolveSize(row * 6, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mParent == null) {
            return;
        }
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / 6;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        onPreviewHook();
        List<Calendar> days = mParent.mDays;
        for (int i = 0; i < days.size(); i++) {
            Calendar calendar = days.get(i);
            int x = i % 7 * mItemWidth;
            int y = i / 7 * mItemHeight;
            onLoopStart(x, y);
            boolean hasScheme = !TextUtils.isEmpty(calendar.getScheme());
            boolean selected = calendar.toString().equals(mParent.mSelected);
            // Here, a true return from onDrawSelected skips onDrawScheme for that day. In the
            // library it is the other way round: true from onDrawSelected is what lets
            // onDrawScheme draw over the selected day.
            boolean covered = selected && onDrawSelected(canvas, calendar, x, y, hasScheme);
            if (hasScheme && !covered) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int index = Math.min((int) event.getY() / mItemHeight, 5) * 7 + Math.min((int) event.getX() / mItemWidth, 6);
            performClick();
            if (index >= 0 && index < mParent.mDays.size()) {
                mParent.onDayClick(mParent.mDays.get(index));
            }
        }
        return true;
    }
}
