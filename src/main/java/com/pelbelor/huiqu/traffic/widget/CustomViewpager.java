package com.pelbelor.huiqu.traffic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.pelbelor.huiqu.widget.ViewPagerControlSliding;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager inside a scrolling page whose height follows the page shown: each page registers its
 * view with setObjectForPosition, and resetHeight(position) fits the pager to that page's view.
 * Swiping can be switched off with setSlide(false).
 */
public class CustomViewpager extends ViewPagerControlSliding {

    private Map<Integer, View> pageViews = new HashMap<>();
    private int current;

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        pageViews.put(position, view);
    }

    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = pageViews.get(current);
        if (view != null) {
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
