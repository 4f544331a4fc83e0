/*
 * Static helpers for user-facing feedback: red or green snackbars, and AlertDialogs built from
 * texts fetched by key through TormeLio.getString. Every dialog goes through the private
 * getDialog(context, body, title) builder, which sets the title, the body and an OK button that
 * only dismisses. The public overloads then show that builder as it is or replace its buttons.
 * showApiErrorDialog sorts a Retrofit response into server, API or connectivity errors;
 * extractApiError and getApiError parse a 4xx error body into an ApiError, whose error field is
 * then used as a string key.
 */
package com.tormelio.kurzbyjaco.delegates;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.helpers.NetworkHelper;
import com.tormelio.kurzbyjaco.model.ApiError;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import retrofit.Converter;
import retrofit.GsonConverterFactory;
import retrofit.Response;

/**
 * Static helpers that build snackbars and AlertDialogs. Texts are looked up by key through
 * TormeLio.getString, so the keys here must exist in the app's strings.
 */
@SuppressWarnings("unused")
public class MessageDelegate {

    private static final String TAG = MessageDelegate.class.getSimpleName();

    /**
     * Option values that showRetryDialog passes to DialogListener.onDialogButtonClicked:
     * POSITIVE_BUTTON_TAG for the retry button and NEGATIVE_BUTTON_TAG for cancel.
     */
    public static final int POSITIVE_BUTTON_TAG = 1;
    public static final int NEGATIVE_BUTTON_TAG = -1;

    /**
     * Plain builder with nothing set; the private overloads further down add the title, the
     * message and the default OK button.
     */
    public static AlertDialog.Builder getDialog(Context context) {
        return new AlertDialog.Builder(context);
    }

    @NonNull
    public static Snackbar getErrorSnackbar(@NonNull View v) {
        return getErrorSnackbar(v, TormeLio.getString("general_alert_text"));
    }

    /**
     * Returns the snackbar without showing it, so the caller must call show(); only
     * showInternetRequiredSnackbar shows its own snackbar.
     */
    @NonNull
    public static Snackbar getErrorSnackbar(@NonNull View v, String message) {
        Snackbar bar = Snackbar.make(v, message, Snackbar.LENGTH_LONG);
        // The text view is found by the design library's snackbar_text id so its color can be set
        // to white over the red background.
        bar.getView().setBackgroundColor(ColorDelegate.getFixedRed());
        ((TextView) bar.getView().findViewById(R.id.snackbar_text)).setTextColor(ColorDelegate.getFixedWhite());
        return bar;
    }

    public static void showInternetRequiredSnackbar(@NonNull View v) {
        getErrorSnackbar(v, TormeLio.getString("general_alert_noconnection_text")).show();
    }

    @NonNull
    public static Snackbar getSuccessSnackbar(@NonNull View v, String message) {
        Snackbar snackbar = Snackbar.make(v, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ColorDelegate.getFixedGreen());
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(ColorDelegate.getFixedWhite());
        return snackbar;
    }

    public static void showErrorDialog(Context context) {
        showErrorDialog(context, TormeLio.getString("general_alert_text"));
    }

    public static void showErrorDialog(Context context, String message) {
        getDialog(context, message).show();
    }

    public static void showErrorDialog(Context context, String body, String title) {
        getDialog(context, body, title).show();
    }

    public static void showErrorDialog(Context context, String message,
                                       DialogInterface.OnClickListener positiveListener) {
        showErrorDialog(context, message, positiveListener, null);
    }

    /**
     * getDialog has already added an OK positive button, and setting the positive button again
     * replaces it with one that runs positiveListener. A null listener leaves the button only
     * closing the dialog, which is what the three-argument overload relies on for cancel.
     */
    public static void showErrorDialog(Context context, String message,
                                       DialogInterface.OnClickListener positiveListener,
                                       DialogInterface.OnClickListener negativeListener) {
        getDialog(context, message)
                .setPositiveButton(TormeLio.getString("general_button_ok"), positiveListener)
                .setNegativeButton(TormeLio.getString("general_button_cancel"), negativeListener)
                .show();
    }

    /**
     * Error dialogs without their own title use the server-error title text.
     */
    private static AlertDialog.Builder getDialog(Context context, String message) {
        return getDialog(context, message, TormeLio.getString("general_alert_errorserver_title"));
    }

