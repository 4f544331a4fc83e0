/*
 * Tests the webshop category screen in two uses: listing a shop's categories and listing one
 * category's items. Both lists put a search row at child 0 and the entries after it, which titles
 * and search rely on. The first test walks categories to items to the item detail, building each
 * activity from the intent the previous one started. The second filters the items, recreates the
 * activity and checks that the filter survives.
 */
package com.tormelio.kurzbyjaco.webshop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.modules.webshop.RQCtrlWebshopCategory;
import com.tormelio.kurzbyjaco.modules.webshop.RQCtrlWebshopDetail;
import com.tormelio.kurzbyjaco.modules.webshop.WebshopDeliveryType;
import com.tormelio.kurzbyjaco.modules.webshop.WebshopService;
import com.tormelio.kurzbyjaco.modules.webshop.model.Element;
import com.tormelio.kurzbyjaco.modules.webshop.model.ItemElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.ShopData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Categories show the minimum-order banner and filter by the search row; a tapped category loads
 * its items (getelement), which filter the same way and open the item detail.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Starts at 1 to skip the search row at child 0.
        for (int i = 1; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.webshop_item_title)).getText().toString());
        }
        return titles;
    }

    /**
     * Only the query text is set; the callers then wait for the list to change, as the filter does
     * not apply at once.
     */
    private static void search(RecyclerView list, String query) {
        ((EditText) list.getChildAt(0).findViewById(R.id.rq_search_query)).setText(query);
    }

    @Test
    public void categoriesLeadToItemsAndDetail() throws Exception {
        int moduleId = WebshopTestData.loadInstance(RuntimeEnvironment.getApplication());
        ShopData shop = WebshopTestData.loadShop(moduleId, WebshopDeliveryType.DELIVERY, "10119");
        // Categories are opened with the shop's own elements and no title.
        Intent intent = WebshopTestData.startedBy(c -> RQCtrlWebshopCategory.startRQCtrlWebshopCategoryActivity(c,
                shop, new ArrayList<Element>(shop.getElements()), moduleId, null));
        RQCtrlWebshopCategory categories = Robolectric.buildActivity(RQCtrlWebshopCategory.class, intent).setup().get();

        final RecyclerView list = (RecyclerView) categories.findViewById(R.id.webshop_category_recyclerview);
        // Three children: the search row and two categories.
        assertTrue(TestUtil.runUntil(() -> list.getChildCount() == 3, 15000, 200));
        String banner = ((TextView) categories.findViewById(R.id.webshop_minimum_widget_title)).getText().toString();
        // The banner begins with the dictionary's minimum-order text and ends with the minimum,
        // 10.00.
        assertTrue(banner, banner.startsWith(TormeLio.getString("catalog_order_shop_minimum_costs")));
        assertTrue(banner, banner.endsWith(" 10.00"));

        // The lower-case query matches the title "Styling", so matching ignores case; one row plus
        // the search row remains.
        search(list, "sty");
        assertTrue(TestUtil.runUntil(() -> list.getChildCount() == 2, 15000, 200));
        assertEquals("[Styling]", titles(list).toString());
        search(list, "hair");
        // The wait is on the titles, not the count, because switching from one match to another
        // keeps the count at 2.
        assertTrue(TestUtil.runUntil(() -> titles(list).toString().equals("[Hair care]"), 15000, 200));

        list.getChildAt(1).performClick();
        // The array lets the lambda store the intent, as it may only use effectively final locals.
        final Intent[] started = new Intent[1];
        assertTrue(TestUtil.runUntil(() -> (started[0] = shadowOf(categories).getNextStartedActivity()) != null, 15000, 200));
        // The items screen is built from the category's intent; its action bar title is the
        // category's name.
        RQCtrlWebshopCategory items = Robolectric.buildActivity(RQCtrlWebshopCategory.class, started[0]).setup().get();
        assertEquals("Hair care", items.getSupportActionBar().getTitle().toString());

        final RecyclerView itemList = (RecyclerView) items.findViewById(R.id.webshop_category_recyclerview);
        // The search row plus the category's two items.
        assertTrue(TestUtil.runUntil(() -> itemList.getChildCount() == 3, 15000, 200));
        assertEquals("[Repair shampoo, Silk conditioner]", titles(itemList).toString());
        // Child 2 is the second item, the conditioner, priced 12.50.
        View row = itemList.getChildAt(2);
        assertEquals("12.50", ((TextView) row.findViewById(R.id.webshop_item_price)).getText().toString());
        assertEquals("Smooth and shiny", ((TextView) row.findViewById(R.id.webshop_item_description)).getText().toString());

        search(itemList, "silk");
        assertTrue(TestUtil.runUntil(() -> itemList.getChildCount() == 2, 15000, 200));
        // After the filter the conditioner is child 1; the detail intent carries it as the
        // parcelable "RC:MDE".
        itemList.getChildAt(1).performClick();
        Intent detail = shadowOf(items).getNextStartedActivity();
        assertEquals(RQCtrlWebshopDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("item-conditioner", ((ItemElement) detail.getParcelableExtra("RC:MDE")).getUid());
    }

    @Test
    public void itemSearchFiltersAfterRecreation() throws Exception {
        int moduleId = WebshopTestData.loadInstance(RuntimeEnvironment.getApplication());
        ShopData shop = WebshopTestData.loadShop(moduleId, WebshopDeliveryType.DELIVERY, "10119");
        // The category's items are fetched synchronously through Retrofit, so the screen starts
        // with them already given, titled "Hair care".
        ArrayList<Element> items = new ArrayList<>(TormeLio.getRetrofit().create(WebshopService.class)
                .getElements(moduleId, "cat-care").execute().body().getCategory().getElements());
        Intent intent = WebshopTestData.startedBy(c -> RQCtrlWebshopCategory.startRQCtrlWebshopCategoryActivity(c,
                shop, items, moduleId, "Hair care"));
        ActivityController<RQCtrlWebshopCategory> controller =
                Robolectric.buildActivity(RQCtrlWebshopCategory.class, intent).setup();
        final RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.webshop_category_recyclerview);
        assertTrue(TestUtil.runUntil(() -> list.getChildCount() == 3, 15000, 200));
        search(list, "silk");
        assertTrue(TestUtil.runUntil(() -> list.getChildCount() == 2, 15000, 200));

        // recreate replaces the activity in the same controller, so the list is looked up again;
        // the query must come back from saved state.
        controller.recreate();
        final RecyclerView restored = (RecyclerView) controller.get().findViewById(R.id.webshop_category_recyclerview);
        // Any row past the search row ends the wait; then only the conditioner may be listed.
        assertTrue(TestUtil.runUntil(() -> restored.getChildCount() > 1, 15000, 200));
        assertEquals("[Silk conditioner]", titles(restored).toString());
    }
}
