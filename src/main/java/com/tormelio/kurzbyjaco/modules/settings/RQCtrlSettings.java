/*
 * Runs the settings screen. It hosts FragSettings, fetches the settings for the stored Instance
 * from the server on creation, and sends each button to a sub-screen, a dialog or the fragment.
 * Every handler except goToPrivacyPolicy first checks whether this is the demo application and, if
 * so, shows the demo dialog instead. The fetched ModelSettings is kept in a field and handed to
 * the terms and privacy screens. The fragment disables terms after a failed request, an error
 * status, or a response whose flag says not to display them.
 */
package com.tormelio.kurzbyjaco.modules.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.account.RQCtrlRegistration;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.delegates.ApplicationDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.demo.RQCtrlDemo;
import com.tormelio.kurzbyjaco.modules.RootController;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class RQCtrlSettings extends RootController implements Callback<SettingsRootModel> {

    @Override
    protected boolean isDrawerRequired() {
        return true;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.view_settings;
    }

    /**
     * Found by id in init, so it is null before onCreate has run.
     */
    private FragSettings fragment;

    /**
     * Request code that onActivityResult matches in order to reload the fragment after
     * registration.
     */
    private static final int CREATE_ACCOUNT_REQUEST = 35;

    /**
     * Null until a successful settings response arrives; the terms and privacy screens receive
     * whatever it holds when their button is pressed.
     */
    private ModelSettings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        fragment = (FragSettings)getSupportFragmentManager().findFragmentById(R.id.settings_fragment);
        setToolbarTitle(TormeLio.getString("drawer_label_settings"));

        // The request starts last, so fragment is already assigned when the callbacks call into
        // it.
        queryContent();
    }

    @Override
    protected int getModuleId() {
        return -1;
    }

    @Override
    protected boolean isToolbarRequired() {
        return true;
    }

    /**
     * Each handler takes a View argument, the form used for click handlers named in a layout.
     */
    public void goToNewAccount(View view) {

        if (!ApplicationDelegate.isDemoApplication(this)) {
            Intent intent = new Intent(this, RQCtrlRegistration.class);
            // Started for a result so that onActivityResult can reload the fragment when
            // registration returns.
            startActivityForResult(intent, CREATE_ACCOUNT_REQUEST);
        }
        else {
            isDemoPopup();
        }

    }

    public void selectLanguage(View view) {

        if (!ApplicationDelegate.isDemoApplication(this)) {
            fragment.selectLanguage();
        }
        else {
            isDemoPopup();
        }
    }

    public void goToVersion(View view) {

        if (!ApplicationDelegate.isDemoApplication(this)) {
            Intent intent = new Intent(this, RQCtrlSettingsVersion.class);
            startActivity(intent);
        }
        else {
            isDemoPopup();
        }
    }

    public void goToHistory(View view) {

        if (!ApplicationDelegate.isDemoApplication(this)) {
            Intent intent = new Intent(this, RQCtrlSettingsHistory.class);
            startActivity(intent);
        }
        else {
            isDemoPopup();
        }
    }

    public void shareApp(View view) {

        if (!ApplicationDelegate.isDemoApplication(this)) {
            fragment.shareApp();
        }
        else {
            isDemoPopup();
        }
    }

    public void goToFeedback(View view) {

        if (!ApplicationDelegate.isDemoApplication(this)) {
            Intent intent = new Intent(this, RQCtrlSettingsFeedback.class);
            startActivity(intent);
        }
        else {
            isDemoPopup();
        }
    }

    public void goToTermsConditions(View view) {

        if (!ApplicationDelegate.isDemoApplication(this)) {
            Intent intent = new Intent(this, RQCtrlSettingsTerms.class);
            // The settings travel as a Parcelable extra under the key options.
            intent.putExtra("options", settings);
            startActivity(intent);
        }
        else {
            isDemoPopup();
        }
    }

    public void goToPrivacyPolicy(View view) {

        // Opens whether or not this is the demo application.
        Intent intent = new Intent(this, RQCtrlSettingsPrivacy.class);
        intent.putExtra("options", settings);
        startActivity(intent);
    }

    public void reloadApplication(View view) {

        if (!ApplicationDelegate.isDemoApplication(this)) {
            // OK starts RQCtrlDemo and finishes this activity, so going back does not return here;
            // Cancel only dismisses the dialog.
            AlertDialog.Builder dialog =
                    new AlertDialog.Builder(this)
                            .setTitle(TormeLio.getString("settings_refresh_alert_title"))
                            .setMessage(TormeLio.getString("settings_refresh_alert_info"))
                            .setPositiveButton(TormeLio.getString("general_button_ok"), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    Intent intent = new Intent(RQCtrlSettings.this, RQCtrlDemo.class);
                                    startActivity(intent);
                                    RQCtrlSettings.this.finish();
                                }
                            })
                            .setNegativeButton(TormeLio.getString("general_button_cancel"), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

            dialog.show();
        }
        else {
            isDemoPopup();
        }

    }



    private void queryContent() {

        // The id sent with the request comes from the first Instance stored in the app Realm, and
        // this activity itself receives the response.
        Instance instance = TormeLio.appRealm.where(Instance.class).findFirst();
        int id = instance.getId();

        SettingsService service = TormeLio.getRetrofit().create(SettingsService.class);
        Call<SettingsRootModel> call = service.getSettings(id);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Response<SettingsRootModel> response) {

        if (response.isSuccess()) {

            // The model is stored before the flag is checked, so it is available to the terms and
            // privacy screens even when terms are disabled.
            settings = response.body().getSettings();

            if (!settings.getDisplayTerms()) {
                fragment.disableTerms();
            }
        }
        else {
            fragment.disableTerms();
        }

    }

    @Override
    public void onFailure(Throwable t) {

        fragment.disableTerms();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CREATE_ACCOUNT_REQUEST) {
            // Any result code triggers the reload, including a cancelled registration.
            fragment.reload();
        }
    }

    /**
     * Shared by every demo check; it shows the demo dialog in place of the requested action.
     */
    private void isDemoPopup() {
        MessageDelegate.showDemoDialog(this);
    }
}
