/*
 * Checks push registration against the stub server. startApp launches the demo activity until it
 * shows a module, and the start queues the registration service. The test finds that start among
 * the started services and runs the service itself, then expects the device in userRealm and on
 * the server with the Play services token. A start with a stored device queues no registration but
 * updates the server's app version. A token refresh queues an UPDATE run that sends the new token,
 * or stores nothing when no device is stored.
 */
package com.tormelio.kurzbyjaco.share;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.iid.InstanceID;
import com.google.gson.JsonObject;
import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.user.Device;
import com.tormelio.kurzbyjaco.api.user.DeviceService;
import com.tormelio.kurzbyjaco.api.user.SaveDeviceBody;
import com.tormelio.kurzbyjaco.demo.RQCtrlDemo;
import com.tormelio.kurzbyjaco.gcm.RQInstanceIDListenerService;
import com.tormelio.kurzbyjaco.gcm.RQRegistrationIntentService;
import com.tormelio.kurzbyjaco.start.AppRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push registration: the start registers the device with the Play services token
 * (user/savedevice) or, once one is stored, updates it (user/editdevice); a token refresh sends
 * the new token.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {

    private Application mApp;

    @Before
    public void setUp() {
        // Each test starts with the server running and with empty user and log stores, so no
        // device is left from an earlier test.
        StubServer.ensureStarted();
        mApp = RuntimeEnvironment.getApplication();
        ShareTestData.clearUserAndLogs(mApp);
    }

    private void startApp() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(mApp, RQCtrlDemo.class);
        // Fails unless the start reaches a screen showing a module within 30000 ms.
        assertTrue(AppRun.launch(RQCtrlDemo.class, launcher).runUntil(AppRun::showsModule, 30000));
    }

    /** The next start of the registration service (other apps' services are passed over). */
    private Intent nextRegistration() {
        // Drains the started-service queue; other services are consumed and skipped, so a later
        // call sees only services started after this one.
        for (Intent i; (i = shadowOf(mApp).getNextStartedService()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(RQRegistrationIntentService.class.getName())) {
                return i;
            }
        }
        return null;
    }

    /** Runs the registration service as Android would: its worker thread handles the intent. */
    private static RQRegistrationIntentService run(Intent started) {
        // Returns the service so that a caller can check whether it stopped itself.
        return Robolectric.buildService(RQRegistrationIntentService.class, started).create().startCommand(0, 1).get();
    }

    private String token() throws Exception {
        // The token the test expects, asked from InstanceID with the app's sender id and the GCM
        // scope.
        return InstanceID.getInstance(mApp).getToken(mApp.getString(R.string.gcm_defaultSenderId), "GCM", null);
    }

    /** The device as the server holds it (an edit without changes answers with it). */
    private static JsonObject serverDevice(int id) throws Exception {
        // The device object is read from the "device" field of the reply.
        return TestUtil.http("POST", "/user/editdevice/" + id, "{}").getAsJsonObject("device");
    }

    private static Device storedDevice() {
        return TormeLio.userRealm.where(Device.class).findFirst();
    }

    @Test
    public void startRegistersTheDeviceThenUpdatesIt() throws Exception {
        startApp();
        Intent service = nextRegistration();
        // No device is stored yet, so the start asks for CREATE.
        assertEquals(RQRegistrationIntentService.Type.CREATE, service.getSerializableExtra(RQRegistrationIntentService.TOKEN_TYPE));
        run(service);
        // The device is stored after the request completes, so the test polls for it.
        assertTrue(TestUtil.runUntil(() -> storedDevice() != null, 20000));

        Device device = storedDevice();
        assertEquals(token(), device.getToken());
        JsonObject onServer = serverDevice(device.getId());
        assertEquals(token(), onServer.get("token").getAsString());
        // The server's record must hold the same token, instance id 11 and platform android.
        assertEquals(11, onServer.get("instance_id").getAsInt());
        assertEquals("android", onServer.get("platform").getAsString());

        // The next start sends the stored device with the app's version instead of registering.
        TestUtil.http("POST", "/user/editdevice/" + device.getId(), "{\"app_version\":\"0.9\"}");
        // The server's app version was set to "0.9" just before, so a change to "1.0" shows that
        // this start sent it.
        startApp();
        // A stored device means no registration service is queued.
        assertNull(nextRegistration());
        // Polls the server until the update arrives, for up to 20000 ms.
        assertTrue(TestUtil.runUntil(() -> "1.0".equals(serverDevice(device.getId()).get("app_version").getAsString()), 20000));
    }

    @Test
    public void tokenRefreshSendsTheNewToken() throws Exception {
        // Registers with an old token through Retrofit and stores the result, so the refresh finds
        // a stored device to update.
        SaveDeviceBody body = new SaveDeviceBody();
        body.setInstanceId(11);
        body.setPlatform("android");
        body.setToken("old-token");
        Device registered = TormeLio.getRetrofit().create(DeviceService.class).saveDevice(body).execute().body().getDevice();
        TormeLio.userRealm.beginTransaction();
        TormeLio.userRealm.copyToRealmOrUpdate(registered);
        TormeLio.userRealm.commitTransaction();

        // The listener's start only queues the registration service; the test runs it next.
        Robolectric.buildService(RQInstanceIDListenerService.class, new Intent("com.google.android.gms.iid.InstanceID"))
                .create().startCommand(0, 1);
        Intent service = nextRegistration();
        // A refresh asks for UPDATE, not CREATE.
        assertEquals(RQRegistrationIntentService.Type.UPDATE, service.getSerializableExtra(RQRegistrationIntentService.TOKEN_TYPE));
        run(service);

        // First the server's token must become the current one, then the stored device must hold
        // it too.
        assertTrue(TestUtil.runUntil(() -> token().equals(serverDevice(registered.getId()).get("token").getAsString()), 20000));
        assertEquals(token(), storedDevice().getToken());
    }

    @Test
    public void tokenRefreshWithoutAStoredDeviceSendsNothing() throws Exception {
        // setUp left the user store empty, so no device is stored when the refresh runs.
        Robolectric.buildService(RQInstanceIDListenerService.class, new Intent("com.google.android.gms.iid.InstanceID"))
                .create().startCommand(0, 1);
        RQRegistrationIntentService service = run(nextRegistration());
        // The worker finishes the intent (and stops the service) without a request.
        assertTrue(TestUtil.runUntil(() -> shadowOf(service).isStoppedBySelf(), 10000));
        // Nothing is stored after the run.
        assertNull(storedDevice());
    }
}
