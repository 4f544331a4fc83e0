/*
 * Robolectric tests that run server replies through the app's Retrofit converter and its Realm
 * stores, then read them back through the delegates. The first test parses a fixed instance reply
 * and copies it into the app Realm in one transaction. It then checks colours, module order and
 * lookup by id. The second test stores a stale user and voucher in the user Realm, lets
 * UserDelegate fetch user 1 from the stub server, and checks that rows with matching primary keys
 * were overwritten rather than duplicated.
 */
package com.tormelio.kurzbyjaco.models;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.ResponseBody;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.account.AccountService;
import com.tormelio.kurzbyjaco.account.UserField;
import com.tormelio.kurzbyjaco.account.UserRootModel;
import com.tormelio.kurzbyjaco.api.Model;
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.api.user.DealRealm;
import com.tormelio.kurzbyjaco.api.user.User;
import com.tormelio.kurzbyjaco.api.user.VoucherRealm;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.ModuleDelegate;
import com.tormelio.kurzbyjaco.delegates.UserDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import io.realm.Realm;
import retrofit.Converter;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Replies of the app's shape parsed with the app's own Gson, stored through the Realm mediator
 * and read back through the app's delegates.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelStoreTest {

    /** Three modules out of menu order; the last one has a native priority. */
    private static final String INSTANCE_REPLY = "{"
            + "\"instance\":{\"id\":11,\"app_id\":11,\"name\":\"Salon\",\"keywords\":[{\"keyword\":\"hair\"}]},"
            + "\"modules\":["
            + "{\"id\":20,\"name\":\"Deals\",\"type\":\"deal\",\"position\":1,\"native_priority\":0},"
            + "{\"id\":10,\"name\":\"Salons\",\"type\":\"list\",\"position\":0,\"native_priority\":0},"
            + "{\"id\":30,\"name\":\"Shop\",\"type\":\"webshop\",\"position\":2,\"native_priority\":1}],"
            + "\"colorscheme\":{"
            + "\"drawer_background\":{\"id\":\"drawer\",\"red\":40,\"green\":44,\"blue\":52,\"alpha\":1.0},"
            + "\"button_background_inactive\":{\"red\":255,\"green\":0,\"blue\":0,\"alpha\":0.5}},"
            + "\"features\":{\"share_facebook\":true,\"share_sms\":true,\"share_twitter\":false},"
            + "\"paymentsettings\":{\"symbol\":\"EUR\"},"
            + "\"languages\":[{\"key\":\"language_german\",\"language\":\"Deutsch\",\"locale\":\"de_DE\"}]}";

    @Test
    public void instanceReplyIsReadBackThroughTheDelegates() throws IOException {
        Model model = parse(Model.class, INSTANCE_REPLY);
        Realm realm = TormeLio.appRealm;
        realm.beginTransaction();
        // Realm writes must happen inside a transaction, otherwise Realm throws.
        realm.copyToRealm(model);
        realm.commitTransaction();

        // Colours: alpha 1.0 is opaque, 0.5 is 0x80.
        assertEquals(0xFF282C34, ColorDelegate.getDrawerBg());
        // Worked example: red 255 with green and blue 0, plus alpha 0.5 stored as 0x80, gives
        // 0x80FF0000. For the drawer, 40, 44 and 52 are 0x28, 0x2C and 0x34.
        assertEquals(0x80FF0000, ColorDelegate.getButtonBg());

        // Modules from the link list: by position, the one with a native priority first.
        assertEquals(Arrays.asList(30, 10, 20), ids(ModuleDelegate.getModules()));
        // The starting module is the first in that order: the webshop with native priority 1, even
        // though its position is 2.
        assertEquals(30, ModuleDelegate.getStartingModule().getId());
        // Lookup by id returns the name regardless of menu order.
        assertEquals("Deals", ModuleDelegate.getModuleName(20));
    }

    /**
     * UserDelegate refreshes a stale stored user 1 from the stub server. copyToRealmOrUpdate finds
     * the rows by primary key and overwrites them: one User remains, its field list is replaced
     * rather than appended to, and the voucher's deal updates the stored deal row.
     */
    @Test
    public void userReplyUpdatesTheStoredRowsByPrimaryKey() throws Exception {
        // Starts the stub server if no earlier test did, so the Retrofit calls have a server to
        // answer.
        StubServer.ensureStarted();
        // Fetches synchronously the same reply UserDelegate will receive, to compare the stored
        // rows against it.
        UserRootModel reply = TormeLio.getRetrofit().create(AccountService.class).getUser(1).execute().body();
        VoucherRealm served = reply.getVouchers().get(0);

        User stale = new User();
        stale.setId(1);
        stale.setFirstname("Stale");
        // Two empty fields, so a field list that was appended to instead of replaced would end up
        // longer than the reply's.
        stale.getUserfields().add(new UserField());
        stale.getUserfields().add(new UserField());
        DealRealm staleDeal = new DealRealm();
        // The stale deal shares the served deal's id, so the reply must update that row. The stale
        // voucher's id is offset by 100 from the served one.
        staleDeal.setId(served.getDeal().getId());
        staleDeal.setName("Stale deal");
        VoucherRealm staleVoucher = new VoucherRealm();
        staleVoucher.setId(served.getId() + 100);
        staleVoucher.setDeal(staleDeal);
        Realm realm = TormeLio.userRealm;
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(stale);
        realm.copyToRealmOrUpdate(staleVoucher);
        realm.commitTransaction();

        // A one-slot array, so the anonymous listener can set the flag. On failure it stays false
        // and the wait below times out.
        final boolean[] done = new boolean[1];
        UserDelegate.getUser(new UserDelegate.UserListener() {
            @Override
            public void success() {
                done[0] = true;
            }

            @Override
            public void failure() {
            }
        });
        assertTrue(TestUtil.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[0];
            }
        }, 5000));

        // A single User row shows that the reply's user overwrote the stale user 1 instead of
        // being added beside it.
        assertEquals(1, realm.where(User.class).findAll().size());
        User user = realm.where(User.class).findFirst();
        assertEquals(reply.getUser().getFirstname(), user.getFirstname());
        assertEquals(reply.getUser().getUserfields().size(), user.getUserfields().size());
        assertEquals(reply.getUser().getUserfields().get(0).getValue(), user.getUserfields().get(0).getValue());
        assertEquals(reply.getUser().getImage().getThumb(), user.getImage().getThumb());

        List<VoucherRealm> vouchers = realm.allObjects(VoucherRealm.class);
        assertEquals(reply.getVouchers().size(), vouchers.size());
        assertEquals(served.getCode(), vouchers.get(0).getCode());
        // A single deal row shows that the voucher's deal replaced the stale deal by id instead of
        // adding a second row.
        assertEquals(1, realm.allObjects(DealRealm.class).size());
        assertEquals(served.getDeal().getName(), vouchers.get(0).getDeal().getName());
    }

    /**
     * Parses a reply with the converter TormeLio gives Retrofit, i.e. the app's Gson with its
     * naming policy and type adapters.
     */
    private static <T> T parse(Class<T> type, String json) throws IOException {
        // Takes the first registered converter factory and asks it for a converter for the
        // requested class.
        Converter<?> converter = TormeLio.getRetrofit().converterFactories().get(0).get(type);
        // fromBody returns Object, so cast checks that the result has the requested type and
        // throws ClassCastException if it does not.
        return type.cast(converter.fromBody(ResponseBody.create(MediaType.parse("application/json"), json)));
    }

    /**
     * Maps the modules to their ids in list order, so the order can be compared with a plain list.
     */
    private static List<Integer> ids(List<Module> modules) {
        List<Integer> ids = new ArrayList<>();
        for (Module module : modules) {
            ids.add(module.getId());
        }
        return ids;
    }
}
