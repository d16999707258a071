/*
 * Classifies a file as an image purely by the text after the last dot in its path, and checks
 * whether a file on disk is within a byte limit. It keeps no per-call state, only a fixed
 * lowercase suffix list filled once by the static block.
 */
package com.lantenix.utils.compress;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片后缀判断器
 */
public final class ImageFormatter {

    public static final String GIF = "gif";
    public static final String JPEG = "jpeg";
    public static final String PNG = "png";
    public static final String WEBP = "webp";
    public static final String JPG = "jpg";

    /**
     * Entries are lowercase, so callers lowercase the suffix before lookup.
     */
    private static List<String> imageSuffixes = new ArrayList<>();
    static {
        imageSuffixes.add(JPG);
        imageSuffixes.add(JPEG);
        imageSuffixes.add(PNG);
        imageSuffixes.add(GIF);
        imageSuffixes.add(WEBP);
    }

    private ImageFormatter() {
    }

    /**
     * 获待压缩图片的后缀名
     */
    public static String suffix(String path) {
        if (TextUtils.isEmpty(path)) return ".jpg";
        // Keeps the dot, so "a/b.png" gives ".png"; with no dot, lastIndexOf returns -1 and
        // substring throws.
        return path.substring(path.lastIndexOf("."), path.length());
    }

    /**
     * 判断制定文件是否属于图片
     */
    public static boolean isImage(String path) {
        if (TextUtils.isEmpty(path)) return false;
        // With no dot the whole path is compared, so "photo.PNG" gives "png" but "png" alone also
        // matches.
        String suffix = path.substring(path.lastIndexOf(".") + 1, path.length());
        return imageSuffixes.contains(suffix.toLowerCase());
    }

    /**
     * 判断指定图片文件是否为JPEG格式
     */
    public static boolean isJPEG(String path) {
        if (TextUtils.isEmpty(path)) return false;
        String suffix = path.substring(path.lastIndexOf(".") + 1, path.length()).toLowerCase();
        return TextUtils.equals(suffix, JPG) || TextUtils.equals(suffix, JPEG);
    }

    /**
     * 判断图片是否不超过指定大小, 文件不存在时也返回true
     */
    public static boolean compressed(long size, String srcPath) {
        final File file = new File(srcPath);
        // A missing file counts as within the limit; size is compared in bytes, as File.length
        // reports.
        return !file.exists() || file.length() <= size;
    }
}
