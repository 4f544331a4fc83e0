/*
 * Account settings screen with a drawer and a toolbar. onCreate finds the FragRegistration
 * declared in the layout and hands it the module id read from the launch intent. A Reload item in
 * the app bar asks that fragment to reload.
 */
package com.tormelio.kurzbyjaco.account;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.delegates.AppBarIconDelegate;
import com.tormelio.kurzbyjaco.modules.RootController;

public class RQCtrlRegistration extends RootController {

    private static final String TAG = RQCtrlRegistration.class.getSimpleName();

    public static final int REQUEST_RECOVER_ACCOUNT_CODE = 512;

    private int moduleId = 0;
    private FragRegistration fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(TormeLio.getString("user_account_settings_title"));

        initFragment();
    }

    private void initFragment() {
        fragment = (FragRegistration) getSupportFragmentManager().findFragmentById(R.id.registration_fragment);
        // getModuleId reads the intent again on each call rather than using the cached moduleId
        // field.
        fragment.initModule(getModuleId());
    }

    private void reload() {
        fragment.reload();
    }

    @Override
    protected boolean isDrawerRequired() {
        return true;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.view_registration;
    }

    @Override
    protected int getModuleId() {
        final Bundle b = getIntent().getExtras();
        // The "RC:MID" extra is optional. Without extras, or without that key, the method returns
        // 0 and the moduleId field keeps its previous value.
        if(b != null && b.containsKey("RC:MID")) {
            moduleId = b.getInt("RC:MID");
            return moduleId;
        } else {
            return 0;
        }
    }

    @Override
    protected boolean isToolbarRequired() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the id that onOptionsItemSelected matches to trigger the reload.
        menu.add(0, 1, 0, "Reload").setIcon(AppBarIconDelegate.getReloadIcon(this))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case 1:
                reload();
                break;
        }
        // The base handler still runs for every item, including after a reload.
        return super.onOptionsItemSelected(item);
    }
}
