/*
 * Declares how subscriptions are stored under a tag, then dropped or unsubscribed one at a time or
 * all together.
 */
package com.pelbelor.huiqu.traffic.networkclient;

import rx.Subscription;

/**
 * RxJava 订阅管理者
 */

public interface RxActionManager<T> {
    void add(T tag, Subscription subscription);

    void remove(T tag);

    void cancel(T tag);

    void cancelAll();
}
