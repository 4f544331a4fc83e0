/*
 * Retrofit endpoints that fetch an image module's folders and images by module id, through either
 * the plain path or the Facebook path.
 */
package com.tormelio.kurzbyjaco.modules.image;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Path;

public interface ImageService {

	@GET("/modules/{module_id}/image/get")
	Call<ImageRootModel> getModule(@Path("module_id") int moduleId);

	@GET("/modules/{module_id}/image/facebook/get")
	Call<ImageRootModel> getFacebookModule(@Path("module_id") int moduleId);

}
