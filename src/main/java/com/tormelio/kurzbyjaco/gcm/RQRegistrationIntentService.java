/*
 * Background service that fetches the device's GCM token and reports it to the server in one of
 * two modes. For CREATE, it sends a full device registration built from device and application
 * data plus the stored Instance, then subscribes to the topics. It records SENT_TOKEN_TO_SERVER
 * and broadcasts REGISTRATION_COMPLETE locally whether or not these steps succeed. For UPDATE, a
 * non-empty token that differs from the stored Device's token is written to the user realm and
 * sent as a device update. Both server calls use this service as callback. onResponse saves the
 * returned Device in userRealm and any Authentication in startupRealm, and errors go to
 * ServerLogger.
 */
package com.tormelio.kurzbyjaco.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;
import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.api.user.Authentication;
import com.tormelio.kurzbyjaco.api.user.Device;
import com.tormelio.kurzbyjaco.api.user.DeviceService;
import com.tormelio.kurzbyjaco.api.user.SaveDeviceBody;
import com.tormelio.kurzbyjaco.api.user.SaveDeviceModel;
import com.tormelio.kurzbyjaco.api.user.UpdateDeviceBody;
import com.tormelio.kurzbyjaco.delegates.ApplicationDelegate;
import com.tormelio.kurzbyjaco.delegates.ConfigurationDelegate;
import com.tormelio.kurzbyjaco.delegates.DeviceDelegate;
import com.tormelio.kurzbyjaco.helpers.RealmConfigs;
import com.tormelio.kurzbyjaco.modules.settings.FragSettings;
import com.tormelio.kurzbyjaco.serverlog.ServerLogType;
import com.tormelio.kurzbyjaco.serverlog.ServerLogger;

import io.realm.Realm;

import java.io.IOException;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * Retrieves a GCM registration token for the device and either registers the device with RQ
 * or updates its stored token, depending on the requested token type.
 */
public class RQRegistrationIntentService extends IntentService implements Callback<SaveDeviceModel> {

    /**
     * The value must be a Type. A missing extra gives null and takes the "Unknown request" branch.
     */
    public static final String TOKEN_TYPE = "tokenType";

    private static final String TAG = RQRegistrationIntentService.class.getSimpleName();
    /**
     * Each name is subscribed as "/topics/" + name; for example, "global" becomes
     * "/topics/global".
     */
    private static final String[] TOPICS = { "global" };

    public enum Type {
        CREATE,
        UPDATE
    }

