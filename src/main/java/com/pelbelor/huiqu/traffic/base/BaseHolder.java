/*
 * A RecyclerView.ViewHolder that looks up each child view by id once and keeps it in a map. It
 * offers chainable setters for text, colour, visibility, images, radio state, a nested adapter and
 * listeners; each fetches its view through getView and returns the holder. The image setters hand
 * the stored context to GlideUtils. The holder is the click listener of its own item view and
 * forwards every item click, with the current layout position, to the
 * RecyclerViewItemClickListener it was given, if there is one.
 */
package com.pelbelor.huiqu.traffic.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelbelor.huiqu.traffic.plane.listener.RecyclerViewItemClickListener;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;
import com.pelbelor.huiqu.traffic.widget.CircleImageView;

import java.util.HashMap;

public class BaseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Set once in the constructor and passed to every GlideUtils call below.
     */
    protected Context mContext; // Context

    /**
     * Maps view id to view; getView fills it lazily and it lives as long as the holder, so binding
     * the same row again skips findViewById.
     */
    @SuppressLint("UseSparseArrays") //的保存缓存的view
    private HashMap<Integer, View> mViews = new HashMap<Integer, View>();

    /**
     * May be null, in which case onClick does nothing.
     */
    private RecyclerViewItemClickListener mListener; // item自定义监听

    public BaseHolder(Context context, View itemView, RecyclerViewItemClickListener listener) {
        super(itemView);
        mContext = context;
        mListener = listener;
        // Registering here routes every click on the item view through onClick below, whichever
        // adapter binds the row.
        itemView.setOnClickListener(this);
    }

    /**
     * The unchecked generic return lets the caller's declared type decide the cast, so asking for
     * a TextView with an ImageView's id throws ClassCastException at the assignment. An id missing
     * from the layout yields null. That null is stored, but the lookup then sees null again, so
     * findViewById is retried on each call.
     */
    public <T> T getView(Integer viewId) {
        // 检查当前view是否已经存在
        View view = mViews.get(viewId);
        if (view == null) {
            // 通过findviewbyid去创建
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);  //保存在集合里面
        }
        return (T) view;
    }

    /**
     * 通过viewID 设置TextView的显示
     *
     * @param viewId ID
     * @param value  显示内容
     * @return BaseHolder
     */
    public BaseHolder setText(Integer viewId, String value) {
        // A view missing from the layout is skipped without error, so one layout can omit ids that
        // another uses; the setters down to setImageDrawable make the same check.
        TextView textView = getView(viewId);
        if (textView != null) {
            textView.setText(value);
        }
        return this;
    }

    /**
     * 通过viewID 设置RadioButton  的显示
     *
     * @param viewId ID
     * @param value  显示内容
     * @return BaseHolder
     */
    public BaseHolder setRadioButtonText(Integer viewId, String value) {
        RadioButton radioButton = getView(viewId);
        if (radioButton != null) {
            radioButton.setText(value);
        }
        return this;
    }
    /**
     * 通过viewID 设置RadioButton  的是否选中
     *
     * @param viewId ID
     * @param value  是否选中
     * @return BaseHolder
     */
    public BaseHolder setRadioButtonChecked(Integer viewId, boolean value) {
        RadioButton radioButton = getView(viewId);
        if (radioButton != null) {
            radioButton.setChecked(value);
        }
        return this;
    }
    public BaseHolder setRadioButtonClickable(Integer viewId, boolean value){
        RadioButton radioButton = getView(viewId);
        if (radioButton != null) {
            radioButton.setClickable(value);
        }
        return this;
    }

    /**
     * 通过viewID 设置RecyclerView对应的Adapter
     *
     * @param viewId ID
     * @return BaseHolder
     */
    public BaseHolder setAdapter(Integer viewId, BaseAdapter baseAdapter) {
        // Lets a row hold its own nested list; the raw BaseAdapter type accepts any element type.
        RecyclerView recyclerView = getView(viewId);
        if (recyclerView != null) {
            recyclerView.setAdapter(baseAdapter);
        }
        return this;
    }

    /**
     * 通过viewID 设置View字体颜色
     *
     * @param viewId ID
     * @param color  颜色值
     * @return BaseHolder
     */
    public BaseHolder setTextColor(Integer viewId, Integer color) {
        TextView textView = getView(viewId);
        if (textView != null) {
            // color is an already resolved color int, as the adapters get it from getColor, not a
            // resource id.
            textView.setTextColor(color);
        }
        return this;
    }

    /**
     * 通过viewID 设置View的显示 隐藏 不显示
     *
     * @param viewId ID
     * @param v      View.GONE  View.VISIBLE  View.INVISIBLE
     * @return BaseHolder
     */
    public BaseHolder setVisibility(Integer viewId, Integer v) {
        View view = getView(viewId);
        if (view != null) {
            // v takes View.VISIBLE, View.INVISIBLE or View.GONE.
            view.setVisibility(v);
        }
        return this;
    }

    /**
     * 通过viewID 设置图片资源
     *
     * @param viewId     ID
     * @param imageResId 图片资源ID
     * @return BaseHolder
     */
    public BaseHolder setImageResource(Integer viewId, Integer imageResId) {
        ImageView imageView = getView(viewId);
        if (imageView != null) {
            imageView.setImageResource(imageResId);
        }
        return this;
    }

    /**
     * 通过viewId 设置图片资源
     *
     * @param viewId   ID
     * @param drawable 图片资源
     * @return BaseHolder
     */
    public BaseHolder setImageDrawable(Integer viewId, Drawable drawable) {
        ImageView imageView = getView(viewId);
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }
        return this;
    }

    /**
     * Passes url, width, height, erroImage and isCache straight to GlideUtils.loadImageForWH for
     * this view.
     */
    public BaseHolder setImage(Integer viewId,  String url,int width,int height,int erroImage,boolean isCache){
        ImageView iv =  getView(viewId);
        GlideUtils.loadImageForWH(mContext, url, iv, width, height, erroImage, isCache);
        return this;
    }
    /**
     * This overload requires the view to be a CircleImageView. setImage2 uses the same loader on a
     * plain ImageView, and setImage3 uses loadImageView2 instead.
     */
    public BaseHolder setImage(Integer viewId,  String url,boolean isCache){
        CircleImageView iv =  getView(viewId);
        GlideUtils.loadImageView(mContext, url, iv, isCache);
        return this;
    }
    public BaseHolder setImage2(Integer viewId,  String url,boolean isCache){
        ImageView iv =  getView(viewId);
        GlideUtils.loadImageView(mContext, url, iv, isCache);
        return this;
    }
    public BaseHolder setImage3(Integer viewId,  String url,boolean isCache){
        ImageView iv =  getView(viewId);
        GlideUtils.loadImageView2(mContext, url, iv, isCache);
        return this;
    }

    /**
     * The two rounded variants pass only the url, leaving sizing and caching to GlideUtils.
     */
    public BaseHolder setRoundImageView(Integer viewId,String url){
        ImageView iv =(ImageView) getView(viewId);
        GlideUtils.loadRoundImageView(mContext, url, iv);
        return this;
    }
    public BaseHolder setCircleImage(Integer viewId,String url){
        ImageView iv = getView(viewId);
        GlideUtils.loadYJImageView(mContext, url, iv);
        return this;
    }

    /**
     * 设置viewID的点击事件
     *
     * @param viewId   ID
     * @param listener 点击事件
     * @return BaseHolder
     */
    public BaseHolder setOnClickListener(Integer viewId, View.OnClickListener listener) {
        // Unlike the item-level listener set in the constructor, this one goes on a single child
        // view and replaces any listener that view had.
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    @Override
    public void onClick(View view) {
        // getLayoutPosition gives the row's place in the current layout at the moment of the
        // click.
        if (mListener != null) {
            mListener.onItemClick(view, getLayoutPosition());
        }
    }
}
