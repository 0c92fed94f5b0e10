package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for the com.youth.banner 1.x image loader: the banner makes one ImageView per image and has it filled by displayImage. */
public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
