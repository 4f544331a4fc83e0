/*
 * Retrofit API that posts login credentials to demo/login and returns a DemoRootModel.
 */
package com.tormelio.kurzbyjaco.demo;

import java.util.Map;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.POST;

public interface DemoService {

    @POST("demo/login")
    Call<DemoRootModel> getInstances(@Body Map<String, Object> map);
}
