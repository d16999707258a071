package com.lantenix.utils;

import com.blankj.utilcode.util.EncryptUtils;

public class MD5Utils {

    /**
     * The MD5 digest of the text as 32 lowercase hex digits.
     */
    public static String stringToMD5(String text) {
        return EncryptUtils.encryptMD5ToString(text).toLowerCase();
    }
}
