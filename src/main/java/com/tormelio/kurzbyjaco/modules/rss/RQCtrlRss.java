/*
 * Hosts the RSS fragment declared in its layout. On creation it passes the fragment the module id,
 * which is read once from the intent extra "RC:MID" and then kept. A toolbar item with id 1 calls
 * the fragment's reload.
 */
package com.tormelio.kurzbyjaco.modules.rss;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.delegates.AppBarIconDelegate;
import com.tormelio.kurzbyjaco.modules.RootController;

public class RQCtrlRss extends RootController
{
    private Fragment fragment;
    /**
     * -1 means the extra has not been read yet; getModuleId keeps the value once it is found.
     */
    private int moduleId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Initialize fragment
        initFragment();
    }

    /**
     * Initialize fragment
     */
    private void initFragment()
    {
        fragment = getSupportFragmentManager().findFragmentById(R.id.rss_fragment);
        ((FragRss) fragment).initModule(getModuleId());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The item id 1 is the value matched in onOptionsItemSelected.
        MenuItem reload = menu.add(Menu.NONE, 1, Menu.NONE, "Reload");
        reload.setIcon(AppBarIconDelegate.getReloadIcon(this));
        reload.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case 1:
                ((FragRss) fragment).reload();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean isDrawerRequired()
    {
        return true;
    }

    @Override
    protected int getChildLayoutId()
    {
        return R.layout.view_rss;
    }

    @Override
    protected int getModuleId()
    {
        if(moduleId == -1)
        {
            Bundle extras = getIntent().getExtras();
            // If the extra is missing, missingModuleId is called and the field stays -1, so the
            // next call checks the intent again.
            if(extras != null && extras.containsKey("RC:MID")) moduleId = extras.getInt("RC:MID");
            else missingModuleId(RQCtrlRss.class.getSimpleName());
        }
        return moduleId;
    }

    @Override
    protected boolean isToolbarRequired()
    {
        return true;
    }
}
