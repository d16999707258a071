/*
 * Adds spacing around RecyclerView items and draws dividers into that space, using either a
 * Drawable or a solid Paint colour. getItemOffsets reserves the gap and onDraw paints into it, and
 * both branch the same way. A LinearLayoutManager that is not a GridLayoutManager is handled by
 * orientation; anything else is treated as a grid, where type picks one of three drawing styles.
 * The grid path casts to GridLayoutManager, so it needs one. mPaint exists only after the colour
 * constructor and mDivider only after the Drawable constructor; every draw step skips a null one,
 * so with neither only the offsets apply.
 */
package com.lantenix.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView分割线
 * 可设定颜色、宽度
 * 横向RecyclerView(getOrientation==LinearLayoutManager.HORIZONTAL)时，宽度为分割线之间的间隙
 * 纵向RecyclerView(getOrientation==LinearLayoutManager.VERTICAL)时，宽度为横向分割线之间的间隙
 */

public class RecyclerSpace extends RecyclerView.ItemDecoration {
    /**
     * item之间的空隙
     */
    private int space;
    /**
     * Holds a colour value. setColor only stores it, and mPaint keeps the colour it was given in
     * the constructor.
     */
    private int color = -1;
    public int getColor() {
        return color;
    }

    public void setColor(@ColorRes int color) {
        this.color =  color;
    }

    /**
     * 分割线类型
     */
    private int type;
    private Paint mPaint;
    private Drawable mDivider;

    public RecyclerSpace(int space) {
        this.space = space;
    }

    /**
     * type is 0 in the one-argument constructor, which gives grid lists the drawGrideview style. A
     * value of -1 selects drawGridHorizontal, and any other value selects drawGrideview1.
     */
    public RecyclerSpace(int space, int type) {
        this.space = space;
        this.type = type;
    }

    public RecyclerSpace(int space, int color, int type) {
        this.space = space;
        this.color = color;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(space * 2);
        this.type = type;
    }


