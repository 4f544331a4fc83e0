package com.tormelio.kurzbyjaco.account;

import com.tormelio.kurzbyjaco.api.user.User;
import com.tormelio.kurzbyjaco.api.user.VoucherRealm;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the user endpoints (get, save, edit, connectdevice): the user and his or her vouchers.
 */
public class UserRootModel {

    private User user;
    /**
     * Starts empty: callers store the list as it is, and a reply without vouchers keeps it empty.
     */
    private List<VoucherRealm> vouchers = new ArrayList<>();

    public UserRootModel() {
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<VoucherRealm> getVouchers() {
        return vouchers;
    }

    public void setVouchers(List<VoucherRealm> vouchers) {
        this.vouchers = vouchers;
    }
}
