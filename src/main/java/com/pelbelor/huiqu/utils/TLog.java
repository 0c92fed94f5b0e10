package com.pelbelor.huiqu.utils;

import android.util.Log;

public class TLog {
	// 打印的字段标识
	public static final String LOG_TAG = "tttt";
	/**
	 * This flag is not final, so logging can be turned off at runtime. Every method checks it on
	 * each call.
	 */
	public static boolean DEBUG = true;// 打印日志启动

	/**
	 * 记录二类日志
	 * 
	 * @param msg
	 */
	public final static void analytics(String msg) {
		if (DEBUG)
			Log.d(LOG_TAG, msg);
	}

	/**
	 * 错误打印
	 *
	 * @param string
	 */
	public final static void error(String string) {
		// Prefixing "" turns a null message into the text "null".
		if (DEBUG)
			Log.e(LOG_TAG, "" + string);
	}

	/**
	 * 信息输出
	 *
	 * @param msg
	 */
	public final static void log(String msg) {
		// Only this overload skips null messages.
		if (DEBUG && msg != null) {
			Log.i(LOG_TAG, msg);
		}
	}

	/**
	 *
	 * 信息输出
	 * @param tag
	 * @param msg
	 */
	public final static void log(String tag, String msg) {
		if (DEBUG) {
			Log.i(tag, msg);
		}
	}

	/**
	 * 信息输出
	 *
	 * @param msg
	 */
	public final static void logv(String msg) {
		if (DEBUG)
			Log.v(LOG_TAG, msg);
	}



	/**
	 * 警告输出
	 *
	 * @param msg
	 */
	public final static void warn(String msg) {
		if (DEBUG)
			Log.w(LOG_TAG, msg);
	}

}
