/*
 * Hosts the detail page of one deal and adds a share action to the app bar. On first creation a
 * FragDealDetail for the module id from the intent is placed in deal_detail_frame; after
 * recreation the fragment manager already holds it, so none is added. The share item forwards to
 * that fragment's shareDeal.
 */
package com.tormelio.kurzbyjaco.modules.deal;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.delegates.AppBarIconDelegate;
import com.tormelio.kurzbyjaco.modules.RootController;

public class RQCtrlDealDetail extends RootController {
    public static final String DEAL_TYPE = "RQCDD:DT";
    private int moduleId = -1;

    public enum DealType {
        HOME,
        LOYALTY
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment(savedInstanceState);
    }

    private void initFragment(Bundle savedState) {
        if (savedState == null) {
            FragDealDetail frag = FragDealDetail.newInstance(getModuleId());

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.deal_detail_frame, frag).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Id 1 is the item that onOptionsItemSelected treats as share.
        MenuItem item = menu.add(Menu.NONE, 1, 0, TormeLio.getString("demo_save_share_button_label"));
        item.setIcon(AppBarIconDelegate.getShareIcon(this));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                // A missing fragment or one of another type makes this call throw; any exception
                // from shareDeal itself is caught the same way, and the item still goes on to the
                // root controller.
                try {
                    ((FragDealDetail) getSupportFragmentManager().findFragmentById(R.id.deal_detail_frame)).shareDeal();
                } catch (Exception e) {
                    //sharing is skipped if the detail fragment is not available
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean isDrawerRequired() {
        return false;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.view_deal_detail;
    }

    @Override
    protected int getModuleId() {
        // Reads RC:MID from the intent extras once; without it the absence is reported and -1 is
        // returned, with a new check on each call.
        if(moduleId == -1) {
            Bundle bundle = getIntent().getExtras();
            if(bundle != null && bundle.containsKey("RC:MID")) {
                moduleId = getIntent().getExtras().getInt("RC:MID");
            } else {
                missingModuleId(RQCtrlDealDetail.class.getSimpleName());
            }
        }
        return moduleId;
    }

    @Override
    protected boolean isToolbarRequired() {
        return true;
    }
}
