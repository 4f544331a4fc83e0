/*
 * Holds one ShopData; WebshopService.getModule returns this wrapper, and the empty constructor
 * leaves the data null.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

import com.tormelio.kurzbyjaco.modules.webshop.model.ShopData;

public class WebshopRootShop {

    private ShopData data;

    public WebshopRootShop() {
    }

    public WebshopRootShop(ShopData data) {
        this.data = data;
    }

    /**
     * @return The data
     */
    public ShopData getData() {
        return data;
    }

    /**
     * Replaces the wrapped shop data; null clears it.
     */
    @SuppressWarnings("unused")
    public void setData(ShopData data) {
        this.data = data;
    }
}
