/*
 * Provides page text through two constructors only; all drawing is inherited from CustomTextView.
 */
package com.lantenix.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 书页文字：页面文字的画法（"\P" 段尾标记、U+3000 段首缩进、两端对齐）与 CustomTextView 相同
 */
public class BookView extends CustomTextView {

    public BookView(Context context) {
        super(context);
    }

    public BookView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
