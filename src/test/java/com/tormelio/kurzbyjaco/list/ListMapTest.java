/*
 * Robolectric test that drives the map list module by touch. It opens the map activity and waits
 * until the map fragment's view has a width. For each entry in ITEMS it computes where the marker
 * should appear, taps the marker and then its info window, and expects the detail activity to
 * start with that item. project rebuilds the camera fit from ITEMS alone using x and y. ITEMS must
 * therefore hold the same positions as the stub data, or the taps miss.
 */
package com.tormelio.kurzbyjaco.list;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.modules.list.ListItem;
import com.tormelio.kurzbyjaco.modules.list.RQCtrlListDetail;
import com.tormelio.kurzbyjaco.modules.list.RQCtrlListMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map list module (cast id 69) shows a marker for each item, with the camera fitted around
 * them; tapping a marker's info window opens that item's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ListMapTest {

    /** The stub data's items: title, latitude, longitude. */
    private static final Object[][] ITEMS = {
            {"Kurz by Jaco Mitte", 52.529, 13.401},
            {"Kurz by Jaco Kreuzberg", 52.501, 13.418},
            {"Kurz by Jaco Prenzlauer Berg", 52.538, 13.41}};

    @Before
    public void setUp() throws Exception {
        ListTestData.loadInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void markersOpenItemDetail() throws Exception {
        // moduleId(true) picks the first list module with the map cast.
        RQCtrlListMap activity = Robolectric.buildActivity(RQCtrlListMap.class,
                new Intent().putExtra("RC:MID", ListTestData.moduleId(true))).setup().get();
        // The fragment in listmap_frame is attached asynchronously. Both the fragment and its view
        // must exist before the inner map fragment can be reached.
        assertTrue(TestUtil.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.listmap_frame) != null
                && activity.getSupportFragmentManager().findFragmentById(R.id.listmap_frame).getView() != null, 20000));
        final View map = activity.getSupportFragmentManager().findFragmentById(R.id.listmap_frame)
                .getChildFragmentManager().findFragmentById(R.id.listmap_map).getView();
        // The width stays 0 until layout, and project divides by the view size less padding.
        assertTrue(TestUtil.waitFor(() -> map.getWidth() > 0, 5000));

        // Density turns the dp offsets of the marker and the info window into touch pixels.
        float density = map.getResources().getDisplayMetrics().density;
        for (Object[] item : ITEMS) {
            // p is the pixel of the item's position. The marker is hit 10 dp above it and the info
            // window 43 dp above it.
            float[] p = project(map, (double) item[1], (double) item[2]);
            // A tap on the marker opens its info window, a tap on the window reports it.
            tap(map, p[0], p[1] - 10 * density);
            // Drawing into a throwaway bitmap makes the map run a draw pass between the two taps.
            map.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)));
            tap(map, p[0], p[1] - 43 * density);

            Intent started = shadowOf(activity).getNextStartedActivity();
            // A null intent means a tap missed, and the message names the item.
            assertNotNull("no detail for " + item[0], started);
            assertEquals(RQCtrlListDetail.class.getName(), started.getComponent().getClassName());
            // The detail receives the tapped item as a parcelable under RQLST:LI.
            assertEquals(item[0], ((ListItem) started.getParcelableExtra("RQLST:LI")).getTitle());
        }
    }

    private static void tap(View view, float x, float y) {
        // Down and up share one timestamp and position, so the view sees a zero-length tap with no
        // meta state.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Where a position shows once the camera fits every item with 125 px padding (Web Mercator,
     * 256 dp tiles).
     */
    private static float[] project(View map, double lat, double lng) {
        // West and east start at opposite extremes so the first item replaces them. North and
        // south are projected y values in 0 to 1 with 0 at the top, so north is a minimum starting
        // at 1 and south a maximum starting at 0.
        double west = 180, east = -180, north = 1, south = 0;
        for (Object[] item : ITEMS) {
            west = Math.min(west, (double) item[2]);
            east = Math.max(east, (double) item[2]);
            north = Math.min(north, y((double) item[1]));
            south = Math.max(south, y((double) item[1]));
        }
        // The whole world spans one 256 dp tile at zoom 0, converted here to pixels.
        double tile = 256 * map.getResources().getDisplayMetrics().density;
        // Subtracting 250 removes 125 px of padding on each side; for example, a 360 px wide view
        // leaves 110 px for the longitude span. Each fit is the zoom factor that makes the span
        // fill its room. The smaller of the two keeps both spans inside.
        double fitX = (map.getWidth() - 250) / ((x(east) - x(west)) * tile);
        double fitY = (map.getHeight() - 250) / ((south - north) * tile);
        double scale = tile * Math.min(fitX, fitY);
        // The centre of the fitted bounds lands at the view centre. Each point is offset from
        // there by its projected distance times scale.
        return new float[]{
                (float) (map.getWidth() / 2.0 + (x(lng) - (x(west) + x(east)) / 2) * scale),
                (float) (map.getHeight() / 2.0 + (y(lat) - (north + south) / 2) * scale)};
    }

    /**
     * Maps longitude linearly to 0 to 1 across the world width; for example, 0 gives 0.5 and
     * 13.401 gives about 0.5372.
     */
    private static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /**
     * Web Mercator y runs from 0 at the top to 1 at the bottom. Latitude 0 gives 0.5, and higher
     * latitudes give smaller values.
     */
    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
