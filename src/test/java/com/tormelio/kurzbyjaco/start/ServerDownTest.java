package com.tormelio.kurzbyjaco.start;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.modules.list.RQCtrlList;
import com.tormelio.kurzbyjaco.splash.RQCtrlSplash;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start when the server cannot be reached: with nothing cached a retry dialog, with a cached
 * instance the app starts from the cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BuildStrings.class)
public class ServerDownTest {

    /** A port nothing listens on. */
    private static final String DOWN = "http://127.0.0.1:9/";

    @Before
    public void setUp() {
        StubServer.ensureStarted();
    }

    @After
    public void tearDown() {
        BuildStrings.reset();
    }

    @Test
    public void nothingCachedShowsTheRetryDialog() throws Exception {
        BuildStrings.set(R.string.api_base_url, DOWN);
        setRetrofit();
        AppRun run = StartTest.launch();

        assertTrue(run.runUntil(r -> r.dialog() != null, 30000));
        AlertDialog dialog = (AlertDialog) run.dialog();
        assertTrue(run.activity() instanceof RQCtrlSplash);
        assertEquals("Server error", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Retry", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void cachedInstanceStartsFromTheCache() throws Exception {
        assertTrue(StartTest.launch().runUntil(r -> r.showsModule(), 30000));

        // The app starts again while the server is down.
        BuildStrings.set(R.string.api_base_url, DOWN);
        setRetrofit();
        AppRun run = StartTest.launch();

        // (The list then shows its own error, as it cannot fetch its content.)
        assertTrue(run.runUntil(r -> r.showsModule(), 30000));
        assertEquals(RQCtrlList.class, run.activity().getClass());
        assertEquals(1101, run.activity().getIntent().getIntExtra("RC:MID", -1));
        assertEquals("My account", TormeLio.getString("account_tab_my_account"));
    }

    /** Builds the app's Retrofit again, as a new start of the app does, for the base URL now set. */
    private static void setRetrofit() throws Exception {
        Method m = TormeLio.class.getDeclaredMethod("setRetrofit");
        m.setAccessible(true);
        m.invoke(RuntimeEnvironment.getApplication());
    }
}
