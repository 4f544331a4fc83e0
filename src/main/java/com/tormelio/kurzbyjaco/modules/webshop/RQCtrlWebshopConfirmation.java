/*
 * Confirmation screen that shows its layout inside the base controller, with a toolbar and no
 * drawer. Its only logic is resolving the module id lazily from the launching intent.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

import android.os.Bundle;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.modules.RootController;

public class RQCtrlWebshopConfirmation extends RootController {

    private static final String TAG = RQCtrlWebshopConfirmation.class.getSimpleName();
    private int moduleId = -1;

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
        return R.layout.view_webshop_confirmation;
    }

    @Override
    protected int getModuleId() {
        // -1 marks the id as unresolved; a missing extra calls missingModuleId, and the lookup
        // repeats on the next call.
        if (moduleId == -1) {
            Bundle bundle = getIntent().getExtras();

            if (bundle != null && bundle.containsKey("RC:MID")) {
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
