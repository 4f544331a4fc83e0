/*
 * Covers the settings overview activity, built after setUp loads instance data and stores a user.
 * The tests read labels and visibility from the views, click rows, and inspect the intents the
 * activity started through Robolectric's shadow. For sharing, a mail activity is registered in the
 * shadow package manager so the provider dialog has an email entry. The terms row is checked both
 * with the default instance and with one whose settings hide it.
 */
package com.tormelio.kurzbyjaco.settings;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.demo.RQCtrlDemo;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings overview shows the stored user, the rows with their dictionary labels and the
 * terms row the instance settings (instances/settings/get) enable; the rows open their screens,
 * share the app and reload it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsOverviewTest {

    /**
     * Built in setUp for the default instance; the hidden-terms test builds its own activity.
     */
    private RQCtrlSettings mActivity;

    @Before
    public void setUp() throws Exception {
        SettingsTestData.loadInstance(RuntimeEnvironment.getApplication());
        // Supplies the first and last name the overview shows.
        SettingsTestData.storeUser(1);
        mActivity = Robolectric.buildActivity(RQCtrlSettings.class).setup().get();
    }

    @Test
    public void showsUserAndRowsThatOpenTheirScreens() throws Exception {
        assertEquals(TormeLio.getString("drawer_label_settings"), mActivity.getSupportActionBar().getTitle().toString());
        assertEquals("Anna", text(R.id.settings_firstname));
        assertEquals("Becker", text(R.id.settings_lastname));
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.settings_name_wrapper).getVisibility());
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.settings_add_account).getVisibility());
        assertEquals("de", text(R.id.settings_lang_value));
        assertEquals("1.0", text(R.id.settings_version_value));
        assertEquals(View.GONE, mActivity.findViewById(R.id.settings_version_badge).getVisibility());
        assertEquals(TormeLio.getString("settings_overview_label_feedback"), text(R.id.settings_feedback_text));
        assertEquals(TormeLio.getString("settings_overview_label_privacy"), text(R.id.settings_privacypolicy_text));

        // The server enables the terms: the row stays and opens the terms with its settings.
        assertTrue(TestUtil.runUntil(() -> {
            mActivity.findViewById(R.id.settings_terms).performClick();
            Intent terms = shadowOf(mActivity).getNextStartedActivity();
            assertEquals(RQCtrlSettingsTerms.class.getName(), terms.getComponent().getClassName());
            return terms.getParcelableExtra("options") != null;
        }, 10000));
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.settings_terms).getVisibility());

        // Each opened() call clicks a row and consumes one started intent, so the rows are checked
        // one at a time.
        assertEquals(RQCtrlSettingsFeedback.class.getName(), opened(R.id.settings_feedback));
        assertEquals(RQCtrlSettingsHistory.class.getName(), opened(R.id.settings_notifications));
    }

    @Test
    public void sharesTheAppAndReloadsIt() throws Exception {
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Registers an activity that accepts SENDTO intents with a mailto scheme in the default
        // category, so the share dialog has a mail provider to list.
        pm.addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("mailto");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(mail, filter);

        mActivity.findViewById(R.id.settings_share).performClick();
        ListView providers = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < providers.getAdapter().getCount(); i++) {
            names.add(providers.getAdapter().getItem(i).toString());
        }
        // The provider order is not fixed, so the test finds the email entry by name and clicks
        // its position; the message includes the full list if it is missing.
        int email = names.indexOf("Email");
        assertTrue(names.toString(), email >= 0);
        providers.performItemClick(providers.getChildAt(email), email, email);
        Intent chooser = shadowOf(mActivity).getNextStartedActivity();
        // The started intent is a chooser; the mail message with its subject and text is wrapped
        // in its EXTRA_INTENT.
        Intent message = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, message.getAction());
        assertEquals("Kurz by Jaco Berlin", message.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(message.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().startsWith("Book your next haircut"));

        // Reload asks first, then starts the app again (RQCtrlDemo hands a normal build to the
        // splash) and leaves the settings.
        mActivity.findViewById(R.id.settings_reload).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted after confirming, before the started
        // activity and the finishing flag are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RQCtrlDemo.class.getName(), shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void termsRowHiddenWhenInstanceDoesNotDisplayThem() throws Exception {
        // Loads instance 12 over the default one before building a fresh activity, whose instance
        // settings hide the terms.
        SettingsTestData.loadInstance(RuntimeEnvironment.getApplication(), 12);
        final RQCtrlSettings activity = Robolectric.buildActivity(RQCtrlSettings.class).setup().get();

        // Waits until the terms row is hidden; after that its divider must be hidden too, while
        // the feedback row stays visible.
        assertTrue(TestUtil.runUntil(() -> activity.findViewById(R.id.settings_terms).getVisibility() == View.GONE, 10000));
        assertEquals(View.GONE, activity.findViewById(R.id.settings_terms_divider).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_feedback).getVisibility());
    }

    /**
     * Clicks the row and returns the class name of the activity it started, consuming that intent.
     */
    private String opened(int rowId) {
        mActivity.findViewById(rowId).performClick();
        return shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Reads the text of a TextView in the activity built in setUp.
     */
    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }
}
