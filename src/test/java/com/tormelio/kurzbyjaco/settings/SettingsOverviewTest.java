package com.tormelio.kurzbyjaco.settings;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.modules.settings.RQCtrlSettings;
import com.tormelio.kurzbyjaco.modules.settings.RQCtrlSettingsFeedback;
import com.tormelio.kurzbyjaco.modules.settings.RQCtrlSettingsHistory;
import com.tormelio.kurzbyjaco.modules.settings.RQCtrlSettingsTerms;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings overview shows the stored user, the rows with their dictionary labels and the
 * terms row the instance settings (instances/settings/get) enable; the rows open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsOverviewTest {

    private int mInstanceId;

    @Before
    public void setUp() throws Exception {
        mInstanceId = SettingsTestData.loadInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void showsUserRowsAndOpensScreens() throws Exception {
        SettingsTestData.storeUser(1);
        RQCtrlSettings activity = Robolectric.buildActivity(RQCtrlSettings.class).setup().get();

        assertEquals(TormeLio.getString("drawer_label_settings"), activity.getSupportActionBar().getTitle().toString());
        assertEquals("Anna", text(activity, R.id.settings_firstname));
        assertEquals("Becker", text(activity, R.id.settings_lastname));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_name_wrapper).getVisibility());
        assertEquals("de", text(activity, R.id.settings_lang_value));
        assertEquals("1.0", text(activity, R.id.settings_version_value));
        assertEquals(TormeLio.getString("settings_overview_label_feedback"), text(activity, R.id.settings_feedback_text));
        assertEquals(TormeLio.getString("settings_overview_label_share"), text(activity, R.id.settings_share_text));
        assertEquals(TormeLio.getString("settings_overview_label_refresh"), text(activity, R.id.settings_reload_text));

        // The terms row opens the terms page with the settings the server sent.
        SettingsTestData.runUntil(() -> false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_terms).getVisibility());
        activity.findViewById(R.id.settings_terms).performClick();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(RQCtrlSettingsTerms.class.getName(), terms.getComponent().getClassName());

        activity.findViewById(R.id.settings_feedback).performClick();
        assertEquals(RQCtrlSettingsFeedback.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.settings_notifications).performClick();
        assertEquals(RQCtrlSettingsHistory.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(RQCtrlSettings activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
