/*
 * Retrofit interface posting one log entry as the request body and returning the server's response
 * wrapper.
 */
package com.tormelio.kurzbyjaco.serverlog;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.POST;

public interface ServerLoggerService {

    @POST("log/saveapplog")
    Call<ServerLogResponse> submitLogs(@Body ServerLogModel body);
}
