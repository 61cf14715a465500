/*
 * Declares a Retrofit GET to the relative path 107-32 that sends a sign string and an integer app
 * id.
 */
package com.brimerel.memory.Service;

import com.brimerel.memory.Model.JokeModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface JokeService {
    @GET("107-32")
    Call<JokeModel> getResult(@Query("showapi_sign") String sign, @Query("showapi_appid") int appid);
}
