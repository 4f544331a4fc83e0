/*
 * Declares account endpoints as Retrofit calls; {…} placeholders are filled from @Path arguments
 * and @Body objects are converted by the shared Gson.
 */
package com.tormelio.kurzbyjaco.account;

import com.google.gson.JsonElement;
import com.tormelio.kurzbyjaco.model.ApiError;
import com.squareup.okhttp.RequestBody;

import java.util.Map;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PartMap;
import retrofit.http.Path;

/**
 * Retrofit API for user accounts. Paths resolve against the base URL set in TormeLio.
 */
public interface AccountService {

    @GET("user/get/{userId}")
    Call<UserRootModel> getUser(@Path("userId") int userId);

    @POST("user/save")
    Call<UserRootModel> saveUser(@Body SaveUserModel model);

    @POST("user/edit/{userId}")
    Call<UserRootModel> editUser(@Body SaveUserModel model, @Path("userId") int userId);

    /**
     * Posts to the same user/save path as saveUser, but as multipart form parts, each map key
     * naming one part.
     */
    @Multipart
    @POST("user/save")
    Call<UserRootModel> editUser(@PartMap Map<String, RequestBody> map);

    @POST("user/savefeedback")
    Call<JsonElement> sendFeedback(@Body FeedbackBody body);

    @GET("instances/fields/get/{instanceId}")
    Call<RootUserField> getUserFields(@Path("instanceId") int instanceId);

    /**
     * A successful response body is parsed into ApiError.
     */
    @POST("user/resend/")
    Call<ApiError> recoverClientcode(@Body Map<String, Object> json);

    /**
     * FragRecoverAccount sends the stored Device id here, with a map holding email and clientcode
     * as the body.
     */
    @POST("user/connectdevice/{deviceId}")
    Call<UserRootModel> recoverAccount(@Path("deviceId") int deviceId, @Body Map<String, Object> json);
}
