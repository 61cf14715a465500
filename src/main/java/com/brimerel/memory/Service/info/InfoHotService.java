/*
 * Declares a Retrofit GET to api/info/list, like HealthHotService, but it sends only the id, with
 * no page or rows.
 */
package com.brimerel.memory.Service.info;

import com.brimerel.memory.Model.HealthInfoModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface InfoHotService {

    @GET("api/info/list")
    Call<HealthInfoModel> getResult(@Query("id") int id);
}
