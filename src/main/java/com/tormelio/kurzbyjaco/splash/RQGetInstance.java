/*
 * Downloads the instance model for a client id on a background thread and, on success, makes it
 * the only content of the application Realm. After storing it, onPostExecute runs the first-load
 * check and either starts GCM registration or refreshes the stored device on the server. It then
 * queues downloads of offline native contact modules and reports success to the hosting activity.
 * On failure the first Instance already stored in the app Realm is reported instead; without one
 * the activity gets clientError, serverError or, after a network failure, a retry dialog.
 */
package com.tormelio.kurzbyjaco.splash;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.Model;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.api.instance.InstanceService;
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.api.user.Device;
import com.tormelio.kurzbyjaco.api.user.DeviceService;
import com.tormelio.kurzbyjaco.api.user.SaveDeviceModel;
import com.tormelio.kurzbyjaco.api.user.UpdateDeviceBody;
import com.tormelio.kurzbyjaco.delegates.ApplicationDelegate;
import com.tormelio.kurzbyjaco.gcm.RQRegistrationIntentService;
import com.tormelio.kurzbyjaco.helpers.NetworkHelper;
import com.tormelio.kurzbyjaco.helpers.RealmConfigs;
import com.tormelio.kurzbyjaco.model.ApiError;
import com.tormelio.kurzbyjaco.modules.contact.ContactRootModel;
import com.tormelio.kurzbyjaco.modules.contact.ContactService;

import io.realm.Realm;

import java.io.IOException;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Converter;
import retrofit.GsonConverterFactory;
import retrofit.Response;

public class RQGetInstance extends AsyncTask<Void, Void, Response<?>> {
    private static final String TAG = RQGetInstance.class.getSimpleName();

    public static final String INSTANCE_TAG = "instance";
    /**
     * Used as a switch case label, so it must stay final with a constant initializer; a module
     * whose type equals this string gets its contact data prefetched.
     */
    private final String CONTACT_TAG = "contact";

    /**
     * -1 until a response arrives and after an IOException; onPostExecute relies on -1 meaning no
     * HTTP response was read.
     */
    private int statusCode;
    private int clientID;
    private Model model;
    private ApiError error;

    private ApiCallListener listener;

    private Context context;

    /**
     * The context must be an AppCompatActivity or the cast throws. It is also kept for the Realm
     * config, the dialogs, the Play Services check and starting the registration service.
     */
    private RQGetInstance(Context context, int clientID) {
        this.context = context;
        this.clientID = clientID;

        AppCompatActivity activity = (AppCompatActivity) context;
        if (activity instanceof ApiCallListener)
            listener = (ApiCallListener) activity;
    }

    public static void call(Context context, int clientID) {
        RQGetInstance request = new RQGetInstance(context, clientID);
        request.execute();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        statusCode = -1;
    }

