/*
 * Lets the user request their client code by email. onCreateView inflates the layout, binds the
 * views and styles them. A tap on the send button checks connectivity, then posts the trimmed
 * email and the id of the first stored Instance through Retrofit, with the fragment itself as the
 * callback. A successful response hands the email back to the hosting activity as an OK result and
 * closes it, while failures show a snackbar or an error dialog. The email field is written when
 * the request is sent and read when the result is built.
 */
package com.tormelio.kurzbyjaco.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.custom.RQButton;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.helpers.NetworkHelper;
import com.tormelio.kurzbyjaco.helpers.RQUtils;
import com.tormelio.kurzbyjaco.model.ApiError;
import com.tormelio.kurzbyjaco.modules.RQFragment;

import java.util.HashMap;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class FragRecoverClientcode extends RQFragment implements View.OnClickListener, Callback<ApiError> {

    @Bind(R.id.recover_clientcode_description)
    TextView description;
    @Bind(R.id.recover_clientcode_text_email)
    EditText textEmail;
    @Bind(R.id.recover_clientcode_button)
    RQButton button;

    /**
     * Kept for the styling in init, as the anchor for error snackbars and for hiding the keyboard
     * in the callbacks.
     */
    private View rootView;
    private String email;

    public FragRecoverClientcode() {}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_recover_clientcode_frag, container, false);
        // Binding must come before init, which dereferences the bound views.
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    private void init() {
        rootView.setBackgroundColor(ColorDelegate.getFixedBackground());
        button.setOnClickListener(this);

        // The cast requires the EditText's layout background to be a GradientDrawable, whose
        // stroke and fill are then recoloured in place.
        GradientDrawable drawable = (GradientDrawable) textEmail.getBackground();
        drawable.setStroke(RQUtils.dpToPx(1), ColorDelegate.getFixedGrey());
        drawable.setColor(ColorDelegate.getFixedEntryFieldBackground());

        description.setText(TormeLio.getString("settings_account_retrieve_info_forgot_code"));
        description.setTextColor(ColorDelegate.getFixedEntryFieldForeground());
        textEmail.setHint(TormeLio.getString("settings_account_retrieve_placeholder_enter_email"));
        textEmail.setTextColor(ColorDelegate.getFixedEntryFieldForeground());
        textEmail.setHintTextColor(ColorDelegate.getFixedEntryFieldForeground());
        button.setTextButton(TormeLio.getString("general_button_send"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.recover_clientcode_button:
                // Connectivity is checked first, so a tap while offline shows the no-connection
                // dialog and makes no request.
                if(NetworkHelper.hasAccess(getContext())) {
                    recoverClientCode();
                } else {
                    MessageDelegate.showErrorDialog(getContext(), TormeLio.getString("general_alert_noconnection_action_text"));
                }
                break;
        }
    }

    private void recoverClientCode() {
        // Trimming makes whitespace-only input count as empty: "   " becomes "", which leads to
        // the missing-input snackbar.
        email = textEmail.getText().toString().trim();
        if(!email.isEmpty()) {
            AccountService accountService = TormeLio
                    .getRetrofit()
                    .create(AccountService.class);

            // Takes the first Instance from TormeLio.appRealm, and the request needs one to be
            // present so its id can be read.
            Instance instance = TormeLio.appRealm.where(Instance.class).findFirst();

            // params
            Map<String, Object> body = new HashMap<>();
            body.put("email", email);
            body.put("instance_id", instance.getId());

            Call<ApiError> call = accountService.recoverClientcode(body);
            // enqueue is asynchronous, and the result arrives later in onResponse or onFailure
            // below.
            call.enqueue(this);
        } else {
            String errorMessage = TormeLio.getString("clientcard_alert_inputmissing_text");
            MessageDelegate.getErrorSnackbar(rootView, errorMessage).show();
        }
    }

    private void fragmentFinish() {
        Intent intent = new Intent();
        intent.putExtra(RQCtrlRecoverAccount.RECOVER_EMAIL_EXTRA, email);
        Activity activity = getActivity();
        // The fragment may be detached by the time the response arrives, in which case no result
        // is set.
        if(activity == null) {
            return;
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onResponse(Response<ApiError> response) {
        hideKeyboard(rootView);
        if(response.isSuccess()) {
            fragmentFinish();
        } else {

            // extractApiError yields an ApiError or null. Its error value is used as a string key
            // like the literal keys elsewhere, and a null result falls back to the generic error
            // dialog.
            ApiError error = MessageDelegate.extractApiError(response);
            if(error != null) {
                String errorMessage = TormeLio.getString(error.getError());
                MessageDelegate.getErrorSnackbar(rootView, errorMessage).show();
            } else {
                MessageDelegate.showErrorDialog(getContext());
            }

        }
    }

    @Override
    public void onFailure(Throwable t) {
        hideKeyboard(rootView);
        // Connectivity is checked again so that a lost connection gets its own message instead of
        // the generic one.
        if(!NetworkHelper.hasAccess(getContext())) {
            MessageDelegate.showErrorDialog(getContext(), TormeLio.getString("general_alert_noconnection_action_text"));
        } else {
            MessageDelegate.showErrorDialog(getContext());
        }
    }
}
