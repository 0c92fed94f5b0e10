/*
 * Builds one shared OkHttpClient with 30-second connect and read timeouts, connection retry and
 * full request/response logging, and hands it out through a lazily created singleton. getInstance
 * creates the holder under a class lock with a null test before and after locking. getOkHttpClient
 * exposes the client to other code such as the Retrofit setup. getInputStream uses the same client
 * for a blocking GET and returns the response body as a raw stream.
 */
package com.pelbelor.huiqu.traffic.networkclient;

import android.content.Context;

import com.pelbelor.huiqu.traffic.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 访问网络 OkHttp的工具类
 */

public class OkHttpClientUtil {
    private static final int CONNECT_TIMEOUT_SECONDS = 30;
    private static final int READ_TIMEOUT_SECONDS = 30;
    private static final String TAG = OkHttpClientUtil.class.getSimpleName();
    /**
     * Volatile, so a thread that sees a non-null instance outside the lock also sees its fully
     * built client.
     */
    private static volatile OkHttpClientUtil instance = null;
    private OkHttpClient okHttpClient;

    public static OkHttpClientUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (OkHttpClientUtil.class) {
                if (instance == null) {
                    OkHttpClientUtil tmpInstance = null;
                    // If construction throws, only the message is logged and instance stays null,
                    // so this call returns null and the next call tries again.
                    try {
                        tmpInstance = new OkHttpClientUtil(context);
                    } catch (Exception e) {
                        LogUtils.i(e.getMessage());
                    }
                    if (tmpInstance != null) {
                        instance = tmpInstance;
                    }
                }
            }
        }
        return instance;
    }

    /**
     * 单一构造
     *
     * @param context
     */
    private OkHttpClientUtil(Context context) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtils.i(message);
            }
        });
        // BODY level logs the headers and full bodies of every request and response through
        // LogUtils.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder okHttpClientBuild = new OkHttpClient.Builder();
        okHttpClient = okHttpClientBuild
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)         //读取数据超时时间
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)   //创建连接的时间
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true)                             //允许重试连接
                .build();
    }

    //---------------------------------------------获取okHttpClient----------------------------------------------------

    /**
     * 获取okHttpClient
     *
     * @return
     */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * 根据url获取服务器返回的inputStream 流
     *
     * @param context 上下文
     * @param url     地址
     */

    public static InputStream getInputStream(Context context, String url) {
        OkHttpClient okHttpClient = OkHttpClientUtil.getInstance(context).getOkHttpClient();
        InputStream inputStream = null;
        Request.Builder requestBuild = new Request.Builder()
                .url(url);
        Request request = requestBuild.build();
        try {
            // execute() blocks the calling thread until the response arrives, so this method must
            // not run on the Android main thread.
            Response response = okHttpClient.newCall(request).execute();
            if (response == null) {
                inputStream = null;

            } else {
                if (response.isSuccessful()) {
                    // The stream stays tied to the open response, so the caller must close it to
                    // release the connection. Non-2xx responses are closed here and the method
                    // returns null, as it also does after an IOException.
                    inputStream = response.body().byteStream();//获取的输入流
                } else {
                    response.close();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return inputStream;

    }
}
