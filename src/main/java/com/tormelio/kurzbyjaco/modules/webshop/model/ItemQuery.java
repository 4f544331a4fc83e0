package com.tormelio.kurzbyjaco.modules.webshop.model;

import java.util.List;

/**
 * One cart line of a purchase request: the item, its variation and its chosen options.
 */
public class ItemQuery {

    private String uid;
    private String variationUid;
    private List<OptionQuery> options;

    public ItemQuery(String uid, String variationUid, List<OptionQuery> options) {
        this.uid = uid;
        this.variationUid = variationUid;
        this.options = options;
    }
}
