/*
 * Keeps one process-wide map from string keys to arbitrary values, reached through a lazily
 * created single instance. Any caller can put, read or clear entries, and every other caller sees
 * the change.
 */
package com.pelbelor.huiqu.utils;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * 
 * @comment 公共存储结构
 */
public class MapUtil {
	private static MapUtil mapUtil;
	private HashMap<String, Object> mParams;

	private MapUtil() {
		mParams = new HashMap<String, Object>();
	}

	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	public static MapUtil sharedInstance() {
		if (mapUtil == null) {
			mapUtil = new MapUtil();
		}

		return mapUtil;
	}

	public void putDefaultValue(String key, Object value) {
		if (!TextUtils.isEmpty(key))
			mParams.put(key, value);
	}

	/**
	 * Returns "" rather than null when the key is empty or absent. A null that was stored under an
	 * existing key comes back as null.
	 */
	public Object getDefaultValue(String key) {
		Object obj = "";
		if (!TextUtils.isEmpty(key) && mParams.containsKey(key))
			obj = mParams.get(key);
		return obj;
	}
	
	/**
	 * Empties the map for every caller at once, because all callers share it.
	 */
	public void clear() {
		if (mParams != null)
			mParams.clear();
	}
}
