/*
 * Adds no behaviour; it only passes the context and id through to ReadAnserRadioButton.
 */
package com.lantenix.widget;

import android.content.Context;

/**
 * 课程答题选项，行为与 ReadAnserRadioButton 相同
 */
public class LearnAnserRadioButton extends ReadAnserRadioButton {

    public LearnAnserRadioButton(Context context, int id) {
        super(context, id);
    }
}
