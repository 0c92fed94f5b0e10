package com.pelbelor.huiqu.traffic.widget.dividerline;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

/**
 * description: 自定义控件;划线;
 */
public class DividerItemDecoration extends Y_DividerItemDecoration {

    public DividerItemDecoration(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        // A new divider is built on each call, although every position gets an equal one.
        return new Y_DividerBuilder()
                .setRightSideLine(true, 0xFFFFFFFF, 10, 0, 0)
                .setBottomSideLine(true, 0xFFFFFFFF, 10, 0, 0)
                .create();
    }
}
