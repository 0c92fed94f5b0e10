/*
 * ViewPager whose swipe handling is gated by a flag. With slide false, both touch methods return
 * false without calling the ViewPager code, so swipes neither move pages nor get claimed from
 * children. setCurrentItem still changes pages.
 */
package com.pelbelor.huiqu.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off with setSlide(false); pages still change through
 * setCurrentItem (tabs).
 */
public class ViewPagerControlSliding extends ViewPager {

    private boolean slide = true;

    public ViewPagerControlSliding(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlide(boolean slide) {
        this.slide = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return slide && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slide && super.onTouchEvent(ev);
    }
}
