/*
 * Checks, under Robolectric, that the settings screen's terms and privacy rows start page
 * activities and that those pages load their HTML into a WebView as base64 data. It also checks
 * that a page started with a null "options" extra hides the WebView and shows the no-content view
 * instead. The first test drives the settings activity and captures the intents it starts. It then
 * builds each page activity from its intent, and loadedHtml decodes whatever that page's WebView
 * last loaded.
 */
package com.tormelio.kurzbyjaco.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.modules.settings.RQCtrlSettings;
import com.tormelio.kurzbyjaco.modules.settings.RQCtrlSettingsPrivacy;
import com.tormelio.kurzbyjaco.modules.settings.RQCtrlSettingsTerms;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The terms and privacy rows open pages that show the HTML of the instance settings
 * (instances/settings/get); opened before the settings arrived, a page shows "no content".
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every page reads the same stored instance with an empty user
        // store; the returned instance id is not needed here.
        SettingsTestData.loadInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void termsAndPrivacyShowTheirHtml() throws Exception {
        final RQCtrlSettings settings = Robolectric.buildActivity(RQCtrlSettings.class).setup().get();
        // A one-element array lets the lambda hand the accepted intent back out, since a lambda
        // can capture only effectively final locals.
        final Intent[] opened = new Intent[1];
        // The click is repeated inside the polling loop because the started intent carries
        // "options" only once the settings have arrived. Intents from earlier clicks have a null
        // extra, so they are dropped and the row is clicked again, for up to 10000 ms.
        assertTrue(TestUtil.runUntil(() -> {
            settings.findViewById(R.id.settings_terms).performClick();
            opened[0] = shadowOf(settings).getNextStartedActivity();
            return opened[0].getParcelableExtra("options") != null;
        }, 10000));
        Activity terms = Robolectric.buildActivity(RQCtrlSettingsTerms.class, opened[0]).setup().get();
        assertTrue(loadedHtml(terms).contains("<h1>Terms and conditions</h1>"));

        // Clicked once without polling: the terms loop has already waited until the settings
        // arrived, so this intent is built from them.
        settings.findViewById(R.id.settings_privacypolicy_text).performClick();
        Intent privacyIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(RQCtrlSettingsPrivacy.class.getName(), privacyIntent.getComponent().getClassName());
        Activity privacy = Robolectric.buildActivity(RQCtrlSettingsPrivacy.class, privacyIntent).setup().get();
        // The page's action bar title must be the dictionary's privacy label.
        assertEquals(TormeLio.getString("settings_overview_label_privacy"),
                ((RQCtrlSettingsPrivacy) privacy).getSupportActionBar().getTitle().toString());
        assertTrue(loadedHtml(privacy).contains("<h1>Privacy policy</h1>"));
    }

    @Test
    public void pageOpenedBeforeSettingsShowsNoContent() throws Exception {
        // An explicit null "options" extra gives the intent a page receives when it is opened
        // before the settings arrive.
        Intent early = new Intent(RuntimeEnvironment.getApplication(), RQCtrlSettingsPrivacy.class)
                .putExtra("options", (android.os.Parcelable) null);
        Activity privacy = Robolectric.buildActivity(RQCtrlSettingsPrivacy.class, early).setup().get();

        assertEquals(View.GONE, privacy.findViewById(R.id.webview).getVisibility());
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.deal_no_content).getVisibility());
    }

    private static String loadedHtml(Activity page) {
        WebView webview = (WebView) page.findViewById(R.id.webview);
        assertEquals(View.VISIBLE, webview.getVisibility());
        // The shadow records the last loadData call. The pages pass base64, so the data is decoded
        // and read as UTF-8 before the text checks.
        assertEquals("base64", shadowOf(webview).getLastLoadData().encoding);
        return new String(android.util.Base64.decode(shadowOf(webview).getLastLoadData().data,
                android.util.Base64.DEFAULT), java.nio.charset.StandardCharsets.UTF_8);
    }
}
