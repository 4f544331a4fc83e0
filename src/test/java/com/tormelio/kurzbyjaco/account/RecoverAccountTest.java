/*
 * Drives the recover-account screen under Robolectric against the stub server. setUp stores an
 * instance and then a device tied to it before building the activity. Each test types into the
 * email and client-code fields through enter, clicks the button and polls with TestUtil.runUntil,
 * because the answer arrives asynchronously. Results are read from the user Realm, the snackbar
 * text and the activity's finishing state and result code. The last test follows the forgot-code
 * screen as a second activity and feeds its result back into the first.
 */
package com.tormelio.kurzbyjaco.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.user.User;
import com.tormelio.kurzbyjaco.custom.RQButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recover account (email + client code → user/connectdevice/{deviceId}) and forgot client code
 * (user/resend/), as the registration link opens them, with a registered device stored. The stub
 * data holds the user anna@example.com with client code K7Q2MX.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class RecoverAccountTest {

    /**
     * The stub user's email; the forgot-code test also expects exactly this value back in the
     * email field after a trailing space is dropped.
     */
    private static final String EMAIL = "anna@example.com";

    private RQCtrlRecoverAccount mActivity;

    @Before
    public void setUp() throws Exception {
        int instanceId = AccountTestData.loadInstance(RuntimeEnvironment.getApplication());
        // storeDevice takes the id returned by loadInstance, so the instance has to be stored
        // before the device.
        AccountTestData.storeDevice(instanceId);
        // setup() runs the activity through create, start and resume, so its views exist and can
        // be clicked right away.
        mActivity = Robolectric.buildActivity(RQCtrlRecoverAccount.class, new Intent()).setup().get();
    }

    @Test
    public void recoverStoresUser() throws Exception {
        // The spaces around the code check that surrounding whitespace is ignored: recovery still
        // succeeds and finds the stub user.
        enter(EMAIL, " K7Q2MX ");
        mActivity.findViewById(R.id.recover_account_button).performClick();

        // runUntil keeps checking until a user row appears or the limit passes; the assertion
        // fails if none ever does.
        assertTrue(TestUtil.runUntil(() -> TormeLio.userRealm.where(User.class).findFirst() != null, 10000));
        User user = TormeLio.userRealm.where(User.class).findFirst();
        assertEquals(EMAIL, user.getEmail());
        assertEquals("Becker", user.getLastname());
        assertEquals(TormeLio.getString("settings_account_update_successful_title"),
                TestUtil.snackbarText(mActivity));
        // While the success snackbar shows, the button stays disabled.
        assertFalse(mActivity.findViewById(R.id.recover_account_button).isEnabled());

        // The screen closes on its own after success, so a second wait is needed before RESULT_OK
        // can be read.
        assertTrue(TestUtil.runUntil(mActivity::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(mActivity).getResultCode());
    }

    @Test
    public void emptyCodeShowsMessage() throws Exception {
        // A code of only spaces counts as missing and gives the input-missing message.
        enter(EMAIL, "   ");
        mActivity.findViewById(R.id.recover_account_button).performClick();

        assertTrue(TestUtil.runUntil(() -> TestUtil.snackbarText(mActivity) != null, 10000));
        assertEquals(TormeLio.getString("clientcard_alert_inputmissing_text"),
                TestUtil.snackbarText(mActivity));
    }

    @Test
    public void wrongCodeShowsServerErrorKey() throws Exception {
        // An unknown code makes the server answer with an error key; the screen shows the
        // dictionary text for that key, stores no user and stays open.
        enter(EMAIL, "WRONG1");
        mActivity.findViewById(R.id.recover_account_button).performClick();

        assertTrue(TestUtil.runUntil(() -> TestUtil.snackbarText(mActivity) != null, 10000));
        assertEquals(TormeLio.getString("error_account_not_found"), TestUtil.snackbarText(mActivity));
        assertNull(TormeLio.userRealm.where(User.class).findFirst());
        assertFalse(mActivity.isFinishing());
    }

    @Test
    public void forgotClientcodeSendsCodeAndFillsEmail() throws Exception {
        mActivity.findViewById(R.id.recover_account_forgot).performClick();
        // getNextStartedActivity takes the intent the click started; it is reused both to build
        // the second screen and as the request passed to receiveResult.
        Intent forgot = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(RQCtrlRecoverClientcode.class.getName(), forgot.getComponent().getClassName());

        // Robolectric does not run a started activity itself, so the test builds it from the
        // captured intent.
        final RQCtrlRecoverClientcode clientcode = Robolectric.buildActivity(RQCtrlRecoverClientcode.class, forgot)
                .setup().get();
        ((EditText) clientcode.findViewById(R.id.recover_clientcode_text_email)).setText(EMAIL + " ");
        clientcode.findViewById(R.id.recover_clientcode_button).performClick();
        assertTrue(TestUtil.runUntil(clientcode::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(clientcode).getResultCode());

        // receiveResult hands the forgot-code screen's result to the first screen as a return
        // would; the email typed as "address " comes back without the trailing space, and the
        // description switches to the code-sent text.
        shadowOf(mActivity).receiveResult(forgot, Activity.RESULT_OK, shadowOf(clientcode).getResultIntent());
        assertEquals(EMAIL, ((EditText) mActivity.findViewById(R.id.recover_account_email)).getText().toString());
        assertEquals(TormeLio.getString("settings_account_retrieve_info_code_sent"),
                ((TextView) mActivity.findViewById(R.id.recover_account_description)).getText().toString());
    }

    /**
     * Only fills the two fields, so each test decides when to submit.
     */
    private void enter(String email, String code) {
        ((EditText) mActivity.findViewById(R.id.recover_account_email)).setText(email);
        ((EditText) mActivity.findViewById(R.id.recover_account_clientcode)).setText(code);
    }
}
