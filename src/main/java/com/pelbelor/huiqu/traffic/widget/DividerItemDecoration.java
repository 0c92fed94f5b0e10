/*
 * Supplies an item decoration, built on Y_DividerItemDecoration, that draws the same right-side
 * line, with one color and width, beside every item.
 */
package com.pelbelor.huiqu.traffic.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

public class DividerItemDecoration extends Y_DividerItemDecoration {

    private int color;
    private int widthDp;

    public DividerItemDecoration(Context context, int color, int widthDp) {
        super(context);
        this.color = color;
        this.widthDp = widthDp;
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        // itemPosition is ignored, so each call builds a new divider with identical settings.
        return new Y_DividerBuilder().setRightSideLine(true, color, widthDp, 0, 0).create();
    }
}
