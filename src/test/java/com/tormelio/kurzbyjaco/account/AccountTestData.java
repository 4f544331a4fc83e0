package com.tormelio.kurzbyjaco.account;

import android.content.Context;

import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.user.Device;
import com.tormelio.kurzbyjaco.api.user.DeviceService;
import com.tormelio.kurzbyjaco.api.user.SaveDeviceBody;

/**
 * Stores the stub server's first instance of the client's company in appRealm (as RQGetInstance
 * does at the start), empties userRealm, and registers a device.
 */
final class AccountTestData {

    private AccountTestData() {
    }

    /** @return the id of the stored instance */
    static int loadInstance(Context context) throws Exception {
        int instanceId = TestUtil.loadInstance(context);
        TestUtil.clearUserRealm(context);
        return instanceId;
    }

    /** Registers a device with the server (user/savedevice) and stores it, as the GCM service does. */
    static Device storeDevice(int instanceId) throws Exception {
        SaveDeviceBody body = new SaveDeviceBody();
        body.setInstanceId(instanceId);
        body.setPlatform("android");
        Device device = TormeLio.getRetrofit().create(DeviceService.class).saveDevice(body).execute()
                .body().getDevice();
        TormeLio.userRealm.beginTransaction();
        Device stored = TormeLio.userRealm.copyToRealmOrUpdate(device);
        TormeLio.userRealm.commitTransaction();
        return stored;
    }
}
