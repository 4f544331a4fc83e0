/*
 * Robolectric test for the video module activity, started with the id of the stored module of type
 * video. It waits for the two tabs, checks the list's titles in order, then switches to the
 * Folders tab and expands a folder. titles collects the title of each laid-out row that has a
 * video title view, so folder headers are skipped.
 */
package com.tormelio.kurzbyjaco.media;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.modules.video.RQCtrlVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The video module lists the ready videos (root, then folders) and shows its folders; a video
 * still being processed is left out.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoModuleTest {

    @Before
    public void setUp() throws Exception {
        MediaTestData.loadInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Reads only laid-out children, so rows scrolled off screen are not returned.
     */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.video_list_item_title);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    @Test
    public void listsReadyVideosAndFolders() throws Exception {
        final RQCtrlVideo activity = Robolectric.buildActivity(RQCtrlVideo.class,
                new Intent().putExtra("RC:MID", MediaTestData.moduleId("video"))).setup().get();
        final TabLayout tabs = (TabLayout) activity.findViewById(R.id.toolbar_tabs);
        assertTrue(TestUtil.runUntil(() -> tabs.getTabCount() == 2, 10000));
        assertEquals("Videos", tabs.getTabAt(0).getText().toString());
        assertEquals("Folders", tabs.getTabAt(1).getText().toString());

        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.video_list_recycler);
        // Five rows: three root videos followed by the folder's two, which is why two titles
        // repeat in the list below.
        assertTrue(TestUtil.runUntil(() -> list.getChildCount() == 5, 5000));
        assertEquals(Arrays.asList("Salon tour", "Blow-dry basics", "Beard trim", "Blow-dry basics", "Beard trim"), titles(list));

        ((ViewPager) activity.findViewById(R.id.video_viewpager)).setCurrentItem(1);
        final RecyclerView folders = (RecyclerView) activity.findViewById(R.id.video_expand_recyclerview);
        // A single folder header, still collapsed.
        assertTrue(TestUtil.runUntil(() -> folders.getChildCount() == 1, 5000));
        assertEquals("2 videos", ((TextView) TestUtil.rowWithTitle(folders, R.id.video_folder_header_title,
                "Tutorials").findViewById(R.id.video_folder_header_counter)).getText().toString());
        TestUtil.rowWithTitle(folders, R.id.video_folder_header_title, "Tutorials").performClick();
        // Expanding adds the folder's two video rows beneath its header, three children in all.
        // titles skips the header because it has no video title view.
        assertTrue(TestUtil.runUntil(() -> folders.getChildCount() == 3, 5000));
        assertEquals(Arrays.asList("Blow-dry basics", "Beard trim"), titles(folders));
    }
}
