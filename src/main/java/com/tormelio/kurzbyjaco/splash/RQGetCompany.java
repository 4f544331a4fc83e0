/*
 * Fetches the company record for a client on a background thread and turns the answer into a
 * callback on the hosting activity. call() sets static demo values from the extras. Outside demo
 * mode, onPreExecute then reads the stored Device and the client id. doInBackground picks the
 * device-aware or plain endpoint and keeps the body or a parsed 4xx error in fields. onPostExecute
 * stores the company's Authentication and reports which instance to open, or, when the request
 * fails, falls back to a locally stored Instance, an error callback or a retry dialog.
 */
package com.tormelio.kurzbyjaco.splash;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.company.Company;
import com.tormelio.kurzbyjaco.api.company.instances.Instances;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.api.instance.InstanceService;
import com.tormelio.kurzbyjaco.api.user.Authentication;
import com.tormelio.kurzbyjaco.api.user.Device;
import com.tormelio.kurzbyjaco.helpers.ClientDelegate;
import com.tormelio.kurzbyjaco.helpers.NetworkHelper;
import com.tormelio.kurzbyjaco.helpers.RealmConfigs;
import com.tormelio.kurzbyjaco.model.ApiError;

import io.realm.Realm;

import java.io.IOException;

import retrofit.Call;
import retrofit.Converter;
import retrofit.GsonConverterFactory;
import retrofit.Response;

/**
 * The result type is the raw Retrofit response, while the parsed body and error travel in fields,
 * and statusCode tells onPostExecute which kind of failure happened.
 */
public class RQGetCompany extends AsyncTask<Void, Void, Response<?>> {
    public static final String COMPANY_TAG = "company";
    public static final String INSTANCES_TAG = "instances";

    /**
     * isDemo, clientId and instanceId are static, so values set by one call() are still in place
     * for later tasks in the same process, including those started from the retry dialogs, which
     * bypass call().
     */
    private static boolean isDemo = false;

    private static int clientId = -1;
    private static int instanceId = -1;

    /**
     * Stays -1 unless a stored Device is found; deviceIdAvailable treats anything below 1 as
     * absent.
     */
    private int deviceId = -1;
    private int statusCode;

    private Company company;
    private ApiError error;

    private Context context;
    private SplashCompanyListener listener;

    /**
     * The context must be an AppCompatActivity or the cast throws ClassCastException; the listener
     * is set only when that activity implements SplashCompanyListener and is null otherwise.
     */
    private RQGetCompany(Context context) {
        this.context = context;

        AppCompatActivity activity = (AppCompatActivity) context;
        if (activity instanceof SplashCompanyListener)
            this.listener = (SplashCompanyListener) activity;
    }

    /**
     * Demo mode is entered only when the extras carry "RQ:DEMO:ID"; "RQ:DEMO:KEY" then supplies
     * the instance id used when the company has several instances. Without that key the static
     * values are left as they were.
     */
    public static void call(Context context, Bundle extras) {
        if(extras!=null && extras.containsKey("RQ:DEMO:ID")){
            isDemo = true;
            clientId = extras.getInt("RQ:DEMO:ID");
            instanceId = extras.getInt("RQ:DEMO:KEY");
        }

        RQGetCompany request = new RQGetCompany(context);
        request.execute();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // -1 means no usable HTTP response was received. It is -1 if call.execute() or reading the
        // response throws, and onPostExecute uses that to tell a network failure from an HTTP error.
        statusCode = -1;

        // In demo mode clientId already comes from the extras, so the client identifier and device
        // lookup are skipped and deviceId stays -1.
        if(!isDemo){
            Device device = TormeLio.userRealm
                    .where(Device.class)
                    .findFirst();

            if (device != null)
                deviceId = device.getId();

            clientId = ClientDelegate.getClientIdentifier(context);
        }
    }

