/*
 * Realm-persisted demo login result that Gson fills from the server reply, with the JSON key
 * company_id mapped to clientId. The id field starts at 1 as the primary key, so unless the JSON
 * supplies an id, each stored result replaces the last through copyToRealmOrUpdate. The no-arg
 * constructor marks an unset model with an empty code and -1 ids.
 */
package com.tormelio.kurzbyjaco.demo;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DemoModel extends RealmObject {

    @PrimaryKey
    private int id = 1;

    private String demoCode;

    @SerializedName("company_id")
    private int clientId;

    private int instanceId;

    public DemoModel() {
        super();
        this.demoCode = "";
        this.clientId = -1;
        this.instanceId = -1;
    }

    public DemoModel(String demoCode, int clientId, int instanceId) {
        super();
        this.demoCode = demoCode;
        this.clientId = clientId;
        this.instanceId = instanceId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDemoCode() {
        return demoCode;
    }

    public void setDemoCode(String demoCode) {
        this.demoCode = demoCode;
    }

    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public int getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(int instanceId) {
        this.instanceId = instanceId;
    }

}
