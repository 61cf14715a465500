/*
 * Declares a Retrofit GET that sends a single key query parameter and parses the reply into
 * WechatChoiceModel.
 */
package com.brimerel.memory.Service;

import com.brimerel.memory.Model.WechatChoiceModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WechatChoiceService {
    @GET("weixin/query")
    Call<WechatChoiceModel> getResult(@Query("key") String key);
}
