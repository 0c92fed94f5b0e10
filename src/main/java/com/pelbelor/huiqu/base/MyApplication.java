package com.pelbelor.huiqu.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;

import java.util.Stack;

/**
 * The application: holds the app context and the stack of open activities, and points the server
 * calls at the system property huiqu.server when it is set (else the code's own host).
 */
public class MyApplication extends Application {
    public static MyApplication instance;

    private final ActivityManager activityManager = new ActivityManager();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RetrofitClient.changeBaseUrl(this, System.getProperty("huiqu.server"));
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public ActivityManager getActivityManager() {
        return activityManager;
    }

    /** The open activities, oldest first; each joins when created and leaves when destroyed. */
    public static class ActivityManager {
        private final Stack<Activity> activities = new Stack<>();

        public void pushActivity(Activity activity) {
            activities.add(activity);
        }

        public void popActivity(Activity activity) {
            activities.remove(activity);
        }

        /** Finishes every open activity, the oldest first and the newest last: the app exits. */
        public void popAllActivity() {
            while (!activities.isEmpty()) {
                activities.remove(0).finish();
            }
        }
    }
}
