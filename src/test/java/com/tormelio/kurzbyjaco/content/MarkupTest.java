/*
 * Checks the markup screen with Robolectric on two instances: module 1109 of instance 11 has HTML
 * and module 1204 of instance 12 has none. The first test waits for the web view's last loadData
 * call and decodes it; the second waits for the loader to hide and checks the no-content view
 * instead.
 */
package com.tormelio.kurzbyjaco.content;

import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.modules.markup.RQCtrlMarkup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The markup module shows its HTML page on its background colour; a module without HTML shows
 * the no-content view.
 */
@RunWith(RobolectricTestRunner.class)
public class MarkupTest {

    @Test
    public void showsHtmlOnBackground() throws Exception {
        ContentTestData.loadInstance(RuntimeEnvironment.getApplication(), 11);
        RQCtrlMarkup activity = ContentTestData.start(RQCtrlMarkup.class, 1109);
        WebView web = (WebView) activity.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);

        assertTrue(TestUtil.runUntil(() -> shadow.getLastLoadData() != null, 20000));
        // Base64, so that '#' and '%' in a page stay text.
        assertEquals("base64", shadow.getLastLoadData().encoding);
        // The data is Base64, so it is decoded as UTF-8 before comparing the start of the page.
        assertTrue(new String(Base64.decode(shadow.getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8)
                .startsWith("<h1>About Kurz by Jaco</h1>"));
        // The colour is compared as an ARGB int, with opaque alpha in the top byte.
        assertEquals(0xFFF5F5F0, shadow.getBackgroundColor());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.deal_no_content).getVisibility());
        // The loader is hidden once the page is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.markup_loader).getVisibility());
    }

    @Test
    public void emptyHtmlShowsNoContent() throws Exception {
        ContentTestData.loadInstance(RuntimeEnvironment.getApplication(), 12);
        RQCtrlMarkup activity = ContentTestData.start(RQCtrlMarkup.class, 1204);
        View noContent = activity.findViewById(R.id.deal_no_content);

        // Waiting on the loader rather than on the no-content view ties the checks to the end of
        // loading.
        assertTrue(TestUtil.runUntil(() -> activity.findViewById(R.id.markup_loader).getVisibility() == View.GONE, 20000));
        assertEquals(View.VISIBLE, noContent.getVisibility());
        assertEquals(TormeLio.getString("general_label_no_content"),
                ((TextView) noContent.findViewById(R.id.no_content_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.webview).getVisibility());
        // No loadData call was made at all for the empty page.
        assertEquals(null, shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadData());
    }
}
