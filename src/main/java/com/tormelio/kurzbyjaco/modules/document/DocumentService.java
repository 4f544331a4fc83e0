package com.tormelio.kurzbyjaco.modules.document;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Path;

/**
 * Retrofit endpoint that fetches one module's folders and documents by module id.
 */
public interface DocumentService {

    @GET("/modules/{module_id}/document/get")
    Call<DocumentRootModel> getModule(@Path("module_id") long moduleId);
}
