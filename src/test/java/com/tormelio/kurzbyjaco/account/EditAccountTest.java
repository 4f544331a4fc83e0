/*
 * Tests the registration screen in edit mode against the stub server. Each test first stores a
 * registered user through storeRegisteredUser, which puts a fresh instance in appRealm, empties
 * userRealm, posts a user with a salon and a birthday field, and stores the reply. The tests then
 * start RQCtrlRegistration. One test holds back the fields request until the form has filled, so
 * the fields arrive late. The other edits the form, saves it, and checks the stored user, the
 * snackbar and the activity's result.
 */
package com.tormelio.kurzbyjaco.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.user.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * With a stored user, the registration screen is the account editor: the form is filled from the
 * user, Save posts user/edit/{id} and the stored user changes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class EditAccountTest {

    /** Registers a user on the server and stores it, as a sign-in does. */
    private static User storeRegisteredUser(String email) throws Exception {
        // This also empties userRealm, so the user stored below is the only one, which
        // editFillsFormAndUpdatesStoredUser relies on when it counts stored users.
        int instanceId = AccountTestData.loadInstance(RuntimeEnvironment.getApplication());
        List<FieldTypeWrapper> fields = new ArrayList<>();
        // These are the values the form must show later; in the form, birthday is row 1 and salon
        // is row 2.
        fields.add(new FieldTypeWrapper(3, 3, "Mitte", "salon"));
        fields.add(new FieldTypeWrapper(2, 2, "01/02/1990", "birthday"));
        SaveUserModel model = new SaveUserModel(instanceId, "Jonas", "Weber", email, fields, 0, null);
        User registered = TormeLio.getRetrofit().create(AccountService.class).saveUser(model).execute()
                .body().getUser();
        // copyToRealmOrUpdate keys on the user's id, so a later save of the same user replaces
        // this row.
        TormeLio.userRealm.beginTransaction();
        TormeLio.userRealm.copyToRealmOrUpdate(registered);
        TormeLio.userRealm.commitTransaction();
        return registered;
    }

    @Test
    public void fieldsArrivingAfterTheFormFillAreFilledToo() throws Exception {
        // The nanoTime suffix gives each run its own email, so registrations on the shared stub
        // server do not collide.
        storeRegisteredUser("late" + System.nanoTime() + "@example.com");
        CountDownLatch formFilled = new CountDownLatch(1);
        // The interceptor runs on the request's thread and blocks only the fields request until
        // the latch opens; after 20 s the request goes on anyway.
        TormeLio.getRetrofit().client().interceptors().add(chain -> {
            if (chain.request().urlString().contains("instances/fields/get")) {
                try {
                    formFilled.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            return chain.proceed(chain.request());
        });
        final RQCtrlRegistration activity = Robolectric.buildActivity(RQCtrlRegistration.class, new Intent())
                .setup().get();
        final EditText lastName = (EditText) activity.findViewById(R.id.registration_lastname);
        // The last name fills while the fields request is still held, so the form fill happens
        // before any field rows exist.
        assertTrue(TestUtil.runUntil(() -> lastName.getText().length() > 0, 10000));
        // Releases the fields request, so the rows are built after the form fill.
        formFilled.countDown();

        final LinearLayout rows = (LinearLayout) activity.findViewById(R.id.registration_field_holder);
        // waitFor only idles the looper; the later runUntil also moves its clock on, so delayed
        // messages that set field values run.
        assertTrue(TestUtil.waitFor(() -> rows.getChildCount() == 4, 10000));
        final RQRegistrationInputField salon = (RQRegistrationInputField) rows.getChildAt(2);
        assertTrue(TestUtil.runUntil(() -> "Mitte".equals(salon.getValue()), 10000));
        assertEquals("01/02/1990", ((RQRegistrationInputField) rows.getChildAt(1)).getValue());
    }

    @Test
    public void editFillsFormAndUpdatesStoredUser() throws Exception {
        String email = "edit" + System.nanoTime() + "@example.com";
        User registered = storeRegisteredUser(email);

        final RQCtrlRegistration activity = Robolectric.buildActivity(RQCtrlRegistration.class, new Intent())
                .setup().get();
        shadowOf(activity).setIsTaskRoot(false);
        final LinearLayout rows = (LinearLayout) activity.findViewById(R.id.registration_field_holder);
        final EditText lastName = (EditText) activity.findViewById(R.id.registration_lastname);
        // The fields arrive first; the form fills a second later.
        assertTrue(TestUtil.waitFor(() -> rows.getChildCount() == 4, 10000));
        // The rows appear first and the form fill comes later, so each is awaited on its own.
        assertTrue(TestUtil.runUntil(() -> lastName.getText().length() > 0, 10000));

        assertEquals("Weber", lastName.getText().toString());
        assertEquals(email, ((EditText) activity.findViewById(R.id.registration_email)).getText().toString());
        RQRegistrationInputField birthday = (RQRegistrationInputField) rows.getChildAt(1);
        RQRegistrationInputField salon = (RQRegistrationInputField) rows.getChildAt(2);
        assertEquals("01/02/1990", birthday.getValue());
        assertEquals("Mitte", salon.getValue());
        // The login link is hidden in edit mode.
        assertEquals(View.GONE, activity.findViewById(R.id.registration_login_textview).getVisibility());

        lastName.setText("Schmidt");
        ((AppCompatSpinner) salon.findViewById(R.id.registration_inputfield_dropdown)).setSelection(3);
        activity.findViewById(R.id.registration_register_button).performClick();

        // Polls userRealm until the edited last name appears, which shows that the save reply was
        // stored.
        assertTrue(TestUtil.runUntil(() ->
                "Schmidt".equals(TormeLio.userRealm.where(User.class).findFirst().getLastname()), 10000));
        User stored = TormeLio.userRealm.where(User.class).findFirst();
        // The same id and a single stored user show that the save updated the user rather than
        // adding one.
        assertEquals(registered.getId(), stored.getId());
        assertEquals(1, TormeLio.userRealm.where(User.class).findAll().size());
        List<String> values = new ArrayList<>();
        for (UserField f : stored.getUserfields()) {
            values.add(f.getValue());
        }
        assertTrue(values.toString(), values.contains("Prenzlauer Berg"));
        assertEquals(TormeLio.getString("settings_account_update_successful_text"),
                TestUtil.snackbarText(activity));
        // After a successful save the activity finishes with RESULT_OK.
        assertTrue(TestUtil.runUntil(activity::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
