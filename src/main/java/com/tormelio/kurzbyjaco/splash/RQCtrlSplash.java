/*
 * Shows the splash while loading the company, instance, dictionary and icons, then opens the app
 * once a minimum display time has passed. onCreate starts the company request; each success
 * callback, told apart by its tag, starts the next request, and the icon callback finishes the
 * splash. When the company has several instances, a stored instance matching one of them lets the
 * app start directly, otherwise the list screen opens. Timing rests on beforeCallTime, and a
 * client or server error shows a retry dialog that restarts from the company request or closes the
 * screen.
 */
package com.tormelio.kurzbyjaco.splash;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.company.instances.Instances;
import com.tormelio.kurzbyjaco.api.icon.IconRequestListener;
import com.tormelio.kurzbyjaco.api.icon.IconWrapper;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.api.instance.language.Language;
import com.tormelio.kurzbyjaco.api.logo.Resources;
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.delegates.ApplicationDelegate;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.DeviceDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.delegates.ModuleDelegate;
import com.tormelio.kurzbyjaco.delegates.NavigationDelegate;
import com.tormelio.kurzbyjaco.model.ApiError;
import com.tormelio.kurzbyjaco.model.NavigationType;
import com.tormelio.kurzbyjaco.modules.RootController;
import com.tormelio.kurzbyjaco.navigation.grid.GridMenu;
import com.tormelio.kurzbyjaco.serverlog.ServerLogType;
import com.tormelio.kurzbyjaco.serverlog.ServerLogger;

import java.util.ArrayList;

public class RQCtrlSplash extends AppCompatActivity implements SplashCompanyListener, MessageDelegate.DialogListener, IconRequestListener {

    /**
     * Minimum splash durations in milliseconds; getRemainingTime measures against SPLASH_DURATION.
     */
    private static int SPLASH_DURATION = 2000;
    private static int DEMO_SPLASH_DURATION = 7000;

    /**
     * Set in initView before the company request starts, so the request time counts toward the
     * minimum.
     */
    private long beforeCallTime;

