package com.tormelio.kurzbyjaco.settings;

import android.content.Context;

import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.account.AccountService;
import com.tormelio.kurzbyjaco.api.user.Device;
import com.tormelio.kurzbyjaco.api.user.DeviceService;
import com.tormelio.kurzbyjaco.api.user.SaveDeviceBody;
import com.tormelio.kurzbyjaco.api.user.User;

/**
 * Stores the stub server's first instance of the client's company in appRealm (as RQGetInstance
 * does at the start) with an empty userRealm, and registers a device or stores a user.
 */
final class SettingsTestData {

    private SettingsTestData() {
    }

    /** @return the id of the stored instance */
    static int loadInstance(Context context) throws Exception {
        int instanceId = TestUtil.loadInstance(context);
        TestUtil.clearUserRealm(context);
        return instanceId;
    }

    /** Stores the given instance of the stub server instead. */
    static int loadInstance(Context context, int instanceId) throws Exception {
        TestUtil.loadInstance(context, instanceId);
        TestUtil.clearUserRealm(context);
        return instanceId;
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
}
