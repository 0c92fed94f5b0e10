package com.pelbelor.huiqu.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.pelbelor.huiqu.base.BaseConfig;

/**
 * Objects kept across starts under a key (as JSON in BaseConfig) and read back as a class.
 */
public class SaveObjectUtils {

    private final BaseConfig config;

    private SaveObjectUtils(Context context) {
        config = BaseConfig.getInstance(context);
    }

    public static SaveObjectUtils getInstance(Context context) {
        return new SaveObjectUtils(context);
    }

    public void setObject(String key, Object object) {
        config.setStringValue(key, new Gson().toJson(object));
    }

    /** The object saved under key, or null when there is none. */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = config.getStringValue(key, null);
        return json == null ? null : new Gson().fromJson(json, clazz);
    }
}