    /**
     * Filled by ButterKnife.bind in onCreate.
     */
    @Bind(R.id.splashBackground) RQSplashBackgroundImageView splashBackground;
    @Bind(R.id.splashLogo) RQSplashLogoImageView splashLogo;
    @Bind(R.id.defaultLogo) RQLogoImageView logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_splash);

        ButterKnife.bind(this);
        initView();

        // The launch extras are handed to the company request; the retry path passes null instead.
        RQGetCompany.call(this, getIntent().getExtras());
    }

    private void initView(){
        // We will check if this is a demo version, if it has then it forces an increased duration for the splash
        if(ApplicationDelegate.isDemoApplication(this)){
            // The static field is overwritten, so the longer duration also applies to later splash
            // screens in the same process.
            SPLASH_DURATION = DEMO_SPLASH_DURATION;
        }

        beforeCallTime = System.currentTimeMillis();

        Window window = getWindow();
        ColorDrawable color = new ColorDrawable(Color.TRANSPARENT);
        getWindow().setBackgroundDrawable(color);

        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /*
        Opens the starting module when the drawer navigation is used, otherwise the grid menu.
     */
    private void startClientApplication() {
        TormeLio.dictionaryUpdated();

        if (NavigationDelegate.getNavigationType() == NavigationType.DRAWER) {
                Module startingModule = ModuleDelegate.getStartingModule();

                Class c = null;
                if (startingModule != null) {
                    String clazz = (startingModule.getType() == null) ? "" : startingModule.getType().toLowerCase();
                    Class launchClass = ModuleDelegate.getClassFromModuleType(this, clazz);
                    c = ModuleDelegate.filterRequired(launchClass, startingModule);
                }

                // A missing starting module also lands here, since c stays null; the log entry is
                // saved before the exception ends the call.
                if (c == null || c.getSuperclass() == null || !c.getSuperclass().getSimpleName().equals(RootController.class.getSimpleName())) {

                    ServerLogger.create(RQCtrlSplash.class).title("Tried to open a module controller that does not exist.").message("Non-existing module was selected to open via the splash.").type(ServerLogType.CRITICAL).save();
                    throw new IllegalArgumentException("Module must be of type " + RootController.class.getSimpleName());

                } else {
                    Intent i = new Intent(this, c);
                    i.addFlags(i.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The module id travels under the RC:MID key to the launched controller.
                    i.putExtra("RC:MID", startingModule.getId());
                    startActivity(i);

                    finish();
                }
        } else {
            final Intent i = new Intent(this, GridMenu.class);
            i.addFlags(i.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);

            // Finishing keeps the splash out of the back stack.
            finish();
        }
    }

    private void goToInstancesList(ArrayList<Instances> instances){
        // With a 2000 ms splash and 1200 ms already spent, the list opens after 800 ms; a value of
        // zero or less opens it at once.
        long duration = getRemainingTime();

        final Intent i = new Intent(this, RQCtrlInstances.class);
        // RQCtrlInstances reads the list back from this "instances" key.
        i.putParcelableArrayListExtra("instances", instances);

        if(duration > 0) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    startActivity(i);
                }
            }, duration);
        }
        else {
            startActivity(i);
        }
    }

    /*
        Successful API calls, finishes the loading process to get the app up and running
     */
    @Override
    public void success(String flag, int instanceID) {
        // The company call leads to the instance call, the instance call to the dictionary call,
        // and the dictionary call to the icon request.
        switch (flag){
            case RQGetInstance.INSTANCE_TAG:
                // In a demo build the background and logo switch to the instance's look, taken
                // from ColorDelegate and the first stored Resources row, before the dictionary
                // call.
                if(ApplicationDelegate.isDemoApplication(this)) {
                    splashBackground.loadDemoInstance(ColorDelegate.getLogoBg());

                    Resources res = TormeLio.appRealm.where(Resources.class).findFirst();
                    logo.loadDemoInstance(res.getLogo());
                }

                callDictionary();
                break;
            case RQGetCompany.COMPANY_TAG:
                // The company callback supplies the instance id to load.
                RQGetInstance.call(this, instanceID);
                break;
            case RQGetDictionary.DICTIONARY_TAG:
                IconWrapper.requestIcons(this);
                break;
        }
    }

    @Override
    public void clientError(ApiError response) {
        // The dialog's buttons come back through onDialogButtonClicked.
        MessageDelegate.showRetryDialog(this, TormeLio.getString("general_alert_errorserver_title"), response.getError());
    }

    @Override
    public void serverError() {
        MessageDelegate.showRetryDialog(this, TormeLio.getString("general_alert_errorserver_title"), TormeLio.getString("general_alert_errorserver_text"));
    }

    /*
        Company List Callback with Company information
        Handle multiple instances in two ways, by id selection on device or automatically select the correct one
     */

    @Override
    public void handleMultipleInstances(ArrayList<Instances> instances) {
        // The time left is measured here for the direct start; goToInstancesList measures it
        // again.
        long duration = getRemainingTime();

        Instance instance = TormeLio.appRealm.where(Instance.class).findFirst();
        // The stored instance's app id is compared with each listed id; the first match starts the
        // app after the remaining splash time and returns, while no match or no stored instance
        // opens the list.
        if(instance != null){
            for(int i=0; i<instances.size(); i++){
                Instances item = instances.get(i);

                if(instance.getAppId() == item.getId()){
                    // move forward to show app platform
                    if(duration > 0) {
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                startClientApplication();
                            }
                        }, duration);
                    }
                    else {
                        startClientApplication();
                    }

                    return;
                }
            }
            goToInstancesList(instances);
        }
        else {
            goToInstancesList(instances);
        }
    }

    private void splashCompleted(){
        long duration = getRemainingTime();

        if(duration > 0) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    startClientApplication();
                }
            }, duration);
        }
        else {
            startClientApplication();
        }
    }

    private long getRemainingTime(){
        // SPLASH_DURATION 2000 and 2600 ms since beforeCallTime give -600, which callers treat as
        // no wait; 500 ms elapsed gives 1500.
        long duration = System.currentTimeMillis() - beforeCallTime;
        duration = SPLASH_DURATION - duration;
        return duration;
    }

    /*
            Dialog Callback: Retry Button || Cancel Button
    */
    @Override
    public void onDialogButtonClicked(int buttonClicked) {
        // The positive button retries from the company call without the original extras; any other
        // button closes the splash.
        if(buttonClicked == MessageDelegate.POSITIVE_BUTTON_TAG){
            RQGetCompany.call(this, null);
        } else {
            finish();
        }
    }

    /*
        After receiving callback for instance, will then try to get dictionary for this
     */
    private void callDictionary(){
        Language lang = TormeLio.userRealm.where(Language.class).findFirst();
        Instance instance = TormeLio.appRealm.where(Instance.class).findFirst();
        String locale;

        if(lang == null){
            // Falls back to the device locale when no Language row is stored in the user database.
            locale = DeviceDelegate.getDeviceLocale(this);
        } else {
            locale = lang.getLocale();
        }
        // The formality of the first stored Instance selects the dictionary style.
        RQGetDictionary.call(locale, instance.getFormality(), this);
    }

    @Override
    public void iconRequestComplete(boolean success) {
        // The icon result is ignored; the splash completes either way.
        splashCompleted();
    }
}
