/*
 * Declares a Retrofit GET to api/info/show that fetches one info item's detail by its id query
 * parameter.
 */
package com.brimerel.memory.Service;

import com.brimerel.memory.Model.HealthInfoDetailModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HealthInfodetailService {
    @GET("api/info/show")
    Call<HealthInfoDetailModel> getResult(@Query("id") int id);
}
