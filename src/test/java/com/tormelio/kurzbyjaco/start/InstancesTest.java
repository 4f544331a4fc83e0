/*
 * Checks the instance picker shown when the build's company has two instances and none is stored.
 * A row tap should store the chosen instance, load its dictionary and open its starting module.
 * runUntil starts each in-package intent as it comes, so one tap carries the run through to the
 * module screen.
 */
package com.tormelio.kurzbyjaco.start;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.modules.markup.RQCtrlMarkup;
import com.tormelio.kurzbyjaco.splash.RQCtrlInstances;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Choosing an instance: a company with two instances and none stored lists them; a tap loads the
 * one tapped, its dictionary, and opens its starting module.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BuildStrings.class)
public class InstancesTest {

    @Before
    public void setUp() {
        StubServer.ensureStarted();
        // Company 1 has the instances 11 (Berlin) and 12 (Hamburg).
        BuildStrings.set(R.string.client_identifier, "1");
    }

    @After
    public void tearDown() {
        BuildStrings.reset();
    }

    @Test
    public void tapOnAnInstanceOpensIt() throws Exception {
        AppRun run = StartTest.launch();

        // The screen can be current before its rows are laid out, so the wait also needs both
        // rows.
        assertTrue(run.runUntil(r -> r.activity() instanceof RQCtrlInstances
                && list(r).getChildCount() == 2, 30000));
        RecyclerView list = list(run);
        assertEquals("Kurz by Jaco Berlin", title(list, 0));
        assertEquals("Kurz by Jaco Hamburg", title(list, 1));

        // Child 1 is the second row, Hamburg, which is instance 12.
        list.getChildAt(1).performClick();

        assertTrue(run.runUntil(r -> r.showsModule(), 30000));
        // The stored instance must be the tapped one, 12, not the first listed.
        assertEquals(12, TormeLio.appRealm.where(Instance.class).findFirst().getId());
        assertEquals(RQCtrlMarkup.class, run.activity().getClass());
        // "RC:MID" holds the module id; 1201 is the starting module expected for instance 12.
        assertEquals(1201, run.activity().getIntent().getIntExtra("RC:MID", -1));
        // Instance 12 is formal: its dictionary was loaded before the module opened.
        assertEquals("Thank you very much for your feedback.",
                TormeLio.getString("settings_feedback_sent_successful_text"));
    }

    private static RecyclerView list(AppRun run) {
        return (RecyclerView) run.activity().findViewById(R.id.instances_list);
    }

    private static String title(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.instances_item_title)).getText().toString();
    }
}
