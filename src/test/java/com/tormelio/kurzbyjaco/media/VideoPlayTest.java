/*
 * Robolectric tests for playing a video from the video module. openVideos starts the list activity
 * and waits for its first row. tap clicks the overlay icon of the row with a given title, and play
 * captures the started intent and builds the detail activity from it. On a phone, the detail
 * screen shows either the VideoView or the web view depending on the video. On a tablet in
 * landscape, the list activity plays in its own pane without starting another activity.
 */
package com.tormelio.kurzbyjaco.media;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.modules.video.RQCtrlVideo;
import com.tormelio.kurzbyjaco.modules.video.RQCtrlVideoDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tapping a video's play icon opens the player: a local video plays in the VideoView (started
 * once prepared, paused with the screen), other types load in the web view.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {

    @Before
    public void setUp() throws Exception {
        MediaTestData.loadInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns only once the list has at least one laid-out row, so tap can then find rows by
     * title.
     */
    static RQCtrlVideo openVideos() throws Exception {
        RQCtrlVideo videos = Robolectric.buildActivity(RQCtrlVideo.class,
                new Intent().putExtra("RC:MID", MediaTestData.moduleId("video"))).setup().get();
        // The list's fragment exists only once the module has arrived from the server.
        assertTrue(TestUtil.runUntil(() -> {
            RecyclerView shown = (RecyclerView) videos.findViewById(R.id.video_list_recycler);
            return shown != null && shown.getChildCount() > 0;
        }, 10000));
        return videos;
    }

    /**
     * Clicks the overlay icon rather than the row itself. rowWithTitle searches the rows that are
     * laid out.
     */
    static void tap(RQCtrlVideo videos, String title) {
        RecyclerView list = (RecyclerView) videos.findViewById(R.id.video_list_recycler);
        TestUtil.rowWithTitle(list, R.id.video_list_item_title, title)
                .findViewById(R.id.video_list_item_overlay_icon).performClick();
    }

    /**
     * Returns the controller rather than the activity, so a test can drive later lifecycle steps
     * such as pause.
     */
    static ActivityController<RQCtrlVideoDetail> play(String title) throws Exception {
        RQCtrlVideo videos = openVideos();
        tap(videos, title);
        Intent intent = shadowOf(videos).getNextStartedActivity();
        assertEquals(RQCtrlVideoDetail.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RQCtrlVideoDetail.class, intent).setup();
    }

    @Test
    public void localVideoPlaysInVideoView() throws Exception {
        ActivityController<RQCtrlVideoDetail> controller = play("Salon tour");
        RQCtrlVideoDetail detail = controller.get();
        assertEquals("Salon tour", ((TextView) detail.findViewById(R.id.video_detail_menu_title)).getText().toString());
        VideoView video = (VideoView) detail.findViewById(R.id.videoView);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.video_detail_webview).getVisibility());
        ShadowVideoView player = shadowOf(video);
        assertEquals("http://127.0.0.1:8765/files/salon.mp4", player.getVideoURIString());

        // Robolectric does not prepare media, so the test fires the prepared listener itself. The
        // activity must start playback from it.
        player.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        // Pausing the activity must also pause the video.
        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
    }

    @Test
    public void otherVideoLoadsInWebView() throws Exception {
        RQCtrlVideoDetail detail = play("Beard trim").get();
        WebView web = (WebView) detail.findViewById(R.id.video_detail_webview);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.videoView).getVisibility());
        // This video is not played in the VideoView, so the web view loads a page for it instead.
        assertEquals("http://127.0.0.1:8765/files/video.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land-mdpi")
    public void tabletLandscapePlaysInRightPaneAndSwitches() throws Exception {
        RQCtrlVideo videos = openVideos();
        tap(videos, "Salon tour");
        // In the wide layout the player pane belongs to the list activity, so the VideoView
        // appears there and no activity is started.
        assertTrue(TestUtil.runUntil(() -> videos.findViewById(R.id.videoView) != null, 5000));
        assertEquals(null, shadowOf(videos).getNextStartedActivity());
        VideoView video = (VideoView) videos.findViewById(R.id.videoView);
        assertEquals("http://127.0.0.1:8765/files/salon.mp4", shadowOf(video).getVideoURIString());

        // Tapping another video switches the same pane to the web view and hides the VideoView,
        // without opening a new screen.
        tap(videos, "Beard trim");
        WebView web = (WebView) videos.findViewById(R.id.video_detail_webview);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, video.getVisibility());
        assertEquals("http://127.0.0.1:8765/files/video.html", shadowOf(web).getLastLoadedUrl());
    }
}