    public RecyclerSpace(int space, Drawable divider, int type) {
        this.space = space;
        this.mDivider = divider;
        this.type = type;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView recyclerView, RecyclerView.State state) {
        if (recyclerView.getLayoutManager() != null) {

            // GridLayoutManager extends LinearLayoutManager, so it is excluded here to send grids
            // to the else branch.
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager && !(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                int horizontalSpace = space;
                int verticalSpace = space;
                // Each item gets space on both sides along the scroll axis, so neighbours sit
                // 2*space apart; space 8 gives a 16-pixel gap. Vertical lists do the same with top
                // and bottom.
                if (((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                    verticalSpace = 0;
                    outRect.set(horizontalSpace, verticalSpace, horizontalSpace, 0);
                } else {
                    horizontalSpace = 0;
                    outRect.set(horizontalSpace, verticalSpace, 0, verticalSpace);

                }
            } else {
                if (type == -1) {
                    // Trimmed insets for type -1. With space 40 an item gets left 10, top 25,
                    // right 10 and bottom 40; a space under 30 makes the side insets negative.
                    outRect.set(space - 30, space - 15, space - 30, space);
                } else {
                    outRect.set(space, space, space, space);
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (parent.getLayoutManager() != null) {
            if (parent.getLayoutManager() instanceof LinearLayoutManager && !(parent.getLayoutManager() instanceof GridLayoutManager)) {
                // Horizontal lists get vertical bars beside their items, and vertical lists get
                // horizontal bars below theirs, which matches the offsets reserved above.
                if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                    drawVertical(c, parent);
                } else {
                    drawHorizontal(c, parent);
                }
            } else {
                if (type == -1) {
                    drawGridHorizontal(c, parent);
                } else if (type == 0) {
                    drawGrideview(c, parent);
                } else {
                    drawGrideview1(c, parent);
                }
            }
        }
    }


    /**
     * 画制纵向分割线（横向item分割线）
     *
     * @param c
     * @param parent
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The bar starts at the child's right margin edge and is space wide, so it fills the
            // right offset. It spans the parent's height inside its padding.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + space;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    /**
     * 画制横向分割线（纵向item分割线）
     *
     * @param c
     * @param parent
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Bar of height space that starts just under the child's bottom margin and spans the
            // width inside the padding.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + space;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    //type==-1时绘制
    private void drawGridHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // i counts attached children, not adapter positions. So i % spanCount picks the first
        // child of each row only while the first attached child starts a row; with span 3,
        // children 0, 3 and 6 draw.
        final int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + space;
            if (i % spanCount != 0) {
                continue;
            }
            if (mDivider != null) {
                // The divider is drawn 5 pixels wider on each side and starts 15 pixels above the
                // child's bottom. This style has no Paint fallback.
                mDivider.setBounds(left - 5, top - 15, right + 5, bottom);
                mDivider.draw(c);
            }
        }
    }

    /**
     * 画制网格之间的分割线
     */
    private void drawGrideview(Canvas c, RecyclerView parent) {

        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int childCount = parent.getChildCount();
        //划线个数
        int i = (parent.getChildCount() + manager.getSpanCount() - 1) / manager.getSpanCount() - 1;
        if (i < 1) {
            i = 1;
        }
        int count = i * manager.getSpanCount();
        //如果子对象总数小于一行的item数，就取子对象总数
        int k = parent.getChildCount() < manager.getSpanCount() ? parent.getChildCount() : count;
        int last = manager.getSpanCount() - 1;
        for (int i1 = 0; i1 < childCount; i1++) {
            final View child = parent.getChildAt(i1);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            if (i1 < k) {
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + space;
                // Horizontal bar extents come from the child index, not from its position. With
                // leftMargin 0, space 10 and width 100, child 1 spans from left 20 to right 230.
                final int left = (params.leftMargin + space) * (i1 + 1);
                final int right = child.getMeasuredWidth() * (i1 + 1) + left + space * i1;
                if (mDivider != null) {
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
                if (mPaint != null) {
                    c.drawRect(left, top, right, bottom, mPaint);
                }
            }
            // last holds the index of each row's final column. It starts at spanCount - 1 and
            // moves on by spanCount each time it is reached, so that child gets no right-hand bar.
            if (i1 != last) {

                // Vertical bar height comes from the row number i1 / spanCount. For row 0 with
                // topMargin 0, space 10 and height 100, the bar runs from 10 to 120.
                int top = (params.topMargin + space) * ((i1 / manager.getSpanCount()) + 1);
                final int bottom = (child.getMeasuredHeight() + space) * ((i1 / manager.getSpanCount()) + 1) + space;
                final int left = child.getRight() + params.rightMargin;
                final int right = left + space;
                if (mDivider != null) {
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
                if (mPaint != null) c.drawRect(left, top, right, bottom, mPaint);
            } else {
                last = last + manager.getSpanCount();
            }
        }


    }

    /**
     * 画制网格之间的分割线
     */
    private void drawGrideview1(Canvas c, RecyclerView parent) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // Vertical borders are painted first and the horizontal ones over them.
        drawVerticalDivider(c, parent, spanCount);
        drawHorizontalDivider(c, parent, spanCount);
    }

    /**
     * 绘制垂直边框
     *
     * @param c
     * @param parent
     */
    public void drawVerticalDivider(Canvas c, RecyclerView parent, int spanCount) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childView.getLayoutParams();
            final int top = childView.getTop() - layoutParams.topMargin - 3;
            final int bottom = childView.getBottom() + layoutParams.bottomMargin;
            int left;
            int right;
            // Every cell draws its right border, and first-column cells also draw a left border,
            // so each line between two columns is drawn once. The column comes from the
            // attached-child index.
            if (i % spanCount == 0) {     // 第一列自己绘制左侧（不与其他边框重复）
                left = childView.getLeft();
                right = left + space;

                if (mDivider != null) {
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
                if (null != mPaint) {
                    c.drawRect(left, top, right, bottom, mPaint);
                }

                left = childView.getRight() + layoutParams.rightMargin;
                right = left + space;
            } else {
                left = childView.getRight() + layoutParams.rightMargin;
                right = left + space;
            }
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            if (null != mPaint) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    /**
     * 绘制水平边框
     */
    public void drawHorizontalDivider(Canvas c, RecyclerView parent, int spanCount) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childView.getLayoutParams();
            final int left = childView.getLeft() - layoutParams.leftMargin - 2 * space;
            final int right = childView.getRight() + layoutParams.rightMargin;
            int top;
            int bottom;
            // Every cell draws its bottom border, and cells with an index below spanCount also
            // draw a top border, so each shared row line is drawn once.
            if (i / spanCount == 0) {      // 第一行自己绘制顶部（不与其他边框重复）
                top = childView.getTop();
                bottom = top + space;

                if (mDivider != null) {
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
                if (null != mPaint) {
                    c.drawRect(left, top, right, bottom, mPaint);
                }

                top = childView.getBottom() + layoutParams.bottomMargin;
                bottom = top + space;
            } else {
                top = childView.getBottom() + layoutParams.bottomMargin;
                bottom = top + space;
            }

            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            if (null != mPaint) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }


}
