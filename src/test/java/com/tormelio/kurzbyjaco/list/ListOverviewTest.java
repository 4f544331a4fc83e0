/*
 * Robolectric tests of the list overview screen. Each test opens RQCtrlList for the non-map list
 * module and polls the RecyclerView's child count, which is the search row plus one row per shown
 * item, until the asynchronous load or filter has landed. Filtering is driven by setting text on
 * the search row's EditText. The last test holds the network reply with an interceptor until the
 * activity has been recreated. It then checks that the new screen still ends up with the items.
 */
package com.tormelio.kurzbyjaco.list;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.modules.list.RQCtrlList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The list module fetches list/get and shows a search row and one row per item; typing filters
 * the rows by title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ListOverviewTest {

    @Before
    public void setUp() throws Exception {
        ListTestData.loadInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void showsItemsAndFiltersByTitle() throws Exception {
        RQCtrlList activity = Robolectric.buildActivity(RQCtrlList.class,
                new Intent().putExtra("RC:MID", ListTestData.moduleId(false))).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.listoverview_recyclerview);
        // Four children are the search row plus the three stub items.
        assertTrue(TestUtil.waitFor(() -> list.getChildCount() == 4, 20000));

        // The search row has no title view, so texts lists only the item rows.
        assertEquals(Arrays.asList("Kurz by Jaco Mitte", "Kurz by Jaco Kreuzberg", "Kurz by Jaco Prenzlauer Berg"),
                ListTestData.texts(list, R.id.listoverview_item_title));
        assertEquals(Arrays.asList("Haircut and styling", "Colour specialists", "Barber and beard care"),
                ListTestData.texts(list, R.id.listoverview_item_subtitle));
        // Child 0 is the search row that holds the query field.
        EditText search = (EditText) list.getChildAt(0).findViewById(R.id.rq_search_query);
        assertEquals("Search", search.getHint().toString());

        // Surrounding spaces and upper case still match both titles containing "berg". The result
        // is the search row plus two items, hence 3.
        search.setText("  BERG ");
        assertTrue(TestUtil.waitFor(() -> list.getChildCount() == 3, 5000));
        assertEquals(Arrays.asList("Kurz by Jaco Kreuzberg", "Kurz by Jaco Prenzlauer Berg"),
                ListTestData.texts(list, R.id.listoverview_item_title));
    }

    /**
     * A new query replaces the rows even when it matches as many items as the last one; an empty
     * query shows every item again.
     */
    @Test
    public void newQueryWithSameCountReplacesRows() throws Exception {
        RQCtrlList activity = Robolectric.buildActivity(RQCtrlList.class,
                new Intent().putExtra("RC:MID", ListTestData.moduleId(false))).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.listoverview_recyclerview);
        assertTrue(TestUtil.waitFor(() -> list.getChildCount() == 4, 20000));
        EditText search = (EditText) list.getChildAt(0).findViewById(R.id.rq_search_query);

        search.setText("mitte");
        // "mitte" matches one item, giving the search row plus one row.
        assertTrue(TestUtil.waitFor(() -> list.getChildCount() == 2, 5000));
        // "kreuz" also matches one item, so the child count stays 2. Only the titles can show
        // whether the row was replaced.
        search.setText("kreuz");
        assertTrue(TestUtil.waitFor(() -> ListTestData.texts(list, R.id.listoverview_item_title)
                .equals(Arrays.asList("Kurz by Jaco Kreuzberg")), 5000));
        search.setText("");
        assertTrue(TestUtil.waitFor(() -> list.getChildCount() == 4, 5000));
    }

    /** The reply to a screen a rotation destroyed is dropped; the recreated screen shows the items. */
    @Test
    public void replyAfterRecreationShowsItemsOnTheNewScreen() throws Exception {
        // The latch blocks the request thread until the first activity has been recreated.
        CountDownLatch recreated = new CountDownLatch(1);
        TormeLio.getRetrofit().client().interceptors().add(chain -> {
            try {
                // The wait is capped at 20 s. An interrupt becomes an IOException because that is
                // the only checked exception an interceptor may throw.
                recreated.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        });
        ActivityController<RQCtrlList> controller = Robolectric.buildActivity(RQCtrlList.class,
                new Intent().putExtra("RC:MID", ListTestData.moduleId(false))).setup();
        controller.recreate();
        // Releasing after the recreation makes the reply arrive for the destroyed screen's
        // request.
        recreated.countDown();

        final RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.listoverview_recyclerview);
        // Waiting until the dispatcher has no running call ensures the held reply has been
        // delivered before the test ends.
        assertTrue(TestUtil.waitFor(() -> list.getChildCount() == 4
                && TormeLio.getRetrofit().client().getDispatcher().getRunningCallCount() == 0, 20000));
        // Runs whatever the late reply posted to the main looper, so its handling happens inside
        // the test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
