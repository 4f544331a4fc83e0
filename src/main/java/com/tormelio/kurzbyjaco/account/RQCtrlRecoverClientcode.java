/*
 * Client-code recovery screen built on RootController. After the base onCreate it sets a localized
 * toolbar title, and its overrides select the view_recover_clientcode layout, a toolbar, no drawer
 * and module id 0.
 */
package com.tormelio.kurzbyjaco.account;

import android.os.Bundle;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.modules.RootController;

public class RQCtrlRecoverClientcode extends RootController {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(TormeLio.getString("user_retrieve_clientcode_title"));
    }

    @Override
    protected boolean isDrawerRequired() {
        return false;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.view_recover_clientcode;
    }

    @Override
    protected boolean isToolbarRequired() {
        return true;
    }

    @Override
    protected int getModuleId() {
        return 0;
    }
}
