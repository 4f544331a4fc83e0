/*
 * Holds one ModelWebshop; WebshopService.getBasicModule returns this wrapper, and the empty
 * constructor leaves the model null.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

public class WebshopRootModel {

    private ModelWebshop webshop;

    public WebshopRootModel() {
    }

    public WebshopRootModel(ModelWebshop webshop) {
        this.webshop = webshop;
    }

    /**
     * @return The webshop
     */
    public ModelWebshop getWebshop() {
        return webshop;
    }

    /**
     * Replaces the wrapped model; null clears it.
     */
    @SuppressWarnings("unused")
    public void setModelWebshop(ModelWebshop modelWebshop) {
        webshop = modelWebshop;
    }


}
