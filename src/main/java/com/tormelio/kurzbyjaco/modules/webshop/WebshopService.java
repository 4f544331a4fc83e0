/*
 * Retrofit interface for the webshop endpoints, each addressed by a module id in the path. The
 * calls fetch the basic module, load the shop from a LoadWebshop body, fetch the elements of one
 * category, save an order, and read an order's status. Each method only builds a Call, which the
 * caller must execute or enqueue to send the request. TransactionStatus turns the status text into
 * one of five states.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

import com.tormelio.kurzbyjaco.modules.webshop.model.GetElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.LoadWebshop;
import com.tormelio.kurzbyjaco.modules.webshop.model.PurchaseWebshop;
import com.tormelio.kurzbyjaco.modules.webshop.model.WebshopPurchaseResponse;
import com.tormelio.kurzbyjaco.modules.webshop.model.WebshopTransactionStatus;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface WebshopService {

    enum TransactionStatus {
        INITIALIZED,
        OPEN,
        COMPLETED,
        PAID,
        CANCELLED;

        /**
         * Reads the server's status text, ignoring case. Any other text (e.g. "pending") counts as
         * OPEN, a state that keeps polling.
         */
        static TransactionStatus parse(String status) {
            try {
                // Matches on the constant's name, so "paid" becomes PAID. A null status is not
                // handled by the catch below.
                return valueOf(status.toUpperCase());
            } catch (IllegalArgumentException e) {
                return OPEN;
            }
        }
    }

    @GET("/modules/{module_id}/webshop/get")
    Call<WebshopRootModel> getBasicModule(@Path("module_id")int moduleId);

    @POST("/modules/{module_id}/webshop/loadwebshop")
    Call<WebshopRootShop> getModule(@Path("module_id")int moduleId, @Body LoadWebshop loadWebshop);

    @GET("/modules/{module_id}/webshop/getelement/{category_uid}")
    Call<GetElement> getElements(@Path("module_id")int moduleId , @Path("category_uid")String categoryUid);

    /**
     * Both the module id and the product id go into the path, and the order itself is sent as the
     * request body.
     */
    @POST("/modules/{moduleId}/webshop/saveorder/{id}")
    Call<WebshopPurchaseResponse> purchaseWebshop(@Path("moduleId")int moduleId, @Path("id")int productId,
                                                  @Body PurchaseWebshop purchaseWebshop);

    @GET("/modules/{module_id}/webshop/getorderstatus/{ordercode}")
    Call<WebshopTransactionStatus> getOrderStatus(@Path("module_id")int moduleId, @Path("ordercode")String ordercode);

}
