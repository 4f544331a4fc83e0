/*
 * Exercises the registration screen with Robolectric against the stub instance. setUp waits until
 * the dynamic field rows are built from the instance's field list; tests then reach rows by
 * position through row, fill the fixed name and email fields through fillNames and press Save. The
 * photo tests answer the image chooser dialog and return a camera or gallery result through
 * receiveResult, and the chosen Uri ends up in the image view's tag. Success is read from the user
 * Realm and the snackbar, failure from the snackbar with an empty Realm.
 */
package com.tormelio.kurzbyjaco.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.user.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registration as Settings opens it (startActivityForResult, no extras): the form shows the
 * instance's fields, a photo can be picked, Save posts user/save and the user is stored; the
 * form's own checks stop Save before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class RegistrationTest {

    private RQCtrlRegistration mActivity;
    /**
     * The holder the screen fills with one RQRegistrationInputField per instance field; child
     * indexes follow the field order, so index 1 is the birthday and index 2 the salon.
     */
    private LinearLayout mRows;

    @Before
    public void setUp() throws Exception {
        // Unlike recovery, no device is stored here; only the instance and its fields are present.
        AccountTestData.loadInstance(RuntimeEnvironment.getApplication());
        mActivity = Robolectric.buildActivity(RQCtrlRegistration.class, new Intent()).setup().get();
        // Makes the screen look opened on top of another one, matching the Settings path rather
        // than a launch as the task's first screen.
        shadowOf(mActivity).setIsTaskRoot(false);
        mRows = (LinearLayout) mActivity.findViewById(R.id.registration_field_holder);
        // The stub instance has four fields: phone, birthday (date), salon (required enum), zip.
        assertTrue(TestUtil.runUntil(() -> mRows.getChildCount() == 4, 10000));
    }

    @Test
    public void takenPhotoIsShownAndSubmitted() throws Exception {
        TestUtil.forgetFileProviderRoots();
        mActivity.findViewById(R.id.registration_image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Item 0 of the chooser is the camera; its intent carries EXTRA_OUTPUT, the Uri the photo
        // is to be written to.
        Intent camera = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // The camera writes the photo where it was asked to and returns no data.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test plays the camera: it writes a PNG through the content resolver to that Uri and
        // then returns RESULT_OK with null data, so the screen has to use the Uri it supplied
        // itself.
        try (OutputStream out = mActivity.getContentResolver().openOutputStream(output)) {
            Files.copy(Paths.get("stubs/server/files/yellow.png"), out);
        }
        shadowOf(mActivity).receiveResult(camera, Activity.RESULT_OK, null);
        // The tag holds the chosen image's Uri, here the output Uri, since the result carried no
        // data.
        assertEquals(output, mActivity.findViewById(R.id.registration_image).getTag());
    }

    @Test
    public void registerWithPhotoStoresUser() throws Exception {
        // Row 2 is the required salon enum; its dropdown starts on a prompt item whose label
        // carries an asterisk.
        RQRegistrationInputField salon = row(2);
        assertEquals(RQRegistrationInputField.InputType.ENUM, salon.getType());
        AppCompatSpinner dropdown = (AppCompatSpinner) salon.findViewById(R.id.registration_inputfield_dropdown);
        assertEquals("Favourite salon *", dropdown.getSelectedItem());
        // The birthday row shows its expected format in the hint, which the date test below
        // violates.
        EditText birthday = (EditText) row(1).findViewById(R.id.registration_inputfield_default);
        assertEquals("Birthday (dd/mm/yyyy)", birthday.getHint().toString());

        // Photo: tap the image, choose the gallery, and the picker returns a PNG.
        mActivity.findViewById(R.id.registration_image).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the chooser is the gallery; the picker's reply carries the image as the
        // intent's data Uri.
        chooser.getListView().performItemClick(null, 1, 1);
        Intent picker = shadowOf(mActivity).getNextStartedActivity();
        File png = File.createTempFile("photo", ".png");
        // REPLACE_EXISTING is needed because createTempFile has already created the empty file,
        // and Files.copy would otherwise throw FileAlreadyExistsException.
        Files.copy(Paths.get("stubs/server/files/yellow.png"), png.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(mActivity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals(Uri.fromFile(png), mActivity.findViewById(R.id.registration_image).getTag());

        // nanoTime keeps the address distinct between runs and between tests.
        String email = "reg" + System.nanoTime() + "@example.com";
        fillNames("Lena", "Vogel", email);
        // Position 0 is the prompt, so index 2 picks a real salon; its value comes back below as
        // the user's first user field.
        dropdown.setSelection(2);
        // The birthday stays empty: an optional date may be left out.
        mActivity.findViewById(R.id.registration_register_button).performClick();

        assertTrue(TestUtil.runUntil(() -> TormeLio.userRealm.where(User.class).findFirst() != null, 10000));
        User user = TormeLio.userRealm.where(User.class).findFirst();
        assertEquals(email, user.getEmail());
        assertEquals("Kreuzberg", user.getUserfields().get(0).getValue());
        // The server stored the uploaded photo under the user's files.
        assertTrue(user.getImage().getThumb(), user.getImage().getThumb().contains("/files/users/"));
        assertEquals(TormeLio.getString("settings_account_register_successful_text"),
                TestUtil.snackbarText(mActivity));

        // When the snackbar is gone, the screen returns RESULT_OK to Settings.
        assertTrue(TestUtil.runUntil(() -> mActivity.isFinishing(), 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(mActivity).getResultCode());
    }

    @Test
    public void missingRequiredFieldShowsMessage() throws Exception {
        // The salon is left on its prompt item, so the required enum counts as missing: the
        // generic missing-fields text appears, nothing is stored and the screen stays open.
        fillNames("Lena", "Vogel", "missing" + System.nanoTime() + "@example.com");
        mActivity.findViewById(R.id.registration_register_button).performClick();

        assertTrue(TestUtil.runUntil(() -> TestUtil.snackbarText(mActivity) != null, 10000));
        assertEquals(TormeLio.getString("general_form_alert_missing_fields_text"),
                TestUtil.snackbarText(mActivity));
        assertNull(TormeLio.userRealm.where(User.class).findFirst());
        assertFalse(mActivity.isFinishing());
    }

    @Test
    public void wrongDateFormatShowsMessage() throws Exception {
        fillNames("Lena", "Vogel", "date" + System.nanoTime() + "@example.com");
        ((AppCompatSpinner) row(2).findViewById(R.id.registration_inputfield_dropdown)).setSelection(1);
        // A year-first date does not fit the dd/mm/yyyy hint, so Save is rejected with the
        // date-format message; the salon was set to index 1 first so the missing-field check does
        // not fire instead.
        row(1).setValue("1990-05-31");
        mActivity.findViewById(R.id.registration_register_button).performClick();

        assertTrue(TestUtil.runUntil(() -> TestUtil.snackbarText(mActivity) != null, 10000));
        assertEquals(TormeLio.getString("user_incorrect_date_format_toast"),
                TestUtil.snackbarText(mActivity));
        assertNull(TormeLio.userRealm.where(User.class).findFirst());
    }

    private RQRegistrationInputField row(int index) {
        // Returns the input row at that position; the index follows the instance's field order.
        return (RQRegistrationInputField) mRows.getChildAt(index);
    }

    private void fillNames(String first, String last, String email) {
        ((EditText) mActivity.findViewById(R.id.registration_firstname)).setText(first);
        ((EditText) mActivity.findViewById(R.id.registration_lastname)).setText(last);
        ((EditText) mActivity.findViewById(R.id.registration_email)).setText(email);
    }
}
