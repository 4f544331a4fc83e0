package com.tormelio.kurzbyjaco.modules.webshop.model;

import java.util.List;

/**
 * One cart line of a purchase request: the item, its variation, its chosen options and how many.
 */
public class ItemQuery {

    private String uid;
    private String variationUid;
    private List<OptionQuery> options;
    private int count;

    public ItemQuery(String uid, String variationUid, List<OptionQuery> options, int count) {
        this.uid = uid;
        this.variationUid = variationUid;
        this.options = options;
        this.count = count;
    }
}
