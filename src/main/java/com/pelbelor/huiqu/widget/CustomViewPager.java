package com.pelbelor.huiqu.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home page's hot/nearby pager: like ViewPagerInScrollView, it sits in the scrolling page
 * and takes the height of its tallest page.
 */
public class CustomViewPager extends ViewPagerInScrollView {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
