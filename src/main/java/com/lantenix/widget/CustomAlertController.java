package com.lantenix.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatDialog;
import android.view.Window;

/**
 * NWrodDialog 的对话框参数。内容视图（setView）由 AlertDialog 自己的控制器处理，
 * 这里只带 Builder 交给 create() 的可取消状态与监听。
 */
class CustomAlertController {

    CustomAlertController(Context context, AppCompatDialog dialog, Window window) {
    }

    static class AlertParams {
        final Context mContext;
        boolean mCancelable = true;
        DialogInterface.OnCancelListener mOnCancelListener;
        DialogInterface.OnDismissListener mOnDismissListener;
        DialogInterface.OnKeyListener mOnKeyListener;

        AlertParams(Context context) {
            mContext = context;
        }

        /**
         * Nothing but the fields above is held, and NWrodDialog.Builder.create() applies those
         * itself.
         */
        void apply(CustomAlertController dialog) {
        }
    }
}
