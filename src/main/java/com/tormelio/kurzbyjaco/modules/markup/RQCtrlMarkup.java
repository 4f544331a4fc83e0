/*
 * Hosts the markup fragment as a screen with a toolbar and a drawer. On creation it finds the
 * fragment by id and hands it the module id taken from the launching intent. A Reload item in the
 * options menu asks that fragment to reload its web view.
 */
package com.tormelio.kurzbyjaco.modules.markup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.delegates.AppBarIconDelegate;
import com.tormelio.kurzbyjaco.modules.RootController;

public class RQCtrlMarkup extends RootController {

    private Fragment mFragment;
    private int moduleId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu.FIRST is the item id that onOptionsItemSelected matches.
        MenuItem item = menu.add(0, Menu.FIRST, 0, "Reload");
        item.setIcon(AppBarIconDelegate.getReloadIcon(this));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case Menu.FIRST: {
                if(mFragment != null) {
                    ((FragMarkup) mFragment).reload();
                }
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void initFragment() {
        // The cast requires the fragment in webview_fragment to be a FragMarkup.
        mFragment = getSupportFragmentManager().findFragmentById(R.id.webview_fragment);
        ((FragMarkup) mFragment).initModule(getModuleId());
    }

    @Override
    protected boolean isDrawerRequired() {
        return true;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.view_markup;
    }

    @Override
    protected int getModuleId() {
        // -1 means not yet read. Once the RC:MID extra is found, its value is cached. With no such
        // extra, missingModuleId is called and -1 is returned, so the next call checks the intent
        // again.
        if(moduleId == -1) {
            Bundle bundle = getIntent().getExtras();
            if(bundle != null && bundle.containsKey("RC:MID")) {
                moduleId = getIntent().getExtras().getInt("RC:MID");
            } else {
                missingModuleId(RQCtrlMarkup.class.getSimpleName());
            }
        }
        return moduleId;
    }

    @Override
    protected boolean isToolbarRequired() {
        return true;
    }
}
