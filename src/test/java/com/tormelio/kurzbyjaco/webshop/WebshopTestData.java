package com.tormelio.kurzbyjaco.webshop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.account.AccountService;
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.api.user.User;
import com.tormelio.kurzbyjaco.modules.webshop.WebshopDeliveryType;
import com.tormelio.kurzbyjaco.modules.webshop.WebshopRootShop;
import com.tormelio.kurzbyjaco.modules.webshop.WebshopService;
import com.tormelio.kurzbyjaco.modules.webshop.model.LoadWebshop;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmDeliveryData;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmItemElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmVariation;
import com.tormelio.kurzbyjaco.modules.webshop.model.ShopData;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.Consumer;

import io.realm.RealmList;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stores the stub server's first instance in appRealm (as the start does), empties the user and
 * cart Realms, and stores a user, a shop and cart lines.
 */
final class WebshopTestData {

    private WebshopTestData() {
    }

    /** @return the id of the webshop module */
    static int loadInstance(Context context) throws Exception {
        TestUtil.loadInstance(context);
        TestUtil.clearUserRealm(context);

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
}
