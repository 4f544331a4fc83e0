/*
 * Lets a user attach an existing account to this device: the email and client code typed in are
 * posted with the stored Device id through AccountService.recoverAccount. The forgot link starts
 * RQCtrlRecoverClientcode for a result, and on RESULT_OK the returned email is filled in and kept
 * while the button text switches. The fragment is both click listener and Retrofit callback; on
 * success it saves the returned User in the user Realm while a snackbar shows and, when that
 * snackbar is dismissed, finishes the activity with RESULT_OK. Failures show a snackbar with the
 * API error text or an error dialog.
 */
package com.tormelio.kurzbyjaco.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.user.Device;
import com.tormelio.kurzbyjaco.api.user.User;
import com.tormelio.kurzbyjaco.custom.RQButton;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.helpers.NetworkHelper;
import com.tormelio.kurzbyjaco.helpers.RQUtils;
import com.tormelio.kurzbyjaco.model.ApiError;
import com.tormelio.kurzbyjaco.modules.RQFragment;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class FragRecoverAccount extends RQFragment implements View.OnClickListener, Callback<UserRootModel> {
    /**
     * Inflated layout; also the anchor for snackbars and the view passed to hideKeyboard.
     */
    private View rootView;

    /**
     * Package-private so FragRecoverAccount$$ViewBinder can assign them; they are null until
     * onCreateView binds them.
     */
    @Bind(R.id.recover_account_button) RQButton recoverButton;
    @Bind(R.id.recover_account_forgot) TextView recoverForgot;
    @Bind(R.id.recover_account_description) TextView description;

    @Bind(R.id.recover_account_clientcode) EditText textClientcode;
    @Bind(R.id.recover_account_email) EditText textEmail;

    /**
     * Set once a client code was requested and RESULT_OK came back; from then on recoverAccount
     * keeps the returned email and ignores edits to the email field.
     */
    private boolean returnedFromActivity;
    private String clientcode;
    private String email;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.view_recover_account_frag, container, false);
        // Views must be bound before init, which uses every bound field.
        ButterKnife.bind(this, rootView);

        init();
        return rootView;
    }

    private void init() {

        rootView.setBackgroundColor(ColorDelegate.getFixedBackground());

        recoverButton.setOnClickListener(this);
        recoverForgot.setOnClickListener(this);

        recoverForgot.setTextColor(ColorDelegate.getFixedLinkColor());
        recoverForgot.setVisibility(View.VISIBLE);


        recoverButton.setTextButton(TormeLio.getString("general_button_send"));
        description.setText(TormeLio.getString("settings_account_retrieve_info"));
        description.setTextColor(ColorDelegate.getFixedForegroundTitle());

        recoverForgot.setText(TormeLio.getString("settings_account_retrieve_link_code_forget"));

        // The cast requires the field's background to be a GradientDrawable, or it throws
        // ClassCastException.
        GradientDrawable clientcodeDrawable = (GradientDrawable) textClientcode.getBackground();
        clientcodeDrawable.setStroke(RQUtils.dpToPx(1), ColorDelegate.getFixedGrey());
        clientcodeDrawable.setColor(ColorDelegate.getFixedEntryFieldBackground());

        textClientcode.setHint(TormeLio.getString("settings_account_retrieve_placeholder_enter_code"));
        textClientcode.setTextColor(ColorDelegate.getFixedEntryFieldForeground());
        textClientcode.setHintTextColor(ColorDelegate.getFixedEntryFieldForeground());

        textEmail.setHint(TormeLio.getString("settings_account_retrieve_placeholder_enter_email"));
        textEmail.setTextColor(ColorDelegate.getFixedEntryFieldForeground());
        textEmail.setHintTextColor(ColorDelegate.getFixedEntryFieldForeground());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the client-code request is handled; any other result code leaves the form as it
        // was.
        if (requestCode == RQCtrlRecoverAccount.CLIENT_CODE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {

                returnedFromActivity = true;
                email = data.getStringExtra(RQCtrlRecoverAccount.RECOVER_EMAIL_EXTRA);
                String info = TormeLio.getString("settings_account_retrieve_info_code_sent");
                // A missing email extra becomes an empty string, which recoverAccount then rejects
                // as missing input.
                if (email == null)
                    email = "";

                textEmail.setText(email);
                description.setText(info);
                recoverButton.setTextButton(TormeLio.getString("settings_account_retrieve_button_get_account"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recover_account_forgot:
                recoverClientcode();
                break;
            case R.id.recover_account_button:
                // Connectivity is checked before sending; the forgot link needs no check since it
                // only opens another screen.
                if (NetworkHelper.hasAccess(getContext()))
                    recoverAccount(v);
                else
                    MessageDelegate.showErrorDialog(getContext(), TormeLio.getString("general_alert_noconnection_action_text"));
                break;
            default:
                break;
        }
    }

    private void recoverAccount(View v) {

        if (!returnedFromActivity) {
            email = textEmail.getText().toString().trim();
        }
        clientcode = textClientcode.getText().toString().trim();

        // Both values are trimmed first, so input of only spaces counts as empty and shows the
        // missing-input snackbar.
        if (!email.isEmpty() && !clientcode.isEmpty()) {
            // Reads the Device row from the user Realm; if none is stored, no request is sent and
            // no message is shown.
            Device device = TormeLio.userRealm.where(Device.class).findFirst();

            if (device != null) {
                Retrofit retrofit = TormeLio.getRetrofit();
                AccountService service = retrofit.create(AccountService.class);

                Map<String, Object> jsonMap = new HashMap<>();
                jsonMap.put("email", email);
                jsonMap.put("clientcode", clientcode);

                // The device id fills the path and the map becomes the JSON body {"email": ...,
                // "clientcode": ...}; enqueue returns at once and reports to onResponse or
                // onFailure on this fragment.
                Call<UserRootModel> call = service.recoverAccount(device.getId(), jsonMap);
                call.enqueue(this);
            }
        } else {
            Snackbar snackbar = MessageDelegate.getErrorSnackbar(rootView, TormeLio.getString("clientcard_alert_inputmissing_text"));
            snackbar.show();
        }
    }

    private void recoverClientcode() {
        Intent intent = new Intent(getContext(), RQCtrlRecoverClientcode.class);
        // Reuses CLIENT_CODE_REQUEST so onActivityResult recognizes the reply.
        startActivityForResult(intent, RQCtrlRecoverAccount.CLIENT_CODE_REQUEST);
    }

    @Override
    public void onResponse(final Response<UserRootModel> response) {
        hideKeyboard(rootView);
        if (response.isSuccess()) {

            // Disabling the button blocks a second submission while the success snackbar is up.
            recoverButton.setEnabled(false);
            Snackbar snackbar = MessageDelegate.getSuccessSnackbar(rootView, TormeLio.getString("settings_account_update_successful_title"));
            snackbar.setDuration(Snackbar.LENGTH_LONG);
            snackbar.setCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    super.onDismissed(snackbar, event);
                    Activity activity = getActivity();
                    // The fragment may be detached by the time the snackbar goes away, so a
                    // missing activity skips setting the result.
                    if (activity == null) {
                        return;
                    }
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }

                @Override
                public void onShown(Snackbar snackbar) {
                    super.onShown(snackbar);

                    // The returned user is written when the snackbar appears, before dismissal
                    // finishes the activity; copyToRealmOrUpdate needs User to have a primary key
                    // and replaces the stored row with the same key.
                    UserRootModel rootModel = response.body();
                    User user = rootModel.getUser();

                    Realm realm = TormeLio.userRealm;
                    realm.beginTransaction();
                    realm.copyToRealmOrUpdate(user);
                    realm.commitTransaction();
                }
            });
            snackbar.show();
        } else {
            // The API error text is used as a dictionary key, so a key with no entry is shown as
            // sent; without a parsable error a generic dialog appears.
            ApiError error = MessageDelegate.extractApiError(response);
            if (error != null) {
                Snackbar snackbar = MessageDelegate.getErrorSnackbar(rootView, TormeLio.getString(error.getError()));
                snackbar.show();
            } else {
                MessageDelegate.showErrorDialog(getActivity());
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        hideKeyboard(rootView);

        // Tells a lost connection apart from other failures so the user gets the no-connection
        // text.
        if (!NetworkHelper.hasAccess(getContext())) {
            MessageDelegate.showErrorDialog(getContext(), TormeLio.getString("general_alert_noconnection_text"));
        } else {
            MessageDelegate.showErrorDialog(getContext());
        }
    }
}
