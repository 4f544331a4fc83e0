/*
 * Opened from a link whose query carries a module id and a transaction id, it parses both and
 * shows a FragDealPending for them under the deal_payment_checking title. filterDeeplink runs
 * before super.onCreate, so moduleId is already set when the root controller starts.
 */
package com.tormelio.kurzbyjaco.modules.deal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.modules.RootController;

public class RQCtrlDealPending extends RootController {
    private static final String TAG = RQCtrlDealPending.class.getSimpleName();
    /**
     * Marks a rejected link; because it differs from -1, getModuleId returns it without reading
     * RC:MID from the extras.
     */
    public static final int VOID_DEEPLINK = 0;
    private int moduleId = -1;
    private String transactionId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        filterDeeplink();
        super.onCreate(savedInstanceState);
        init();
    }

    private void filterDeeplink() {
        Intent intent = getIntent();
        Uri uri = intent.getData();

        // A data URI with both parameters is required. A non-numeric moduleid is
        // handled like a missing one.
        if (uri != null && uri.getQueryParameter("transactionid") != null && uri.getQueryParameter("moduleid") != null) {
            // Example: moduleid=abc with transactionid=x gives moduleId 0 and transactionId null,
            // because the transaction id is stored only after parsing succeeds.
            try {
                moduleId = Integer.valueOf(uri.getQueryParameter("moduleid"));
                transactionId = uri.getQueryParameter("transactionid");
            } catch (NumberFormatException e) {
                moduleId = VOID_DEEPLINK;
            }
        } else {
            moduleId = VOID_DEEPLINK;
        }
    }

    private void init() {
        setToolbarTitle(TormeLio.getString("deal_payment_checking"));

        // The fragment is replaced on every onCreate, including recreation, and receives the
        // transaction id, which may be null.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.deal_pending_fragment, FragDealPending.newInstance(moduleId, transactionId))
                .commit();
    }

    @Override
    protected boolean isDrawerRequired() {
        return false;
    }

    @Override
    protected int getModuleId() {
        if(moduleId == -1) {
            Bundle bundle = getIntent().getExtras();
            if(bundle != null && bundle.containsKey("RC:MID")) {
                moduleId = getIntent().getExtras().getInt("RC:MID");
            } else {
                missingModuleId(TAG);
            }
        }
        return moduleId;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.view_deal_pending;
    }

    @Override
    protected boolean isToolbarRequired() {
        return true;
    }
}
