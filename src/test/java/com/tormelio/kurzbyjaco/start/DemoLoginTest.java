/*
 * Tests the demo-code login screen of a demo build. Each test first sets client_identifier to
 * empty, launches through StartTest.launch and waits until the demo form is showing. follow(false)
 * keeps started activities queued, so a test can read the intent a right code produces instead of
 * having it run. login fills both fields, taps the button and waits for a dialog or for the
 * activity to finish, returning the dialog's message.
 */
package com.tormelio.kurzbyjaco.start;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.demo.DemoModel;
import com.tormelio.kurzbyjaco.demo.RQCtrlDemo;
import com.tormelio.kurzbyjaco.splash.RQCtrlSplash;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Demo login in a demo build (empty client_identifier): the form, a blank and a wrong code, and a
 * right code that opens the splash with the demo's company and instance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BuildStrings.class)
public class DemoLoginTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        // Set before launch, so every read of the resource during the start already gets the empty
        // value from the shadow.
        BuildStrings.set(R.string.client_identifier, "");
        run = StartTest.launch();
        // With follow off, runUntil never starts the splash intent; it stays in the application's
        // queue for getNextStartedActivity to read.
        run.follow(false);
        // The 30000 ms limit is real time. Each pass advances the looper 100 ms of fake time, so
        // the app's delays pass quickly.
        assertTrue(run.runUntil(r -> r.activity().findViewById(R.id.demo_root) != null, 30000));
        assertEquals("Enter your demo code to preview your app.", text(R.id.demo_textview));
        assertEquals("Start demo", text(R.id.demo_button));
    }

    @After
    public void tearDown() {
        // The overrides sit in a static map, so without clearing it the empty identifier would
        // carry into later tests.
        BuildStrings.reset();
    }

    @Test
    public void blankAndWrongCodeShowTheirMessages() throws Exception {
        // Each dialog is dismissed because dialog() returns the latest dialog while it shows; an
        // old one still showing would end the next wait at once with a stale message.
        assertEquals("Please enter your demo code.", login("", "kurz2016"));
        run.dialog().dismiss();
        assertEquals("Please enter your demo code.", login("", ""));
        run.dialog().dismiss();

        // This is the last step, so its dialog can be left open.
        assertEquals("This demo code is not correct.", login("demo", "wrong"));
    }

    @Test
    public void rightCodeOpensTheSplashWithTheDemo() throws Exception {
        login("demo", "kurz2016");

        // The login's intent is still queued because follow is off; its extras must carry the
        // demo's company 1 and instance 11.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RQCtrlSplash.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra(RQCtrlDemo.DEMO_CLIENT, -1));
        assertEquals(11, next.getIntExtra(RQCtrlDemo.DEMO_INSTANCE, -1));
        assertEquals("DEMO-KBJ", TormeLio.demoRealm.where(DemoModel.class).findFirst().getDemoCode());
    }

    /** Fills in the form and taps the button; returns the message of the dialog that follows. */
    private String login(String code, String password) throws Exception {
        ((EditText) run.activity().findViewById(R.id.demo_username)).setText(code);
        ((EditText) run.activity().findViewById(R.id.demo_password)).setText(password);
        run.activity().findViewById(R.id.demo_button).performClick();
        // The wait ends on either outcome: a dialog for a blank or wrong code, or finishing for a
        // right one. Its result is ignored, so after a timeout or a finish the method returns
        // null.
        run.runUntil(r -> r.dialog() != null || r.activity().isFinishing(), 30000);
        Dialog d = run.dialog();
        return d == null ? null : ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) run.activity().findViewById(id)).getText().toString();
    }
}
