package com.pelbelor.huiqu.traffic.utils;

import android.graphics.Color;

/**
 * Colour conversions.
 */
public class ColorUtil {

    /** "#RRGGBB" or "#AARRGGBB" as a colour value. */
    public static int HextoColor(String hex) {
        return Color.parseColor(hex);
    }
}
