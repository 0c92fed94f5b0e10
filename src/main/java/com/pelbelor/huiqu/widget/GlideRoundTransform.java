/*
 * Glide bitmap transformation that centre-crops the image to the requested size and then rounds
 * its corners. The constructor converts the radius once from dp to pixels. equals, hashCode and
 * the disk cache key all depend on that pixel radius, so Glide treats transforms with the same
 * radius as the same.
 */
package com.pelbelor.huiqu.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation: crops the image to fill the target (centre crop) and rounds its corners
 * with the given radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.pelbelor.huiqu.widget.GlideRoundTransform";

    private int radius;

    public GlideRoundTransform(Context context, int radiusDp) {
        // For example, 8 dp at density 3 gives 24 px; Math.round keeps the nearest whole pixel.
        radius = Math.round(context.getResources().getDisplayMetrics().density * radiusDp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key includes the radius, so images cached with one radius are not reused for
        // another.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
