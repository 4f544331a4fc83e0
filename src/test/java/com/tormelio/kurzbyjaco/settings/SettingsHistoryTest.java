/*
 * Drives the notification history screen against the backend. setUp loads the instance; the first
 * test also stores a device, whose id the screen uses to fetch notifications. After each action
 * the test reads the server's state through SettingsService or DeviceEcho, and it checks the local
 * Device row too. The swipe is built from raw touch events. A second test runs with no stored
 * device and checks the empty label and the switch dialog.
 */
package com.tormelio.kurzbyjaco.settings;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.user.Device;
import com.tormelio.kurzbyjaco.modules.settings.Notification;
import com.tormelio.kurzbyjaco.modules.settings.RQCtrlSettingsHistory;
import com.tormelio.kurzbyjaco.modules.settings.SettingsService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The notification history lists the device's notifications (notifications/device/get), marks
 * them read (edit), deletes a swiped one (delete); the push switch updates the device.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsHistoryTest {

    /** user/editdevice with an empty body changes nothing and answers the server's device. */
    interface DeviceEcho {
        /**
         * Declared in the test so the shared Retrofit can build it like any app service and read a
         * device's current server state.
         */
        @POST("user/editdevice/{deviceId}")
        Call<JsonObject> echo(@Path("deviceId") int deviceId, @Body JsonObject empty);
    }

    /**
     * Instance id from setUp; the first test needs it to store a device.
     */
    private int mInstanceId;

    @Before
    public void setUp() throws Exception {
        mInstanceId = SettingsTestData.loadInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsMarksReadDeletesAndSwitchesPush() throws Exception {
        final Device device = SettingsTestData.storeDevice(mInstanceId);
        final int deviceId = device.getId();
        final SettingsService service = TormeLio.getRetrofit().create(SettingsService.class);
        RQCtrlSettingsHistory activity = Robolectric.buildActivity(RQCtrlSettingsHistory.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.settings_history_list);

        // The list fills only after the network answers, so the test waits until the adapter
        // reports three items and at least one row is laid out.
        assertTrue(TestUtil.runUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0, 10000));
        assertEquals("This week only: colour treatment deal.",
                ((TextView) list.getChildAt(0).findViewById(R.id.settings_history_item_description)).getText().toString());
        assertEquals("08:30", ((TextView) list.getChildAt(0).findViewById(R.id.settings_history_item_time)).getText().toString());

        // Shown notifications are marked read on the server.
        assertTrue(TestUtil.runUntil(() -> {
            for (Notification n : service.getNotifications(deviceId).execute().body().getNotifications()) {
                if (!n.isRead()) return false;
            }
            return true;
        }, 10000));

        // A swipe hands the row to the adapter, which deletes it on the server.
        swipe(list, list.getChildAt(0));
        // After the swipe the adapter drops to two items, and the server also lists two, with a
        // different message first.
        assertTrue(TestUtil.runUntil(() -> list.getAdapter().getItemCount() == 2, 10000));
        List<Notification> left = service.getNotifications(deviceId).execute().body().getNotifications();
        assertEquals(2, left.size());
        assertEquals("New in the shop: silk conditioner.", left.get(0).getMessage());

        // The push switch updates the device, locally and on the server.
        SwitchCompat push = (SwitchCompat) activity.findViewById(R.id.settings_notifications_switch);
        // The stored device starts with push enabled, so one click turns it off.
        assertTrue(push.isChecked());
        push.performClick();
        final DeviceEcho echo = TormeLio.getRetrofit().create(DeviceEcho.class);
        // Polls the server copy of the device until its notifications flag is present and false.
        assertTrue(TestUtil.runUntil(() -> {
            JsonElement flag = echo.echo(deviceId, new JsonObject()).execute().body()
                    .getAsJsonObject("device").get("notifications");
            return flag != null && !flag.getAsBoolean();
        }, 10000));
        assertFalse(push.isChecked());
        assertFalse(TormeLio.userRealm.where(Device.class).findFirst().isNotifications());
        // No dialog appears when a device is stored.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Drags the row to the right across the list, as a finger does. */
    private static void swipe(RecyclerView list, View row) {
        // Vertical centre of the row, so every event of the drag lands on that row.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Moves in 20-pixel steps from x = 30 up to the list width, each stamped x ms after the
        // down event; a 480-pixel list gets moves at 30, 50, ..., 470.
        for (int x = 30; x <= list.getWidth(); x += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Releases at the right edge 1000 ms after the down event, which finishes the drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, list.getWidth(), y, 0));
    }

    @Test
    public void withoutDeviceShowsEmptyHistoryAndSwitchTurnsBack() throws Exception {
        RQCtrlSettingsHistory activity = Robolectric.buildActivity(RQCtrlSettingsHistory.class).setup().get();

        // With no device stored the screen shows the empty label from the dictionary.
        TextView empty = (TextView) activity.findViewById(R.id.settings_history_no_content);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(TormeLio.getString("settings_notifications_label_empty"), empty.getText().toString());

        SwitchCompat push = (SwitchCompat) activity.findViewById(R.id.settings_notifications_switch);
        // Without a device the click leaves the switch checked and a dialog showing.
        push.performClick();
        assertTrue(push.isChecked());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
