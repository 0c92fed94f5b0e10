/** Stand-in for the com.youth.banner 1.x image loader: the banner makes one ImageView per image and has it filled by displayImage. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
