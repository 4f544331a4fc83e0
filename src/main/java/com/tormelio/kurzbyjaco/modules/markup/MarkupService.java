/*
 * Retrofit interface whose getModule fetches a module's markup, putting the id into the URL path.
 */
package com.tormelio.kurzbyjaco.modules.markup;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Path;

public interface MarkupService {

    @GET("/modules/{module_id}/markup/get")
    Call<MarkupRootModel> getModule(@Path("module_id") int moduleId);

}
