/*
 * Shows the language selection layout with a toolbar and no drawer; onCreate only calls the base
 * class and sets no title.
 */
package com.tormelio.kurzbyjaco.modules.settings;

import android.os.Bundle;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.modules.RootController;

public class RQCtrlSettingsLanguage extends RootController {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isDrawerRequired() {
        return false;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.view_settings_language;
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
