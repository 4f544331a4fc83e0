package com.tormelio.kurzbyjaco.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.account.AccountService;
import com.tormelio.kurzbyjaco.api.Model;
import com.tormelio.kurzbyjaco.api.company.Company;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.api.instance.InstanceService;
import com.tormelio.kurzbyjaco.api.user.Device;
import com.tormelio.kurzbyjaco.api.user.DeviceService;
import com.tormelio.kurzbyjaco.api.user.SaveDeviceBody;
import com.tormelio.kurzbyjaco.api.user.User;
import com.tormelio.kurzbyjaco.helpers.ClientDelegate;
import com.tormelio.kurzbyjaco.helpers.RealmConfigs;

import java.time.Duration;
import java.util.concurrent.Callable;

import io.realm.Realm;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stores the stub server's first instance of the client's company in appRealm (as RQGetInstance
 * does at the start) with an empty userRealm, registers a device or stores a user, and reads what
 * a snackbar shows.
 */
final class SettingsTestData {

    private SettingsTestData() {
    }

    /** @return the id of the stored instance */
    static int loadInstance(Context context) throws Exception {
        StubServer.ensureStarted();
        InstanceService service = TormeLio.getRetrofit().create(InstanceService.class);
        Company company = service.getInstances(ClientDelegate.getClientIdentifier(context)).execute().body();
        return loadInstance(context, company.getInstances().get(0).getId());
    }

    /** Stores the given instance of the stub server instead. */
    static int loadInstance(Context context, int instanceId) throws Exception {
        StubServer.ensureStarted();
        InstanceService service = TormeLio.getRetrofit().create(InstanceService.class);
        Model model = service.getInstance(instanceId).execute().body();

        TormeLio.appRealm.close();
        Realm.deleteRealm(RealmConfigs.getApplicationConfig(context));
        TormeLio.initAppRealm(context);
        TormeLio.appRealm.beginTransaction();
        TormeLio.appRealm.copyToRealm(model);
        TormeLio.appRealm.commitTransaction();

        TormeLio.userRealm.close();
        Realm.deleteRealm(RealmConfigs.getUserConfig(context));
        TormeLio.initUserRealm(context);
        return TormeLio.appRealm.where(Instance.class).findFirst().getId();
    }

    /** Registers a device with the server (user/savedevice) and stores it, as the GCM service does. */
    static Device storeDevice(int instanceId) throws Exception {
        SaveDeviceBody body = new SaveDeviceBody();
        body.setInstanceId(instanceId);
        body.setPlatform("android");
        body.setNotifications(true);
        Device device = TormeLio.getRetrofit().create(DeviceService.class).saveDevice(body).execute()
                .body().getDevice();
        TormeLio.userRealm.beginTransaction();
        Device stored = TormeLio.userRealm.copyToRealmOrUpdate(device);
        TormeLio.userRealm.commitTransaction();
        return stored;
    }

    /** Fetches a user of the server (user/get) and stores it, as the registration does. */
    static User storeUser(int userId) throws Exception {
        User user = TormeLio.getRetrofit().create(AccountService.class).getUser(userId).execute().body().getUser();
        TormeLio.userRealm.beginTransaction();
        User stored = TormeLio.userRealm.copyToRealmOrUpdate(user);
        TormeLio.userRealm.commitTransaction();
        return stored;
    }

    /** Runs the main looper, letting its clock advance, until the condition holds (at most 10 s). */
    static boolean runUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return true;
    }

    /** @return the text of the snackbar the activity shows, or null */
    static String snackbarText(Activity activity) {
        TextView text = find(activity.getWindow().getDecorView());
        return text == null ? null : text.getText().toString();
    }

    private static TextView find(View view) {
        if (view.getId() == R.id.snackbar_text) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
