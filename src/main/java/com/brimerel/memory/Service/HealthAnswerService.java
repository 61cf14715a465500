/*
 * Declares a Retrofit GET to api/ask/list that returns one page of answers, chosen by id, page and
 * row count.
 */
package com.brimerel.memory.Service;

import com.brimerel.memory.Model.HealthAnswerModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HealthAnswerService {

   @GET("api/ask/list")
    Call<HealthAnswerModel> getResult(@Query("id") int id, @Query("page") int page, @Query("rows") int rows);
}
