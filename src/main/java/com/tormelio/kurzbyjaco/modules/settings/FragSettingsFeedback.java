/*
 * A feedback form: a title, a text field and a send button, coloured with ColorDelegate. On click
 * it hides the keyboard, checks network access and requires the trimmed text to be non-empty. It
 * then builds a FeedbackBody from the first stored Device, the first stored Instance and the text,
 * and sends it asynchronously, with this fragment handling the reply. Success clears the field; a
 * non-success response or a failure is logged through ServerLogger and shown in an error snackbar.
 * Typed text survives recreation through onSaveInstanceState and setForm.
 */
package com.tormelio.kurzbyjaco.modules.settings;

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

import com.google.gson.JsonElement;
import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.account.AccountService;
import com.tormelio.kurzbyjaco.account.FeedbackBody;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.api.user.Device;
import com.tormelio.kurzbyjaco.custom.RQButton;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.helpers.NetworkHelper;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.serverlog.ServerLogType;
import com.tormelio.kurzbyjaco.serverlog.ServerLogger;

import java.io.IOException;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class FragSettingsFeedback extends RQFragment implements View.OnClickListener, Callback<JsonElement>
{
    // ButterKnife variables
    @Bind(R.id.settings_feedback_title) TextView mTitle;
    @Bind(R.id.settings_feedback_editview) EditText mEditView;
    @Bind(R.id.settings_feedback_button) RQButton mButton;

    // Variables
    private Bundle mBundle;
    /**
     * Kept for the keyboard hiding and for the snackbars shown later by the callbacks.
     */
    private View mView;

    // Static final variables
    private static final String FEEDBACK_VALUE = "FSF:FV";

    // Constructor
    public FragSettingsFeedback() {}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState)
    {
        // Set view and background color
        mView = inflater.inflate(R.layout.view_settings_feedback_frag, container, false);
        mView.setBackgroundColor(ColorDelegate.getFixedBackground());
        // Stored so that setForm, run later in init, can restore the typed text.
        mBundle = savedState;

        // Bind ButterKnife
        ButterKnife.bind(this, mView);

        // Initialize view
        init();

        // Return view
        return mView;
    }

    /**
     * Initialize view
     */
    private void init()
    {
        // setForm depends on mBundle, which onCreateView sets before init runs.
        setTitle();
        setForm();
        setButton();
    }

    /**
     * Set top title
     */
    private void setTitle()
    {
        mTitle.setText(TormeLio.getString("settings_feedback_subheader_label_feedback"));
        mTitle.setTextColor(ColorDelegate.getFixedForegroundTitle());
    }

    /**
     * Set form
     */
    private void setForm()
    {
        // Restores the text saved in onSaveInstanceState, which is already trimmed.
        if(mBundle != null && mBundle.containsKey(FEEDBACK_VALUE)) mEditView.setText(mBundle.getString(FEEDBACK_VALUE));
        mEditView.setHint(TormeLio.getString("settings_feedback_textview_placeholder"));
        mEditView.setHintTextColor(ColorDelegate.getFixedEntryFieldForeground());
        mEditView.setTextColor(ColorDelegate.getFixedForegroundTitle());

        // Set editview background color
        GradientDrawable background = (GradientDrawable) mEditView.getBackground();
        // mutate gives this view its own drawable state, so the colour change does not reach other
        // views sharing the resource; the cast needs the background to be a GradientDrawable.
        background.mutate();
        background.setColor(ColorDelegate.getFixedEntryFieldBackground());
        mEditView.setBackgroundDrawable(background);
    }

    /**
     * Set button
     */
    private void setButton()
    {
        mButton.setTextButton(TormeLio.getString("settings_feedback_button_send"));
        mButton.setOnClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The text is trimmed before saving, so spaces around it are lost on restore.
        outState.putString(FEEDBACK_VALUE, mEditView.getText().toString().trim());
    }

    @Override
    public void onClick(View v)
    {
        // Hide keyboard
        hideKeyboard(mView);

        // Check internet connection
        if(NetworkHelper.hasAccess(getContext()))
        {
            // Check if feedback value is not empty
            String feedback = mEditView.getText().toString().trim();
            // Text made only of whitespace counts as empty.
            if(!feedback.isEmpty())
            {
                // Get user device
                Device device = TormeLio.userRealm.where(Device.class).findFirst();
                // Without a stored device, a generic error dialog is shown and nothing is sent.
                if(device != null)
                {
                    // Get instance
                    int instanceId = TormeLio.appRealm.where(Instance.class).findFirst().getId();

                    // Create body and call REST
                    FeedbackBody body = new FeedbackBody();
                    body.setDeviceId(device.getId());
                    body.setInstanceId(instanceId);
                    body.setMessage(feedback);
                    AccountService plainService = TormeLio.getRetrofit().create(AccountService.class);
                    Call<JsonElement> call = plainService.sendFeedback(body);
                    // Asynchronous; the reply arrives in onResponse or onFailure of this fragment.
                    call.enqueue(this);
                }
                else MessageDelegate.showErrorDialog(getContext(), TormeLio.getString("general_alert_text"));
            }
            else MessageDelegate.getErrorSnackbar(mView, TormeLio.getString("settings_feedback_alert_empty_text")).show();
        }
        else MessageDelegate.showErrorDialog(getContext(), TormeLio.getString("general_alert_noconnection_action_text"));
    }

    @Override
    public void onResponse(Response<JsonElement> response)
    {
        // isSuccess covers any 2xx code; only then is the field cleared, so the text stays for
        // another try after an error.
        if(response.isSuccess())
        {
            MessageDelegate.getSuccessSnackbar(mView, TormeLio.getString("settings_feedback_sent_successful_text")).show();
            mEditView.setText("");
        }
        else
        {
            // Log error and show snackbar
            ServerLogger.create(FragSettingsFeedback.class)
                        .type(ServerLogType.WARNING)
                        .method("onResponse(Response<ApiError> response)")
                        .title("User could not submit feedback")
                        .message("The server responded with code \"" + response.code() + "\" and message \""
                                + readErrorBody(response) + "\".")
                        .save();
            MessageDelegate.getErrorSnackbar(mView, TormeLio.getString("general_alert_text")).show();
        }
    }

    /**
     * Returns the error body as text, or the exception's text if reading it fails, so the log
     * message always has something after "message".
     */
    private static String readErrorBody(Response<JsonElement> response)
    {
        try { return response.errorBody().string(); }
        catch(IOException e) { return e.toString(); }
    }

    @Override
    public void onFailure(Throwable t)
    {
        // Show error message and save error
        MessageDelegate.getErrorSnackbar(mView, TormeLio.getString("general_alert_errorserver_text")).show();
        // Unlike onResponse, this log entry includes the throwable itself.
        ServerLogger.create(FragSettingsFeedback.class)
                    .type(ServerLogType.WARNING)
                    .method("onFailure(Throwable t)")
                    .title("User could not submit feedback")
                    .throwable(t)
                    .message("User could not submit feedback. Likely internet was not enabled. See exception.")
                    .save();
    }
}
