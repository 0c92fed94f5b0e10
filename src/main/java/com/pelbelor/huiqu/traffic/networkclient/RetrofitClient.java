/*
 * Holds one Retrofit instance, built on the shared OkHttp client, from which implementations of
 * API interfaces are created. The Retrofit object and its base URL are static, so changeBaseUrl
 * rebuilds it for every caller. The singleton makes sure it has been built once before
 * createApiService is used.
 */
package com.pelbelor.huiqu.traffic.networkclient;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 创建访问服务器的类
 */

public class RetrofitClient {
    private static final String TAG = RetrofitClient.class.getSimpleName();
    private static volatile RetrofitClient instance = null;
    /**
     * Static and replaced by changeBaseUrl; service proxies created earlier stay bound to the
     * Retrofit they came from.
     */
    private static Retrofit retrofit;
    private static String baseUrl = "https://api.example";

    public static RetrofitClient getInstance(Context context) {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    RetrofitClient tmpInstance = null;
                    // A failure is logged and leaves instance null, so the caller gets null and a
                    // later call tries again.
                    try {
                        tmpInstance = new RetrofitClient(context);
                    } catch (Exception e) {
                        Log.d("ZWQ", e.getMessage());
                    }
                    if (tmpInstance != null) {
                        instance = tmpInstance;
                    }
                }
            }
        }
        return instance;
    }

    private RetrofitClient(Context context) {
        buildRetrofit(context);
    }

    private static void buildRetrofit(Context context) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClientUtil.getInstance(context.getApplicationContext()).getOkHttpClient())                             //使用自定义的OkHttp框架
                .addConverterFactory(ScalarsConverterFactory.create())                //使可以返回String
                .addConverterFactory(GsonConverterFactory.create())                                                                 //解析json数据
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())       //RxJava，使用RxJava，需要使用RxjavaCallAdapterFactory搭建网络请求
                .build();
    }

    /**
     * baseUrl 不为空时重新创建 retrofit
     *
     * @param baseUrl
     */
    public static void changeBaseUrl(Context context, String baseUrl) {
        // An empty or null URL is ignored and the current Retrofit is kept.
        if (!TextUtils.isEmpty(baseUrl)) {
            RetrofitClient.baseUrl = baseUrl;
            buildRetrofit(context);
        }
    }

    /**
     * 服务器返回对应的请求接口
     *
     * @param apiService   服务器的接口
     * @param <S>
     * @return
     */
    public <S> S createApiService(final Class<S> apiService) {
        return retrofit.create(apiService);
    }
}
