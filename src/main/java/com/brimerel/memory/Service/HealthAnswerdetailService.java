/*
 * Declares a Retrofit GET to api/ask/show that fetches one answer's detail by its id query
 * parameter.
 */
package com.brimerel.memory.Service;

import com.brimerel.memory.Model.HealthAnswerDetailModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HealthAnswerdetailService {
   @GET("api/ask/show")
   Call<HealthAnswerDetailModel> getResult(@Query("id") int id);
}
