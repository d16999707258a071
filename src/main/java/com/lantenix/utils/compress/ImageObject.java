/*
 * Result of an image compression, created only through success (code 0, "ok", the output path) or
 * error (code -1, "error", null path) and read through its getters.
 */
package com.lantenix.utils.compress;

/**
 * 压缩完成的图片数据对象（路径错误或者图片压缩失败）
 */
public class ImageObject {

    private ImageObject(int code, String message, String path) {
        this.code = code;
        this.message = message;
        this.path = path;
    }

    private int code;

    private String message;

    private String path;

    public static ImageObject success(String path) {
        return new ImageObject(0, "ok", path);
    }

    public static ImageObject error() {
        return new ImageObject(-1, "error", null);
    }
    /**
     * Only -1 counts as failure.
     */
    public boolean isSuccessful() {
        return code != -1;
    }

    public String getMessage() {
        return message;
    }

    public String getPath() {
        return path;
    }
}
