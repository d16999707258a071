/*
 * Shows a line of count identical images from the src attribute, each size x size px with interval
 * px between neighbours. The constructor reads these attributes and builds the views, and setCount
 * rebuilds them with a new count while keeping the other values.
 */
package com.lantenix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lantenix.R;

public class SquareList extends LinearLayout {

    private int src;
    private int count;
    private int interval;
    private int size;
    private Context context;

    public SquareList(Context context) {
        this(context, null);
    }

    public SquareList(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SquareList);
        // Values are read by index into the SquareList styleable, and missing attributes default
        // to 0, so with no count nothing is added.
        src = array.getResourceId(3, 0);
        count = array.getInteger(0, 0);
        interval = (int) array.getDimension(1, 0);
        size = (int) array.getDimension(2, 0);
        array.recycle();
        this.context = context;
        initView(context);
    }

    private void initView(Context context){
        removeAllViews();
        // A zero or negative count leaves the layout empty. The last image gets no end margin, so
        // three 20 px images with a 5 px interval span 70 px.
        for (int i = 0; i < count; i++){
            ImageView iv_index = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            if (i != count - 1)
                params.setMarginEnd(interval);
            iv_index.setLayoutParams(params);
            iv_index.setImageResource(src);
            addView(iv_index);
        }
    }

    public void setCount(int count){
        this.count = count;
        initView(context);
    }
}
