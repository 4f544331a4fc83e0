package com.tormelio.kurzbyjaco.deals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.account.AccountService;
import com.tormelio.kurzbyjaco.account.UserRootModel;
import com.tormelio.kurzbyjaco.api.Model;
import com.tormelio.kurzbyjaco.api.company.Company;
import com.tormelio.kurzbyjaco.api.instance.InstanceService;
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.api.user.VoucherRealm;
import com.tormelio.kurzbyjaco.modules.deal.RQCtrlDeal;
import com.tormelio.kurzbyjaco.modules.deal.RQCtrlDealDetail;
import com.tormelio.kurzbyjaco.helpers.ClientDelegate;
import com.tormelio.kurzbyjaco.helpers.RealmConfigs;
import com.tormelio.kurzbyjaco.splash.DictionaryService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.realm.Realm;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the app holds after its start, for the deal and membership screens: the stub server's
 * first instance of the client's company in appRealm and the dictionary (as the splash loads
 * them), and a user in userRealm (as registration stores it). Also reads dialogs and snackbars.
 */
final class DealsTestData {

    private static final List<ActivityController<?>> sScreens = new ArrayList<>();

    static final String BASE = "http://" + StubServer.HOST + ":" + StubServer.PORT + "/";

    private DealsTestData() {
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

        TormeLio.userRealm.close();
        Realm.deleteRealm(RealmConfigs.getUserConfig(context));
        TormeLio.initUserRealm(context);

        JsonObject dictionary = TormeLio.getRetrofit().create(DictionaryService.class)
                .getDictionary("en", "casual").execute().body().getAsJsonObject().getAsJsonObject("dictionary");
        TormeLio.mDictionary.setNewDictionary(dictionary);
        TormeLio.dictionaryUpdated();
    }

    static int moduleId(String type) {
        Module module = TormeLio.appRealm.where(Module.class).equalTo("type", type).findFirst();
        return module.getId();
    }

    /** Registers a new user on the server (user/save) and returns its id. */
    static int newUser(String firstname, String lastname) throws Exception {
        String email = firstname.toLowerCase() + System.nanoTime() + "@example.com";
        JsonObject reply = http("POST", "user/save", "{\"instance_id\":11,\"firstname\":\"" + firstname
                + "\",\"lastname\":\"" + lastname + "\",\"email\":\"" + email
                + "\",\"userfields\":[{\"instancefield_id\":3,\"value\":\"Mitte\"}]}");
        return reply.getAsJsonObject("user").get("id").getAsInt();
    }

    /** Stores the server's user and vouchers in userRealm, as UserDelegate does. */
    static void storeUser(int userId) throws Exception {
        UserRootModel model = TormeLio.getRetrofit().create(AccountService.class).getUser(userId).execute().body();
        TormeLio.userRealm.beginTransaction();
        TormeLio.userRealm.allObjects(VoucherRealm.class).clear();
        TormeLio.userRealm.copyToRealmOrUpdate(model.getUser());
        TormeLio.userRealm.copyToRealmOrUpdate(model.getVouchers());
        TormeLio.userRealm.commitTransaction();
    }

    static JsonObject http(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        return text.startsWith("{") ? new JsonParser().parse(text).getAsJsonObject() : null;
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        sScreens.add(controller);
        return controller.setup().get();
    }

    /**
     * Leaves the screens a test started, as Android does: their countdown timers stop, so they
     * post nothing into the next test.
     */
    static void closeScreens() {
        for (ActivityController<?> controller : sScreens) {
            controller.pause().stop().destroy();
        }
        sScreens.clear();
    }

    /** Starts the activity the screen asked for, as Android would. */
    @SuppressWarnings("unchecked")
    static Activity startNext(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // The same start is also listed among the starts for a result.
        shadowOf(from).getNextStartedActivityForResult();
        return start(c, next);
    }

    /** Runs the main looper, letting its clock advance, until the condition holds (at most 30 s). */
    static boolean runUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return true;
    }

    /** The message of the dialog showing last, or null. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    static AlertDialog alert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the positive button of the dialog showing last; the dialog acts on the looper. */
    static void clickPositive() {
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content of the dialog showing last. */
    static View alertWindow() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** @return the text of the snackbar the activity shows, or null */
    static String snackbarText(Activity activity) {
        TextView text = find(activity.getWindow().getDecorView(), R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    static TextView find(View view, int id) {
        if (view.getId() == id) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
    static RecyclerView list(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Title, price and (when shown) credits of each deal row the list shows. */
    static List<List<String>> dealRows(Activity activity, int listId) {
        List<List<String>> rows = new ArrayList<>();
        RecyclerView list = list(activity, listId);
        for (int i = 0; list != null && list.isShown() && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            List<String> texts = new ArrayList<>();
            for (int id : new int[]{R.id.deal_list_item_title, R.id.deal_list_item_price, R.id.deal_list_item_credits}) {
                TextView t = (TextView) row.findViewById(id);
                if (t.getVisibility() == View.VISIBLE && t.getText().length() > 0) {
                    texts.add(t.getText().toString());
                }
            }
            rows.add(texts);
        }
        return rows;
    }

    /** Opens the deal module and taps the deal with this name on its tab; returns the detail screen. */
    static RQCtrlDealDetail openDeal(String name, boolean loyalty) throws Exception {
        RQCtrlDeal list = start(RQCtrlDeal.class, new Intent().putExtra("RC:MID", moduleId("deal")));
        int listId = loyalty ? R.id.loyalty_deal_recyclerview : R.id.deal_recyclerview;
        if (loyalty) {
            runUntil(() -> list(list, listId) != null);
            ((ViewPager) list.findViewById(R.id.deal_viewpager)).setCurrentItem(1);
        }
        if (!runUntil(() -> row(list, listId, name) != null)) {
            throw new AssertionError("no deal " + name);
        }
        row(list, listId, name).performClick();
        RQCtrlDealDetail detail = (RQCtrlDealDetail) startNext(list);
        return detail;
    }

    private static View row(Activity activity, int listId, String name) {
        RecyclerView list = list(activity, listId);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.deal_list_item_title))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Like runUntil, moving the looper's clock on by stepMillis each round (at most 60 s real time). */
    static boolean runUntil(Callable<Boolean> condition, long stepMillis) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            Thread.sleep(20);
        }
        return true;
    }
}
