/*
 * Retrofit endpoints that POST a device record to the server. One creates the record, and the
 * other edits the record identified by deviceId.
 */
package com.tormelio.kurzbyjaco.api.user;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;

public interface DeviceService
{

    @POST("user/savedevice")
    Call<SaveDeviceModel> saveDevice(@Body SaveDeviceBody body);

    @POST("user/editdevice/{deviceId}")
    Call<SaveDeviceModel> updateDevice(@Path("deviceId") int deviceId, @Body UpdateDeviceBody updateDeviceBody);
}
