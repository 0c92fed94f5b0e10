/**
 * Stand-in for Y_DividerItemDecoration: an ItemDecoration that asks the subclass for each item's
 * Y_Divider, leaves room for its lines around the item and draws them in their colours.
 */
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final float density;
    private final Paint paint = new Paint();

    public Y_DividerItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public abstract Y_Divider getDivider(int itemPosition);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Y_Divider divider = getDivider(parent.getChildAdapterPosition(view));
        outRect.set(width(divider, 0), width(divider, 1), width(divider, 2), width(divider, 3));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Y_Divider divider = getDivider(parent.getChildAdapterPosition(child));
            if (divider == null) {
                continue;
            }
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            for (int side = 0; side < 4; side++) {
                Y_Divider.SideLine line = divider.lines[side];
                if (line == null) {
                    continue;
                }
                int w = width(divider, side);
                int start = (int) (line.startPaddingDp * density);
                int end = (int) (line.endPaddingDp * density);
                paint.setColor(line.color);
                switch (side) {
                    case 0:
                        c.drawRect(left - w, top + start, left, bottom - end, paint);
                        break;
                    case 1:
                        c.drawRect(left + start, top - w, right - end, top, paint);
                        break;
                    case 2:
                        c.drawRect(right, top + start, right + w, bottom - end, paint);
                        break;
                    default:
                        c.drawRect(left + start, bottom, right - end, bottom + w, paint);
                        break;
                }
            }
        }
    }

    private int width(Y_Divider divider, int side) {
        if (divider == null || divider.lines[side] == null) {
            return 0;
        }
        // Widths and paddings are truncated to pixels, so 0.5 dp at density 3 gives 1 px here; the
        // library rounds with dp × density + 0.5 and gives 2.
        return (int) (divider.lines[side].widthDp * density);
    }
}
