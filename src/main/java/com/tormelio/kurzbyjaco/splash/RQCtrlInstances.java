/*
 * Lets the user pick one instance from a list passed in by the splash, then loads it before
 * opening the app. A tap calls RQGetInstance; its success triggers RQGetDictionary with the stored
 * language and formality, that success triggers the icon request, and iconRequestComplete marks
 * the dictionary updated and starts either the drawer's starting module or the grid menu, closing
 * this screen. Errors are only logged, so the user stays on the list and can tap again.
 */
package com.tormelio.kurzbyjaco.splash;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.company.instances.Instances;
import com.tormelio.kurzbyjaco.api.icon.IconRequestListener;
import com.tormelio.kurzbyjaco.api.icon.IconWrapper;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.api.instance.language.Language;
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.delegates.DeviceDelegate;
import com.tormelio.kurzbyjaco.delegates.ModuleDelegate;
import com.tormelio.kurzbyjaco.delegates.NavigationDelegate;
import com.tormelio.kurzbyjaco.model.ApiError;
import com.tormelio.kurzbyjaco.model.NavigationType;
import com.tormelio.kurzbyjaco.modules.RootController;
import com.tormelio.kurzbyjaco.navigation.grid.GridMenu;

import java.util.ArrayList;

public class RQCtrlInstances extends AppCompatActivity implements ApiCallListener, OnInstancesItemClickListener, IconRequestListener {

    private static final String TAG = RQCtrlInstances.class.getSimpleName();
    private ArrayList<Instances> instances;
    private int clientID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_instances);

        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // The list comes from the "instances" extra that the splash puts in before starting this
        // screen.
        instances = getIntent().getParcelableArrayListExtra("instances");

        Window window = getWindow();
        ColorDrawable color = new ColorDrawable(Color.TRANSPARENT);
        getWindow().setBackgroundDrawable(color);

        // From API 21 the window draws the status bar itself, here as transparent over the
        // transparent window background.
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // Before Jelly Bean the window fullscreen flag is used; from Jelly Bean on the status bar
        // is hidden through the decor view's system UI flag.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.instances_list);
        // This activity is passed as the click listener, so taps arrive in instanceItemClicked.
        final InstancesListAdapter adapter = new InstancesListAdapter(this, instances, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /*
        Opens the starting module when the drawer navigation is used, otherwise the grid menu.
     */
    private void startClientApplication() {
        if (NavigationDelegate.getNavigationType() == NavigationType.DRAWER) {
            Module startingModule = ModuleDelegate.getStartingModule();

            Class c = null;
            if (startingModule != null) {
                // A null module type becomes an empty string and any other is lowercased before it
                // is mapped to a class.
                String clazz = (startingModule.getType() == null) ? "" : startingModule.getType().toLowerCase();
                c = ModuleDelegate.filterRequired(ModuleDelegate.getClassFromModuleType(this, clazz), startingModule);
            }

            // Only a class whose direct superclass has RootController's simple name passes;
            // anything else, including a missing starting module, ends in an
            // IllegalArgumentException.
            if (c == null || c.getSuperclass() == null || !c.getSuperclass().getSimpleName().equals(RootController.class.getSimpleName())) {
                throw new IllegalArgumentException("Module must be of type " + RootController.class.getSimpleName());
            } else {
                Intent i = new Intent(this, c);
                i.addFlags(i.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
                // The starting module's id goes along under the RC:MID key.
                i.putExtra("RC:MID", startingModule.getId());
                startActivity(i);

                // Finishing removes this screen so back navigation doesn't return to the list.
                finish();
            }
        } else {
            final Intent i = new Intent(this, GridMenu.class);
            i.addFlags(i.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);

            finish();
        }
    }

    @Override
    public void success(String flag, int instanceID) {
        // As in the splash: the selected instance was loaded, then its dictionary and the icons
        // follow before the client application starts
        if (flag.equals(RQGetInstance.INSTANCE_TAG)) {
            // The locale comes from the first stored Language in the user database, or the device
            // locale when there is none.
            Language lang = TormeLio.userRealm.where(Language.class).findFirst();
            String locale = (lang == null) ? DeviceDelegate.getDeviceLocale(this) : lang.getLocale();
            // The style argument is the formality of the first Instance row in the app database.
            RQGetDictionary.call(locale, TormeLio.appRealm.where(Instance.class).findFirst().getFormality(), this);
        } else if (flag.equals(RQGetDictionary.DICTIONARY_TAG)) {
            IconWrapper.requestIcons(this);
        }
    }

    @Override
    public void iconRequestComplete(boolean success) {
        // The dictionary is marked updated and the app started whatever the success value is.
        TormeLio.dictionaryUpdated();
        startClientApplication();
    }

    @Override
    public void clientError(ApiError response) {
        // Logged only; no dialog or retry follows.
        Log.e(TAG, "CLIENT ERROR");
    }

    @Override
    public void serverError() {
        Log.e(TAG, "SERVER ERROR");
    }

    /*
        Instances List Callbacks
     */
    @Override
    public void instanceItemClicked(int clientID) {
        // The clicked id starts the instance request whose success begins the chain in success.
        RQGetInstance.call(this, clientID);
    }
}
