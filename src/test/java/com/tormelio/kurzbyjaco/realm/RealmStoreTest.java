package com.tormelio.kurzbyjaco.realm;

import android.app.Application;
import android.os.Looper;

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
import org.robolectric.annotation.Config;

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
 * The app's models stored through the given proxies and mediator in the Realms of RealmConfigs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmStoreTest {

    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void colorschemeWithColourLinksIsStoredAndQueried() {
        Realm realm = Realm.getInstance(RealmConfigs.getApplicationConfig(mApp));
        Colorscheme scheme = new Colorscheme();
        FixedColorWhite white = new FixedColorWhite();
        white.setRed(250);
        white.setAlpha(0.5);
        scheme.setFixedColourWhite(white);
        LogoBackground logo = new LogoBackground();
        logo.setBlue(12);
        scheme.setLogoBackground(logo);

        realm.beginTransaction();
        realm.copyToRealmOrUpdate(scheme);
        realm.commitTransaction();

        Colorscheme stored = realm.where(Colorscheme.class).findFirst();
        assertEquals(250, stored.getFixedColourWhite().getRed());
        assertEquals(0.5, stored.getFixedColourWhite().getAlpha(), 0);
        assertEquals(12, stored.getLogoBackground().getBlue());
        assertNull(stored.getFixedColourBlack());
        assertNotNull(realm.where(FixedColorWhite.class).equalTo("red", 250).findFirst());
        assertNull(realm.where(FixedColorWhite.class).equalTo("red", 251).findFirst());

        // A managed colour set again changes the stored row for every reader.
        realm.beginTransaction();
        stored.getFixedColourWhite().setRed(1);
        realm.commitTransaction();
        assertEquals(1, realm.where(Colorscheme.class).findFirst().getFixedColourWhite().getRed());
        assertEquals(1, realm.allObjects(FixedColorWhite.class).size());
    }

    @Test
    public void primaryKeyUpdatesTheStoredAuthenticationOnEveryThread() throws Exception {
        Realm startup = Realm.getInstance(RealmConfigs.getStartupConfig(mApp));
        assertTrue(startup.isEmpty());
        for (String token : new String[] {"first", "second"}) {
            Authentication authentication = new Authentication();
            authentication.setApiToken(token);
            startup.beginTransaction();
            startup.copyToRealmOrUpdate(authentication);
            startup.commitTransaction();
        }
        assertEquals(1, startup.allObjects(Authentication.class).size());
        assertFalse(startup.isEmpty());

        // The interceptor opens the startup Realm on an OkHttp thread and closes it again.
        final AtomicReference<String> seen = new AtomicReference<>();
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                Realm realm = Realm.getInstance(RealmConfigs.getStartupConfig(mApp));
                seen.set(realm.where(Authentication.class).findFirst().getApiToken());
                realm.close();
            }
        });
        worker.start();
        worker.join();
        assertEquals("second", seen.get());
        assertEquals("second", startup.where(Authentication.class).findFirst().getApiToken());
    }

    @Test
    public void modelKeepsItsLanguageListAndIsReplacedByDeleteRealm() {
        Realm app = Realm.getInstance(RealmConfigs.getApplicationConfig(mApp));
        Model model = new Model();
        model.setLanguages(new RealmList<Language>());
        for (String locale : new String[] {"de", "en"}) {
            Language language = new Language();
            language.setLocale(locale);
            model.getLanguages().add(language);
        }
        app.beginTransaction();
        Model stored = app.copyToRealm(model);
        Language french = new Language();
        french.setLocale("fr");
        stored.getLanguages().add(french);
        app.commitTransaction();

        RealmList<Language> languages = app.where(Model.class).findFirst().getLanguages();
        assertEquals(3, languages.size());
        assertEquals("en", languages.get(1).getLocale());
        assertEquals("fr", app.where(Language.class).findAllSorted("locale").get(2).getLocale());

        // Settings copy a language of the app Realm into the user Realm.
        Realm user = Realm.getInstance(RealmConfigs.getUserConfig(null));
        user.beginTransaction();
        user.copyToRealm(app.where(Language.class).equalTo("locale", "de").findFirst());
        user.commitTransaction();

        // RQGetInstance closes the app Realm, deletes it and opens it anew, empty.
        app.close();
        Realm.deleteRealm(RealmConfigs.getApplicationConfig(mApp));
        Realm fresh = Realm.getInstance(RealmConfigs.getApplicationConfig(mApp));
        assertTrue(fresh.isEmpty());
        assertFalse(stored.isValid());
        assertEquals("de", user.where(Language.class).findFirst().getLocale());
    }

    @Test
    public void cartResultsFollowRemovalsAndTransactionCallbacksComeAfterCommit() {
        final Realm cart = Realm.getInstance(RealmConfigs.getCartConfig(mApp));
        final AtomicReference<String> success = new AtomicReference<>();
        for (final String uid : new String[] {"a", "b"}) {
            final RealmItemElement item = new RealmItemElement();
            item.setUid(uid);
            item.setCount(2);
            cart.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealm(item);
                }
            }, new Realm.Transaction.Callback() {
                @Override
                public void onSuccess() {
                    success.set(uid + " " + cart.where(RealmItemElement.class).findAll().size());
                }
            });
        }
        assertNull(success.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("b 2", success.get());

        RealmResults<RealmItemElement> items = cart.where(RealmItemElement.class).findAll();
        cart.beginTransaction();
        items.get(0).removeFromRealm();
        cart.commitTransaction();
        assertEquals(1, items.size());
        assertEquals("b", items.first().getUid());

        List<RealmItemElement> left = cart.allObjects(RealmItemElement.class);
        cart.beginTransaction();
        cart.where(RealmItemElement.class).equalTo("uid", "b").findAll().clear();
        cart.commitTransaction();
        assertEquals(0, left.size());
        assertTrue(cart.isEmpty());
    }
}
