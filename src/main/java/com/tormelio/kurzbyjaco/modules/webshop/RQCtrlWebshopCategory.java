/*
 * Shows one level of the webshop tree: a list of either items or categories passed in through the
 * intent, with an optional title and shop data. On first creation, init picks FragWebshopItem or
 * FragWebshopCategory by the type of the first element. It falls back to an empty category list
 * when no type matches. A cart action in the options menu opens RQCtrlWebshopCart with the same
 * module id and shop data and no items.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.delegates.AppBarIconDelegate;
import com.tormelio.kurzbyjaco.modules.RootController;
import com.tormelio.kurzbyjaco.modules.webshop.model.CategoryElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.Element;
import com.tormelio.kurzbyjaco.modules.webshop.model.ItemElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.ShopData;

import java.util.ArrayList;

public class RQCtrlWebshopCategory extends RootController {

    /**
     * Public extra keys; the element list and module id travel under the shared keys also used by
     * the other webshop screens.
     */
    public static final String EXTRA_SHOP_DATA = "RQCWC:SD";
    public static final String CATEGORY_TITLE = "RQCWC:CT";
    private static final String TAG = RQCtrlWebshopCategory.class.getSimpleName();

    private ShopData mShopData;
    private int moduleId = -1;

    /**
     * shopData and title may be null; init skips the title and passes the null shop data on to the
     * fragment.
     */
    public static void startRQCtrlWebshopCategoryActivity(Context context, @Nullable ShopData shopData,
                                                          ArrayList<? extends Element> elements, int moduleId, @Nullable String title) {
        Intent intent = new Intent(context, RQCtrlWebshopCategory.class);
        intent.putExtra("RC:MID", moduleId);
        intent.putExtra("RC:MDE", elements);
        intent.putExtra(EXTRA_SHOP_DATA, shopData);
        intent.putExtra(CATEGORY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    private void init(Bundle savedState) {
        if (savedState == null) {
            Fragment frag = null;
            // Starts as an empty list so the size check below works when no extra is present;
            // getParcelableArrayList can still return null, hence the null test.
            ArrayList<? extends Element> currElements = new ArrayList<>();
            Bundle bundle = getIntent().getExtras();

            if (bundle != null) {
                mShopData = bundle.getParcelable(EXTRA_SHOP_DATA);
            }

            if (bundle != null && bundle.containsKey("RC:MDE")) {
                currElements = bundle.getParcelableArrayList("RC:MDE");
            } else {
                missingRequiredContent(RQCtrlWebshopCategory.class.getSimpleName());
            }

            if (bundle != null && bundle.containsKey(CATEGORY_TITLE)) {
                String title = bundle.getString(CATEGORY_TITLE);

                // A null or empty title keeps the default toolbar title.
                if (title != null && !title.isEmpty()) {
                    setToolbarTitle(title);
                }
            }

            // The type of the first element decides which list fragment is shown
            if (currElements != null && currElements.size() > 0) {
                // For example, a list whose first entry is an ItemElement shows FragWebshopItem,
                // and a CategoryElement shows FragWebshopCategory. A null first entry or any other
                // subtype leaves frag null; entries after index 0 are not checked.
                Element element = currElements.get(0);

                if (element != null) {
                    if (element instanceof ItemElement) {
                        // The raw ArrayList cast lets the wildcard-typed list pass to the fragment
                        // factories.
                        frag = FragWebshopItem.newInstance(getModuleId(), (ArrayList) currElements, mShopData);
                    } else if (element instanceof CategoryElement) {
                        frag = FragWebshopCategory.newInstance(getModuleId(), (ArrayList) currElements, mShopData);
                    }
                }
            }

            // Missing, empty or unrecognised input falls back to an empty category list, so the
            // container always gets a fragment.
            if (frag == null) {
                frag = FragWebshopCategory.newInstance(getModuleId(), new ArrayList<>(), mShopData);
            }

            getSupportFragmentManager().beginTransaction().replace(R.id.webshop_category_fragment, frag).commit();
        }
    }

    private void goToCart() {
        // After a recreation init has not read the extras, so the shop data is taken again here.
        if (mShopData == null && getIntent().getExtras() != null) {
            mShopData = getIntent().getExtras().getParcelable(EXTRA_SHOP_DATA);
        }
        // null is passed for the items, so the cart opens from here without an item list.
        RQCtrlWebshopCart.startWebshopCartActivity(this, null, getModuleId(), mShopData);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the one matched in onOptionsItemSelected.
        MenuItem item = menu.add(Menu.NONE, 1, Menu.NONE, "Cart");
        item.setIcon(AppBarIconDelegate.getCartIcon(this));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                goToCart();
                break;
            default:

                break;
        }
        // super still runs after the cart item is handled, so the base class also sees that
        // selection.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean isDrawerRequired() {
        return false;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.view_webshop_category;
    }

    @Override
    protected int getModuleId() {
        // Resolved lazily once; a missing extra calls missingModuleId and leaves the field at -1.
        if (moduleId == -1) {
            Bundle bundle = getIntent().getExtras();

            if (bundle != null && bundle.containsKey("RC:MID")) {
                moduleId = getIntent().getExtras().getInt("RC:MID");
            } else {
                missingModuleId(RQCtrlWebshopCategory.class.getSimpleName());
            }
        }

        return moduleId;
    }

    @Override
    protected boolean isToolbarRequired() {
        return true;
    }
}
