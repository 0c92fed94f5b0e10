package com.pelbelor.huiqu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Objects kept across starts under a key (as JSON in shared preferences) and read back as a class.
 */
public class SaveObjectUtils {

    private static final String NAME = "save_object";
    private final SharedPreferences preferences;

    private SaveObjectUtils(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SaveObjectUtils getInstance(Context context) {
        return new SaveObjectUtils(context);
    }

    public void setObject(String key, Object object) {
        preferences.edit().putString(key, new Gson().toJson(object)).apply();
    }

    /** The object saved under key, or null when there is none. */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = preferences.getString(key, null);
        return json == null ? null : new Gson().fromJson(json, clazz);
    }
}
