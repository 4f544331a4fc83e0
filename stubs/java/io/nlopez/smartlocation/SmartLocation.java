// Stand-in for smartlocation's io.nlopez.smartlocation.SmartLocation (the library is not served):
// hands on to Android's Geocoder (reverse geocoding of locations, off the main thread) and to
// LocationManagerProvider (last known location).
package io.nlopez.smartlocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.nlopez.smartlocation.location.providers.LocationManagerProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Entry point: SmartLocation.with(context).geocoding() or .location(provider).
 */
public class SmartLocation {

    /** One geocoding control a context, so that stop() reaches the geocoding it started. */
    private static final Map<Context, GeocodingControl> GEOCODING = new WeakHashMap<>();

    private final Context mContext;

    private SmartLocation(Context context) {
        mContext = context;
    }

    public static SmartLocation with(Context context) {
        return new SmartLocation(context);
    }

    public GeocodingControl geocoding() {
        synchronized (GEOCODING) {
            GeocodingControl control = GEOCODING.get(mContext);
            if (control == null) {
                control = new GeocodingControl(mContext);
                GEOCODING.put(mContext, control);
            }
            return control;
        }
    }

    public LocationControl location(LocationManagerProvider provider) {
        return new LocationControl(mContext, provider);
    }

    /**
     * Looks up the addresses of the added locations.
     */
    public static class GeocodingControl {

        private static final int MAX_RESULTS = 5;

        private final Context mContext;
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final List<Location> mLocations = new ArrayList<>();
        /** Raised by stop(): results of earlier starts are dropped. */
        private int mGeneration;

        GeocodingControl(Context context) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public synchronized GeocodingControl add(Location location) {
            mLocations.add(location);
            return this;
        }

        /**
         * Geocodes everything added since the last start on a worker thread; each result reaches
         * its listener on the main thread (an empty list when the Geocoder finds nothing or
         * fails). Forward geocoding has no names to look up here, so geocodingListener is not
         * called.
         */
        public synchronized void start(OnGeocodingListener geocodingListener,
                                       final OnReverseGeocodingListener reverseListener) {
            final List<Location> locations = new ArrayList<>(mLocations);
            mLocations.clear();
            final int generation = mGeneration;
            if (reverseListener == null || locations.isEmpty() || !Geocoder.isPresent()) {
                return;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
                    for (final Location location : locations) {
                        List<Address> found;
                        try {
                            found = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), MAX_RESULTS);
                        } catch (IOException | IllegalArgumentException e) {
                            Log.w("SmartLocation", "reverse geocoding failed", e);
                            found = null;
                        }
                        final List<Address> results = found == null ? new ArrayList<Address>() : found;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isCurrent(generation)) {
                                    reverseListener.onAddressResolved(location, results);
                                }
                            }
                        });
                    }
                }
            }, "SmartLocation-geocoding").start();
        }

        /**
         * Drops the added locations and the results still to come.
         */
        public synchronized void stop() {
            mLocations.clear();
            mGeneration++;
        }

        private synchronized boolean isCurrent(int generation) {
            return generation == mGeneration;
        }
    }

    /**
     * The device's location through a provider.
     */
    public static class LocationControl {

        private final LocationManagerProvider mProvider;

        LocationControl(Context context, LocationManagerProvider provider) {
            mProvider = provider;
            mProvider.init(context);
        }

        public Location getLastLocation() {
            return mProvider.getLastLocation();
        }

        public void stop() {
            mProvider.stop();
        }
    }
}
