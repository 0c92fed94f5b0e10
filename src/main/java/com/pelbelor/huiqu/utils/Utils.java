package com.pelbelor.huiqu.utils;

/**
 * Misc helpers.
 */
public class Utils {

    private static final long FAST_CLICK_MS = 1000;
    private static long lastClickTime;

    /** True when the previous click was under a second ago, so this one is to be ignored. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_MS;
        lastClickTime = now;
        return fast;
    }
}
