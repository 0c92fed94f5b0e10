package com.pelbelor.huiqu.traffic.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelbelor.huiqu.traffic.plane.listener.RecyclerViewItemClickListener;

import java.util.List;

/**
 * RecyclerView adapter over a list, one item layout per entry, filled by convert through a
 * BaseHolder that reports item taps to the listener given.
 */
public class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder> {

    protected Context mContext;
    protected List<T> mList;
    private final int mLayoutId;
    private RecyclerViewItemClickListener mListener;

    public BaseAdapter(Context context, int layoutId, List<T> list) {
        mContext = context;
        mLayoutId = layoutId;
        mList = list;
    }

    /** Fills one item; subclasses override it, and the base adds nothing. */
    protected void convert(BaseHolder holder, T item, int position) {
    }

    public Context getmContext() {
        return mContext;
    }

    /** Keeps list itself, so later changes to it show after notifyDataSetChanged. */
    public void setData(List<T> list) {
        mList = list;
    }

    public void setOnItemClickListener(RecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new BaseHolder(mContext, view, mListener);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        convert(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
