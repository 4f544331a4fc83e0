package com.tormelio.kurzbyjaco.share;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.user.Device;
import com.tormelio.kurzbyjaco.gcm.RQRegistrationIntentService;
import com.tormelio.kurzbyjaco.serverlog.ServerLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The server log: an error the app logs (here the server refusing a token update) is kept in the
 * log store, sent to log/saveapplog and dropped from the store once the server has it.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerLogTest {

    private static final String TITLE = "FragSettings:onResponse(Response<SaveDeviceModel> response)"
            + " - Error updating device after GCM token refresh.";

    /** The log the server keeps for the device, or null. */
    private static JsonObject serverLog(int deviceId) throws Exception {
        for (JsonElement e : TestUtil.http("GET", "/log/getapplogs", null).getAsJsonArray("logs")) {
            JsonObject log = e.getAsJsonObject();
            if (log.get("device_id").getAsInt() == deviceId) {
                return log;
            }
        }
        return null;
    }

    @Test
    public void refusedTokenUpdateIsLoggedToTheServer() throws Exception {
        StubServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        ShareTestData.clearUserAndLogs(app);
        // A device the server does not know (user/editdevice answers 404).
        int deviceId = 700000 + (int) (System.nanoTime() % 100000);
        Device device = new Device();
        device.setId(deviceId);
        device.setToken("old-token");
        TormeLio.userRealm.beginTransaction();
        TormeLio.userRealm.copyToRealmOrUpdate(device);
        TormeLio.userRealm.commitTransaction();

        Intent refresh = new Intent(app, RQRegistrationIntentService.class)
                .putExtra(RQRegistrationIntentService.TOKEN_TYPE, RQRegistrationIntentService.Type.UPDATE);
        Robolectric.buildService(RQRegistrationIntentService.class, refresh).create().startCommand(0, 1);

        // The server gets the log from the log store (processServerLogs sends what it holds).
        assertTrue(TestUtil.runUntil(() -> serverLog(deviceId) != null, 20000));
        JsonObject log = serverLog(deviceId);
        assertEquals("error", log.get("type").getAsString());
        assertEquals(TITLE, log.get("title").getAsString());
        assertTrue(log.get("message").getAsString().startsWith("Could not update device after GCM token was updated. 404"));
        assertTrue(TestUtil.runUntil(() -> TormeLio.logRealm.where(ServerLog.class).findAll().isEmpty(), 10000));
    }
}
