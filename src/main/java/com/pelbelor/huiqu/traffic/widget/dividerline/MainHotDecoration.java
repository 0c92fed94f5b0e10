package com.pelbelor.huiqu.traffic.widget.dividerline;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

/**
 * description: 自定义控件;划线;
 */
public class MainHotDecoration extends Y_DividerItemDecoration {

    public MainHotDecoration(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        // A fresh divider is built on each call, so each position gets its own equal object.
        return new Y_DividerBuilder()
                .setRightSideLine(true, 0xFFFFFFFF, 12, 0, 0)
                .create();
    }
}
