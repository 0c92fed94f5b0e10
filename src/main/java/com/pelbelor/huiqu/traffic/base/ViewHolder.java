package com.pelbelor.huiqu.traffic.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbelor.huiqu.traffic.utils.GlideUtils;

/**
 * Row holder for CommonAdapter: caches the row's child views by id, with setters for them.
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mContext = context;
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * The holder of convertView, or a new one with a freshly inflated row when there is none.
     */
    static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public void setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
    }

    /** color is a colour value, not a resource id. */
    public void setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
    }

    public void setVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    public void setImage(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
    }

    public void setImage(int viewId, String url) {
        ImageView view = getView(viewId);
        GlideUtils.loadImageView(mContext, url, view);
    }

    /** Loads url scaled to fit whole inside the view. */
    public void setImage2(int viewId, String url) {
        ImageView view = getView(viewId);
        GlideUtils.loadImageView2(mContext, url, view, true);
    }

    /** Loads url cropped to a circle. */
    public void setRoundImage(int viewId, String url) {
        ImageView view = getView(viewId);
        GlideUtils.loadRoundImageView(mContext, url, view);
    }
}
