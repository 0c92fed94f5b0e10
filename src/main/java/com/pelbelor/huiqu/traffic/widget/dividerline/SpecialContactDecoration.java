/*
 * Surrounds every item with lines on its right, left and top sides, each 15 wide. No bottom line
 * is set.
 */
package com.pelbelor.huiqu.traffic.widget.dividerline;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

/**
 * description: 自定义控件;划线;
 */
public class SpecialContactDecoration extends Y_DividerItemDecoration {

    public SpecialContactDecoration(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        // 0x00000000 has alpha zero in Android's ARGB color ints, so these lines draw nothing
        // visible and act as blank spacing.
        return new Y_DividerBuilder()
                .setRightSideLine(true, 0x00000000, 15, 0, 0)
                .setLeftSideLine(true, 0x00000000, 15, 0, 0)
                .setTopSideLine(true, 0x00000000, 15, 0, 0)
                .create();
    }
}
