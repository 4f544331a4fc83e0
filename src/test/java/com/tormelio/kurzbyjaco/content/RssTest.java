/*
 * Checks how the RSS screen reacts to connectivity. With the network cut through
 * ContentTestData.setOnline before the screen starts, it shows the no-internet view and loads
 * nothing into its web view. After the connectivity broadcasts, with the network back, it fetches
 * the module and loads the feed. tearDown turns the network on again so later tests are not left
 * offline.
 */
package com.tormelio.kurzbyjaco.content;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.modules.rss.RQCtrlRss;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opened offline, the RSS module shows the no-internet message; when the network is back it
 * fetches the module and shows its feed in the web view.
 */
@RunWith(RobolectricTestRunner.class)
public class RssTest {

    @After
    public void tearDown() {
        ContentTestData.setOnline(true);
    }

    @Test
    public void offlineShowsNoInternetAndReconnectLoadsFeed() throws Exception {
        ContentTestData.loadInstance(RuntimeEnvironment.getApplication(), 11);
        // Offline before the screen starts, so its first module request already fails.
        ContentTestData.setOnline(false);
        RQCtrlRss activity = ContentTestData.start(RQCtrlRss.class, 1110);
        View noInternet = activity.findViewById(R.id.rss_no_content);
        WebView web = (WebView) activity.findViewById(R.id.rss_webview);

        assertTrue(TestUtil.runUntil(() -> noInternet.getVisibility() == View.VISIBLE, 20000));
        assertEquals(TormeLio.getString("general_alert_noconnection_text"),
                ((TextView) noInternet.findViewById(R.id.internet_view_text)).getText().toString());
        // A null last URL shows the web view loaded nothing.
        assertNull(shadowOf(web).getLastLoadedUrl());

        // The system reports the network lost, then back.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The first broadcast comes while still offline and the second after setOnline(true); only
        // the second finds a network.
        ContentTestData.setOnline(true);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        // The feed URL comes from the fetched module and points at the stub server's RSS file, so
        // a match means the reconnect reloaded the web view.
        assertTrue(TestUtil.runUntil(() -> "http://127.0.0.1:8765/files/news.rss".equals(shadowOf(web).getLastLoadedUrl()), 20000));
        // Once the feed loads, the no-internet view is hidden.
        assertEquals(View.GONE, noInternet.getVisibility());
    }
}
