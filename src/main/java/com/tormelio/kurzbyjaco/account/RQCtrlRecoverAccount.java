/*
 * Account-recovery screen built on RootController, with a toolbar carrying a localized title, no
 * drawer, module id 0 and the view_recover_account layout. Its constants are shared with other
 * classes: RECOVER_EMAIL_EXTRA is the key under which FragRecoverClientcode returns the entered
 * email, and CLIENT_CODE_REQUEST is a request code.
 */
package com.tormelio.kurzbyjaco.account;

import android.os.Bundle;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.modules.RootController;

public class RQCtrlRecoverAccount extends RootController {

    public static final int CLIENT_CODE_REQUEST = 24;
    public static final String RECOVER_EMAIL_EXTRA = "RQ:ACC:REE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(TormeLio.getString("user_retrieve_account_title"));
    }

    @Override
    protected boolean isDrawerRequired() {
        return false;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.view_recover_account;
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
