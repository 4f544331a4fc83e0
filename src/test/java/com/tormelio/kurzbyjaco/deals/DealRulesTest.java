package com.tormelio.kurzbyjaco.deals;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.modules.deal.Deal;
import com.tormelio.kurzbyjaco.modules.deal.DealAdapter;
import com.tormelio.kurzbyjaco.modules.deal.DealRootModel;
import com.tormelio.kurzbyjaco.modules.deal.RQCtrlDealDetail.DealType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules of a deal row: a home deal shows its price in money ("Free" when it costs nothing)
 * and, when it has one, its credit price as an alternative; a loyalty deal shows its credit
 * price; the countdown shows the days and HH:mm:ss left, and 00:00:00 once the deal has ended.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class DealRulesTest {

    private static final String END = "2030-12-31 23:59:59";
    private AppCompatActivity mActivity;

    @Before
    public void setUp() throws Exception {
        DealsTestData.loadInstance(RuntimeEnvironment.getApplication());
        mActivity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static Deal deal(double price, int credits, String end) {
        return new Deal(1, "", "", end, "", false, true, "Deal", "", "", price, credits, 0, 0, "", "", 0, null);
    }

    private DealAdapter.DealHolder bind(DealType type, Deal deal) {
        DealAdapter adapter = new DealAdapter(mActivity, null, Arrays.asList(deal), type);
        adapter.pause();
        DealAdapter.DealHolder holder = adapter.onCreateViewHolder(new FrameLayout(mActivity), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    /** The price and, when shown, the credits of a row bound to the deal. */
    private List<String> prices(DealType type, Deal deal) {
        View row = bind(type, deal).itemView;
        List<String> texts = new ArrayList<>();
        texts.add(DealsTestData.text(row, R.id.deal_list_item_price));
        if (row.findViewById(R.id.deal_list_item_credits).getVisibility() == View.VISIBLE) {
            texts.add(DealsTestData.text(row, R.id.deal_list_item_credits));
        }
        return texts;
    }

    private String countdown(long millisLeft) {
        // The end is written to the second: the half second added rounds it instead of cutting it
        // off, so the few milliseconds until the row binds don't take a second off.
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + millisLeft + 500));
        return DealsTestData.text(bind(DealType.HOME, deal(1, 0, end)).itemView, R.id.deal_timer_time);
    }

    @Test
    public void priceOrCredits() {
        // Home deals as deal/get gives them: credits of 0 or less mean no credit price.
        DealRootModel model = new DealRootModel(
                new ArrayList<>(Arrays.asList(deal(25, 50, END), deal(12.5, 1, END), deal(0, 0, END), deal(59, -1, END))),
                new ArrayList<>(Arrays.asList(deal(0, 40, END), deal(0, 1, END), deal(0, 0, END))), "");
        List<Deal> home = model.getHomeDeals();
        assertEquals(Arrays.asList("€ 25", "or 50 credits"), prices(DealType.HOME, home.get(0)));
        assertEquals(Arrays.asList("€ 12.5", "or 1 credit"), prices(DealType.HOME, home.get(1)));
        assertEquals(Arrays.asList("Free"), prices(DealType.HOME, home.get(2)));
        assertEquals(Arrays.asList("€ 59"), prices(DealType.HOME, home.get(3)));

        List<Deal> loyalty = model.getLoyaltyDeals();
        assertEquals(Arrays.asList("40 credits"), prices(DealType.LOYALTY, loyalty.get(0)));
        assertEquals(Arrays.asList("1 credit"), prices(DealType.LOYALTY, loyalty.get(1)));
        assertEquals(Arrays.asList("Free"), prices(DealType.LOYALTY, loyalty.get(2)));
    }

    @Test
    public void countdown() {
        long second = 1000, minute = 60 * second, hour = 60 * minute, day = 24 * hour;
        String left = countdown(2 * day + 3 * hour + 4 * minute + 30 * second);
        assertTrue(left, left.matches("2 days 03:04:(29|30)"));
        left = countdown(day + 59 * minute + 30 * second);
        assertTrue(left, left.matches("1 day 00:59:(29|30)"));
        // Ended deals.
        assertEquals("00:00:00", countdown(-3 * day - 2 * hour));
        DealAdapter.DealHolder holder = bind(DealType.HOME, deal(1, 0, END));
        Date now = new Date();
        assertEquals("01:01:01", holder.getDifference(now, new Date(now.getTime() + day + hour + minute + second)));
        assertEquals("00:00:00", holder.getDifference(now, new Date(now.getTime() - 5 * minute)));
    }
}
