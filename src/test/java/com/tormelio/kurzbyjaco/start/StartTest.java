/*
 * Checks the client build's start, from the launcher intent through the splash to the first
 * module, and the splash background when an instance is already stored. launch is shared with the
 * other start tests: it builds the home-screen intent for the launcher activity and hands it to
 * AppRun, which then follows each activity the app starts.
 */
package com.tormelio.kurzbyjaco.start;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.icon.Icon;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.demo.RQCtrlDemo;
import com.tormelio.kurzbyjaco.modules.list.RQCtrlList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The client build's start: launcher, splash (company, instance, dictionary, icons), first module.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BuildStrings.class)
public class StartTest {

    @Before
    public void setUp() {
        StubServer.ensureStarted();
    }

    @After
    public void tearDown() {
        BuildStrings.reset();
    }

    static AppRun launch() {
        // MAIN with the LAUNCHER category gives the first activity the same intent a tap on the
        // app icon does.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), RQCtrlDemo.class);
        return AppRun.launch(RQCtrlDemo.class, intent);
    }

    @Test
    public void startsAtTheStartingModule() throws Exception {
        AppRun run = launch();

        // showsModule is true once a RootController or GridMenu is current, so the wait spans the
        // splash's whole loading.
        assertTrue(run.runUntil(r -> r.showsModule(), 30000));

        // Company 2 has the one instance 11, whose starting module is the list 1101.
        assertEquals(RQCtrlList.class, run.activity().getClass());
        assertEquals(1101, run.activity().getIntent().getIntExtra("RC:MID", -1));
        // After the splash the stored instance, a dictionary entry and the icon with id 1 must all
        // be readable.
        assertEquals(11, TormeLio.appRealm.where(Instance.class).findFirst().getId());
        assertEquals("My account", TormeLio.getString("account_tab_my_account"));
        assertNotNull(TormeLio.appRealm.where(Icon.class).equalTo("id", 1).findFirst());
    }

    /** The stored instance's logo background, opaque white, is the splash background. */
    @Test
    public void splashBackgroundIsTheWhiteLogoBackground() throws Exception {
        // The instance is stored before launch, so the splash can take its logo background from
        // the first moment it exists.
        TestUtil.loadInstance(RuntimeEnvironment.getApplication());

        AppRun run = launch();

        // The check runs right after setup, with no runUntil, so it reads the first activity's own
        // window; the cast fails if the background is not a plain color.
        ColorDrawable background = (ColorDrawable) run.activity().getWindow().getDecorView().getBackground();
        assertEquals(Color.WHITE, background.getColor());
    }
}
