package com.pelbelor.huiqu.sdk;

import android.content.Context;

import com.pelbelor.huiqu.main.bean.DetailMainBean;
import com.pelbelor.huiqu.main.bean.MainSearchBean;
import com.pelbelor.huiqu.main.bean.SearchBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;

import java.io.IOException;

import org.aisen.android.network.task.TaskException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server calls that run inside WorkTasks: each asks the app's server at once and returns the
 * answer, or throws a TaskException when there is none.
 */
public class SDK {

    private final Api api;

    private SDK(Context context) {
        api = RetrofitClient.getInstance(context).createApiService(Api.class);
    }

    public static SDK newInstance(Context context) {
        return new SDK(context);
    }

    /** One page of the tickets of a theme. */
    public SearchBean getTicketData(String themeId, String page) throws TaskException {
        return execute(api.getTicketData(themeId, page));
    }

    public DetailMainBean getProductDetail(String shopSpotId) throws TaskException {
        return execute(api.getProductDetail(shopSpotId));
    }

    /** The travel teams whose title holds keyword (all of them for an empty one). */
    public MainSearchBean getTeamList(String keyword) throws TaskException {
        return execute(api.getTeamList(keyword));
    }

    private static <T> T execute(Call<T> call) throws TaskException {
        try {
            Response<T> response = call.execute();
            if (response.body() == null) {
                throw new TaskException("服务器错误：" + response.code());
            }
            return response.body();
        } catch (IOException e) {
            throw new TaskException("网络错误：" + e.getMessage());
        }
    }

    interface Api {
        @FormUrlEncoded
        @POST("appapi/ticket/getTicketList")
        Call<SearchBean> getTicketData(@Field("theme_id") String themeId, @Field("page") String page);

        @FormUrlEncoded
        @POST("appapi/ticket/getProductDetail")
        Call<DetailMainBean> getProductDetail(@Field("shop_spot_id") String shopSpotId);

        @FormUrlEncoded
        @POST("appapi/team/getTeamList")
        Call<MainSearchBean> getTeamList(@Field("keyword") String keyword);
    }
}
