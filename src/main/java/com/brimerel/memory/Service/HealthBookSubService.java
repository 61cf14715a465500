/*
 * Declares a Retrofit GET to api/book/list that returns one page of books, chosen by id, page and
 * row count.
 */
package com.brimerel.memory.Service;

import com.brimerel.memory.Model.HealthBookModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HealthBookSubService {
    @GET("api/book/list")
    Call<HealthBookModel> getResult(@Query("id") int id, @Query("page") int page, @Query("rows") int rows);
}
