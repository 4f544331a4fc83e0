/*
 * Checks tweeting a picture from the image detail screen. The test opens the image module, waits
 * for the grid to show items, clicks the first one, and builds the detail screen from the intent
 * that click starts. The detail's share icon opens a chooser whose third entry must be Twitter.
 * With the Twitter package installed, the started SEND intent must carry the text with the app
 * link and the picture as a PNG behind the app's file provider.
 */
package com.tormelio.kurzbyjaco.share;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.modules.image.RQCtrlImage;
import com.tormelio.kurzbyjaco.modules.image.RQCtrlImageDetail;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tweeting a picture from the image screen: with the Twitter app installed, the picture is
 * fetched first and sent along with the tweet text and the app's link.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageTweetTest {

    @After
    public void tearDown() throws Exception {
        // Drops the file provider roots that the shared picture registers, so later tests start
        // without them.
        TestUtil.forgetFileProviderRoots();
    }

    @Test
    public void tweetCarriesThePicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShareTestData.loadInstance(app);
        ShareTestData.installPackage("com.twitter.android");

        // The "RC:MID" extra chooses the module that the screen loads.
        Activity images = Robolectric.buildActivity(RQCtrlImage.class, new Intent().putExtra("RC:MID", 1106)).setup().get();
        // The grid's fragment exists only once the module has arrived from the server.
        assertTrue(TestUtil.runUntil(() -> {
            // The view is looked up inside the loop because it does not exist until the module
            // arrives; the null check covers that.
            RecyclerView shown = (RecyclerView) images.findViewById(R.id.recycler);
            return shown != null && shown.getChildCount() > 0;
        }, 20000));
        RecyclerView grid = (RecyclerView) images.findViewById(R.id.recycler);
        grid.getChildAt(0).performClick();
        // The image screen's next started intent is the one from the grid click, and it opens the
        // detail screen.
        final Activity detail = Robolectric.buildActivity(RQCtrlImageDetail.class, shadowOf(images).getNextStartedActivity()).setup().get();

        detail.findViewById(R.id.image_detail_icon_share).performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The index is fixed, so the label is checked before the click; a reordered chooser then
        // fails here instead of picking another provider.
        int twitter = 2;
        assertEquals("Twitter", items.getAdapter().getItem(twitter).toString());
        items.performItemClick(items.getChildAt(twitter), twitter, twitter);

        final Intent[] started = new Intent[1];
        // Polls up to 30000 ms, since the tweet starts only after the picture has been fetched.
        assertTrue(TestUtil.runUntil(() -> (started[0] = shadowOf(detail).getNextStartedActivity()) != null, 30000));
        Intent tweet = started[0];
        assertEquals(Intent.ACTION_SEND, tweet.getAction());
        assertEquals("com.twitter.android", tweet.getPackage());
        assertEquals("Seen in the Kurz by Jaco Berlin app http://127.0.0.1:8765/files/app.html",
                tweet.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("content://com.tormelio.kurzbyjaco.fileprovider/images/RQ-temporary-image.png",
                tweet.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertEquals("image/png", tweet.getType());
    }
}
