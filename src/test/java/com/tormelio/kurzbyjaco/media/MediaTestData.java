package com.tormelio.kurzbyjaco.media;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.Model;
import com.tormelio.kurzbyjaco.api.company.Company;
import com.tormelio.kurzbyjaco.api.instance.InstanceService;
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.helpers.ClientDelegate;
import com.tormelio.kurzbyjaco.helpers.RealmConfigs;
import com.tormelio.kurzbyjaco.splash.DictionaryService;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import io.realm.Realm;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stores the stub server's first instance and the dictionary the way the start does, and finds
 * rows in the media screens.
 */
final class MediaTestData {

    private MediaTestData() {
    }

    static void loadInstance(Context context) throws Exception {
        StubServer.ensureStarted();
        InstanceService service = TormeLio.getRetrofit().create(InstanceService.class);
        Company company = service.getInstances(ClientDelegate.getClientIdentifier(context)).execute().body();
        Model model = service.getInstance(company.getInstances().get(0).getId()).execute().body();

        TormeLio.appRealm.close();
        Realm.deleteRealm(RealmConfigs.getApplicationConfig(context));
        TormeLio.initAppRealm(context);
        TormeLio.appRealm.beginTransaction();
        TormeLio.appRealm.copyToRealm(model);
        TormeLio.appRealm.commitTransaction();

        JsonElement dictionary = TormeLio.getRetrofit().create(DictionaryService.class)
                .getDictionary("en", "casual").execute().body();
        TormeLio.mDictionary.setNewDictionary(dictionary.getAsJsonObject().getAsJsonObject("dictionary"));
        TormeLio.dictionaryUpdated();

        // FileProvider caches its roots once per process; each Robolectric test has its own files dir
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Like TestUtil.waitFor, but lets the clock run too (50 ms a turn), so delayed messages of
     * background loopers (Picasso batches its results) arrive.
     */
    static boolean waitFor(Callable<Boolean> condition, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return true;
    }

    /**
     * Registers a mail app, so the app's "is a mail app installed" check passes.
     */
    static void installMailApp() {
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("mailto");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(mail, filter);
    }

    static int moduleId(String type) {
        Module module = TormeLio.appRealm.where(Module.class).equalTo("type", type).findFirst();
        return module.getId();
    }

    static View rowWithTitle(RecyclerView list, int titleId, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = (TextView) row.findViewById(titleId);
            if (text != null && title.equals(text.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row titled " + title);
    }
}
