package com.lantenix.utils.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks an image file: halves it while its longer side stays at least MAX_SIDE pixels, so that
 * side ends under 2 * MAX_SIDE, and writes it to the output file, PNG and WEBP in their own format,
 * everything else as JPEG.
 */
public class ImageEngine {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 70;
    private final String srcPath;
    private final File outFile;

    public ImageEngine(String srcPath, File outFile) {
        this.srcPath = srcPath;
        this.outFile = outFile;
    }

    public File compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longer / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + srcPath);
        }
        String name = outFile.getName().toLowerCase();
        Bitmap.CompressFormat format = name.endsWith(".png") ? Bitmap.CompressFormat.PNG
                : name.endsWith(".webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(outFile)) {
            bitmap.compress(format, QUALITY, out);
        } finally {
            bitmap.recycle();
        }
        return outFile;
    }
}
