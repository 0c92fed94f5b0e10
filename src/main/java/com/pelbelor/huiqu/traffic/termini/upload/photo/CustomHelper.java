package com.pelbelor.huiqu.traffic.termini.upload.photo;

import android.net.Uri;

import com.pelbelor.huiqu.base.MyApplication;

import org.devio.takephoto.app.TakePhoto;

import java.io.File;

/**
 * Starts a take with the chosen settings: from 0 takes a photo with the camera into a new file in
 * the cache folder, from 1 picks up to limit images from the gallery (one when not multiple).
 * The images come back unchanged: crop, compress, showProgress and correctImage ask for nothing
 * more here, the upload compresses each file itself.
 */
public class CustomHelper {

    public static void setTakePhotoConfig(TakePhoto takePhoto, int limit, int from, boolean crop, boolean compress,
                                          boolean showProgress, boolean multiple, boolean correctImage) {
        if (from == 0) {
            File file = new File(MyApplication.getContext().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
            takePhoto.onPickFromCapture(Uri.fromFile(file));
        } else if (multiple) {
            takePhoto.onPickMultiple(limit);
        } else {
            takePhoto.onPickFromGallery();
        }
    }
}