    public RQRegistrationIntentService() {
        // The name passed to IntentService labels its worker thread.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        InstanceID instanceID = InstanceID.getInstance(this);
        String token = "";
        // A failed fetch leaves token empty; CREATE still registers with it (RQGetInstance retries
        // while the stored token is empty) and UPDATE sends nothing.
        try {
            // The sender id comes from resources, and the scope is "GCM".
            token = instanceID.getToken(getString(R.string.gcm_defaultSenderId), "GCM", null);
        } catch (IOException e) {
            Log.d(TAG, "unable to retrieve token");
        }

        Type tokenType = (Type) intent.getSerializableExtra(TOKEN_TYPE);
        if (tokenType == Type.CREATE) {
            Log.d(TAG, "Registering service");
            try {
                // If no Instance is stored, instance.getId() throws. The catch below then records
                // false, and topic subscription is skipped.
                sendRegistrationToServer(token);

                // Subscribe to topic channels
                subscribeTopics(token);

                // Remember whether the token has been sent to the server
                sharedPreferences.edit().putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, true).apply();
            } catch (Exception e) {
                Log.d(TAG, "Failed to complete token refresh", e);
                sharedPreferences.edit().putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, false).apply();
            }
            // Notify that registration has completed.
            Intent registrationComplete = new Intent(QuickstartPreferences.REGISTRATION_COMPLETE);
            LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
        } else if (tokenType == Type.UPDATE) {
            Log.d(TAG, "updating token");
            // This worker thread opens its own userRealm; without a stored Device nothing is sent.
            Realm realm = Realm.getInstance(RealmConfigs.getUserConfig(getApplicationContext()));
            // The empty check stops a failed fetch from overwriting the stored token.
            if (!token.isEmpty() && isTokenChanged(realm, token)) {
                updateToken(realm, token);
            }
            // Closed here because this realm was opened on the worker thread for this request
            // only.
            realm.close();
        } else {
            Log.d(TAG, "Unknown request");
        }
    }

    /**
     * Returns false when no Device is stored. That is what lets updateToken assume findFirst
     * returns a device.
     */
    private boolean isTokenChanged(Realm realm, String token) {
        Device currentDevice = realm.where(Device.class).findFirst();
        return currentDevice != null && !token.equals(currentDevice.getToken());
    }

    /**
     * The new token is committed locally first, then the update is sent under the device's server
     * id. The reply goes to onResponse, like a registration.
     */
    private void updateToken(Realm realm, String token) {
        Device device = realm.where(Device.class).findFirst();
        realm.beginTransaction();
        device.setToken(token);
        realm.copyToRealmOrUpdate(device);
        realm.commitTransaction();

        DeviceService service = TormeLio.getRetrofit().create(DeviceService.class);
        UpdateDeviceBody body = new UpdateDeviceBody(device);
        Call<SaveDeviceModel> call = service.updateDevice(device.getId(), body);
        call.enqueue(this);
    }

    /**
     * Sends the device registration, including the GCM token, to the RQ server.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        // Application realm, which is separate from the user realm. The finally block closes it
        // even if building the body throws. Every body value is read before closing.
        Realm realm = Realm.getInstance(RealmConfigs.getApplicationConfig(this.getApplicationContext()));

        try {
            Instance instance = realm.where(Instance.class).findFirst();

            DeviceService service = TormeLio.getRetrofit().create(DeviceService.class);

            final SaveDeviceBody body = new SaveDeviceBody();
            body.setType(DeviceDelegate.getDeviceType(this));
            body.setModel(DeviceDelegate.getDeviceModel());
            body.setManufacturer(DeviceDelegate.getDeviceManufacturer());
            body.setPlatform(DeviceDelegate.getDevicePlatform());
            body.setVersion(DeviceDelegate.getDeviceVersion());
            body.setWidth(DeviceDelegate.getScreenWidthNoActivity(this));
            body.setHeight(DeviceDelegate.getScreenHeightNoActivity(this));
            body.setAppVersion(ApplicationDelegate.getApplicationVersion(this));
            body.setInstanceId(instance.getId());
            body.setCountry(DeviceDelegate.getDeviceCountry(this));
            body.setLocale(DeviceDelegate.getDeviceLocale(this));
            body.setToken(token);
            body.setNotifications(ConfigurationDelegate.getNotifications());

            Call<SaveDeviceModel> call = service.saveDevice(body);
            call.enqueue(this);
        } finally {
            realm.close();
        }
    }

    /**
     * Returns the raw error body, or "" when reading it fails, so the log message can still be
     * built.
     */
    private String errorText(Response<SaveDeviceModel> response) {
        try {
            return response.errorBody().string();
        } catch (IOException e) {
            return "";
        }
    }

    @Override
    public void onResponse(Response<SaveDeviceModel> response) {
        // Handles replies to both saveDevice and updateDevice. A 2xx reply replaces the stored
        // Device. The Authentication is only written when the reply contains one.
        if(response.isSuccess()) {

            Realm realm = TormeLio.userRealm;

            realm.beginTransaction();
            realm.copyToRealmOrUpdate(response.body().getDevice());
            realm.commitTransaction();

            Authentication auth = response.body().getAuthentication();

            if(auth != null) {
                realm = TormeLio.startupRealm;
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(auth);
                realm.commitTransaction();
            }
        } else {
            // The log message joins the status code and error text, for example "...updated. 500:
            // " followed by the body.
            ServerLogger.create(FragSettings.class)
                    .type(ServerLogType.ERROR)
                    .message("Could not update device after GCM token was updated. "
                            + response.code() + ": " + errorText(response))
                    .method("onResponse(Response<SaveDeviceModel> response)")
                    .title("Error updating device after GCM token refresh.")
                    .save();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Transport failures carry no status code, so the throwable itself is logged instead.
        ServerLogger.create(FragSettings.class)
                .type(ServerLogType.ERROR)
                .message("Could not update device after GCM token was updated.")
                .method("onFailure(Throwable t)")
                .title("Error updating device after GCM token refresh.")
                .throwable(t)
                .save();
    }

    /**
     * Subscribe to any GCM topics of interest, as defined by the TOPICS constant.
     *
     * @param token GCM token
     * @throws IOException if unable to reach the GCM PubSub service
     */
    private void subscribeTopics(String token) throws IOException {
        // An IOException from any subscribe stops the loop. It propagates to onHandleIntent, which
        // records SENT_TOKEN_TO_SERVER as false.
        GcmPubSub pubSub = GcmPubSub.getInstance(getApplicationContext());
        for (String topic : TOPICS) {
            pubSub.subscribe(token, "/topics/" + topic, null);
        }
    }
}
