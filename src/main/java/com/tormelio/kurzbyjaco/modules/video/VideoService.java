/*
 * Retrofit endpoints that fetch a module's video data by id, from either the plain path or the
 * YouTube path.
 */
package com.tormelio.kurzbyjaco.modules.video;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Path;

public interface VideoService {

    @GET("/modules/{module_id}/video/get")
    Call<VideoRootModel> getModule(@Path("module_id") int moduleId);

    @GET("/modules/{module_id}/video/youtube/get")
    Call<VideoRootModel> getYoutubeModule(@Path("module_id") int moduleId);
}
