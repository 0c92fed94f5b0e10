/**
 * Stand-in for Y_DividerItemDecoration's Y_Divider: the lines drawn around one item, by side
 * (left, top, right, bottom); a side without a line is null.
 */
package com.yanyusong.y_divideritemdecoration;

public class Y_Divider {

    final SideLine[] lines;

    Y_Divider(SideLine[] lines) {
        this.lines = lines;
    }

    static class SideLine {
        final int color;
        final float widthDp;
        final float startPaddingDp;
        final float endPaddingDp;

        SideLine(int color, float widthDp, float startPaddingDp, float endPaddingDp) {
            this.color = color;
            this.widthDp = widthDp;
            this.startPaddingDp = startPaddingDp;
            this.endPaddingDp = endPaddingDp;
        }
    }
}
