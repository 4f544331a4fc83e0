/*
 * Drives the feedback screen along the path a user takes: the settings activity is built, its
 * feedback row clicked, and the intent it started becomes the feedback activity. setUp first loads
 * instance data and stores a device. Each test types into the text field, presses send, then
 * checks the snackbar or dialog the screen shows and whether the field was cleared.
 */
package com.tormelio.kurzbyjaco.settings;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.modules.settings.RQCtrlSettings;
import com.tormelio.kurzbyjaco.modules.settings.RQCtrlSettingsFeedback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The feedback page posts the text (user/savefeedback), shows the success snackbar and clears the
 * field; blank text and no connection show their messages and send nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFeedbackTest {

    /**
     * Built fresh for each test in setUp, together with its text field.
     */
    private Activity mActivity;
    private EditText mField;

    @Before
    public void setUp() throws Exception {
        int instanceId = SettingsTestData.loadInstance(RuntimeEnvironment.getApplication());
        SettingsTestData.storeDevice(instanceId);
        RQCtrlSettings settings = Robolectric.buildActivity(RQCtrlSettings.class).setup().get();
        settings.findViewById(R.id.settings_feedback).performClick();
        // Building the activity from the intent the row started gives it the same extras that real
        // navigation would pass.
        mActivity = Robolectric.buildActivity(RQCtrlSettingsFeedback.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        mField = (EditText) mActivity.findViewById(R.id.settings_feedback_editview);
    }

    @Test
    public void sendsFeedbackAndClearsField() throws Exception {
        mField.setText("Great haircut, thanks!");
        mActivity.findViewById(R.id.settings_feedback_button).performClick();

        final String thanks = TormeLio.getString("settings_feedback_sent_successful_text");
        // Sending completes asynchronously, so the test polls for the success snackbar for up to
        // 10000 ms instead of checking right after the click.
        assertTrue(TestUtil.runUntil(() -> thanks.equals(TestUtil.snackbarText(mActivity)), 10000));
        // The field is emptied only once the send has succeeded.
        assertEquals("", mField.getText().toString());
    }

    @Test
    public void blankTextAndNoConnectionShowMessages() throws Exception {
        // Whitespace-only text counts as blank: only the empty-text snackbar appears and no dialog
        // opens.
        mField.setText("   ");
        mActivity.findViewById(R.id.settings_feedback_button).performClick();
        assertTrue(TestUtil.runUntil(() -> TestUtil.snackbarText(mActivity) != null, 10000));
        assertEquals(TormeLio.getString("settings_feedback_alert_empty_text"), TestUtil.snackbarText(mActivity));
        assertNull(ShadowDialog.getLatestDialog());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen shows the no-connection dialog instead of sending, and
        // the typed text stays in the field.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        mField.setText("Hello");
        mActivity.findViewById(R.id.settings_feedback_button).performClick();
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(TormeLio.getString("general_alert_noconnection_action_text"), message.getText().toString());
        assertEquals("Hello", mField.getText().toString());
    }
}
