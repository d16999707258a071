/*
 * A single app-wide wrapper over the private SharedPreferences file yyzy_sp. getInstance creates
 * it lazily, each saveToSP overload writes one typed value, and each getter returns the stored
 * value or the given default.
 */
package com.lantenix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lantenix.App;

/**
 * The app's key-value store (one SharedPreferences file).
 */
public class SaveValueToShared {

    private static final String SP_NAME = "yyzy_sp";
    private static SaveValueToShared instance;
    private final SharedPreferences sp;

    private SaveValueToShared() {
        sp = App.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the first call needs
     * App.getInstance() to be set.
     */
    public static synchronized SaveValueToShared getInstance() {
        if (instance == null) {
            instance = new SaveValueToShared();
        }
        return instance;
    }

    public void saveToSP(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public void saveToSP(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void saveToSP(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void saveToSP(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public String getStringFromSP(String key, String defValue) {
        // Reading a key stored under another type, such as an int read as a string, throws
        // ClassCastException.
        return sp.getString(key, defValue);
    }

    public int getIntFromSP(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public boolean getBooleanFromSP(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public long getLongFromSP(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void removeFromSP(String key) {
        sp.edit().remove(key).apply();
    }
}
