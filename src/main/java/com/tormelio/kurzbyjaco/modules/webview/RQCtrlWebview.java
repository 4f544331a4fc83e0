/*
 * Activity that hosts the webview fragment for one module. On create, it finds the fragment in its
 * layout and passes it the module id read from the launching intent. A Reload toolbar item
 * forwards to the fragment's reload. The id is read from the "RC:MID" extra on first use and
 * cached.
 */
package com.tormelio.kurzbyjaco.modules.webview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.delegates.AppBarIconDelegate;
import com.tormelio.kurzbyjaco.modules.RootController;

public class RQCtrlWebview extends RootController {
    private static final String TAG = RQCtrlWebview.class.getSimpleName();

    /**
     * -1 means the id has not been read from the intent yet.
     */
    private int moduleId = -1;
    private Fragment fragment;

    // Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
    }

    private void initFragment() {
        // The fragment with id webview_fragment must be a FragWebview; a missing or different
        // fragment fails at the cast or the call below.
        fragment = getSupportFragmentManager().findFragmentById(R.id.webview_fragment);
        ((FragWebview) fragment).initModule(getModuleId());
    }

    // Toolbar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the value matched in onOptionsItemSelected.
        MenuItem menuItem = menu.add(Menu.NONE, 1, Menu.NONE, "Reload");
        menuItem.setIcon(AppBarIconDelegate.getReloadIcon(this));
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                    ((FragWebview) fragment).reload();
                    break;
        }
        return super.onOptionsItemSelected(item);
    }

    // Constants
    @Override
    protected boolean isDrawerRequired() { return true; }

    @Override
    protected int getChildLayoutId() {
        return R.layout.view_webview;
    }

    @Override
    protected int getModuleId() {
        // The intent is read only while the cached id is -1. For example, an extra of 12 is
        // cached, and later calls return 12 without reading the intent. If the extra is absent,
        // missingModuleId(TAG) is called; if it returns, -1 is returned and the lookup repeats on
        // the next call.
        if (moduleId == -1) {
            Bundle getIntentExtras = getIntent().getExtras();
            if (getIntentExtras != null && getIntentExtras.containsKey("RC:MID")) {
                moduleId = getIntent().getExtras().getInt("RC:MID");
            } else {
                missingModuleId(TAG);
            }
        }
        return moduleId;
    }

    @Override
    protected boolean isToolbarRequired() {
        return true;
    }
}
