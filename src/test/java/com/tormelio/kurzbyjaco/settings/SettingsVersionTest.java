/*
 * Checks that the settings screen's version row starts the version page, and that the page shows
 * the version label followed by the app's version. The page's update button must be hidden while
 * the stored instance's android version matches, and shown once it differs, opening the instance's
 * connect address. Both page activities are built from the same intent, one before and one after
 * the instance is changed in appRealm, so each reads the instance as it stands at its own setup.
 */
package com.tormelio.kurzbyjaco.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.modules.settings.RQCtrlSettings;
import com.tormelio.kurzbyjaco.modules.settings.RQCtrlSettingsVersion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The version row opens the version page: the app's version, and an update button that opens
 * the instance's connect page only when the server's version (instance android_version) differs.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsVersionTest {

    @Before
    public void setUp() throws Exception {
        // Stores the instance before each test; the page reads its android version from it.
        SettingsTestData.loadInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void showsAppVersionAndUpdateWhenServerDiffers() throws Exception {
        RQCtrlSettings settings = Robolectric.buildActivity(RQCtrlSettings.class).setup().get();
        settings.findViewById(R.id.settings_version).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(RQCtrlSettingsVersion.class.getName(), intent.getComponent().getClassName());

        // The server's version equals the app's: no update.
        Activity same = Robolectric.buildActivity(RQCtrlSettingsVersion.class, intent).setup().get();
        // The expected text is the dictionary label, a space, and "1.0", the app's version in this
        // build.
        String label = TormeLio.getString("settings_main_general_label_version");
        assertEquals(label + " 1.0", ((TextView) same.findViewById(R.id.settings_version_text)).getText().toString());
        assertEquals(View.GONE, same.findViewById(R.id.settings_version_update).getVisibility());

        // A newer version on the server: the page still shows the app's version, with the update.
        Instance instance = TormeLio.appRealm.where(Instance.class).findFirst();
        // Realm objects can be changed only inside a write transaction; the page built after the
        // commit reads the new value.
        TormeLio.appRealm.beginTransaction();
        instance.setAndroidVersion("1.1");
        TormeLio.appRealm.commitTransaction();
        // A fresh page from the same intent; the first page keeps the state it read at its own
        // setup.
        Activity newer = Robolectric.buildActivity(RQCtrlSettingsVersion.class, intent).setup().get();
        assertEquals(label + " 1.0", ((TextView) newer.findViewById(R.id.settings_version_text)).getText().toString());
        View update = newer.findViewById(R.id.settings_version_update);
        assertEquals(View.VISIBLE, update.getVisibility());
        update.performClick();
        // The update click should start an ACTION_VIEW whose data is exactly the instance's
        // connect value.
        Intent store = shadowOf(newer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(instance.getConnect(), store.getDataString());
    }
}
