/*
 * Tests the contact module's list and map screens with Robolectric on instance 11 of the stub
 * data. The list test binds the cards of MODULE and checks which rows are hidden and which intent
 * each tapped row starts; dialer, mail and maps apps are registered through installApp so those
 * intents resolve. The map test gets the GoogleMap through map and reaches its marker list and
 * camera target by reflection via call. The offline test lets the app's start store the module,
 * cuts the network through ContentTestData.setOnline and reopens the list. tearDown restores the
 * default locale and the network that tests change.
 */
package com.tormelio.kurzbyjaco.content;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.demo.RQCtrlDemo;
import com.tormelio.kurzbyjaco.modules.contact.ContactRootModel;
import com.tormelio.kurzbyjaco.modules.contact.RQCtrlContact;
import com.tormelio.kurzbyjaco.modules.contact.RQCtrlContactMap;
import com.tormelio.kurzbyjaco.start.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The contact module: cards of the module's contacts (empty fields hidden, a static map for
 * contacts with coordinates) whose rows open the dialer, a mail app or the map screen; the map
 * screen's marker, position and route buttons; offline, the module stored at start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ContactTest {

    /**
     * The contact module's id in instance 11, used for both the online and the offline list.
     */
    private static final int MODULE = 1108;
    /**
     * Captured when the test object is built, before any test changes it, so tearDown can restore
     * the JVM-wide default locale.
     */
    private final Locale mLocale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        ContentTestData.loadInstance(RuntimeEnvironment.getApplication(), 11);
    }

    @After
    public void tearDown() {
        Locale.setDefault(mLocale);
        // Resets the network so an offline test leaves no missing network or interceptor behind
        // for the next test.
        ContentTestData.setOnline(true);
    }

    @Test
    public void cardsShowContactsAndOpenDialerMailAndMap() throws Exception {
        // A comma-decimal locale must not break the static map's coordinates.
        Locale.setDefault(Locale.GERMANY);
        // Registered handlers let the phone and mail taps resolve to an app.
        installApp("org.example.dialer", Intent.ACTION_DIAL, "tel");
        installApp("org.example.mail", Intent.ACTION_SENDTO, "mailto");
        RQCtrlContact activity = ContentTestData.start(RQCtrlContact.class, MODULE);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.contact_info_list);

        // Two children mean both contacts are bound; the drawable check also waits for the first
        // contact's static map, whose coordinates are formatted under the German locale set above.
        assertTrue(TestUtil.runUntil(() -> list.getChildCount() == 2
                && ((ImageView) list.getChildAt(0).findViewById(R.id.contact_info_map)).getDrawable() != null, 20000));
        View mitte = list.getChildAt(0);
        assertEquals("Kurz by Jaco Mitte", text(mitte, R.id.contact_info_name));
        // Street, postcode with city, and country are joined by newlines, with two spaces between
        // postcode and city.
        assertEquals("Torstrasse 101\n10119  Berlin\nde", text(mitte, R.id.contact_info_address));
        assertEquals("mitte@kurzbyjaco.example", text(mitte, R.id.contact_info_email));
        assertEquals("+49 30 1234567", text(mitte, R.id.contact_info_phone));
        assertEquals("+49 170 1234567", text(mitte, R.id.contact_info_mobile));
        assertEquals(View.VISIBLE, mitte.findViewById(R.id.contact_info_mobile_wrapper).getVisibility());
        assertEquals("Appointments also without booking.", text(mitte, R.id.contact_description));

        // The head office has no mobile number and no coordinates.
        View office = list.getChildAt(1);
        assertEquals("Head office", text(office, R.id.contact_info_name));
        // Rows for missing values are set to GONE, and without coordinates both the map image and
        // its tap overlay are gone too.
        assertEquals(View.GONE, office.findViewById(R.id.contact_info_mobile_wrapper).getVisibility());
        assertEquals(View.GONE, office.findViewById(R.id.contact_info_map).getVisibility());
        assertEquals(View.GONE, office.findViewById(R.id.contact_map_overlay).getVisibility());

        mitte.findViewById(R.id.contact_info_phone_wrapper).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel: Uri carries the number exactly as stored, spaces included.
        assertEquals("tel:+49 30 1234567", dial.getData().toString());

        mitte.findViewById(R.id.contact_info_email_wrapper).performClick();
        // The mail tap starts a chooser, so the SENDTO intent sits inside EXTRA_INTENT, with the
        // address in EXTRA_EMAIL as a one-element array.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"mitte@kurzbyjaco.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        mitte.findViewById(R.id.contact_map_overlay).performClick();
        // Tapping the overlay opens the map screen with the contact's coordinates and name as
        // extras; the 1e-9 tolerance only absorbs double rounding.
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(RQCtrlContactMap.class.getName(), map.getComponent().getClassName());
        assertEquals(52.529, map.getDoubleExtra(RQCtrlContactMap.LATITUDE, 0), 1e-9);
        assertEquals(13.401, map.getDoubleExtra(RQCtrlContactMap.LONGITUDE, 0), 1e-9);
        assertEquals("Kurz by Jaco Mitte", map.getStringExtra(RQCtrlContactMap.TITLE));

        // An address without coordinates opens no map.
        office.findViewById(R.id.contact_info_address_wrapper).performClick();
        // A null next intent shows that the tap started nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void mapShowsMarkerMyPositionAndRoute() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permission is granted and only GPS is enabled, with a last-known fix, so the position
        // button has exactly one location to move to.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.52);
        here.setLongitude(13.405);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // A navigation handler in the maps package lets the route intent resolve; the intent's
        // package is checked below.
        installApp("com.google.android.apps.maps", Intent.ACTION_VIEW, "google.navigation");

        Intent intent = new Intent(app, RQCtrlContactMap.class)
                .putExtra(RQCtrlContactMap.LATITUDE, 52.529).putExtra(RQCtrlContactMap.LONGITUDE, 13.401)
                .putExtra(RQCtrlContactMap.TITLE, "Kurz by Jaco Mitte")
                .putExtra(RQCtrlContactMap.SUBTITLE, "Appointments also without booking.");
        RQCtrlContactMap activity = Robolectric.buildActivity(RQCtrlContactMap.class, intent).setup().get();
        GoogleMap map = map(activity);
        // The marker is added after the map is ready, so the test waits for the list to fill.
        assertTrue(TestUtil.runUntil(() -> !markers(map).isEmpty(), 20000));
        Marker marker = markers(map).get(0);
        assertEquals("Kurz by Jaco Mitte", marker.getTitle());
        assertEquals("Appointments also without booking.", marker.getSnippet());
        assertEquals(52.529, marker.getPosition().latitude, 1e-9);
        assertTrue(map.isMyLocationEnabled());

        // The position button moves the camera to the last known fix (52.52, 13.405), not to the
        // marker.
        activity.findViewById(R.id.contact_map_position).performClick();
        LatLng target = (LatLng) call(map, "target");
        assertEquals(52.52, target.latitude, 1e-9);
        assertEquals(13.405, target.longitude, 1e-9);

        activity.findViewById(R.id.contact_map_navigate).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the confirm click queued before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent route = shadowOf(activity).getNextStartedActivity();
        // The destination is formatted with six decimals and a point, so 52.529 becomes 52.529000.
        assertEquals("google.navigation:q=52.529000,13.401000", route.getData().toString());
        assertEquals("com.google.android.apps.maps", route.getPackage());
    }

    @Test
    public void offlineShowsModuleStoredAtStart() throws Exception {
        // The app's start stores the contact module, which the server marks for offline use.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), RQCtrlDemo.class);
        AppRun start = AppRun.launch(RQCtrlDemo.class, launcher);
        // A visible module plus a stored ContactRootModel shows that the start has saved the
        // module; only then is the network cut.
        assertTrue(start.runUntil(r -> r.showsModule()
                && !TormeLio.appRealm.allObjects(ContactRootModel.class).isEmpty(), 30000));
        ContentTestData.setOnline(false);

        // The list is opened with the server unreachable, so the two cards in this order and the
        // office phone have to come from the module stored at start.
        RQCtrlContact activity = ContentTestData.start(RQCtrlContact.class, MODULE);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.contact_info_list);

        assertTrue(TestUtil.runUntil(() -> list.getChildCount() == 2, 20000));
        assertEquals(Arrays.asList("Kurz by Jaco Mitte", "Head office"),
                Arrays.asList(text(list.getChildAt(0), R.id.contact_info_name), text(list.getChildAt(1), R.id.contact_info_name)));
        assertEquals("+49 30 9999000", text(list.getChildAt(1), R.id.contact_info_phone));
    }

    private static String text(View card, int id) {
        // Reads a card's text view as a plain String.
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /** Registers an app that handles action on URIs of this scheme. */
    private static void installApp(String packageName, String action, String scheme) {
        // The component name is made up from the package plus .Main; resolution depends only on
        // the filter added below.
        ComponentName app = new ComponentName(packageName, packageName + ".Main");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(action);
        filter.addDataScheme(scheme);
        // CATEGORY_DEFAULT is required because startActivity adds it to implicit intents, and a
        // filter without it would not match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(app, filter);
    }

    /** The map of the screen's map fragment. */
    private static GoogleMap map(FragmentActivity activity) throws Exception {
        // A one-element array lets the lambda hand out the map, since a captured local has to be
        // effectively final.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(googleMap -> map[0] = googleMap);
        // getMapAsync delivers the map through a later callback, hence the wait.
        assertTrue(TestUtil.runUntil(() -> map[0] != null, 20000));
        return map[0];
    }

    @SuppressWarnings("unchecked")
    private static List<Marker> markers(GoogleMap map) throws Exception {
        // invoke returns Object, so the list cast is unchecked.
        return (List<Marker>) call(map, "markers");
    }

    /** Reads the stand-in map's state (package-private: markers, camera target). */
    private static Object call(GoogleMap map, String name) throws Exception {
        // getDeclaredMethod finds the method whatever its access, and setAccessible lets this
        // package call it.
        Method method = GoogleMap.class.getDeclaredMethod(name);
        method.setAccessible(true);
        return method.invoke(map);
    }
}
