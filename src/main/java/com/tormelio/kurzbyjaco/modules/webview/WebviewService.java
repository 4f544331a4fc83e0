/*
 * Retrofit endpoints that fetch a module's webview settings, with or without a partner path
 * segment. Both return a WebviewRootModel, and FragWebview uses the second when the module has a
 * partner.
 */
package com.tormelio.kurzbyjaco.modules.webview;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Path;

public interface WebviewService {
    @GET("/modules/{module_id}/webview/get")
    Call<WebviewRootModel> getModule(@Path("module_id") int moduleId);

    @GET("/modules/{module_id}/webview/{partner}/get")
    Call<WebviewRootModel> getModule(@Path("module_id") int moduleId,
                                            @Path("partner") String partner);
}
