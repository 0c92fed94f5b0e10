package com.pelbelor.huiqu.traffic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * Bitmap to drawable conversions.
 */
public class BitmapUtils {

    /** bitmap scaled to width x height pixels, with corners rounded by radius pixels. */
    public static Drawable roundBitmapByBitmapDrawable(Context context, Bitmap bitmap, int width, int height, int radius) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(),
                Bitmap.createScaledBitmap(bitmap, width, height, true));
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
