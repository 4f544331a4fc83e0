/*
 * Retrofit endpoint that fetches the icon list as raw JSON.
 */
package com.tormelio.kurzbyjaco.api.icon;

import com.google.gson.JsonElement;

import retrofit.Call;
import retrofit.http.GET;

public interface IconService {

	@GET("/utilities/icons/get")
	Call<JsonElement> getIcons();

}
