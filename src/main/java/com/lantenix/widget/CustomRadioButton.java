/*
 * A radio button that only forwards both constructors to AppCompatRadioButton, so checking and
 * unchecking are left to the base class and its callers.
 */
package com.lantenix.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * 主界面左侧菜单项，选中状态由 MainActivity 逐个切换
 */
public class CustomRadioButton extends AppCompatRadioButton {

    public CustomRadioButton(Context context) {
        super(context);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
