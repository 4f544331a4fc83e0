package com.tormelio.kurzbyjaco.modules.deal;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

/**
 * Retrofit resolves paths with a leading slash from the host root. "transaction/getstatus" has
 * none, so it resolves relative to the base URL's path.
 */
public interface DealService {

    enum DealType{
        MONEY,
        CREDITS
    }

    enum TransactionStatus{
        INITIALIZED,
        OPEN,
        COMPLETED,
        CANCELLED;

        /**
         * Reads the server's status text, ignoring case. Any other text counts as OPEN, a state
         * that keeps polling.
         */
        static TransactionStatus parse(String status) {
            try {
                return valueOf(status.toUpperCase());
            } catch (IllegalArgumentException e) {
                return OPEN;
            }
        }
    }

    // Get deals for module
    @GET("/modules/{moduleId}/deal/get")
    Call<DealRootModel> getModule(@Path("moduleId") int moduleId);

    // Purchase deal
    @POST("/modules/{moduleId}/deal/buydeal/{dealId}")
    Call<DealPurchaseModel> purchaseDeal(@Path("moduleId") int moduleId, @Path("dealId") int dealId,
                                            @Body PurchaseDeal purchaseDeal);

    // Transaction status of an order
    @GET("transaction/getstatus/{orderId}")
    Call<DealTransactionStatus> getStatus(@Path("orderId") String orderId);
}
