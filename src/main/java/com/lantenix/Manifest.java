/*
 * Exposes the app's JPush message permission name as a string constant.
 */
package com.lantenix;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.zhuoxu.yyzy.permission.JPUSH_MESSAGE";
    }
}
