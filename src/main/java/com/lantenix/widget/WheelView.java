/*
 * Scrolls a column of fixed-height text rows so that the selected item sits in the middle row,
 * with offset blank rows padding each end. Every scroll change recomputes selected, recolours the
 * rows and reschedules settle for 100 ms later. settle waits until no finger is down, snaps to
 * selected * itemHeight and reports a changed selection once. setSeletion marks its index as
 * already notified and defers the scroll to the next onLayout through pendingScroll.
 */
package com.lantenix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：显示 offset*2+1 行，中间一行为选中项。滚动停下后对齐到最近一项，
 * 用户改变了选中项时回调 OnWheelViewListener；setItems/setSeletion 不回调。
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private LinearLayout views;
    private List<String> items = new ArrayList<>();
    /**
     * Blank rows above and below the middle; the view is always exactly offset * 2 + 1 rows tall.
     */
    private int offset = 1;
    /**
     * 40 dp in pixels, set once in the constructor; the scroll position of item n is n *
     * itemHeight.
     */
    private int itemHeight;
    /**
     * 选中项在 items 中的下标
     */
    private int selected;
    /**
     * The last index reported or set by code; settle calls the listener only when selected differs
     * from it.
     */
    private int notified;
    /**
     * True while a finger is down, so settle never snaps under the user's finger.
     */
    private boolean touching;
    /**
     * Set by setSeletion so that the scroll waits for onLayout, when the rebuilt rows have their
     * height.
     */
    private boolean pendingScroll;
    private OnWheelViewListener onWheelViewListener;

    private Runnable settle = new Runnable() {
        @Override
        public void run() {
            // A settle that fires mid-drag does nothing; lifting the finger posts a new one.
            if (touching) {
                return;
            }
            // Snaps to the nearest item, then reports it if the user changed it.
            scrollTo(0, selected * itemHeight);
            // The size check covers an empty list, where selected is clamped to 0 but there is no
            // item to pass.
            if (selected != notified && selected < items.size()) {
                notified = selected;
                if (onWheelViewListener != null) {
                    onWheelViewListener.onSelected(selected, items.get(selected));
                }
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    /**
     * Rebuilding through fill changes the padding rows and so the measured height.
     */
    public void setOffset(int offset) {
        this.offset = offset;
        fill();
    }

    /**
     * Keeps the selected index, cut to the new list's end.
     */
    public void setItems(List<String> list) {
        // The list is copied, so later changes to the caller's list reach the wheel only through
        // another setItems.
        items = new ArrayList<>(list);
        fill();
    }

    /**
     * An index outside the list selects its first or last item.
     */
    public void setSeletion(int position) {
        // An empty list clamps to 0; e.g. position 7 in a 5-item list gives min(7, 4) = 4.
        selected = Math.max(0, Math.min(position, items.size() - 1));
        // Recording the index as notified keeps the next settle from reporting a selection made by
        // code.
        notified = selected;
        pendingScroll = true;
        // requestLayout brings on onLayout, which performs the pending scroll.
        requestLayout();
        highlight();
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private void fill() {
        // Rows are rebuilt from scratch, items.size() + 2 * offset of them in all.
        views.removeAllViews();
        // offset blank rows above and below let the first and last items reach the middle row.
        for (int i = -offset; i < items.size() + offset; i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(18);
            tv.setText(i >= 0 && i < items.size() ? items.get(i) : "");
            views.addView(tv, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        }
        // Re-applies the kept index, clamped to the new list and scrolled to the middle row.
        setSeletion(selected);
    }

    private void highlight() {
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == selected + offset ? 0xFF333333 : 0xFFBBBBBB);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to exactly offset * 2 + 1 rows whatever the parent asks; with offset 1
        // and 40 dp rows that is 120 dp.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The scroll runs after super.onLayout, so ScrollView measures it against the child's new
        // height.
        if (pendingScroll) {
            pendingScroll = false;
            scrollTo(0, selected * itemHeight);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Rounding picks the nearest row: with 80 px rows, t = 130 gives 1.625, which rounds to 2
        // and is then clamped to the last index.
        selected = Math.max(0, Math.min(Math.round(t / (float) itemHeight), items.size() - 1));
        highlight();
        // Each scroll step cancels the previous settle, so settle runs only once scrolling has
        // been still for 100 ms.
        removeCallbacks(settle);
        postDelayed(settle, 100);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Every action other than UP or CANCEL, DOWN and MOVE included, counts as touching.
        touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        if (!touching) {
            // Lifting the finger schedules a settle even when nothing scrolls afterwards, so a
            // release without a fling still snaps.
            removeCallbacks(settle);
            postDelayed(settle, 100);
        }
        return super.onTouchEvent(ev);
    }
}
