/*
 * Declares a Retrofit GET to api/book/show that fetches one book's detail by its id query
 * parameter.
 */
package com.brimerel.memory.Service;

import com.brimerel.memory.Model.HealthBookDetailModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HealthBookdetailService {
    @GET("api/book/show")
    Call<HealthBookDetailModel> getResult(@Query("id") int id);
}
