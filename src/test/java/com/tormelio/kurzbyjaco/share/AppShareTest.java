/*
 * Checks the settings screen's share chooser: its entries follow the share flags of the stored
 * Features, and each provider starts the expected intent with the share texts and the link. Each
 * test builds a new settings activity over the instance that ShareTestData stores. openChooser
 * clicks the share row and reads the newest AlertDialog's list, and choose picks an entry by its
 * label, then polls for the activity that gets started. Tests that need a target app first
 * register a package or an intent handler with the shadow package manager.
 */
package com.tormelio.kurzbyjaco.share;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.features.Features;
import com.tormelio.kurzbyjaco.modules.settings.RQCtrlSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing the app from Settings: the chooser lists the providers the instance's features enable,
 * and each provider starts its app (or dialog) with the instance's share texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppShareTest {

    /**
     * The link expected at the end of every share text; it points at the stub server's files.
     */
    private static final String LINK = "http://127.0.0.1:8765/files/app.html";

    private RQCtrlSettings mSettings;

    @Before
    public void setUp() throws Exception {
        ShareTestData.loadInstance(RuntimeEnvironment.getApplication());
        // Built after the instance is stored, so the chooser reads the stored features.
        mSettings = Robolectric.buildActivity(RQCtrlSettings.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // Drops the file provider roots that image sharing registers, so the next test starts
        // without them.
        TestUtil.forgetFileProviderRoots();
    }

    private ListView openChooser() {
        mSettings.findViewById(R.id.settings_share).performClick();
        // The latest dialog is the chooser that the click just opened.
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    private static List<String> options(ListView items) {
        List<String> options = new ArrayList<>();
        // Labels are read from the adapter rather than from child views, so entries count whether
        // or not they are laid out.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            options.add(items.getAdapter().getItem(i).toString());
        }
        return options;
    }

    private Intent choose(String provider) throws Exception {
        ListView items = openChooser();
        // The provider must be among the listed labels, since indexOf gives -1 otherwise.
        int i = options(items).indexOf(provider);
        // Position and id are both passed as the index.
        items.performItemClick(items.getChildAt(i), i, i);
        final Intent[] started = new Intent[1];
        // Assigning inside the condition keeps the first non-null intent. The wait allows up to
        // 30000 ms because some providers do background work, such as fetching an image, before
        // they start anything.
        assertTrue(TestUtil.runUntil(() -> (started[0] = shadowOf(mSettings).getNextStartedActivity()) != null, 30000));
        return started[0];
    }

    @Test
    public void chooserListsTheEnabledProviders() throws Exception {
        // With the stored features, all five providers are listed in this order.
        assertEquals(Arrays.asList("Email", "Facebook", "Twitter", "Sms", "Instagram"), options(openChooser()));

        // After two flags are turned off in a write transaction, the next click builds a new
        // chooser without Twitter and Sms, and the remaining entries keep their order.
        Features features = TormeLio.appRealm.where(Features.class).findFirst();
        TormeLio.appRealm.beginTransaction();
        features.setShareTwitter(false);
        features.setShareSms(false);
        TormeLio.appRealm.commitTransaction();
        assertEquals(Arrays.asList("Email", "Facebook", "Instagram"), options(openChooser()));
    }

    @Test
    public void twitterAppGetsTheTweet() throws Exception {
        // With the Twitter package installed, the share goes as ACTION_SEND to that package, with
        // the text and the link joined by a space.
        ShareTestData.installPackage("com.twitter.android");
        Intent tweet = choose("Twitter");
        assertEquals(Intent.ACTION_SEND, tweet.getAction());
        assertEquals("com.twitter.android", tweet.getPackage());
        assertEquals("Book your next haircut with the Kurz by Jaco Berlin app " + LINK,
                tweet.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutTheTwitterAppTheWebComposerOpens() throws Exception {
        // No package is installed here, so a VIEW intent to the web composer is expected, with the
        // text and the url as separate query parameters.
        Intent tweet = choose("Twitter");
        assertEquals(Intent.ACTION_VIEW, tweet.getAction());
        Uri page = tweet.getData();
        assertEquals("twitter.com", page.getHost());
        assertEquals("/intent/tweet", page.getPath());
        assertEquals("Book your next haircut with the Kurz by Jaco Berlin app", page.getQueryParameter("text"));
        assertEquals(LINK, page.getQueryParameter("url"));
    }

    @Test
    public void instagramGetsTheDownloadedIcon() throws Exception {
        // The Instagram handler takes SEND. The started intent must carry a content URI from the
        // app's file provider, and the downloaded PNG must exist under files/RQ/images with a
        // nonzero length.
        ShareTestData.installHandler("com.instagram.android", Intent.ACTION_SEND, null);
        Intent post = choose("Instagram");
        assertEquals(Intent.ACTION_SEND, post.getAction());
        assertEquals("com.instagram.android", post.getPackage());
        assertEquals("content://com.tormelio.kurzbyjaco.fileprovider/images/RQ-temporary-image.png",
                post.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertEquals("image/png", post.getType());
        assertTrue(new File(mSettings.getFilesDir(), "RQ/images/RQ-temporary-image.png").length() > 0);
    }

    @Test
    public void smsEmailAndFacebookCarryTheShareTexts() throws Exception {
        // For Sms and Email the started intent wraps the share intent in its EXTRA_INTENT extra,
        // so the inner intent is read out. Handlers for the sms and mailto schemes are registered
        // first.
        ShareTestData.installHandler("org.example.sms", Intent.ACTION_VIEW, "sms");
        Intent sms = choose("Sms").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("sms:", sms.getDataString());
        assertEquals("Get the Kurz by Jaco Berlin app: " + LINK, sms.getStringExtra("sms_body"));

        ShareTestData.installHandler("org.example.mail", Intent.ACTION_SENDTO, "mailto");
        Intent mail = choose("Email").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Kurz by Jaco Berlin", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Book your next haircut with the Kurz by Jaco Berlin app: " + LINK,
                mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

        // granted at install from the manifest on a device
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        // The Facebook share starts the SDK's FacebookActivity, and the link sits in the params
        // bundle inside the method-arguments extra.
        Intent facebook = choose("Facebook");
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
        Bundle params = facebook.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS").getBundle("params");
        assertEquals(LINK, params.getString("link"));
    }
}
