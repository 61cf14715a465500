/*
 * Declares a Retrofit GET to api/cook/show that fetches one cook entry's detail by its id query
 * parameter.
 */
package com.brimerel.memory.Service;

import com.brimerel.memory.Model.HealthCookDetailModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HealthCookdetailService {
    @GET("api/cook/show")
    Call<HealthCookDetailModel> getResult(@Query("id") int id);
}
