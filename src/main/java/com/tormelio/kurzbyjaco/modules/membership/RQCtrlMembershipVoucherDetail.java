package com.tormelio.kurzbyjaco.modules.membership;

import android.os.Bundle;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.modules.RootController;

/**
 * Shows one voucher of the user. The voucher ("RC:MDE") and the module id ("RC:MID") come in the
 * intent, which FragMembershipVoucherDetail reads.
 */
public class RQCtrlMembershipVoucherDetail extends RootController {

    private static final String TAG = RQCtrlMembershipVoucherDetail.class.getSimpleName();
    private int moduleId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the detail fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.membership_voucher_detail_frame, FragMembershipVoucherDetail.newInstance(getModuleId()))
                    .commit();
        }
    }

    @Override
    protected boolean isDrawerRequired() {
        return false;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.view_membership_voucher_detail;
    }

    @Override
    protected int getModuleId() {
        if (moduleId == -1) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.containsKey("RC:MID")) {
                moduleId = bundle.getInt("RC:MID");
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
