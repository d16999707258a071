// Stand-in for the calendarview library (not served): a week bar over one month grid. The grid is
// drawn by the MonthView subclass named by the layout attribute app:month_view.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {

    private final MonthView mMonthView;
    private final LinearLayout mWeekBar;
    private int mYear;
    private int mMonth;
    private boolean mMondayFirst;
    private Map<String, Calendar> mSchemes;
    private OnCalendarSelectListener mSelectListener;
    private OnYearChangeListener mYearListener;
    private OnMonthChangeListener mMonthListener;
    private OnCalendarInterceptListener mInterceptListener;
    final List<Calendar> mDays = new ArrayList<>();
    String mSelected;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthView = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) {
                monthView = attrs.getAttributeValue(i);
            }
        }
        try {
            mMonthView = (MonthView) Class.forName(monthView).getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalStateException("CalendarView needs app:month_view naming a MonthView", e);
        }
        mMonthView.mParent = this;
        mWeekBar = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            TextView week = new TextView(context);
            week.setGravity(Gravity.CENTER);
            mWeekBar.addView(week, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(mWeekBar);
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        java.util.Calendar now = java.util.Calendar.getInstance();
        mYear = now.get(java.util.Calendar.YEAR);
        mMonth = now.get(java.util.Calendar.MONTH) + 1;
        layoutMonth();
    }

    /** Year of the month shown. */
    public int getCurYear() {
        return mYear;
    }

    /** Month (1-12) shown. */
    public int getCurMonth() {
        return mMonth;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mInterceptListener = listener;
    }

    public void setWeekStarWithMon() {
        mMondayFirst = true;
        layoutMonth();
    }

    /**
     * The month switches at once here, and the grid is redrawn in place. The library's
     * CalendarView pages its months in a ViewPager, so there scrollToPre and scrollToNext scroll
     * that pager to the neighbouring page.
     */
    public void scrollToPre() {
        showMonth(mMonth == 1 ? mYear - 1 : mYear, mMonth == 1 ? 12 : mMonth - 1);
    }

    public void scrollToNext() {
        showMonth(mMonth == 12 ? mYear + 1 : mYear, mMonth == 12 ? 1 : mMonth + 1);
    }

    /** Marks the days whose toString() is a key of the map with that entry's scheme. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes;
        layoutMonth();
    }

    private void showMonth(int year, int month) {
        boolean yearChanged = year != mYear;
        mYear = year;
        mMonth = month;
        layoutMonth();
        if (yearChanged && mYearListener != null) {
            mYearListener.onYearChange(year);
        }
        if (mMonthListener != null) {
            mMonthListener.onMonthChange(year, month);
        }
    }

    /** Fills the 42 cells: the shown month with the tail of the one before and the head of the next. */
    private void layoutMonth() {
        String names = "日一二三四五六";
        for (int i = 0; i < 7; i++) {
            ((TextView) mWeekBar.getChildAt(i)).setText(String.valueOf(names.charAt((i + (mMondayFirst ? 1 : 0)) % 7)));
        }
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(mYear, mMonth - 1, 1);
        int firstDay = mMondayFirst ? java.util.Calendar.MONDAY : java.util.Calendar.SUNDAY;
        day.add(java.util.Calendar.DAY_OF_MONTH, -((day.get(java.util.Calendar.DAY_OF_WEEK) - firstDay + 7) % 7));
        mDays.clear();
        for (int i = 0; i < 42; i++) {
            Calendar calendar = new Calendar();
            calendar.setYear(day.get(java.util.Calendar.YEAR));
            calendar.setMonth(day.get(java.util.Calendar.MONTH) + 1);
            calendar.setDay(day.get(java.util.Calendar.DAY_OF_MONTH));
            calendar.currentMonth = calendar.getMonth() == mMonth;
            Calendar scheme = mSchemes == null ? null : mSchemes.get(calendar.toString());
            if (scheme != null) {
                calendar.setScheme(scheme.getScheme());
            }
            mDays.add(calendar);
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mMonthView.invalidate();
    }

    void onDayClick(Calendar calendar) {
        if (mInterceptListener != null && mInterceptListener.onCalendarIntercept(calendar)) {
            mInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        mSelected = calendar.toString();
        if (!calendar.isCurrentMonth()) {
            showMonth(calendar.getYear(), calendar.getMonth());
        }
        mMonthView.invalidate();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(calendar, true);
        }
    }

    public interface OnCalendarSelectListener {
        /** Not called: this calendar has no range limit. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarInterceptListener {
        /** True routes a tap on the day to onCalendarInterceptClick instead of selecting it. */
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }
}
