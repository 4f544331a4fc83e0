/*
 * Shows the privacy policy layout with a toolbar and no drawer, titled from the privacy label key.
 * RQCtrlSettings starts it with a ModelSettings extra under the key options, which this class does
 * not read.
 */
package com.tormelio.kurzbyjaco.modules.settings;

import android.os.Bundle;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.modules.RootController;

public class RQCtrlSettingsPrivacy extends RootController {

    @Override
    protected boolean isDrawerRequired() {
        return false;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.view_settings_privacy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is looked up by key through TormeLio.getString, not by resource id.
        setToolbarTitle(TormeLio.getString("settings_overview_label_privacy"));

    }

    @Override
    protected int getModuleId() {
        // Module id 0, as in the other settings sub-screens.
        return 0;
    }

    @Override
    protected boolean isToolbarRequired() {
        return true;
    }
}