    @Override
    protected Response<?> doInBackground(Void... params) {
        Response<?> response = null;
        try {
            InstanceService iService = TormeLio.getRetrofit().create(InstanceService.class);
            Call<Model> call = iService.getInstance(clientID);

            response = call.execute();

            statusCode = response.code();
            // Only status 200 fills model, which the success branch of onPostExecute copies into
            // the realm and whose modules it iterates.
            if (statusCode == 200) {
                model = (Model) response.body();
            } else if (statusCode >= 400 && statusCode < 500) {
                // A 4xx body becomes an ApiError for clientError; other non-2xx codes leave error
                // null.
                Converter<?> converter = GsonConverterFactory.create().get(ApiError.class);
                error = (ApiError) converter.fromBody(response.errorBody());
                Log.d(TAG, "Instance call: " + response.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
            statusCode = -1;
            response = null;
        }

        return response;
    }

    @Override
    protected void onPostExecute(Response<?> response) {
        super.onPostExecute(response);

        if (response != null) {
            if (response.isSuccess()) {
                // Save results to appRealm
                TormeLio.appRealm.close();
                // The app Realm was closed first because deleteRealm refuses to delete a Realm
                // with open instances. initAppRealm then reassigns TormeLio.appRealm to a fresh,
                // empty Realm, so the new model replaces all earlier content instead of merging
                // with it.
                Realm.deleteRealm(RealmConfigs.getApplicationConfig(context));
                TormeLio.initAppRealm(context);

                TormeLio.appRealm.beginTransaction();
                // copyToRealm, not copyToRealmOrUpdate, suffices because the realm was just
                // emptied.
                TormeLio.appRealm.copyToRealm(model);
                TormeLio.appRealm.commitTransaction();
                TormeLio.appRealm.refresh();

                checkFirstLoad();

                // Register for GCM if no device token is stored yet, otherwise update the device
                Instance instance = TormeLio.appRealm
                        .where(Instance.class)
                        .findFirst();

                // Only a Device whose token is neither null nor empty counts as registered.
                Device device = TormeLio.userRealm
                        .where(Device.class)
                        .notEqualTo("token", "")
                        .isNotNull("token")
                        .findFirst();

                // Registration starts only with a stored Instance, available Play Services and no
                // registered device; a registered device is updated instead. If Play Services are
                // missing and no device is registered, neither happens.
                if (instance != null && checkPlayServices() && device == null) {
                    Intent intent = new Intent(context, RQRegistrationIntentService.class);
                    intent.putExtra("tokenType", RQRegistrationIntentService.Type.CREATE);
                    context.startService(intent);
                } else if(device != null){
                    updateActiveDevice(device);
                }

                // Only enabled modules that are both offline and native are fetched; for example,
                // an offline module that is not native is skipped.
                for (Module module : model.getModules()) {
                    if (module == null || !module.isEnabled()) {
                        continue;
                    } else if (!module.isOffline() || !module.isNativeModule()) {
                        continue;
                    }

                    switch (module.getType()) {
                        case CONTACT_TAG:
                            ContactService service = TormeLio.getRetrofit().create(ContactService.class);
                            Call<ContactRootModel> callModel = service.getModule(module.getId());

                            // enqueue returns at once, so listener.success below fires before
                            // these downloads finish; each result is written into the recreated
                            // appRealm when it arrives.
                            callModel.enqueue(new Callback<ContactRootModel>() {
                                @Override
                                public void onResponse(Response<ContactRootModel> response) {
                                    if(response.isSuccess()) {
                                        ContactRootModel contactModel = response.body();

                                        TormeLio.appRealm.beginTransaction();
                                        TormeLio.appRealm.copyToRealm(contactModel);
                                        TormeLio.appRealm.commitTransaction();
                                        TormeLio.appRealm.refresh();
                                    } else {
                                        Log.e(TAG, "Unsuccessful attempt to retrieve offline module content");
                                    }
                                }

                                @Override
                                public void onFailure(Throwable t) {
                                    Log.e(TAG, "Unsuccessful attempt to retrieve offline module content:\n"+t.getMessage());
                                }
                            });

                            break;

                        default:
                            break;
                    }
                }

                if (listener != null) {
                    // The id is -1 on success; the new Instance is read from the realm, not passed
                    // here.
                    listener.success(INSTANCE_TAG, -1);
                }
            } else {
                // Return error

                Instance instance = TormeLio.appRealm
                        .where(Instance.class)
                        .findFirst();

                // Error from HTTP response
                if (statusCode >= 400 && statusCode < 500) {
                    // Client error

                    if (instance == null) {
                        if (listener != null)
                            listener.clientError(error);
                    }
                } else if (statusCode != -1) {
                    // Server error

                    if (instance == null) {
                        if (listener != null)
                            listener.serverError();
                    }

                }

                // A non-null response always set statusCode to a real HTTP code, and a stored
                // Instance turns any such error into success with its id.
                if (instance != null) {
                    if (listener != null)
                        listener.success(INSTANCE_TAG, instance.getId());
                }

            }
        } else {
            Instance instance = TormeLio.appRealm
                    .where(Instance.class)
                    .findFirst();

            //Error from network failure
            if (statusCode == -1) {
                // Reached only after an IOException. With no stored Instance, a dialog is worded
                // for a server fault when NetworkHelper.hasAccess is true and for no connection
                // otherwise; either retry button starts a new task with the same context and
                // clientID.
                if (instance == null) {
                    if (NetworkHelper.hasAccess(context)) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(context.getResources().getString(R.string.general_alert_errorserver_title));
                        builder.setMessage(context.getResources().getString(R.string.general_alert_errorserver_text));
                        builder.setPositiveButton(context.getResources().getString(R.string.general_alert_errorserver_button_retry),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        new RQGetInstance(context, clientID).execute();
                                    }
                                });

                        builder.show();

                    } else {

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(context.getResources().getString(R.string.general_alert_noconnection_title));
                        builder.setMessage(context.getResources().getString(R.string.general_alert_noconnection_text));
                        builder.setPositiveButton(context.getResources().getString(R.string.general_alert_noconnection_button_retry),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        new RQGetInstance(context, clientID).execute();
                                    }
                                });

                        builder.show();
                    }
                }
            }

            // A stored Instance lets the flow continue with its id even after a network failure,
            // and in that case no dialog is shown.
            if (instance != null) {
                if (listener != null)
                    listener.success(INSTANCE_TAG, instance.getId());
            }
        }
    }

    /**
     * Returns false for any result other than SUCCESS; it only logs, and only for errors the user
     * cannot resolve, and never shows a dialog.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(context);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (!apiAvailability.isUserResolvableError(resultCode)) {
                Log.i(TAG, "This device is not supported.");
            }
            return false;
        }

        return true;
    }

    /**
     * Runs on every successful instance load; setFirstLoad is called only while isFirstLoad
     * reports true.
     */
    private void checkFirstLoad() {
        if(ApplicationDelegate.isFirstLoad())
            ApplicationDelegate.setFirstLoad();
    }

    /**
     * Sends the stored device, stamped with the current application version, to the server under
     * its id. The call is queued and both callbacks are empty, so neither success nor failure
     * changes any local state.
     */
    private void updateActiveDevice(Device device) {
        DeviceService updater = TormeLio.getRetrofit().create(DeviceService.class);
        UpdateDeviceBody body = new UpdateDeviceBody(device);

        String version = ApplicationDelegate.getApplicationVersion(context);
        body.setAppVersion(version);

        Call<SaveDeviceModel> task = updater.updateDevice(device.getId(), body);

        task.enqueue(new Callback<SaveDeviceModel>() {
            @Override
            public void onResponse(Response<SaveDeviceModel> response) {
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }
}
