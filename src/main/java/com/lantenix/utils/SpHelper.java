package com.lantenix.utils;

/**
 * The stored book-list version, under the same key DailyTrainModel reads.
 */
public class SpHelper {

    private static final String KEY_BOOK_VERSION = "bookVersion";

    public static String getBookVersion() {
        return SaveValueToShared.getInstance().getStringFromSP(KEY_BOOK_VERSION, "");
    }

    public static void putBookVersion(String version) {
        SaveValueToShared.getInstance().saveToSP(KEY_BOOK_VERSION, version);
    }
}
