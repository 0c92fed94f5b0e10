/*
 * Retrofit endpoints for the personal centre. Each call posts its fields form-encoded and returns
 * an unexecuted Call. The browsing history is fetched one page at a time for a device number.
 */
package com.pelbelor.huiqu.personal.api;

import com.pelbelor.huiqu.base.BaseInfo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BaseApi {
    /**
     * 浏览记录
     */
    @FormUrlEncoded
    @POST("appapi/personalcenter/getbrowserhistory")
    Call<BaseModel> getbrowserhistory(@Field("device_num") String device_num, @Field("page") int page);

    /**
     * Clears the browsing history stored for the given device number, with the result parsed as
     * BaseInfo.
     */
    @FormUrlEncoded
    @POST("appapi/personalcenter/clearbrowserhistory")
    Call<BaseInfo> clearbrowserhistory(@Field("device_num") String device_num);
}
