/*
 * Adds spacing to a RecyclerView grid laid out by a GridLayoutManager; the cast fails with any
 * other layout manager.
 */
package com.lantenix.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 左右视幅小球网格的间隔：同一行的球之间留 space（最后一列不留），行与行之间留 lineSpace
 */
public class BallSpace extends RecyclerView.ItemDecoration {

    private int space;
    private int lineSpace;

    public BallSpace(int space, int lineSpace) {
        this.space = space;
        this.lineSpace = lineSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int column = parent.getChildAdapterPosition(view) % spanCount;
        // The column is the adapter position modulo the span count, which treats every item as one
        // span. With 4 spans, position 7 is column 3 and gets no right space.
        outRect.set(0, 0, column < spanCount - 1 ? space : 0, lineSpace);
    }
}
