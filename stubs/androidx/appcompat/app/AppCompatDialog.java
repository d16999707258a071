// Stand-in for androidx appcompat's AppCompatDialog, which is not served here (the app uses the support library):
// com.yanzhenjie:permission 2.0.2 shows its wait dialog (task.WaitDialog) through it while it checks permissions.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;

public class AppCompatDialog extends Dialog {
    public AppCompatDialog(Context context, int theme) {
        super(context, theme);
    }
}
