/*
 * Retrofit endpoints for loading company and instance data. Each method fills its URL placeholders
 * from int arguments and returns a Call that has not yet run.
 */
package com.tormelio.kurzbyjaco.api.instance;

import com.tormelio.kurzbyjaco.api.Model;
import com.tormelio.kurzbyjaco.api.company.Company;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Path;

/**
 * provide instances methods
 */
public interface InstanceService
{
    @GET("/company/get/{companyId}")
    Call<Company> getInstances(@Path("companyId") int companyId);

    /**
     * Returns the same Company type as getInstances, with a device id added as a second path
     * segment.
     */
    @GET("/company/get/{companyId}/{deviceId}")
    Call<Company> getInstancesWithDevice(@Path("companyId") int companyId, @Path("deviceId") int deviceId);


    @GET("/instance/get/{clientId}")
    Call<Model> getInstance(@Path ("clientId") int clientId);

}
