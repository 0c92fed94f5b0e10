package com.pelbelor.huiqu.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;

import com.pelbelor.huiqu.traffic.base.RecycleViewDivider;

/**
 * A light grey line of the given height (px) under each item of a vertical list; the only caller
 * passes no divider drawable.
 */
public class SimpleDividerItemDecoration extends RecycleViewDivider {

    public SimpleDividerItemDecoration(Context context, Drawable divider, int height) {
        super(context, LinearLayoutManager.HORIZONTAL, height, 0xFFEEEEEE);
    }
}
