/*
 * Only forwards both constructors, so selection handling is whatever ReadAnswerRagdioGroup
 * provides.
 */
package com.lantenix.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 试读/测评答题选项组，行为与 ReadAnswerRagdioGroup 相同
 */
public class TrialAnswerRagdioGroup extends ReadAnswerRagdioGroup {

    public TrialAnswerRagdioGroup(Context context) {
        super(context);
    }

    public TrialAnswerRagdioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
