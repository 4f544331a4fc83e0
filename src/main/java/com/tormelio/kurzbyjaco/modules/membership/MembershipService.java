/*
 * Retrofit interface for the membership module: posts a scanned QR hash for a module and fetches
 * that module's membership settings.
 */
package com.tormelio.kurzbyjaco.modules.membership;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface MembershipService {
	@POST("/modules/{module_id}/membership/qr/scan")
	Call<QRScanRootModel> scanQRCode(@Path("module_id") int moduleId, @Body QRScan hash);

	@GET("/modules/{module_id}/membership/get")
	Call<MembershipRootModel> getModule(@Path("module_id") int moduleId);
}
