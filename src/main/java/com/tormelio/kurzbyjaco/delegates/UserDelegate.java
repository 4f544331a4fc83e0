/*
 * Refreshes the locally stored user from the server. getUser takes the id of the first User in
 * TormeLio.userRealm, requests that user through AccountService, and on success replaces the
 * stored user and all stored vouchers in one Realm transaction before notifying the optional
 * listener.
 */
package com.tormelio.kurzbyjaco.delegates;

import android.support.annotation.Nullable;

import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.account.AccountService;
import com.tormelio.kurzbyjaco.account.UserRootModel;
import com.tormelio.kurzbyjaco.api.user.User;
import com.tormelio.kurzbyjaco.api.user.VoucherRealm;

import java.util.List;

import retrofit.Callback;
import retrofit.Response;

public class UserDelegate {

    public interface UserListener {
        void success();
        void failure();
    }

    /**
     * When no user is stored, no request is made and the listener is never called. Non-successful
     * responses and network failures both end in failure().
     */
    public static void getUser(@Nullable final UserListener listener) {
        User u = TormeLio.userRealm.where(User.class).findFirst();

        if (u != null) {
            AccountService service = TormeLio.getRetrofit().create(AccountService.class);
            service.getUser(u.getId()).enqueue(new Callback<UserRootModel>() {
                @Override
                public void onResponse(Response<UserRootModel> response) {
                    if (response.isSuccess()) {
                        UserRootModel model = response.body();
                        User u = model.getUser();
                        List<VoucherRealm> vouchers = model.getVouchers();

                        // Existing vouchers are all deleted before the new ones are copied, all in
                        // the same transaction. The stored set therefore equals the server's list,
                        // and vouchers the server no longer returns disappear.
                        TormeLio.userRealm.beginTransaction();
                        TormeLio.userRealm.allObjects(VoucherRealm.class).clear();
                        TormeLio.userRealm.copyToRealmOrUpdate(u);
                        TormeLio.userRealm.copyToRealmOrUpdate(vouchers);
                        TormeLio.userRealm.commitTransaction();

                        if(listener != null)
                            listener.success();
                    } else {
                        if(listener != null)
                            listener.failure();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    if(listener != null)
                        listener.failure();
                }
            });
        }
    }

    public static boolean hasUser() {
        User u = TormeLio.userRealm.where(User.class).findFirst();
        return (u != null);
    }

}
