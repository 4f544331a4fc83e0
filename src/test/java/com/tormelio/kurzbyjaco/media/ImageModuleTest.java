/*
 * Robolectric tests for the image module activity, each started with the id of the stored module
 * of type image. The module reply is handled asynchronously, so each test polls with TestUtil's
 * waiters for the tabs, the grid's item count or the folder rows instead of asserting right after
 * setup. One test goes from the Pictures grid to the Albums tab and opens a folder. One empties
 * the grid and reloads it from the menu, and one reloads before the looper has handled the reply.
 */
package com.tormelio.kurzbyjaco.media;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.modules.image.ImageGridAdapter;
import com.tormelio.kurzbyjaco.modules.image.ModelImage;
import com.tormelio.kurzbyjaco.modules.image.RQCtrlImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The image module loads its module (a Facebook-partnered one here) and shows the Pictures grid
 * and the Albums tab with expandable folders; Reload shows what it fetches.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageModuleTest {

    @Before
    public void setUp() throws Exception {
        MediaTestData.loadInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void showsGraphicsGridAndFolders() throws Exception {
        final RQCtrlImage activity = Robolectric.buildActivity(RQCtrlImage.class,
                new Intent().putExtra("RC:MID", MediaTestData.moduleId("image"))).setup().get();
        final TabLayout tabs = (TabLayout) activity.findViewById(R.id.toolbar_tabs);
        // The two tabs appear only once the module reply has been handled.
        assertTrue(TestUtil.waitFor(() -> tabs.getTabCount() == 2, 10000));
        assertEquals("Pictures", tabs.getTabAt(0).getText().toString());
        assertEquals("Albums", tabs.getTabAt(1).getText().toString());

        // 5 root images, topped up with the 5 folder images
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler);
        // The count comes from the adapter rather than from the visible children, so items off
        // screen count too.
        assertTrue(TestUtil.waitFor(() -> grid.getAdapter().getItemCount() == 10, 5000));

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        final RecyclerView folders = (RecyclerView) activity.findViewById(R.id.image_expand_recyclerview);
        // Both folder headers start collapsed, and no child grid exists until one is opened.
        assertTrue(TestUtil.waitFor(() -> folders.getChildCount() == 2, 5000));
        assertEquals("3 pictures", ((android.widget.TextView) TestUtil.rowWithTitle(folders,
                R.id.image_folder_header_title, "Styles").findViewById(R.id.image_folder_header_counter)).getText().toString());

        // Clicking the header expands it. The child grid appears only afterwards, which is why the
        // test waits for it.
        TestUtil.rowWithTitle(folders, R.id.image_folder_header_title, "Styles").performClick();
        assertTrue(TestUtil.waitFor(() -> activity.findViewById(R.id.child_grid) != null, 5000));
        // The count of three matches the "3 pictures" counter on the header.
        assertEquals(3, ((GridView) activity.findViewById(R.id.child_grid)).getAdapter().getCount());
    }

    @Test
    public void reloadShowsFetchedImages() throws Exception {
        final RQCtrlImage activity = Robolectric.buildActivity(RQCtrlImage.class,
                new Intent().putExtra("RC:MID", MediaTestData.moduleId("image"))).setup().get();
        assertTrue(TestUtil.runUntil(() -> activity.findViewById(R.id.recycler) != null, 10000));
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler);
        assertTrue(TestUtil.runUntil(() -> grid.getAdapter().getItemCount() == 10, 5000));
        ((ImageGridAdapter) grid.getAdapter()).setImages(new ArrayList<ModelImage>());

        // Menu item 1 is the reload action. Emptying the adapter just before this click proves
        // that the count of 10 below comes from the reload and not from the first load.
        shadowOf(activity).clickMenuItem(1);
        assertTrue(TestUtil.runUntil(() -> grid.getAdapter().getItemCount() == 10, 5000));
        // one spacing decoration, not one more per load
        assertEquals(1, grid.getItemDecorationCount());
    }

    @Test
    public void reloadBeforeTheModuleArrivesIsIgnored() throws Exception {
        // the main looper has not run, so the module's reply is not handled yet
        final RQCtrlImage activity = Robolectric.buildActivity(RQCtrlImage.class,
                new Intent().putExtra("RC:MID", MediaTestData.moduleId("image"))).create().start().resume().get();
        // Reloading before the reply is handled must neither crash nor stop the pending reply from
        // building the tabs.
        shadowOf(activity).clickMenuItem(1);

        // the reply still builds the tabs
        final TabLayout tabs = (TabLayout) activity.findViewById(R.id.toolbar_tabs);
        assertTrue(TestUtil.runUntil(() -> tabs.getTabCount() == 2, 10000));
    }
}
