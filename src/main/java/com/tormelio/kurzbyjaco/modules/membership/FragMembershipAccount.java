package com.tormelio.kurzbyjaco.modules.membership;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.account.AccountService;
import com.tormelio.kurzbyjaco.account.UserField;
import com.tormelio.kurzbyjaco.account.UserRootModel;
import com.tormelio.kurzbyjaco.api.user.User;
import com.tormelio.kurzbyjaco.api.user.VoucherRealm;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.modules.RQFragment;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * This fragment is used for displaying the membership/generic module account.
 * The user details will be used from the realm.
 */
public class FragMembershipAccount extends RQFragment implements Callback<UserRootModel> {

    /**
     * Used only as a log tag; nothing shown here reads it.
     */
    private static final String TAG = FragMembershipAccount.class.getSimpleName();

    @Bind(R.id.membership_account_recyclerview)
    RecyclerView    recyclerView;            // The recycler view.

    private View                        rootView;           // The main view.
    private MembershipAccountAdapter    mAdapter;           // The adapter to user.

    // Constants for the icons.
    public final static int USERNAME_ICON_TAG  = -1;        // The username view icon.
    public final static int EMAIL_ICON_TAG     = -2;        // The email view icon.
    /**
     * These tags go into the same AccountItem slot as UserField.getIconId(), so the adapter gets
     * both kinds of value.
     */
    public final static int CREDITS_ICON_TAG   = -3;        // The credits view icon.

    /**
     * Creates the layout view.
     *
     * @param inflater              The inflater.
     * @param container             The container.
     * @param savedInstanceState    The saved bundle.
     *
     * @return the view.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.view_frag_membership_account, container, false);
        // Binding must come before initView(), because setColors() uses recyclerView.
        ButterKnife.bind(this, rootView);

        initView();

        return rootView;
    }

    /**
     * Initialises the view.
     */
    private void initView() {
        setColors();
        // The list is filled only when the request ends, in onResponse or onFailure. With no
        // stored user, no request is made and the list stays empty until reload().
        getUser();
    }

    /**
     * Sets the colors on the view components.
     */
    private void setColors() {

        // Update the background.
        rootView.setBackgroundColor(ColorDelegate.getFixedBackground());
        recyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Sets the items on the view.
     */
    private void setItems() {

        // This reads the stored user again, so it shows whatever onResponse last committed, or the
        // older local copy when the request failed.
        User user = TormeLio.userRealm.where(User.class).findFirst();
        if (user == null) {
            return;
        }

        // Store the items to be available!
        List<AccountItem> values = new ArrayList<>();

        // Add the items. First is the name. Then all the user fields.
        String username = String.format("%s %s", user.getFirstname(), user.getLastname());
        // For example, the label followed by ": 12" when getCredits() returns 12.
        String creditsText = TormeLio.getString("clientcard_label_credits") + ": " + String.valueOf(user.getCredits());

        // The rows appear in this order: credits, name, email, then each user field in stored
        // order.
        values.add(new AccountItem(creditsText, CREDITS_ICON_TAG));
        values.add(new AccountItem(username, USERNAME_ICON_TAG));
        values.add(new AccountItem(user.getEmail(), EMAIL_ICON_TAG));

        for (UserField field : user.getUserfields()){
            String value = field.getValue();
            values.add(new AccountItem(value, field.getIconId()));
        }

        // A new adapter is built on every call and replaces the old one, so each refresh rebuilds
        // the whole list.
        mAdapter = new MembershipAccountAdapter(getContext(), values);

        // Setup the recycler properties.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Tries to get the user data form the server, and update the local one.
     */
    public void getUser(){

        // GEt the local user first.
        User user = TormeLio.userRealm.where(User.class).findFirst();
        // The server request needs the stored user's id, so nothing is fetched without a local
        // user.
        if (user != null) {

            AccountService service = TormeLio.getRetrofit().create(AccountService.class);
            Call<UserRootModel> call = service.getUser(user.getId());
            // The request runs asynchronously. This fragment receives the result in onResponse or
            // onFailure.
            call.enqueue(this);
        }
    }

    /**
     * If the membership data was successfully retrieved.
     * @param response  The response.
     */
    @Override
    public void onResponse(Response<UserRootModel> response) {
        // Only a successful response changes the realm. Either way the list is then rebuilt from
        // the stored data.
        if (response.isSuccess()) {

            // BAsically update the local one.
            final UserRootModel model = response.body();
            User user = model.getUser();
            List<VoucherRealm> voucherRealms = model.getVouchers();

            // Save the details to the realm.
            Realm realm = TormeLio.userRealm;
            // Saving the user, clearing the vouchers and adding them back all take effect together
            // on commit. copyToRealmOrUpdate needs User and VoucherRealm to have a primary key.
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(user);
            // All stored vouchers are removed first, so ones the server no longer returns do not
            // stay on the device.
            realm.allObjects(VoucherRealm.class).clear();
            realm.copyToRealmOrUpdate(voucherRealms);
            realm.commitTransaction();
        }
        // This also runs when the response was not successful, showing the data already stored.
        setItems();
    }

    /**
     * If the membership data retrieval has failed.
     *
     * @param t The exception.
     */
    @Override
    public void onFailure(Throwable t){
        // If the network call fails, the locally stored data is still shown.
        setItems();
    }

    /**
     * When an activity for a result has been called.
     * @param requestCode   The request code.
     * @param resultCode        The resut code.
     * @param data              The data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If it's the edit.
        if (requestCode == RQCtrlMembership.EDIT_ACCOUNT_REQUEST && resultCode == Activity.RESULT_OK){
            // Only an OK result for request code 200 rebuilds the list.
            setItems();
        }
    }

    /**
     * If the main fragment requests a reload.
     */
    public void reload() {
        // This rebuilds from local data only and does not contact the server.
        setItems();
    }
}
