/*
 * Realm record of an option's uid together with a stock count.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import io.realm.RealmObject;
import io.realm.annotations.Required;

public class RealmOption extends RealmObject {

    @Required
    private String uid;
    private int serverStock;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getServerStock() {
        return serverStock;
    }

    public void setServerStock(int serverStock) {
        this.serverStock = serverStock;
    }
}
