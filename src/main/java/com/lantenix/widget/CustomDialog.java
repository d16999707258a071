/*
 * An NWrodDialog subclass whose Builder themes the context itself and returns a dialog that closes
 * on an outside touch.
 */
package com.lantenix.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.ContextThemeWrapper;

/**
 * 通用对话框：与 NWrodDialog 相同（沉浸式显示、OnTouchOutSideListener），由自己的 Builder 创建
 */
public class CustomDialog extends NWrodDialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context mContext;
        private final int mTheme;

        public Builder(@NonNull Context context, @StyleRes int themeResId) {
            // The context is wrapped in the theme resolveDialogTheme picks, while the raw
            // themeResId is kept and handed to the constructor unchanged.
            mContext = new ContextThemeWrapper(context, resolveDialogTheme(context, themeResId));
            mTheme = themeResId;
        }

        /**
         * Cancelable, and cancelled by a touch outside, until the caller says otherwise.
         */
        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(mContext, mTheme);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}
