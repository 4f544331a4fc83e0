package com.tormelio.kurzbyjaco.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.squareup.okhttp.Interceptor;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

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
        TestUtil.loadInstance(context, instanceId);
        TestUtil.loadDictionary();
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
}
