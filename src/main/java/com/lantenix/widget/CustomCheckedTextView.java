/*
 * A checkable text view that adds nothing to AppCompatCheckedTextView beyond its two constructors;
 * checked state and its look come from the base class.
 */
package com.lantenix.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.util.AttributeSet;

/**
 * 舒尔特方格的数字格子，选中态由背景选择器显示
 */
public class CustomCheckedTextView extends AppCompatCheckedTextView {

    public CustomCheckedTextView(Context context) {
        super(context);
    }

    public CustomCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
