package com.tormelio.kurzbyjaco.deals;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.account.AccountService;
import com.tormelio.kurzbyjaco.account.UserRootModel;
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.api.user.VoucherRealm;
import com.tormelio.kurzbyjaco.modules.deal.RQCtrlDeal;
import com.tormelio.kurzbyjaco.modules.deal.RQCtrlDealDetail;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the app holds after its start, for the deal and membership screens: the stub server's
 * first instance of the client's company in appRealm and the dictionary (as the splash loads
 * them), and a user in userRealm (as registration stores it). Also starts the screens and reads their rows.
 */
final class DealsTestData {

    private static final List<ActivityController<?>> sScreens = new ArrayList<>();

    private DealsTestData() {
    }

    static void loadInstance(Context context) throws Exception {
        TestUtil.loadInstance(context);
        TestUtil.clearUserRealm(context);
        TestUtil.loadDictionary();
    }

    static int moduleId(String type) {
        Module module = TormeLio.appRealm.where(Module.class).equalTo("type", type).findFirst();
        return module.getId();
    }

    /** Registers a new user on the server (user/save) and returns its id. */
    static int newUser(String firstname, String lastname) throws Exception {
        String email = firstname.toLowerCase() + System.nanoTime() + "@example.com";
        JsonObject reply = TestUtil.http("POST", "/user/save", "{\"instance_id\":11,\"firstname\":\"" + firstname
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
            TestUtil.runUntil(() -> list(list, listId) != null, 30000);
            ((ViewPager) list.findViewById(R.id.deal_viewpager)).setCurrentItem(1);
        }
        if (!TestUtil.runUntil(() -> row(list, listId, name) != null, 30000)) {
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
}
