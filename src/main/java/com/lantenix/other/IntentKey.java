package com.lantenix.other;

public class IntentKey {
    /**
     * True while a trial account is in use: such an account may open only the first item of each
     * list.
     */
    public static boolean isTrailAccount = false;
}