    @Override
    protected Response<?> doInBackground(Void... voids) {
        Response response = null;
        try {
            InstanceService iService = TormeLio.getRetrofit().create(InstanceService.class);

            Call<Company> call;
            // For example, a stored device with id 7 selects getInstancesWithDevice(clientId, 7),
            // while no device or an id of 0 selects getInstances(clientId).
            if (deviceIdAvailable())
                call = iService.getInstancesWithDevice(clientId, deviceId);
            else
                call = iService.getInstances(clientId);

            response = call.execute();

            statusCode = response.code();
            // Only a 4xx body is parsed into ApiError for listener.clientError; other non-success
            // codes such as 503 leave error null, and only statusCode records them.
            if(response.isSuccess())
                company = (Company) response.body();
            else if(response.code() >= 400 && response.code() < 500) {
                Converter<ApiError> converter = (Converter<ApiError>) GsonConverterFactory.create().get(ApiError.class);
                error = converter.fromBody(response.errorBody());
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException thrown while parsing a 4xx error body also ends up here. statusCode
            // is reset, so onPostExecute treats it like a network failure and can offer a retry.
            statusCode = -1;
            response = null;
        }

        return response;
    }

    @Override
    protected void onPostExecute(Response<?> result) {
        super.onPostExecute(result);

        if (result != null) {
            if (result.isSuccess()) {
                Authentication auth = company.getAuthentication();

                // A separate startup Realm is opened and closed within this block, so the shared
                // TormeLio realms are left untouched.
                Realm realm = Realm.getInstance(RealmConfigs.getStartupConfig(context));
                realm.beginTransaction();
                // copyToRealmOrUpdate overwrites an Authentication already stored under the same
                // primary key instead of adding a second one.
                realm.copyToRealmOrUpdate(auth);
                realm.commitTransaction();
                realm.refresh();
                realm.close();

                // With zero instances no listener method is called, so this task gives the splash
                // flow no answer at all.
                int numberOfInstances = company.getInstances().size();
                if (numberOfInstances != 0) {
                    if (numberOfInstances == 1) {
                        if (listener != null)
                            listener.success(COMPANY_TAG, company.getInstances().get(0).getId());
                    } else {
                        // Demo mode already knows its instance; otherwise let the user pick one
                        if(isDemo)
                            listener.success(COMPANY_TAG, instanceId);
                        else
                            listener.handleMultipleInstances(company.getInstances());
                    }
                }

            } else {
                // A non-null response always set statusCode, so this is a real HTTP code; a stored
                // Instance overrides the error and the listener gets success with its id.
                Instance instance = TormeLio.appRealm
                        .where(Instance.class)
                        .findFirst();

                if (statusCode >= 400 && statusCode < 500) {
                    if (instance == null) {
                        if (listener != null)
                            listener.clientError(error);
                    }
                } else if (statusCode != -1) {
                    if (instance == null) {
                        if (listener != null)
                            listener.serverError();
                    }
                }

                if (instance != null) {
                    if (listener != null)
                        listener.success(COMPANY_TAG, instance.getId());
                }
            }
        } else {
            Instance instance = TormeLio.appRealm
                    .where(Instance.class)
                    .findFirst();

            // Reached when call.execute() or body parsing threw. With network access the dialog
            // blames the server, and without it the dialog asks the user to reconnect; both retry
            // buttons start a fresh task on the same context.
            if (statusCode == -1) {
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
                                        new RQGetCompany(context).execute();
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
                                        new RQGetCompany(context).execute();
                                    }
                                });
                        builder.show();
                    }
                }
            }

            // A cached Instance is reported under RQGetInstance.INSTANCE_TAG here, whereas the
            // HTTP-error branch reports it under COMPANY_TAG.
            if (instance != null) {
                if (listener != null)
                    listener.success(RQGetInstance.INSTANCE_TAG, instance.getId());
            }
        }
    }

    /**
     * Ids of 0 or below count as missing, which covers the -1 default.
     */
    private boolean deviceIdAvailable() {
        return deviceId >= 1;
    }
}
