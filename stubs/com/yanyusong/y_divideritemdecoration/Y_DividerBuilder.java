/**
 * Stand-in for Y_DividerItemDecoration's Y_DividerBuilder: collects a line per side (colour,
 * width and paddings in dp) and creates the Y_Divider.
 */
package com.yanyusong.y_divideritemdecoration;

public class Y_DividerBuilder {

    private final Y_Divider.SideLine[] lines = new Y_Divider.SideLine[4];

    public Y_DividerBuilder setLeftSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        return set(0, isHave, color, widthDp, startPaddingDp, endPaddingDp);
    }

    public Y_DividerBuilder setTopSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        return set(1, isHave, color, widthDp, startPaddingDp, endPaddingDp);
    }

    public Y_DividerBuilder setRightSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        return set(2, isHave, color, widthDp, startPaddingDp, endPaddingDp);
    }

    public Y_DividerBuilder setBottomSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        return set(3, isHave, color, widthDp, startPaddingDp, endPaddingDp);
    }

    private Y_DividerBuilder set(int side, boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        lines[side] = isHave ? new Y_Divider.SideLine(color, widthDp, startPaddingDp, endPaddingDp) : null;
        return this;
    }

    public Y_Divider create() {
        // The divider keeps this builder's own array, so setting a side after create() also
        // changes it; the library's divider holds its four lines apart from the builder.
        return new Y_Divider(lines);
    }
}
