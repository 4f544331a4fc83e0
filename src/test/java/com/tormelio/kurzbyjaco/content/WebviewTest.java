package com.tormelio.kurzbyjaco.content;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.modules.webview.JavascriptLoadListener;
import com.tormelio.kurzbyjaco.modules.webview.RQCtrlWebview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The webview module loads its page; when the page has loaded, the module's script and the load
 * callback are injected, and the callback hides the loader. Robolectric's WebView runs no page
 * or script, so the test plays the engine: it reports the page load to the app's WebViewClient and
 * makes the call the injected script makes.
 */
@RunWith(RobolectricTestRunner.class)
public class WebviewTest {

    private static final String PAGE = "http://127.0.0.1:8765/files/website.html";
    private static final String SCRIPT = "document.body.style.backgroundColor = '#F5F5F0'";

    @Test
    public void pageLoadsScriptCallsBackAndLoaderHides() throws Exception {
        ContentTestData.loadInstance(RuntimeEnvironment.getApplication(), 11);
        RQCtrlWebview activity = ContentTestData.start(RQCtrlWebview.class, 1111);
        WebView web = (WebView) activity.findViewById(R.id.webview);
        View loader = activity.findViewById(R.id.webview_loader);
        ShadowWebView shadow = shadowOf(web);

        assertTrue(TestUtil.runUntil(() -> PAGE.equals(shadow.getLastLoadedUrl()), 20000));
        HttpURLConnection page = (HttpURLConnection) new URL(PAGE).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("<h1>Kurz by Jaco</h1>"));
        }

        WebViewClient client = shadow.getWebViewClient();
        client.onPageStarted(web, PAGE, null);
        assertEquals(View.VISIBLE, loader.getVisibility());
        // Hidden until the module's script has run.
        assertEquals(View.INVISIBLE, web.getVisibility());

        client.onPageFinished(web, PAGE);
        String injected = shadow.getLastLoadedUrl();
        // The script is one statement and the callback another.
        assertEquals("javascript:" + SCRIPT + ";(function() {Android.loadingFinished();})();", injected);

        ((JavascriptLoadListener) shadow.getJavascriptInterface("Android")).loadingFinished();
        assertTrue(TestUtil.runUntil(() -> loader.getVisibility() == View.INVISIBLE
                && web.getVisibility() == View.VISIBLE, 20000));
        assertEquals(View.GONE, activity.findViewById(R.id.webview_no_content).getVisibility());
    }

    @Test
    public void downloadNoAppOpensLeavesThePage() throws Exception {
        ContentTestData.loadInstance(RuntimeEnvironment.getApplication(), 11);
        RQCtrlWebview activity = ContentTestData.start(RQCtrlWebview.class, 1111);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf((WebView) activity.findViewById(R.id.webview)).getDownloadListener()
                .onDownloadStart(PAGE + ".zip", "", "", "application/zip", 10);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
