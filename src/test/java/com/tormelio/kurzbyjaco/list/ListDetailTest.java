/*
 * Robolectric tests that reach the list item detail screen the way a user would. openFirstRow
 * starts the list activity, waits for its rows, taps the first item row and returns the intent the
 * list started; each test then builds the detail activity from that intent. setUp stores the stub
 * instance and dictionary before each test so both screens can look up their module. The action
 * test taps the same three controls twice. The first pass runs with nothing registered in the
 * package manager, so it expects the "no app" dialogs. The second pass follows handler
 * registration and checks the intents that get started.
 */
package com.tormelio.kurzbyjaco.list;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.modules.list.RQCtrlList;
import com.tormelio.kurzbyjaco.modules.list.RQCtrlListDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tap on a list row opens the item's detail: image pager with indicator, the item's values,
 * and the call, mail and route actions, each opening its intent or, with no app for it, telling
 * so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ListDetailTest {

    @Before
    public void setUp() throws Exception {
        ListTestData.loadInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void showsItemAndOpensActions() throws Exception {
        // Building the detail from the captured intent means it receives exactly the extras the
        // list put in.
        RQCtrlListDetail detail = Robolectric.buildActivity(RQCtrlListDetail.class, openFirstRow()).setup().get();
        // Runs the work posted to the main looper, such as fragment transactions and adapter
        // binding, so the views below are filled before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The first stub item yields two pages in the image pager.
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.listitem_detail_viewpager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.listitem_detail_indicator).getVisibility());
        RecyclerView values = (RecyclerView) detail.findViewById(R.id.listdetail_recyclerview);
        // texts skips rows whose value TextView is missing or hidden, so this compares only the
        // shown value rows, in screen order.
        assertEquals(Arrays.asList("Kurz by Jaco Mitte", "Haircut and styling", "Since 2009", "Torstrasse 101",
                "10119 Berlin", "Germany", "mitte@kurzbyjaco.example", "+49 30 1234567", "Mon-Sat 9:00-19:00"),
                ListTestData.texts(values, R.id.listdetail_detailvalue_text));
        // The call-to-action button on this screen is labelled Call and is expected to dial the
        // phone value.
        View cta = detail.findViewById(R.id.cta_button);
        assertEquals("Call", ((TextView) cta.findViewById(R.id.rq_button_text)).getText().toString());

        // No app for the intent: the screen says so and starts nothing.
        cta.performClick();
        // dialogMessage dismisses each dialog after reading it, so the next tap's dialog is the
        // latest one.
        assertEquals("Calling not supported on your device.", dialogMessage());
        // getChildAt counts only the attached rows, so these indices rely on every row fitting the
        // tall test screen. Child 6 is expected to give the mail action and child 3 the route
        // action.
        values.getChildAt(6).performClick();
        assertEquals("No email application found. Install one and try again.", dialogMessage());
        values.getChildAt(3).performClick();
        assertEquals("You do not have a maps application installed. Install one and try again.", dialogMessage());
        // None of the three taps may have started anything while no handler resolves.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());

        // filterEquals compares action, data, type, package, component and categories but not
        // extras. The tel URI therefore must match with its spaces kept, and the geo intent's
        // fixed package must match too.
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+49 30 1234567"));
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:mitte@kurzbyjaco.example"));
        Intent geo = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "geo:52.529000,13.401000?z=16&q=52.529000,13.401000(Kurz by Jaco Mitte)"))
                .setPackage("com.google.android.apps.maps");
        // Each expected intent gets a resolving activity, so the screen now finds an app instead
        // of showing a dialog.
        for (Intent handled : new Intent[]{dial, mail, geo}) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(handled, handler());
        }

        cta.performClick();
        assertTrue(dial.filterEquals(shadowOf(detail).getNextStartedActivity()));
        values.getChildAt(6).performClick();
        // The mail intent is not started directly. It arrives wrapped in a chooser, with the real
        // intent in EXTRA_INTENT.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.filterEquals(sent));
        // The recipient is an extra, which filterEquals ignores, so it is checked on its own.
        assertArrayEquals(new String[]{"mitte@kurzbyjaco.example"}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        values.getChildAt(3).performClick();
        assertTrue(geo.filterEquals(shadowOf(detail).getNextStartedActivity()));
    }

    /** The detail fragment reads its item from its arguments, which survive a recreation. */
    @Test
    public void detailSurvivesRecreation() throws Exception {
        // setup runs create, start, resume and the visible steps before the recreation.
        ActivityController<RQCtrlListDetail> controller =
                Robolectric.buildActivity(RQCtrlListDetail.class, openFirstRow()).setup();
        // recreate destroys the activity and builds a new one from saved state. Only the rebuilt
        // fragment's arguments can supply the item.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView values = (RecyclerView) controller.get().findViewById(R.id.listdetail_recyclerview);
        // The first shown value is the item's title, so reading it proves the right item came
        // back.
        assertEquals("Kurz by Jaco Mitte", ListTestData.texts(values, R.id.listdetail_detailvalue_text).get(0));
    }

    /** Opens the list module and taps its first item; returns the intent that starts the detail. */
    private static Intent openFirstRow() throws Exception {
        // The RC:MID extra selects the module; moduleId(false) picks the first list module that is
        // not the map cast.
        RQCtrlList list = Robolectric.buildActivity(RQCtrlList.class,
                new Intent().putExtra("RC:MID", ListTestData.moduleId(false))).setup().get();
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.listoverview_recyclerview);
        // Four children are the search row plus the three stub items. The list loads
        // asynchronously, so waitFor polls for up to 20 s.
        assertTrue(TestUtil.waitFor(() -> rows.getChildCount() == 4, 20000));
        // Child 0 is the search row, so child 1 is the first item.
        rows.getChildAt(1).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue as it returns it.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(RQCtrlListDetail.class.getName(), started.getComponent().getClassName());
        return started;
    }

    private static String dialogMessage() {
        // The latest shown dialog is cast to the support AlertDialog so its message view can be
        // looked up.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Dismissing leaves no open dialog behind before the next tap shows its own.
        dialog.dismiss();
        return message;
    }

    /**
     * The package manager shadow matches an intent to this ResolveInfo. The activityInfo needs a
     * package and class name to count as an activity, and any values serve.
     */
    private static ResolveInfo handler() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.handler";
        info.activityInfo.name = "Handler";
        return info;
    }
}
