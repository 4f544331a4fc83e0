/*
 * Robolectric tests of viewing a document's PDF. documentIntent fetches the document module
 * synchronously from the stub server and builds the extras the viewers read: the module id and the
 * chosen document. awaitRendered runs the looper until the latest dialog is a dismissed
 * ProgressDialog carrying a given message. The tests cover the detail screen, a recreation while
 * the download dialog is still up, and the standalone screen.
 */
package com.tormelio.kurzbyjaco.media;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.modules.document.DocumentRootModel;
import com.tormelio.kurzbyjaco.modules.document.DocumentService;
import com.tormelio.kurzbyjaco.modules.document.RQCtrlDocumentDetail;
import com.tormelio.kurzbyjaco.modules.document.RQCtrlDocumentStandalone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Viewing a document downloads the PDF behind a progress dialog and hands it to the PDF view,
 * which reports its pages; the toolbar's back arrow deletes the file. The standalone screen does
 * the same.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentViewTest {

    @Before
    public void setUp() throws Exception {
        MediaTestData.loadInstance(RuntimeEnvironment.getApplication());
    }

    static Intent documentIntent(int index) throws Exception {
        int moduleId = MediaTestData.moduleId("document");
        DocumentRootModel model = TormeLio.getRetrofit().create(DocumentService.class)
                .getModule(moduleId).execute().body();
        // Index 0 is the Price list document and index 1 the Care guide, as the titles and file
        // names in these tests show.
        return new Intent().putExtra("RC:MID", moduleId).putExtra("RC:MDE", model.getDocuments().get(index));
    }

    /** Waits until the download dialog has gone and the PDF view's "rendering" dialog with it. */
    static void awaitRendered(String message) throws Exception {
        // Only the latest dialog is checked, so this passes once the rendering dialog has been
        // shown and dismissed. A dismissed download dialog fails the message check.
        assertTrue(TestUtil.runUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof ProgressDialog && !dialog.isShowing()
                    && message.equals(String.valueOf(shadowOf((ProgressDialog) dialog).getMessage()));
        }, 10000));
    }

    @Test
    public void downloadsAndShowsThePdfAndBackDeletesIt() throws Exception {
        RQCtrlDocumentDetail detail = Robolectric.buildActivity(RQCtrlDocumentDetail.class, documentIntent(0)).setup().get();
        Toolbar toolbar = (Toolbar) detail.findViewById(R.id.toolbar);
        assertEquals("Price list", toolbar.getTitle().toString());
        awaitRendered("Opening document...");
        // the download ran behind its own progress dialog, dismissed when done
        Dialog download = ShadowDialog.getShownDialogs().get(0);
        // Index 0 of the shown dialogs is the first one shown, the download's dialog.
        assertEquals("Downloading document...", String.valueOf(shadowOf((ProgressDialog) download).getMessage()));
        assertFalse(download.isShowing());
        // The download is stored under RQ/files in the app's files directory, named after the
        // document's file.
        File pdf = new File(detail.getFilesDir(), "RQ/files/pricelist.pdf");
        assertTrue(pdf.length() > 0);

        // the toolbar's back arrow
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toolbar's navigation button is its ImageButton child, so every ImageButton child
            // gets clicked.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertFalse(pdf.exists());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void rotationDuringTheDownloadStillShowsThePdf() throws Exception {
        // the main looper has not run, so the download is still behind its dialog
        ActivityController<RQCtrlDocumentDetail> controller =
                Robolectric.buildActivity(RQCtrlDocumentDetail.class, documentIntent(0)).create().start().resume();
        // The download dialog is still showing because the looper has not yet run the download.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        controller.recreate();
        // The recreated screen must still reach the rendered state.
        awaitRendered("Opening document...");
    }

    @Test
    public void standaloneDownloadsAndShowsThePdf() throws Exception {
        // Index 1 is the Care guide, downloaded as careguide.pdf.
        RQCtrlDocumentStandalone standalone = Robolectric.buildActivity(RQCtrlDocumentStandalone.class, documentIntent(1)).setup().get();
        awaitRendered("Opening document...");
        assertTrue(new File(standalone.getFilesDir(), "RQ/files/careguide.pdf").length() > 0);
    }
}
