// Stand-in for the JPush SDK (not served). The push service is not rebuilt: this records the
// state the app puts it in (started, stopped) and delivers nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** The broadcast the SDK sends when the user opens one of its notifications. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    private static boolean sInited;
    private static boolean sStopped;

    public static void init(Context context) {
        sInited = true;
        sStopped = false;
    }

    /** The alias lives in the push service, which is not rebuilt: nothing to drop. */
    public static void deleteAlias(Context context, int sequence) {
    }

    public static void stopPush(Context context) {
        sStopped = true;
    }

    public static boolean isPushStopped(Context context) {
        return !sInited || sStopped;
    }
}
