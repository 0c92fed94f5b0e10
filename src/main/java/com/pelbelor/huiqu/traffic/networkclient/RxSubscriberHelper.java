/*
 * Adapts an RxJava Subscriber to two callbacks: each emitted item goes to successful, and any
 * error is logged and passed to error, while completion does nothing.
 */
package com.pelbelor.huiqu.traffic.networkclient;

import android.util.Log;

import rx.Subscriber;

/**
 * 将数据传输至订阅者中
 */

public abstract class RxSubscriberHelper<T> extends Subscriber<T> {
    private static final String TAG = RxSubscriberHelper.class.getSimpleName();

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("ZWQ", "请求错误：" + e.getMessage());
        error(e);
    }

    public abstract void error(Throwable e);

    @Override
    public void onNext(T response) {
        successful(response);
    }

    public abstract void successful(T response);
}
