/*
 * Exercises Realm storage of the app's models through the Realm instances that TormeLio keeps in
 * static fields: app, startup, user and cart. Each test writes objects in transactions, then reads
 * them back with queries. The checks cover links, lists, primary-key replacement and live results.
 * One test calls the first Retrofit interceptor on a separate thread to see which stored token it
 * sends. Another deletes and reopens the app Realm, then checks that a copy kept in the user Realm
 * is still there.
 */
package com.tormelio.kurzbyjaco.realm;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.Model;
import com.tormelio.kurzbyjaco.api.colorscheme.Colorscheme;
import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorWhite;
import com.tormelio.kurzbyjaco.api.colorscheme.logo.LogoBackground;
import com.tormelio.kurzbyjaco.api.instance.language.Language;
import com.tormelio.kurzbyjaco.api.user.Authentication;
import com.tormelio.kurzbyjaco.helpers.RealmConfigs;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmItemElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.squareup.okhttp.Connection;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's models stored through the given proxies and mediator in the Realms that TormeLio opens
 * from RealmConfigs.
 */
@RunWith(RobolectricTestRunner.class)
public class RealmStoreTest {

    /**
     * Robolectric's application object, used for string resources and for the Realm configuration
     * passed to RealmConfigs and TormeLio's init methods.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void colorschemeWithColourLinksIsStoredAndQueried() {
        Realm realm = TormeLio.appRealm;
        Colorscheme scheme = new Colorscheme();
        FixedColorWhite white = new FixedColorWhite();
        white.setRed(250);
        white.setAlpha(0.5);
        scheme.setFixedColourWhite(white);
        LogoBackground logo = new LogoBackground();
        logo.setBlue(12);
        scheme.setLogoBackground(logo);

        realm.beginTransaction();
        // copyToRealmOrUpdate copies the linked FixedColorWhite and LogoBackground along with the
        // scheme, so they become rows of their own that the queries below can find directly.
        realm.copyToRealmOrUpdate(scheme);
        realm.commitTransaction();

        Colorscheme stored = realm.where(Colorscheme.class).findFirst();
        assertEquals(250, stored.getFixedColourWhite().getRed());
        assertEquals(0.5, stored.getFixedColourWhite().getAlpha(), 0);
        assertEquals(12, stored.getLogoBackground().getBlue());
        // A link that was never set stays null after the copy; it does not become an empty object.
        assertNull(stored.getFixedColourBlack());
        // Querying the colour class by field value shows the field itself was stored: 250 matches
        // the copied row and 251 matches nothing.
        assertNotNull(realm.where(FixedColorWhite.class).equalTo("red", 250).findFirst());
        assertNull(realm.where(FixedColorWhite.class).equalTo("red", 251).findFirst());

        // A managed colour set again changes the stored row for every reader.
        realm.beginTransaction();
        // stored is managed, so this getter returns the managed linked row and the setter writes
        // into it; changing a managed object outside a transaction makes Realm throw.
        stored.getFixedColourWhite().setRed(1);
        realm.commitTransaction();
        assertEquals(1, realm.where(Colorscheme.class).findFirst().getFixedColourWhite().getRed());
        // Still only one FixedColorWhite row, because the edit changed the existing row in place
        // and did not add a copy.
        assertEquals(1, realm.allObjects(FixedColorWhite.class).size());
    }

    @Test
    public void interceptorSendsTheTokenLastStoredByPrimaryKey() throws Exception {
        Realm startup = TormeLio.startupRealm;
        // The startup Realm must begin empty so that the single row counted below can only come
        // from this loop.
        assertTrue(startup.isEmpty());
        for (String token : new String[] {"first", "second"}) {
            Authentication authentication = new Authentication();
            authentication.setApiToken(token);
            startup.beginTransaction();
            // The two Authentication objects must share a primary key value: the second
            // copyToRealmOrUpdate replaces the first row instead of adding one, as the count of 1
            // confirms.
            startup.copyToRealmOrUpdate(authentication);
            startup.commitTransaction();
        }
        assertEquals(1, startup.allObjects(Authentication.class).size());

        // The interceptor opens the startup Realm on an OkHttp thread.
        final Interceptor interceptor = TormeLio.getRetrofit().client().interceptors().get(0);
        // Carries the request the interceptor forwards out of the worker thread; join() below
        // guarantees the value is visible to the test thread before it is read.
        final AtomicReference<Request> sent = new AtomicReference<>();
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A minimal Chain: request() supplies the outgoing request, proceed() records
                    // what the interceptor passes on and answers 200 with no network, and
                    // connection() returns null.
                    interceptor.intercept(new Interceptor.Chain() {
                        @Override
                        public Request request() {
                            return new Request.Builder().url("http://127.0.0.1:8765/instance").build();
                        }

                        @Override
                        public Response proceed(Request request) {
                            sent.set(request);
                            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).build();
                        }

                        @Override
                        public Connection connection() {
                            return null;
                        }
                    });
                } catch (Exception e) {
                    // Rethrown unchecked so a failure ends the worker; sent then stays null and
                    // the header lookup below fails the test.
                    throw new RuntimeException(e);
                }
            }
        });
        worker.start();
        // Waits for the worker to finish so sent is set before the test thread reads it.
        worker.join();
        // The header has the form "Basic " plus base64 of the auth_username resource, a colon and
        // the token. Decoding it to "...:second" shows the interceptor read the token stored last.
        String header = sent.get().header("Authorization");
        assertEquals(mApp.getString(R.string.auth_username) + ":second",
                new String(Base64.decode(header.substring("Basic ".length()), Base64.NO_WRAP)));
        // Reading the startup Realm from the worker thread leaves its stored data in place.
        assertFalse(startup.isEmpty());
    }

    @Test
    public void modelKeepsItsLanguageListAndIsReplacedByDeleteRealm() {
        Realm app = TormeLio.appRealm;
        Model model = new Model();
        model.setLanguages(new RealmList<Language>());
        for (String locale : new String[] {"de", "en"}) {
            Language language = new Language();
            language.setLocale(locale);
            model.getLanguages().add(language);
        }
        app.beginTransaction();
        // copyToRealm returns the managed copy, and adding to its list inside the same transaction
        // writes straight into the Realm, so the list ends as de, en, fr in insertion order.
        Model stored = app.copyToRealm(model);
        Language french = new Language();
        french.setLocale("fr");
        stored.getLanguages().add(french);
        app.commitTransaction();

        // A RealmList keeps insertion order, so index 1 is en; sorting all Language rows by locale
        // also gives de, en, fr, so index 2 is fr.
        RealmList<Language> languages = app.where(Model.class).findFirst().getLanguages();
        assertEquals(3, languages.size());
        assertEquals("en", languages.get(1).getLocale());
        assertEquals("fr", app.where(Language.class).findAllSorted("locale").get(2).getLocale());

        // Settings copy a language of the app Realm into the user Realm.
        Realm user = TormeLio.userRealm;
        user.beginTransaction();
        // Copying a managed object from one Realm into another writes an independent row in the
        // user Realm; that row has no tie to the app Realm file deleted below.
        user.copyToRealm(app.where(Language.class).equalTo("locale", "de").findFirst());
        user.commitTransaction();

        // RQGetInstance closes the app Realm, deletes it and opens it anew, empty.
        TormeLio.appRealm.close();
        // deleteRealm refuses while an instance on the file is still open, which is why the app
        // Realm is closed first.
        Realm.deleteRealm(RealmConfigs.getApplicationConfig(mApp));
        TormeLio.initAppRealm(mApp);
        assertTrue(TormeLio.appRealm.isEmpty());
        // The Model obtained from the closed instance is no longer valid and its data can no
        // longer be read.
        assertFalse(stored.isValid());
        assertEquals("de", user.where(Language.class).findFirst().getLocale());
    }

    @Test
    public void cartResultsFollowRemovalsAndTransactionCallbacksComeAfterCommit() {
        // Opens the cart Realm for this test before the field is read.
        TormeLio.initCartRealm(mApp);
        final Realm cart = TormeLio.cartRealm;
        final AtomicReference<String> success = new AtomicReference<>();
        for (final String uid : new String[] {"a", "b"}) {
            final RealmItemElement item = new RealmItemElement();
            item.setUid(uid);
            item.setCount(2);
            // executeTransaction with a callback does not call onSuccess right away; the callback
            // is posted to the looper, so success is still null when the loop ends.
            cart.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(item);
                }
            }, new Realm.Transaction.Callback() {
                @Override
                public void onSuccess() {
                    // Records the uid and the row count seen when the callback runs; each callback
                    // overwrites the previous value.
                    success.set(uid + " " + cart.where(RealmItemElement.class).findAll().size());
                }
            });
        }
        assertNull(success.get());
        // Idling the main looper delivers both callbacks in order; the last one sees uid b and two
        // rows, giving "b 2".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("b 2", success.get());

        RealmResults<RealmItemElement> items = cart.where(RealmItemElement.class).findAll();
        cart.beginTransaction();
        // items is a live RealmResults: after the first row is removed and the transaction
        // committed, it shrinks to one element, and that element is b.
        items.get(0).removeFromRealm();
        cart.commitTransaction();
        assertEquals(1, items.size());
        assertEquals("b", items.first().getUid());

        // allObjects also returns live results, so clearing the b rows through a separate query
        // empties left as well.
        List<RealmItemElement> left = cart.allObjects(RealmItemElement.class);
        cart.beginTransaction();
        // clear() on RealmResults deletes the matching rows from the Realm, not just from the
        // list.
        cart.where(RealmItemElement.class).equalTo("uid", "b").findAll().clear();
        cart.commitTransaction();
        assertEquals(0, left.size());
        assertTrue(cart.isEmpty());
    }
}
