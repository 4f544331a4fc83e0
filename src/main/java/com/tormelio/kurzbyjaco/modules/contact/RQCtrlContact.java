/*
 * Hosts the contact screen inside the RootController frame, with a drawer and a toolbar, and
 * supplies view_contact as the child layout. After the activity is created it hands the module id
 * to the FragContact found at contacts_fragment. Activity results go to the base class first and
 * then on to that fragment.
 */
package com.tormelio.kurzbyjaco.modules.contact;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.modules.RootController;

public class RQCtrlContact extends RootController {


    private Fragment fragment;
    private int moduleId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init fragment
        initFragment();
    }

    /**
     * The fragment is found by id in the child layout and cast to FragContact, so that layout must
     * hold a FragContact at contacts_fragment.
     */
    private void initFragment() {
        fragment = getSupportFragmentManager().findFragmentById(R.id.contacts_fragment);
        ((FragContact) fragment).initModule(getModuleId());
    }

    @Override
    protected boolean isDrawerRequired() {
        return true;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.view_contact;
    }

    @Override
    protected int getModuleId() {
        // A value of -1 marks the id as not yet read. The int extra under RC:MID is read once and
        // cached. If the extra is missing, missingModuleId receives the class name and, if that
        // call returns, -1 comes back.
        if (moduleId == -1) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.containsKey("RC:MID")) {
                moduleId = getIntent().getExtras().getInt("RC:MID");
            } else {
                missingModuleId(RQCtrlContact.class.getSimpleName());
            }
        }

        return moduleId;
    }

    @Override
    protected boolean isToolbarRequired() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the fragment that initFragment stored.
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
