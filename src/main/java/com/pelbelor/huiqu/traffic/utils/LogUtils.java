package com.pelbelor.huiqu.traffic.utils;

import android.util.Log;

/**
 * Log lines under one tag; a null message logs as "null".
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
