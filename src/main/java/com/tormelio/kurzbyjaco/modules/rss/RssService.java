/*
 * Retrofit endpoint that fetches an RSS module's data, with the id placed into the path.
 */
package com.tormelio.kurzbyjaco.modules.rss;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Path;

public interface RssService
{
    @GET("/modules/{module_id}/rss/get")
    Call<RssRootModel> getModule(@Path("module_id") long moduleId);
}
