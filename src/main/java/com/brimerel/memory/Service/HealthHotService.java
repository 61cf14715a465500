/*
 * Declares a Retrofit GET to api/info/list that returns a page of HealthInfoModel items by id,
 * page and rows.
 */
package com.brimerel.memory.Service;

import com.brimerel.memory.Model.HealthInfoModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HealthHotService {
    @GET("api/info/list")
    Call<HealthInfoModel> getResult(@Query("id") int id, @Query("page") int page, @Query("rows") int rows);
}
