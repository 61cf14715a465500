/*
 * Declares a Retrofit GET to api/book/classify that takes no parameters and parses the reply into
 * HealthBookClassModel.
 */
package com.brimerel.memory.Service;

import com.brimerel.memory.Model.HealthBookClassModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface HealthBookClassService {
    @GET("api/book/classify")
    Call<HealthBookClassModel> getResult();

}
