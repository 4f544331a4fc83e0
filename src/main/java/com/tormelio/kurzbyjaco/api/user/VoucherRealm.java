package com.tormelio.kurzbyjaco.api.user;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * VoucherRealm - a voucher of the user as stored in the user Realm; Voucher is its Parcelable twin.
 */
public class VoucherRealm extends RealmObject {
    @PrimaryKey
    private int id;
    private String code;
    /** Creation time as the server writes it, "yyyy-MM-dd HH:mm:ss". */
    private String created;
    private boolean active;
    private DealRealm deal;

    public VoucherRealm() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public DealRealm getDeal() {
        return deal;
    }

    public void setDeal(DealRealm deal) {
        this.deal = deal;
    }
}
