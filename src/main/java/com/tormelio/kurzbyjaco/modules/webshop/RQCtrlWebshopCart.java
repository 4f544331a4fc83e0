/*
 * Opens the basket screen. startWebshopCartActivity packs the items, module id and shop data into
 * an intent. On first creation, init reads them back and places a FragWebshopCart in the layout. A
 * missing ShopData is logged to the server and ends the activity before any fragment is added.
 * After recreation, init does nothing and leaves the existing fragment to the fragment manager.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.modules.RootController;
import com.tormelio.kurzbyjaco.modules.webshop.model.ItemElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.ShopData;
import com.tormelio.kurzbyjaco.serverlog.ServerLogType;
import com.tormelio.kurzbyjaco.serverlog.ServerLogger;

import java.util.ArrayList;

public class RQCtrlWebshopCart extends RootController {
    private ShopData mShopData;
    private ArrayList<ItemElement> mElements;
    private int moduleId = -1;
    /**
     * The presence of this item-list extra decides whether init treats the intent as complete.
     */
    private static final String EXTRA_ITEMS = "CWD:I";
    private static final String EXTRA_SHOP_DATA = "CWD:SD";

    /**
     * elements may be null; RQCtrlWebshopCategory opens the cart with no item list.
     */
    public static void startWebshopCartActivity(Context context, ArrayList<ItemElement> elements, int moduleId, ShopData shopData) {
        Intent intent = new Intent(context, RQCtrlWebshopCart.class);
        intent.putParcelableArrayListExtra(EXTRA_ITEMS, elements);
        intent.putExtra("RC:MID", moduleId);
        intent.putExtra(EXTRA_SHOP_DATA, shopData);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    private void init(Bundle savedState) {
        if (savedState == null) {
            Bundle bundle = getIntent().getExtras();

            // Only the item extra is tested here; the shop data is read anyway and null-checked
            // just below.
            if (bundle != null && bundle.containsKey(EXTRA_ITEMS)) {
                mElements = bundle.getParcelableArrayList(EXTRA_ITEMS);
                mShopData = bundle.getParcelable(EXTRA_SHOP_DATA);
                if (mShopData == null) {
                    ServerLogger.create(RQCtrlWebshopCart.class)
                            .type(ServerLogType.WARNING)
                            .message("Webshop cart controller was started with a null ShopData")
                            .title("Null ShopData received")
                            .save();
                    // finish plus return stops before the fragment transaction, so the cart
                    // fragment is never created with null shop data.
                    finish();
                    return;
                }
            } else {
                missingRequiredContent(RQCtrlWebshopCart.class.getSimpleName());
            }

            setToolbarTitle(TormeLio.getString("ordering_basket_header_title"));
            // replace swaps out any fragment already in the container, so only one cart fragment
            // is present.
            getSupportFragmentManager().beginTransaction().replace(R.id.webshop_cart_fragment,
                    FragWebshopCart.newInstance(getModuleId(), mElements, mShopData)).commit();
        }
    }

    @Override
    protected boolean isDrawerRequired() {
        return false;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.view_webshop_cart;
    }

    @Override
    protected int getModuleId() {
        // Same lazy lookup as the other controllers: the field stays -1 and the lookup repeats
        // until an extra with the module id is found.
        if (moduleId == -1) {
            Bundle bundle = getIntent().getExtras();

            if (bundle != null && bundle.containsKey("RC:MID")) {
                moduleId = getIntent().getExtras().getInt("RC:MID");
            } else {
                missingModuleId(RQCtrlWebshopCart.class.getSimpleName());
            }
        }

        return moduleId;
    }

    @Override
    protected boolean isToolbarRequired() {
        return true;
    }
}
