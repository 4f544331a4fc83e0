package com.tormelio.kurzbyjaco.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.squareup.okhttp.Interceptor;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.Model;
import com.tormelio.kurzbyjaco.api.instance.InstanceService;
import com.tormelio.kurzbyjaco.helpers.RealmConfigs;
import com.tormelio.kurzbyjaco.splash.DictionaryService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.concurrent.Callable;

import io.realm.Realm;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the app holds after its start, for the contact, markup, RSS and webview screens: one of the
 * stub server's instances in appRealm and the dictionary, as the splash loads them. Also switches the network off and on.
 */
final class ContentTestData {

    /** Sends every API call to a closed port, as when the device is offline. */
    private static final Interceptor OFFLINE = chain -> chain.proceed(
            chain.request().newBuilder().url("http://127.0.0.1:1/").build());

    private ContentTestData() {
    }

    /** Stores the stub server's instance of this id (11 Berlin, 12 Hamburg). */
    static void loadInstance(Context context, int instanceId) throws Exception {
        StubServer.ensureStarted();
        setOnline(true);
        Model model = TormeLio.getRetrofit().create(InstanceService.class).getInstance(instanceId).execute().body();

        TormeLio.appRealm.close();
        Realm.deleteRealm(RealmConfigs.getApplicationConfig(context));
        TormeLio.initAppRealm(context);
        TormeLio.appRealm.beginTransaction();
        TormeLio.appRealm.copyToRealm(model);
        TormeLio.appRealm.commitTransaction();

        JsonObject dictionary = TormeLio.getRetrofit().create(DictionaryService.class)
                .getDictionary("en", "casual").execute().body().getAsJsonObject().getAsJsonObject("dictionary");
        TormeLio.mDictionary.setNewDictionary(dictionary);
        TormeLio.dictionaryUpdated();
    }

    /** Offline: no active network and no server; online: both back. */
    static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        TormeLio.getRetrofit().client().interceptors().remove(OFFLINE);
        if (!online) {
            TormeLio.getRetrofit().client().interceptors().add(OFFLINE);
        }
    }

    static <T extends Activity> T start(Class<T> screen, int moduleId) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("RC:MID", moduleId)).setup().get();
    }

    /** Runs the main looper, letting its clock advance, until the condition holds (at most 20 s). */
    static boolean runUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return true;
    }
}
