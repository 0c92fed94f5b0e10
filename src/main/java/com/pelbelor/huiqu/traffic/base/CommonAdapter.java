/*
 * Base adapter for ListView and GridView. getView reuses the row's ViewHolder, can force the row
 * height, and hands the holder, item and position to the subclass's convert. The list is held, not
 * copied, and getCount treats a null list as empty.
 */
package com.pelbelor.huiqu.traffic.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ListView/GridView adapter over a list, one row layout per item, filled by convert.
 */
public abstract class CommonAdapter<T> extends android.widget.BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    private final int mLayoutId;
    private final int mItemHeight;

    /**
     * Passes itemHeight 0, so rows keep the layout's own height.
     */
    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this(context, datas, layoutId, 0);
    }

    /**
     * itemHeight: each row's height in pixels (0 keeps the layout's own).
     */
    public CommonAdapter(Context context, List<T> datas, int layoutId, int itemHeight) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
        mItemHeight = itemHeight;
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    public Context getmContext() {
        return mContext;
    }

    public void setData(List<T> datas) {
        mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId);
        View view = holder.getConvertView();
        // Only a positive height overrides the layout: 120 sets each row to 120 px, while 0 or
        // below leaves the inflated height. The params are changed in place, so recycled rows get
        // it too.
        if (mItemHeight > 0) {
            view.getLayoutParams().height = mItemHeight;
        }
        convert(holder, getItem(position), position);
        return view;
    }
}
