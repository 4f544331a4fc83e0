/*
 * One Robolectric test of sharing by mail. setUp stores the stub instance and installs a mail app.
 * The test opens document 0 with DocumentViewTest's helpers, waits until it is rendered, then
 * picks Share and Email. It then checks the mail inside the started wrapper for its subject, a
 * file provider URI and the copied file on disk.
 */
package com.tormelio.kurzbyjaco.media;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.modules.document.RQCtrlDocumentDetail;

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
 * The document screen's Share item offers e-mail, which sends the PDF as an attachment.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentShareTest {

    @Before
    public void setUp() throws Exception {
        MediaTestData.loadInstance(RuntimeEnvironment.getApplication());
        MediaTestData.installMailApp();
    }

    @Test
    public void emailAttachesThePdf() throws Exception {
        final RQCtrlDocumentDetail detail = Robolectric.buildActivity(RQCtrlDocumentDetail.class,
                DocumentViewTest.documentIntent(0)).setup().get();
        DocumentViewTest.awaitRendered("Opening document...");

        // clickMenuItem takes the menu item id.
        shadowOf(detail).clickMenuItem(1);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(1, items.getAdapter().getCount());
        assertEquals("Email", items.getAdapter().getItem(0).toString());
        items.performItemClick(items.getChildAt(0), 0, 0);

        final Intent[] started = new Intent[1];
        // Preparing the attachment finishes later on the looper, so the test polls. The one-slot
        // array lets the lambda hand the intent out.
        assertTrue(TestUtil.runUntil(() -> (started[0] = shadowOf(detail).getNextStartedActivity()) != null, 10000));
        Intent mail = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Kurz by Jaco Berlin: Price list", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri attachment = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        // The content URI's files path and the file under RQ/files in the app's files dir are
        // checked side by side.
        assertEquals("content://com.tormelio.kurzbyjaco.fileprovider/files/RQ-share-email-attachment.pdf", attachment.toString());
        assertTrue(new File(detail.getFilesDir(), "RQ/files/RQ-share-email-attachment.pdf").length() > 0);
    }
}
