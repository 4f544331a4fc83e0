/*
 * Robolectric tests for the share action of the image detail screen, which opens a chooser dialog
 * and starts an activity for the option picked. setUp stores the instance and dictionary and
 * registers a mail app, which the e-mail option needs. choose clicks the share icon, waits for an
 * AlertDialog and clicks the row whose text equals the provider. Each test then polls for the
 * started activity and checks the extras of its intent.
 */
package com.tormelio.kurzbyjaco.media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.modules.image.RQCtrlImageDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing an image from the detail screen: by e-mail with the picture downloaded and attached
 * through the FileProvider, or as a Facebook link share.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageShareTest {

    @Before
    public void setUp() throws Exception {
        MediaTestData.loadInstance(RuntimeEnvironment.getApplication());
        MediaTestData.installMailApp();
    }

    /**
     * Options are matched by the toString of each adapter item, so provider must equal the shown
     * text exactly. When nothing matches, it throws an AssertionError naming the provider.
     */
    static void choose(Activity activity, int shareViewId, final String provider) throws Exception {
        activity.findViewById(shareViewId).performClick();
        assertTrue(TestUtil.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 5000));
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (provider.equals(items.getAdapter().getItem(i).toString())) {
                // getChildAt(i) is the visible row at position i, which matches only while the
                // list is shown from its first item. Position and id are both passed as i.
                items.performItemClick(items.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no share option " + provider);
    }

    @Test
    public void emailAttachesThePicture() throws Exception {
        final Activity detail = Robolectric.buildActivity(RQCtrlImageDetail.class,
                ImageDetailTest.detailIntentFromGrid(0)).setup().get();
        choose(detail, R.id.image_detail_icon_share, "Email");

        // A one-slot array, so the lambda can store the intent it polls for, since a lambda may
        // capture only effectively final locals.
        final Intent[] started = new Intent[1];
        assertTrue(TestUtil.runUntil(() -> (started[0] = shadowOf(detail).getNextStartedActivity()) != null, 10000));
        // The started intent wraps the mail intent in EXTRA_INTENT, as a chooser does.
        Intent mail = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // A mailto: selector limits the choice to mail apps, while the outer SEND action still
        // carries the attachment.
        assertEquals(Uri.parse("mailto:"), mail.getSelector().getData());
        assertEquals("Kurz by Jaco Berlin: Mitte", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri attachment = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        // The attachment goes out as the FileProvider's content uri and not as a file uri. Its
        // files path maps to the RQ/files folder checked next.
        assertEquals("content://com.tormelio.kurzbyjaco.fileprovider/files/RQ-share-email-attachment.png", attachment.toString());
        // length() is 0 for a missing file, so this checks both that the download happened and
        // that it wrote bytes.
        assertTrue(new File(detail.getFilesDir(), "RQ/files/RQ-share-email-attachment.png").length() > 0);
    }

    @Test
    public void facebookSharesTheLink() throws Exception {
        // granted at install from the manifest on a device
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        final Activity detail = Robolectric.buildActivity(RQCtrlImageDetail.class,
                ImageDetailTest.detailIntentFromGrid(0)).setup().get();
        choose(detail, R.id.image_detail_icon_share, "Facebook");

        final Intent[] started = new Intent[1];
        assertTrue(TestUtil.runUntil(() -> (started[0] = shadowOf(detail).getNextStartedActivity()) != null, 10000));
        // the SDK's feed dialog with the app's connect link
        assertEquals("com.facebook.FacebookActivity", started[0].getComponent().getClassName());
        // The shared link is read from the params bundle nested inside the SDK's method arguments.
        Bundle args = started[0].getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS");
        assertEquals("http://127.0.0.1:8765/files/app.html", args.getBundle("params").getString("link"));
    }
}
