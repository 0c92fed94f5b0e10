/*
 * Gives list items dividers that alternate by position parity. Even positions get right and bottom
 * lines, and odd positions get left and bottom lines, in white or a caller-set color.
 */
package com.pelbelor.huiqu.traffic.widget.dividerline;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

/**
* description: 自定义控件;划线;
*/
public class LiveListDecoration extends Y_DividerItemDecoration {
    /**
     * Opaque white by default. It is read afresh on each getDivider call.
     */
    private int color = 0xFFFFFFFF;

    public LiveListDecoration(Context context) {
        super(context);
    }

    /**
     * Only dividers built after this call use the new color, because each divider is created on
     * demand.
     */
    public void setDividerColor(int color){
        this.color = color;
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        // Example: position 3 gives 3 % 2 = 1, so it gets a left line. A negative position gives
        // -1, matches no case, and returns null.
        switch (itemPosition % 2) {
            case 0:
                //偶数
                divider = new Y_DividerBuilder()
                        .setRightSideLine(true, color, 11, 0, 0)
                        .setBottomSideLine(true, color, 10, 0, 0)
                        .create();
                break;
            case 1:
                //奇数
                divider = new Y_DividerBuilder()
                        .setLeftSideLine(true, color, 11, 0, 0)
                        .setBottomSideLine(true, color, 10, 0, 0)
                        .create();
                break;
        }

        return divider;
    }
}
