package com.tormelio.kurzbyjaco.modules.webshop.model;

/**
 * Body of the getelement response, holding the requested category.
 */
public class GetElement {

    private Category category;

    public Category getCategory() {
        return category;
    }
}
