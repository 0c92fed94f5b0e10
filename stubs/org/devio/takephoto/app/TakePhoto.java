/**
 * Stand-in for TakePhoto's TakePhoto: takes a photo with the camera or picks images from the
 * gallery through the system's activities; the owner forwards onActivityResult, and the result
 * reaches its TakeResultListener.
 */
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import org.devio.takephoto.model.TResult;

public interface TakePhoto {

    /** The photo is the file at outPutUri. */
    void onPickFromCapture(Uri outPutUri);

    void onPickFromGallery();

    /** Picks up to limit images. */
    void onPickMultiple(int limit);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {

        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
