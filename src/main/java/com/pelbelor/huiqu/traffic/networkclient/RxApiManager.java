/*
 * Keeps RxJava subscriptions in one process-wide map keyed by tags the caller chooses, so a screen
 * can stop its requests by tag or all at once. add and remove only change the map, while cancel
 * and cancelAll also unsubscribe.
 */
package com.pelbelor.huiqu.traffic.networkclient;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Set;

import rx.Subscription;

/**
 * RxJava 接口
 */

public class RxApiManager implements RxActionManager<Object> {
    private static RxApiManager sInstance = null;
    /**
     * android.util.ArrayMap needs API 19, hence the KitKat annotations on every method that
     * touches it.
     */
    private ArrayMap<Object, Subscription> maps;

    public static RxApiManager get() {
        if (sInstance == null) {
            synchronized (RxApiManager.class) {
                if (sInstance == null) {
                    sInstance = new RxApiManager();
                }
            }
        }
        return sInstance;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private RxApiManager() {
        maps = new ArrayMap<>();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void add(Object tag, Subscription subscription) {
        // A tag that is already present is overwritten; the earlier subscription is no longer
        // tracked and is not unsubscribed here.
        maps.put(tag, subscription);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void remove(Object tag) {
        if (!maps.isEmpty()) {
            maps.remove(tag);
        }

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void removeAll() {
        if (!maps.isEmpty()) {
            maps.clear();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void cancel(Object tag) {
        if (maps.isEmpty()) {
            return;
        }
        if (maps.get(tag) == null) {
            return;
        }
        // An entry whose subscription is already unsubscribed is left in the map; only
        // still-active subscriptions are unsubscribed and then removed.
        if (!maps.get(tag).isUnsubscribed()) {
            maps.get(tag).unsubscribe();
            maps.remove(tag);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void cancelAll() {
        if (maps.isEmpty()) {
            return;
        }
        Set<Object> keys = maps.keySet();
        // cancel() removes entries, so iterate over a copy of the keys
        for (Object apikey : new ArrayList<>(keys)) {
            cancel(apikey);
        }
    }
}
