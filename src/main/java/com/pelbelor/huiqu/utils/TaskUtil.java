/*
 * Starts a QueryWeChatOrderTask for the given activity and result listener in one static call.
 */
package com.pelbelor.huiqu.utils;

import android.app.Activity;

import com.pelbelor.huiqu.interfaces.ITaskResultListener;
import com.pelbelor.huiqu.sdk.task.QueryWeChatOrderTask;

/**
 * 查询微信订单；
 */
public class TaskUtil {
    public static void queryWeChatOrderTask(Activity context, ITaskResultListener resultListener) {
        // Any exception from building or starting the task is printed and swallowed, so this
        // method always returns normally.
        try {
            new QueryWeChatOrderTask(context, resultListener).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
