/*
 * Starts the order confirmation screen for the loaded module with only the "RC:MID" extra and
 * checks the thank-you line and the e-mail text the screen fills in.
 */
package com.tormelio.kurzbyjaco.webshop;

import android.content.Intent;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.modules.webshop.RQCtrlWebshopConfirmation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The order confirmation screen opens with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmationTest {

    @Test
    public void opensWithItsTexts() throws Exception {
        int moduleId = WebshopTestData.loadInstance(RuntimeEnvironment.getApplication());
        // setup() takes the activity through create, start and resume, so its views exist when
        // they are read below.
        RQCtrlWebshopConfirmation activity = Robolectric.buildActivity(RQCtrlWebshopConfirmation.class,
                new Intent().putExtra("RC:MID", moduleId)).setup().get();
        // Called after setup and before the texts are read, so work the screen queued while
        // starting has had its turn.
        WebshopTestData.idle();

        assertEquals("Thank you for your order!",
                ((TextView) activity.findViewById(R.id.webshop_confirmation_thanks)).getText().toString());
        assertEquals("customer@mail.example",
                ((TextView) activity.findViewById(R.id.webshop_confirmation_email_placeholder)).getText().toString());
    }
}
