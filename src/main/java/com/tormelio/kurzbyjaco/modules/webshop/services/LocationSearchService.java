/*
 * Retrofit interface with two GET calls; each takes the complete request URL through @Url and
 * yields a GoogleLocationRootModel body.
 */
package com.tormelio.kurzbyjaco.modules.webshop.services;

import com.tormelio.kurzbyjaco.modules.webshop.model.GoogleLocationRootModel;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Url;

public interface LocationSearchService {

    @GET
    Call<GoogleLocationRootModel> getLocation(@Url String url);


    @GET
    Call<GoogleLocationRootModel> getPostalCode(@Url String url);

}
