/*
 * Declares a Retrofit GET to api/cook/list that returns one page of cook entries, chosen by id,
 * page and rows.
 */
package com.brimerel.memory.Service;

import com.brimerel.memory.Model.HealthCookModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HealthCookService {
    @GET("api/cook/list")
    Call<HealthCookModel> getResult(@Query("id") int id, @Query("page") int page, @Query("rows") int rows);
}
