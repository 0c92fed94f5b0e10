/*
 * Reads and writes string settings in one private preferences file named base_config. Every
 * instance sees the same values, because all of them open that file through the application
 * context.
 */
package com.pelbelor.huiqu.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings kept across starts (token, location), in the app's shared preferences.
 */
public class BaseConfig {

    private static final String NAME = "base_config";
    private final SharedPreferences preferences;

    public BaseConfig(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static BaseConfig getInstance(Context context) {
        // Builds a new wrapper on each call, which stays cheap because Android shares the
        // preferences object behind it by file name.
        return new BaseConfig(context);
    }

    public String getStringValue(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void setStringValue(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read made right after already sees the new value.
        preferences.edit().putString(key, value).apply();
    }
}
