package com.pelbelor.huiqu.traffic.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelbelor.huiqu.base.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image compression for uploads.
 */
public class BitmapUtil {

    private static final int MAX_SIDE = 1280;

    /**
     * Writes the image at path, scaled down to at most 1280 px a side, as a JPEG (quality 80) in
     * the cache folder and returns the new file's path; the original path when it cannot.
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File out = new File(MyApplication.getContext().getCacheDir(), "upload_" + new File(path).getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out.getPath();
        } catch (IOException e) {
            return path;
        } finally {
            bitmap.recycle();
        }
    }
}
