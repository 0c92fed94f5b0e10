/*
 * Scales a view tree's pixel sizes by the ratio of this screen's width in dp to 360 dp. init
 * computes the shared static factor from the display metrics. scale tags the root so a second call
 * on the same view returns at once, then scaleView walks the tree recursively and multiplies
 * sizes, margins, paddings and text sizes. init must run before scale; otherwise the factor stays
 * 1 and every size stays as it is.
 */
package com.pelbelor.huiqu.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelbelor.huiqu.R;

/**
 * Scales layouts drawn for a 360 dp wide screen to the width of this one: sizes, margins,
 * paddings and text sizes of a view and all its children, once per view tree.
 */
public class SupportMultipleScreensUtil {

    private static final float DESIGN_WIDTH_DP = 360f;
    /**
     * Shared by every call, and 1 until init runs.
     */
    private static float scale = 1f;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // widthPixels / density is the width in dp. For example, 1080 px at density 3 is 360 dp
        // and gives factor 1, while 1440 px at density 3.5 is about 411 dp and gives about 1.14.
        scale = metrics.widthPixels / metrics.density / DESIGN_WIDTH_DP;
    }

    public static void scale(View view) {
        // The tag is set only on the view passed in. Calling scale later on a child of an already
        // scaled tree therefore scales that child again.
        if (view.getTag(R.id.multiple_screens_scaled) != null) {
            return;
        }
        view.setTag(R.id.multiple_screens_scaled, Boolean.TRUE);
        scaleView(view);
    }

    private static void scaleView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // Only positive sizes are scaled, so MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 keep
            // their meaning.
            if (params.width > 0) {
                params.width = (int) (params.width * scale);
            }
            if (params.height > 0) {
                params.height = (int) (params.height * scale);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                // Each margin is truncated toward zero after scaling; for example, 15 px at factor
                // 1.14 becomes 17.
                margins.setMargins((int) (margins.leftMargin * scale), (int) (margins.topMargin * scale),
                        (int) (margins.rightMargin * scale), (int) (margins.bottomMargin * scale));
            }
        }
        view.setPadding((int) (view.getPaddingLeft() * scale), (int) (view.getPaddingTop() * scale),
                (int) (view.getPaddingRight() * scale), (int) (view.getPaddingBottom() * scale));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // getTextSize already returns pixels, so the scaled size is set in COMPLEX_UNIT_PX and
            // density is not applied a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scaleView(group.getChildAt(i));
            }
        }
    }
}
