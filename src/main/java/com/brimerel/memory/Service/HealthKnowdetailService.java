/*
 * Declares a Retrofit GET to api/lore/show that fetches one lore item's detail by its id query
 * parameter.
 */
package com.brimerel.memory.Service;

import com.brimerel.memory.Model.HealthKnowDetailModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HealthKnowdetailService {
    @GET("api/lore/show")
    Call<HealthKnowDetailModel> getResult(@Query("id") int id);
}
