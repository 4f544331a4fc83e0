/*
 * Holds one contact module as a Realm object: its module record, its info and its list of
 * contacts. The contact service returns it as a response body, and FragContact also reads it back
 * from Realm when offline.
 */
package com.tormelio.kurzbyjaco.modules.contact;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ContactRootModel extends RealmObject {

    private ModelContactModule module;
    private ModelContactInfo info;
    private RealmList<ModelContact> contacts;

    /**
     * Realm needs a public constructor without arguments. The fields stay null until set.
     */
    public ContactRootModel() {

    }

    public ContactRootModel(ModelContactModule module, ModelContactInfo info, RealmList<ModelContact> contacts) {
        this.module = module;
        this.info = info;
        this.contacts = contacts;
    }

    public ModelContactInfo getInfo() {
        return this.info;
    }

    public void setInfo(ModelContactInfo info) {
        this.info = info;
    }

    public RealmList<ModelContact> getContacts() {
        return this.contacts;
    }

    public ModelContactModule getModule() {
        return this.module;
    }

    public void setModule(ModelContactModule module) {
        this.module = module;
    }

    public void setContacts(RealmList<ModelContact> contacts) {
        this.contacts = contacts;
    }

}
