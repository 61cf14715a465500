/*
 * Declares a Retrofit GET to api/food/show that fetches one food entry's detail by its id query
 * parameter.
 */
package com.brimerel.memory.Service;

import com.brimerel.memory.Model.HealthFoodDetailModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HealthFooddetailService {
    @GET("api/food/show")
    Call<HealthFoodDetailModel> getResult(@Query("id") int id);
}
