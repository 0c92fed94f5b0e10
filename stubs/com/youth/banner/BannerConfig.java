/** Stand-in for the com.youth.banner 1.x BannerConfig constants the app uses (banner style, indicator gravity). */
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
}
