package com.tormelio.kurzbyjaco.webshop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.account.AccountService;
import com.tormelio.kurzbyjaco.api.Model;
import com.tormelio.kurzbyjaco.api.company.Company;
import com.tormelio.kurzbyjaco.api.instance.InstanceService;
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.api.user.User;
import com.tormelio.kurzbyjaco.helpers.ClientDelegate;
import com.tormelio.kurzbyjaco.helpers.RealmConfigs;
import com.tormelio.kurzbyjaco.modules.webshop.WebshopDeliveryType;
import com.tormelio.kurzbyjaco.modules.webshop.WebshopRootShop;
import com.tormelio.kurzbyjaco.modules.webshop.WebshopService;
import com.tormelio.kurzbyjaco.modules.webshop.model.LoadWebshop;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmDeliveryData;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmItemElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmVariation;
import com.tormelio.kurzbyjaco.modules.webshop.model.ShopData;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import io.realm.Realm;
import io.realm.RealmList;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stores the stub server's first instance in appRealm (as the start does), empties the user and
 * cart Realms, and reads snackbars and dialogs.
 */
final class WebshopTestData {

    private WebshopTestData() {
    }

    /** @return the id of the webshop module */
    static int loadInstance(Context context) throws Exception {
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

        TormeLio.initCartRealm(context);
        TormeLio.cartRealm.beginTransaction();
        TormeLio.cartRealm.where(RealmItemElement.class).findAll().clear();
        TormeLio.cartRealm.where(RealmDeliveryData.class).findAll().clear();
        TormeLio.cartRealm.commitTransaction();
        return TormeLio.appRealm.where(Module.class).equalTo("type", "webshop").findFirst().getId();
    }

    /** Stores the server's user 1, as a sign-in does. */
    static User storeUser() throws Exception {
        User user = TormeLio.getRetrofit().create(AccountService.class).getUser(1).execute().body().getUser();
        TormeLio.userRealm.beginTransaction();
        User stored = TormeLio.userRealm.copyToRealmOrUpdate(user);
        TormeLio.userRealm.commitTransaction();
        return stored;
    }

    /** The shop the server loads for a postcode (the answer the address screen passes on). */
    static ShopData loadShop(int moduleId, WebshopDeliveryType type, String postcode) throws Exception {
        WebshopRootShop root = TormeLio.getRetrofit().create(WebshopService.class)
                .getModule(moduleId, new LoadWebshop(postcode, type.get())).execute().body();
        return root.getData();
    }

    /** Stores a cart line as the item detail does (one variation, no options). */
    static void addToCart(String uid, String name, int count, double price, String variationUid, int stock) {
        RealmVariation variation = new RealmVariation();
        variation.setUid(variationUid);
        variation.setServerStock(stock);
        variation.setDescription("");
        RealmItemElement line = new RealmItemElement();
        line.setUid(uid);
        line.setName(name);
        line.setDescription("");
        line.setCount(count);
        line.setPrice(price);
        line.setVariations(new RealmList<RealmVariation>());
        line.getVariations().add(variation);
        TormeLio.cartRealm.beginTransaction();
        TormeLio.cartRealm.copyToRealm(line);
        TormeLio.cartRealm.commitTransaction();
    }

    /** @return the intent a static start method of the app sends from an activity */
    static Intent startedBy(Consumer<Context> start) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(from);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Runs the main looper for a second of its clock. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the main looper, letting its clock advance, until the condition holds (at most 15 s). */
    static boolean runUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        return true;
    }

    /** @return the text of the snackbar the activity shows, or null */
    static String snackbarText(Activity activity) {
        View text = find(activity.getWindow().getDecorView(), R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    /** @return the message of the dialog shown last, if it is still showing, or null */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        View message = dialog.findViewById(android.R.id.message);
        return message == null ? null : ((TextView) message).getText().toString();
    }

    static View find(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
