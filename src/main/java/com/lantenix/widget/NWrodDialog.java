/*
 * Alert dialog whose Builder collects settings in CustomAlertController.AlertParams and applies
 * them to the dialog's own CustomAlertController in create(). Showing the dialog hides the system
 * navigation bar. Touches outside the dialog window, beyond the touch slop, are reported to an
 * optional OnTouchOutSideListener before normal touch handling runs.
 */
package com.lantenix.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lantenix.R;
import com.lantenix.utils.NavigationBarUtil;

public class NWrodDialog extends AlertDialog {

    /**
     * Created only by the (Context, int) constructor, which create() uses so that P.apply has a
     * controller to fill.
     */
    CustomAlertController mAlert;

    public NWrodDialog(Context context) {
        super(context);
    }

    public NWrodDialog(Context context, int themeResId) {
        super(context, themeResId);
        mAlert = new CustomAlertController(getContext(), this, getWindow());
    }

    protected NWrodDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void show() {
        // focusNotAle is set on the window before super.show(); after showing, the navigation bar
        // is hidden and then clearFocusNotAle reverses the first call. All three calls are skipped
        // when there is no window.
        if (getWindow() != null) {
            NavigationBarUtil.focusNotAle(getWindow());
        }
        super.show();
        if (getWindow() != null) {
            NavigationBarUtil.hideNavigationBar(getWindow());
            NavigationBarUtil.clearFocusNotAle(getWindow());
        }
    }

    static final int LAYOUT_HINT_NONE = 0;
    static final int LAYOUT_HINT_SIDE = 1;


    @SuppressLint("ResourceType")
    static int resolveDialogTheme(@NonNull Context context, @StyleRes int resid) {
        // Values from 0x01000000 up are full resource ids and are used as given. Anything smaller,
        // such as the 0 passed by Builder(Context), falls back to the alertDialogTheme attribute
        // of the context's theme.
        if (resid >= 0x1000000) {
            return resid;
        } else {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
            return outValue.resourceId;
        }
    }

    public static class Builder {
        private final CustomAlertController.AlertParams P;
        private final int mTheme;

        public Builder(@NonNull Context context) {
            this(context, resolveDialogTheme(context, 0));
        }

        public Builder(@NonNull Context context, @StyleRes int themeResId) {
            P = new CustomAlertController.AlertParams(new ContextThemeWrapper(context, resolveDialogTheme(context, themeResId)));
            mTheme = themeResId;
        }

        public NWrodDialog create() {
            // Context has already been wrapped with the appropriate theme.
            final NWrodDialog dialog = new NWrodDialog(P.mContext, mTheme);
            P.apply(dialog.mAlert);
            dialog.setCancelable(P.mCancelable);
            // Canceling on an outside touch is turned on only for cancelable dialogs; otherwise
            // that setting is left as it was.
            if (P.mCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(P.mOnCancelListener);
            dialog.setOnDismissListener(P.mOnDismissListener);
            // The key listener is set only when one was given, while the cancel and dismiss
            // listeners are passed even when null.
            if (P.mOnKeyListener != null) {
                dialog.setOnKeyListener(P.mOnKeyListener);
            }
            return dialog;
        }
    }

    public OnTouchOutSideListener onTouchOutSideListener;

    public void setOnTouchOutSideListener(OnTouchOutSideListener onTouchOutSideListener) {
        this.onTouchOutSideListener = onTouchOutSideListener;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // The listener is notified first and super.onTouchEvent still runs, so a cancelable dialog
        // is also canceled by the same outside touch.
        if (isOutOfBounds(getContext(), event)) {
            if (onTouchOutSideListener != null) {
                onTouchOutSideListener.onTouchOutSide();
            }
        }
        return super.onTouchEvent(event);
    }

    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        // Coordinates are relative to the dialog window. With a slop of 16 and a decor view 600
        // wide, x = 610 counts as inside, while x = 617 and x = -17 are outside.
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    public interface OnTouchOutSideListener {
        void onTouchOutSide();
    }
}