    private static AlertDialog.Builder getDialog(Context context, String body, String title) {
        return getDialog(context)
                .setTitle(title)
                .setMessage(body)
                .setPositiveButton(TormeLio.getString("general_button_ok"), null);
    }

    /**
     * Unlike the other overloads, this one takes an Android resource id and resolves it through
     * context.getString, not through a TormeLio key.
     */
    public static void showErrorDialog(Context context, @StringRes int message) {
        showErrorDialog(context, context.getString(message));
    }

    public static void showDemoDialog(Context context) {
        showErrorDialog(context, TormeLio.getString("demo_alert_functionality_error_text_label"));
    }

    public static void showServerErrorDialog(Context context) {
        showErrorDialog(context,
                TormeLio.getString("general_alert_errorserver_text"),
                TormeLio.getString("general_alert_errorserver_title"));
    }

    public interface DialogListener {
        void onDialogButtonClicked(int option);
    }

    /**
     * The context must be an AppCompatActivity, or the cast throws. If that activity does not
     * implement DialogListener, nothing is shown at all. The dialog cannot be cancelled, so the
     * user has to press retry or cancel, and the choice reaches the activity as
     * POSITIVE_BUTTON_TAG or NEGATIVE_BUTTON_TAG.
     */
    public static void showRetryDialog(Context context, String title, String message) {
        AppCompatActivity activity = (AppCompatActivity) context;
        if(activity instanceof DialogListener) {
            final DialogListener listener = (DialogListener) activity;

            getDialog(context, message, title)
                    .setCancelable(false)
                    .setPositiveButton(TormeLio.getString("general_button_retry"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(listener != null)
                                listener.onDialogButtonClicked(POSITIVE_BUTTON_TAG);
                        }
                    })
                    .setNegativeButton(TormeLio.getString("general_button_cancel"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(listener != null)
                                listener.onDialogButtonClicked(NEGATIVE_BUTTON_TAG);
                        }
                    })
                    .show();
        }
    }

    /**
     * Case by case: a 404 whose body parses gives a dialog with the text looked up by the
     * ApiError's error key; a 404 or 302 with no parsable ApiError gives the generic error dialog.
     * A null response, a 200 or any code of 500 or more falls to the connectivity check, which
     * shows the generic dialog when the network is reachable and the no-network popup otherwise.
     */
    public static void showApiErrorDialog(Context context, Response<?> response) {

        if( (response != null && response.code() != 200 && response.code() < 500) ) {

            ApiError err = extractApiError(response);

            if(err != null) {
                Log.d(TAG, "error code: " + response.code());
                Log.d(TAG, "error message: " + err.getMessage());

                // The server's error field is used as a string key, so it must match a key in the
                // app's strings.
                String message = TormeLio.getString(err.getError());

                showErrorDialog(context, message);

            } else {
                showErrorDialog(context);
            }

        } else {
            if(NetworkHelper.hasAccess(context)) {
                showErrorDialog(context);
            } else {
                showInternetRequiredDialog(context);
            }
        }
    }

    /**
     * Only 400–499 responses are parsed; any other code, a null response or an unreadable body
     * yields null.
     */
    @Nullable
    public static ApiError extractApiError(Response<?> response) {
        if(response != null && response.code() >= 400 && response.code() < 500) {
            ApiError error = getApiError(response.errorBody());
            if(error != null) {
                return error;
            }
        }

        return null;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    private static ApiError getApiError(ResponseBody responseBody) {
        ApiError error;
        try {
            Converter<ApiError> errorConverter =
                    (Converter<ApiError>) GsonConverterFactory.create().get(ApiError.class);

            error = errorConverter.fromBody(responseBody);
        } catch (IOException e) {
            // Unable to retrieve error body from response
            e.printStackTrace();
            error = null;
        }
        return error;
    }

    public static void showInternetRequiredDialog(Context context) {
        NetworkHelper.noNetworkPopup(context);
    }

    public static void showSuccessDialog(Context context, String message, String title) {
        getDialog(context, message, title).show();
    }

    /**
     * Not cancellable, so the only way out is OK, which runs the given listener.
     */
    public static void showSuccessDialog(Context context, String message, String title, DialogInterface.OnClickListener listener) {
        getDialog(context, message, title)
                .setCancelable(false)
                .setPositiveButton(TormeLio.getString("general_button_ok"), listener)
                .show();
    }
}
