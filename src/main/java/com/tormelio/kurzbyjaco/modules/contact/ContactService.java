/*
 * Retrofit interface fetching one contact module by id; FragContact enqueues the returned Call.
 */
package com.tormelio.kurzbyjaco.modules.contact;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Path;

public interface ContactService {

    @GET("/modules/{module_id}/contact/get")
    Call<ContactRootModel> getModule(@Path("module_id") long module_id);

}
