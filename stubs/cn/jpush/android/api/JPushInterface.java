// Stand-in for the JPush SDK (not served). The push service is not rebuilt: this records the
// state the app puts it in (started, alias removed, stopped) and delivers nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** The broadcast the SDK sends when the user opens one of its notifications. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    private static boolean sInited;
    private static boolean sStopped;
    private static int sAliasDeletedSequence = -1;

    public static void init(Context context) {
        sInited = true;
        sStopped = false;
    }

    /** Drops the device's alias; sequence tags the request, as the SDK's callback would report it. */
    public static void deleteAlias(Context context, int sequence) {
        sAliasDeletedSequence = sequence;
    }

    public static void stopPush(Context context) {
        sStopped = true;
    }

    public static boolean isInited() {
        return sInited;
    }

    public static boolean isPushStopped(Context context) {
        return !sInited || sStopped;
    }

    /** The sequence of the last deleteAlias, -1 if none. */
    public static int getAliasDeletedSequence() {
        return sAliasDeletedSequence;
    }
}
