/*
 * Declares the HTTP calls for settings and notifications as Retrofit Call objects, each filling
 * one path segment from an int id. updateNotifications sends its UpdateNotification as the request
 * body, and the edit and delete calls return untyped JSON.
 */
package com.tormelio.kurzbyjaco.modules.settings;

import com.google.gson.JsonElement;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface SettingsService
{
	@GET("/instances/settings/get/{instanceId}")
	public Call<SettingsRootModel> getSettings(@Path("instanceId") int instanceId);

    @GET("/notifications/device/get/{deviceId}")
    public Call<Notifications> getNotifications(@Path("deviceId") int deviceId);

    @POST("notifications/device/edit/{notificationId}")
    public Call<JsonElement> updateNotifications(@Path("notificationId") int notificationId, @Body UpdateNotification update);

    @GET("notifications/device/delete/{notificationId}")
    public Call<JsonElement> deleteNotification(@Path("notificationId") int notificationId);
}
