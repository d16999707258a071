/*
 * Compresses one image into a new file under the app's external cache and wraps the outcome in an
 * ImageObject. compressImage checks the suffix, builds a randomly named target in a subfolder that
 * keeps the source suffix, and hands source and target to ImageEngine. Any exception along the way
 * becomes an error result.
 */
package com.lantenix.utils.compress;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.UUID;

public class ZIPs {

    private static final String DEFAULT_IMAGE_ZIP_DIR = "lawyer-dd";

    /**
     * 不支持的图片格式{@link ImageObject#message}; 压缩失败{@link ImageObject#message};
     * 压缩成功{@linkplain ImageObject#path 返回压缩文件路径}
     *
     * @param context application context
     * @param path    待压缩图片路径
     * @return 压缩结果对象
     */
    public static ImageObject compressImage(Context context, String path) {
        // Only the name's suffix is checked; file content is not inspected here.
        if (!ImageFormatter.isImage(path)) /*不是图片*/ return ImageObject.error();
        else try {
            // suffix keeps the dot, so the target ends in ".png" for a PNG source; a dotless path
            // such as "png" passes isImage but throws here and is caught below.
            File imageCacheFile = getImageCacheFile(context, ImageFormatter.suffix(path));
            ImageEngine imageEngine = new ImageEngine(path, imageCacheFile);
            // If compress returns null, the resulting NullPointerException is caught below and
            // becomes an error.
            String absolutePath = imageEngine.compress().getAbsolutePath();
            if (!TextUtils.isEmpty(absolutePath))
                return ImageObject.success(absolutePath);
            else return ImageObject.error();
        } catch (Exception e) {
            e.printStackTrace();
            return ImageObject.error();
        }
    }

    /**
     * 缓存压缩后文件的路径
     *
     * @param context application context
     * @param format  文件类型
     * @return 文件缓存路径
     */
    private static File getImageCacheFile(Context context, String format) {
        File cacheDir = getImageCacheDir(context);
        if (cacheDir == null) return null;
        if (TextUtils.isEmpty(format)) format = ".jpg";
        // The UUID without dashes gives a 32-character name, so each call writes a new file
        // instead of overwriting earlier output.
        return new File(
                cacheDir.getAbsolutePath() + "/"
                        + UUID.randomUUID().toString().replace("-", "")
                        + format
        );
    }

    /**
     * 获取压缩图片的暂存路径
     *
     * @param context application context
     * @return 缓存文件夹
     */
    private static File getImageCacheDir(Context context) {
        return getImageCacheDir(context, DEFAULT_IMAGE_ZIP_DIR);
    }

    /**
     * 获取压缩图片的暂存路径
     *
     * @param context application context
     * @param cacheZipImageDir 缓存文件夹
     * @return 缓存文件夹
     */
    private static File getImageCacheDir(Context context, String cacheZipImageDir) {
        // The external cache directory can be null, for example when shared storage is
        // unavailable.
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) return null;
        File zipCacheDir = new File(cacheDir, cacheZipImageDir);
        // mkdirs returns false when the folder already exists, so the second check keeps an
        // existing directory usable; a regular file with that name yields null.
        if (!(zipCacheDir.mkdirs() || (zipCacheDir.exists() && zipCacheDir.isDirectory())))
            return null;
        return zipCacheDir;
    }
}
