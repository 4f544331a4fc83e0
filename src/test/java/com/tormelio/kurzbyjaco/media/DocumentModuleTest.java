/*
 * Robolectric tests of the document module screen. open is shared by both tests: it builds
 * RQCtrlDocument for the document module and runs the looper until the Files list has four
 * children. showsFilesAndFolders follows the path from the tabs to the Folders page, into a
 * folder's grid and out to the detail intent. singleDocumentOpensStandalone fetches the module
 * itself, trims it to one document and no folders, and hands it straight to the activity's
 * onResponse.
 */
package com.tormelio.kurzbyjaco.media;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.modules.document.DocumentRootModel;
import com.tormelio.kurzbyjaco.modules.document.DocumentService;
import com.tormelio.kurzbyjaco.modules.document.ModelDocument;
import com.tormelio.kurzbyjaco.modules.document.ModelDocumentFolder;
import com.tormelio.kurzbyjaco.modules.document.RQCtrlDocument;
import com.tormelio.kurzbyjaco.modules.document.RQCtrlDocumentDetail;
import com.tormelio.kurzbyjaco.modules.document.RQCtrlDocumentStandalone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import retrofit.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The document module shows all documents in the Files grid and the folders in an expandable list
 * whose grid opens a document; a module of one document and no folders opens it at once.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentModuleTest {

    @Before
    public void setUp() throws Exception {
        MediaTestData.loadInstance(RuntimeEnvironment.getApplication());
    }

    static RQCtrlDocument open() throws Exception {
        final RQCtrlDocument activity = Robolectric.buildActivity(RQCtrlDocument.class,
                new Intent().putExtra("RC:MID", MediaTestData.moduleId("document"))).setup().get();
        // 2 root documents and the 2 folder documents
        assertTrue(TestUtil.runUntil(() -> {
            // The pager builds its pages lazily, so the list may not exist yet and null is
            // checked.
            RecyclerView files = (RecyclerView) activity.findViewById(R.id.document_recycler);
            return files != null && files.getChildCount() == 4;
        }, 10000));
        return activity;
    }

    @Test
    public void showsFilesAndFolders() throws Exception {
        RQCtrlDocument activity = open();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.toolbar_tabs);
        // The toolbar carries exactly one tab per pager page.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Files", tabs.getTabAt(0).getText().toString());
        assertEquals("Folders", tabs.getTabAt(1).getText().toString());

        ((ViewPager) activity.findViewById(R.id.document_viewpager)).setCurrentItem(1);
        // The expandable folder list lives on the second pager page selected above.
        final RecyclerView folders = (RecyclerView) activity.findViewById(R.id.document_expand_recyclerview);
        assertTrue(TestUtil.runUntil(() -> folders.getChildCount() == 2, 5000));
        // The header counter uses the singular form for a folder holding one document.
        assertEquals("1 document", ((TextView) TestUtil.rowWithTitle(folders, R.id.document_folder_header_title,
                "Care").findViewById(R.id.document_folder_header_counter)).getText().toString());
        // Tapping a folder header expands it, which adds the child grid once the looper runs.
        TestUtil.rowWithTitle(folders, R.id.document_folder_header_title, "Care").performClick();
        assertTrue(TestUtil.runUntil(() -> activity.findViewById(R.id.document_child_grid) != null, 5000));

        GridView grid = (GridView) activity.findViewById(R.id.document_child_grid);
        // Position 0 with id 0 opens the folder's first document.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RQCtrlDocumentDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("Care guide", ((ModelDocument) detail.getParcelableExtra("RC:MDE")).getName());
        // The module id travels with the document. The default of -1 makes a missing extra fail.
        assertEquals(MediaTestData.moduleId("document"), detail.getIntExtra("RC:MID", -1));
    }

    @Test
    public void singleDocumentOpensStandalone() throws Exception {
        RQCtrlDocument activity = open();
        // Discards any intent left from the first load, so the next read sees only what onResponse
        // starts.
        shadowOf(activity).getNextStartedActivity();
        // A synchronous fetch from the stub server returns the same model the screen loaded.
        DocumentRootModel model = TormeLio.getRetrofit().create(DocumentService.class)
                .getModule(MediaTestData.moduleId("document")).execute().body();
        model.setFolders(new ArrayList<ModelDocumentFolder>());
        // subList(0, 1) keeps only the first document, which is Price list.
        model.setDocuments(model.getDocuments().subList(0, 1));

        // Calling onResponse directly on the test thread skips the network and the looper.
        activity.onResponse(Response.success(model));
        Intent standalone = shadowOf(activity).getNextStartedActivity();
        assertEquals(RQCtrlDocumentStandalone.class.getName(), standalone.getComponent().getClassName());
        assertEquals("Price list", ((ModelDocument) standalone.getParcelableExtra("RC:MDE")).getName());
        // After starting the standalone screen, the module screen finishes itself.
        assertTrue(activity.isFinishing());
    }
}
