/*
 * Retrofit endpoint that fetches a list module's data by its numeric id.
 */
package com.tormelio.kurzbyjaco.modules.list;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Path;

public interface ListService {

    @GET("/modules/{module_id}/list/get")
    Call<ListRootModel> getModule(@Path("module_id") long moduleId);
}
