package com.lantenix.utils;

/**
 * The stored book-list version, under the same key DailyTrainModel reads.
 */
public class SpHelper {

    public static String getBookVersion() {
        return SaveValueToShared.getInstance().getStringFromSP(Constants.SP_BOOK_VERSION, "");
    }

    public static void putBookVersion(String version) {
        SaveValueToShared.getInstance().saveToSP(Constants.SP_BOOK_VERSION, version);
    }
}
