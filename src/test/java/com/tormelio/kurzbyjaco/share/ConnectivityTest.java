/*
 * Checks the no-internet bar of the web page screen by driving a fake connectivity state.
 * setConnected sets the shadow ConnectivityManager's active network and broadcasts
 * CONNECTIVITY_ACTION, which NoInternetView's receiver hears while it is enabled. The test waits
 * for the page to load, reports a load error while offline, and expects the bar with the
 * no-connection text. It then reconnects and expects one reload with the bar hidden. Pausing the
 * screen must disable the receiver again.
 */
package com.tormelio.kurzbyjaco.share;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.custom.NoInternetView;
import com.tormelio.kurzbyjaco.modules.webview.RQCtrlWebview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The no-internet bar of a web page: shown when the page fails while the connection is down,
 * and, once the system reports the connection back, hidden with the page reloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {

    private static void setConnected(Application app, boolean connected) {
        // Only the shadow's active network changes here; listeners learn of it from the broadcast
        // sent afterwards.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        // The broadcast goes out after the state is set, so a receiver that queries the manager
        // sees the new state.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void barShowsWhileOfflineAndThePageReloadsOnReconnect() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShareTestData.loadInstance(app);
        ActivityController<RQCtrlWebview> controller = Robolectric.buildActivity(RQCtrlWebview.class,
                new Intent(app, RQCtrlWebview.class).putExtra("RC:MID", 1111)).setup();
        RQCtrlWebview screen = controller.get();
        // The manifest's receiver hears connectivity changes while a page is showing.
        ComponentName receiver = new ComponentName(app, NoInternetView.ConnectivityChangeReceiver.class);
        // The receiver must be enabled while a page is showing.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(receiver));
        WebView page = (WebView) screen.findViewById(R.id.webview);
        final ShadowWebView web = shadowOf(page);
        // Waits up to 20000 ms for the first load, so the error reported below can name the URL
        // that was actually loaded.
        assertTrue(TestUtil.runUntil(() -> web.getLastLoadedUrl() != null, 20000));
        View bar = screen.findViewById(R.id.webview_no_content);
        assertEquals(View.GONE, bar.getVisibility());

        // The connection drops and the page fails to load (what the web engine reports).
        setConnected(app, false);
        // The page's WebViewClient is called directly, since the shadow WebView loads nothing. The
        // connection is set down first, so the screen sees the error while offline.
        web.getWebViewClient().onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP,
                "net::ERR_INTERNET_DISCONNECTED", web.getLastLoadedUrl());
        // The condition never holds, so this only runs pending work for 200 ms to let the bar
        // update.
        TestUtil.runUntil(() -> false, 200);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(TormeLio.getString("general_alert_noconnection_text"),
                ((TextView) bar.findViewById(R.id.internet_view_text)).getText().toString());

        setConnected(app, true);
        // Exactly one reload must follow the reconnect broadcast, within 5000 ms.
        assertTrue(TestUtil.runUntil(() -> web.getReloadInvocations() == 1, 5000));
        assertEquals(View.GONE, bar.getVisibility());

        // Pausing the screen must turn the receiver off again.
        controller.pause();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(receiver));
    }
}
