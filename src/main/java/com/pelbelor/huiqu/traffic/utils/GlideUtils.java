/*
 * Static helpers that load images into ImageViews through Glide, each building a RequestOptions
 * chain and handing the request to Glide.with(context). The String variants first turn a relative
 * path into a full address by putting a fixed base in front of it, then set a crop mode,
 * placeholder, an optional rounded or circular transform, and caching. The Uri and File variants
 * load their source as given. One variant decodes to a Bitmap and rounds it through BitmapUtils
 * before setting it on the view. No state is kept between calls.
 */
package com.pelbelor.huiqu.traffic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.widget.GlideRoundTransform;

import java.io.File;

public class GlideUtils {


    //无圆角
    public static void loadImageView(Context context, String pic, ImageView imageView) {
        String images;
        if (pic.contains("http://") | pic.contains("https://") | pic.contains("www.")) {
            images = pic;
        } else {
            images = "https://api.example" + pic;
        }
        // The memory cache stays on, and DiskCacheStrategy.ALL keeps both source and transformed
        // images on disk. The no_data image shows while loading and again if the load fails.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.no_data)
                .error(R.mipmap.no_data)
                .priority(Priority.HIGH)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(images).apply(options).into(imageView);
    }

    //带圆角
    public static void loadYJImageView(Context context, String pic, ImageView imageView) {
        String images;
        if (pic.contains("http://") | pic.contains("https://") | pic.contains("www.")) {
            images = pic;
        } else {
            images = "https://api.example" + pic;
        }
        // These options match loadImageView's, plus GlideRoundTransform with 8 passed as its
        // corner argument, set after centerCrop in the chain.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.no_data)
                .error(R.mipmap.no_data)
                .priority(Priority.HIGH)
                .skipMemoryCache(false)
                .transform(new GlideRoundTransform(context, 8))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(images).apply(options).into(imageView);
    }

    //带是否使用缓存
    public static void loadImageView(Context context, String pic, ImageView imageView, boolean isCache) {
        String images;
        if (pic.contains("http://") | pic.contains("https://") | pic.contains("www.")) {
            images = pic;
        } else {
            images = "https://api.example" + pic;
        }
        // isCache switches both caches together. True gives the memory cache plus
        // DiskCacheStrategy.ALL. False skips the memory cache and stores nothing on disk, so every
        // call fetches the image again.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.no_data)
                .error(R.mipmap.no_data)
                .priority(Priority.HIGH)
                .skipMemoryCache(!isCache)
                .diskCacheStrategy(isCache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE);
        Glide.with(context).load(images).apply(options).into(imageView);
    }

    //带是否使用缓存
    public static void loadImageView2(Context context, String pic, ImageView imageView, boolean isCache) {
        String images;
        if (pic.contains("http://") | pic.contains("https://") | pic.contains("www.")) {
            images = pic;
        } else {
            images = "https://api.example" + pic;
        }
        // fitCenter scales the whole image to fit inside the view instead of cropping it to fill,
        // which is the only option that differs from the isCache variant of loadImageView.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.mipmap.no_data)
                .error(R.mipmap.no_data)
                .priority(Priority.HIGH)
                .skipMemoryCache(!isCache)
                .diskCacheStrategy(isCache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE);
        Glide.with(context).load(images).apply(options).into(imageView);
    }

    //无圆角uri
    public static void loadImageView(Context context, Uri pic, ImageView imageView) {
        // A Uri is loaded without any prefixing, and skipMemoryCache is left at Glide's default.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.no_data)
                .error(R.mipmap.no_data)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(pic).apply(options).into(imageView);
    }

    //File。从图片file获取到的
    public static void loadImageFileView(Context context, File pic, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.no_data)
                .error(R.mipmap.no_data)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(pic).apply(options).into(imageView);
    }

    //有圆角uri
    public static void loadRoundUriImageView(Context context, Uri pic, ImageView imageView) {
        // person_setting replaces no_data as the placeholder and error image for the circular
        // loads.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.person_setting)
                .error(R.drawable.person_setting);
        // A second option set, built from circleCropTransform, carries the priority and disk
        // caching. apply merges it after the first set, so the request gets options from both.
        RequestOptions options1 = RequestOptions.circleCropTransform()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(pic).apply(options).apply(options1).into(imageView);
    }

    //有圆角File。从图片file获取到的
    public static void loadRoundFileImageView(Context context, File file, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.person_setting)
                .error(R.drawable.person_setting);
        RequestOptions options1 = RequestOptions.circleCropTransform()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(file).apply(options).apply(options1).into(imageView);
    }

    //有圆角
    public static void loadRoundImageView(Context context, String pic, ImageView imageView) {
        String images;
        if (pic.contains("http://") | pic.contains("https://") | pic.contains("www.")) {
            images = pic;
        } else {
            images = "https://api.example" + pic;
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.person_setting)
                .error(R.drawable.person_setting);
        RequestOptions options1 = RequestOptions.circleCropTransform()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(images).apply(options).apply(options1).into(imageView);
    }

    /**
     * 获取网络图转drawable,可分别设定宽高和角度
     *  @param context  上下文
     * @param imageView  控件
     */
    public static void loadImageForWH(final Context context , String pic, final ImageView imageView, final int width, final int height, final int radius, boolean isCache) {
        String images;
        if (pic.contains("http://") | pic.contains("https://") | pic.contains("www.")) {
            images = pic;
        } else {
            images = "https://api.example" + pic;
        }

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.no_data)
                .error(R.mipmap.no_data)
                .priority(Priority.HIGH)
                .skipMemoryCache(!isCache)
                .diskCacheStrategy(isCache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE);

        // The request decodes to a Bitmap and delivers it to an anonymous SimpleTarget instead of
        // the view. The ImageView is changed only in onResourceReady, once a bitmap has arrived.
        Glide.with(context)
                .asBitmap()
                .load(images)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // BitmapUtils shapes the bitmap using the width, height and radius passed
                        // to the outer method. Those parameters, context and imageView are final
                        // so that the anonymous class can capture them.
                        Drawable drawable = BitmapUtils.roundBitmapByBitmapDrawable(context , resource, width, height, radius);
                        imageView.setImageDrawable(drawable);
                    }
                });
    }

    public static void loadWrapContentImageView(Context context, String pic, ImageView imageView, boolean isCache) {
        String images;
        if (pic.contains("http://") | pic.contains("https://") | pic.contains("www.")) {
            images = pic;
        } else {
            images = "https://api.example" + pic;
        }
        // No centerCrop or fitCenter is set, so these options add no scaling transform. The
        // placeholder, priority and cache handling are otherwise the same as in the isCache
        // variant of loadImageView.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.no_data)
                .error(R.mipmap.no_data)
                .priority(Priority.HIGH)
                .skipMemoryCache(!isCache)
                .diskCacheStrategy(isCache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE);
        Glide.with(context).load(images).apply(options).into(imageView);
    }

}
