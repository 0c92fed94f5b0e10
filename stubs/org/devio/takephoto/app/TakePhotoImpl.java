/**
 * Stand-in for TakePhoto's TakePhotoImpl. The camera and gallery are devices: a capture hands
 * back the file at the given output Uri at once (a camera intent cannot be given a file Uri from
 * API 24); a gallery pick starts the system's picker and hands the files it returns back
 * unchanged (content URIs copied into the cache folder first). Results go to takeSuccess.
 */
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class TakePhotoImpl implements TakePhoto {

    private static final int REQUEST_PICK = 1002;

    private final Activity activity;
    private final TakeResultListener listener;
    private int limit = 1;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        // Nothing is written to outPutUri here, so the image handed back is whatever file already
        // sits at that path; the library starts the camera, which writes the photo there before
        // the result arrives.
        List<Uri> uris = new ArrayList<>();
        uris.add(outPutUri);
        handBack(uris);
    }

    @Override
    public void onPickFromGallery() {
        onPickMultiple(1);
    }

    @Override
    public void onPickMultiple(int limit) {
        this.limit = limit;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount() && uris.size() < limit; i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        handBack(uris);
    }

    private void handBack(List<Uri> uris) {
        ArrayList<TImage> images = new ArrayList<>();
        TResult result = new TResult(images);
        try {
            for (Uri uri : uris) {
                images.add(new TImage(toFile(uri).getPath()));
            }
        } catch (IOException e) {
            listener.takeFail(result, e.getMessage());
            return;
        }
        listener.takeSuccess(result);
    }

    private File toFile(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File file = new File(activity.getCacheDir(), "takephoto_" + System.nanoTime() + ".jpg");
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot read " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file;
    }
}
