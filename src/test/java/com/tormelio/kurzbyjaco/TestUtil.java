package com.tormelio.kurzbyjaco;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormelio.kurzbyjaco.api.Model;
import com.tormelio.kurzbyjaco.api.company.Company;
import com.tormelio.kurzbyjaco.api.instance.InstanceService;
import com.tormelio.kurzbyjaco.helpers.ClientDelegate;
import com.tormelio.kurzbyjaco.helpers.RealmConfigs;
import com.tormelio.kurzbyjaco.splash.DictionaryService;

import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import io.realm.Realm;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test helpers: the app's stores as the start fills them from the stub server, bounded runs
 * of the paused main looper (so Retrofit callbacks and AsyncTask results arrive), what the screens
 * show, and raw calls to the stub server.
 */
public final class TestUtil {

    /** The stub server's address, without a trailing slash. */
    public static final String STUB_SERVER_URL = "http://" + StubServer.HOST + ":" + StubServer.PORT;

    private TestUtil() {
    }

    /**
     * Stores the stub server's first instance of the client's company in a fresh appRealm, as
     * RQGetInstance does at the start.
     *
     * @return the id of the stored instance
     */
    public static int loadInstance(Context context) throws Exception {
        StubServer.ensureStarted();
        Company company = TormeLio.getRetrofit().create(InstanceService.class)
                .getInstances(ClientDelegate.getClientIdentifier(context)).execute().body();
        return loadInstance(context, company.getInstances().get(0).getId());
    }

    /**
     * Stores the stub server's instance of this id (11 Berlin, 12 Hamburg) in a fresh appRealm.
     *
     * @return the id of the stored instance
     */
    public static int loadInstance(Context context, int instanceId) throws Exception {
        StubServer.ensureStarted();
        Model model = TormeLio.getRetrofit().create(InstanceService.class).getInstance(instanceId).execute().body();

        TormeLio.appRealm.close();
        Realm.deleteRealm(RealmConfigs.getApplicationConfig(context));
        TormeLio.initAppRealm(context);
        TormeLio.appRealm.beginTransaction();
        TormeLio.appRealm.copyToRealm(model);
        TormeLio.appRealm.commitTransaction();
        return instanceId;
    }

    /** Loads the stub server's English dictionary into the app, as the splash does. */
    public static void loadDictionary() throws Exception {
        JsonElement dictionary = TormeLio.getRetrofit().create(DictionaryService.class)
                .getDictionary("en", "casual").execute().body();
        TormeLio.mDictionary.setNewDictionary(dictionary.getAsJsonObject().getAsJsonObject("dictionary"));
        TormeLio.dictionaryUpdated();
    }

    /** Empties userRealm, which lives on between tests. */
    public static void clearUserRealm(Context context) {
        TormeLio.userRealm.close();
        Realm.deleteRealm(RealmConfigs.getUserConfig(context));
        TormeLio.initUserRealm(context);
    }

    /**
     * Forgets the roots FileProvider keeps for the whole process: each Robolectric test has its own
     * files directory.
     */
    public static void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Idles the main looper every 20 ms until the condition is true or timeoutMs has passed.
     *
     * @return whether the condition became true
     */
    public static boolean waitFor(Callable<Boolean> condition, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }

    /**
     * Runs the main looper, letting its clock advance 50 ms a turn (so delayed messages, e.g.
     * Picasso's batched results, arrive), until the condition holds or timeoutMs (real time) has passed.
     *
     * @return whether the condition holds
     */
    public static boolean runUntil(Callable<Boolean> condition, long timeoutMs) throws Exception {
        return runUntil(condition, timeoutMs, 50);
    }

    /**
     * Like {@link #runUntil(Callable, long)}, moving the looper's clock on by stepMillis each turn.
     *
     * @return whether the condition holds
     */
    public static boolean runUntil(Callable<Boolean> condition, long timeoutMs, long stepMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            Thread.sleep(20);
        }
        return true;
    }

    /** @return the text of the snackbar the activity shows, or null */
    public static String snackbarText(Activity activity) {
        TextView text = (TextView) activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** @return the message of the dialog shown last, if it is still showing, or null */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** @return the shown row of the list whose TextView titleId reads title */
    public static View rowWithTitle(RecyclerView list, int titleId, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = (TextView) row.findViewById(titleId);
            if (text != null && title.equals(text.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row titled " + title);
    }

    /**
     * A request to the stub server without credentials.
     *
     * @param path the path after the server's address, starting with "/"
     * @return the JSON object replied, or null if the reply is no JSON object
     */
    public static JsonObject http(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(STUB_SERVER_URL + path).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        return text.startsWith("{") ? new JsonParser().parse(text).getAsJsonObject() : null;
    }
}
