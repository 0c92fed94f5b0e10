/*
 * getDrawable returns an empty placeholder at once and starts an asynchronous Glide load. When the
 * bitmap arrives, the placeholder gets it as its level-1 image, with bounds scaled to the text
 * width, and the TextView's text is set again so the HTML layout picks up the new size.
 */
package com.pelbelor.huiqu.traffic.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html.ImageGetter for the img tags of HTML shown in a TextView: each image is loaded with Glide,
 * scaled to the TextView's width, and the text is laid out again once it arrives.
 */
public class MImageGetter implements Html.ImageGetter {

    private TextView textView;
    private Context context;

    public MImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The image is not known yet, so a LevelListDrawable is returned. Until level 1 is added
        // it has zero bounds and draws nothing.
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(context).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (width <= 0) {
                    width = resource.getWidth();
                }
                // The aspect ratio is kept: an 800 x 600 bitmap in a 400 px wide text area becomes
                // 400 x 300. Before layout the view width is 0, so the bitmap's own width is used.
                int height = resource.getHeight() * width / resource.getWidth();
                drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), resource));
                drawable.setBounds(0, 0, width, height);
                drawable.setLevel(1);
                // Setting the same text again makes the TextView lay out its image spans with the
                // new bounds.
                textView.setText(textView.getText());
            }
        });
        return drawable;
    }
}
