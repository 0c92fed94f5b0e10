package com.pelbelor.huiqu.traffic.termini.bean.zoom;

import android.graphics.Rect;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One image for the preview screen: its URL and the screen bounds of the view it was opened from.
 */
public class UserViewInfo implements IThumbViewInfo {

    private String url;
    private Rect bounds;

    public UserViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
