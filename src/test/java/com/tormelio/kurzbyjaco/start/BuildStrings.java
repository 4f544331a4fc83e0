package com.tormelio.kurzbyjaco.start;

import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Test shadow: answers the string resources set here with other values, so that one test run can
 * act as another build: client_identifier "" is the demo build (what -Pdemo links), "1" the
 * company with two instances; api_base_url pointing at a closed port is a server that is down.
 */
@Implements(Resources.class)
public class BuildStrings extends ShadowResources {

    private static final Map<Integer, String> VALUES = new HashMap<>();

    @RealObject
    private Resources real;

    public static void set(int id, String value) {
        VALUES.put(id, value);
    }

    public static void reset() {
        VALUES.clear();
    }

    @Implementation
    protected String getString(int id) {
        String value = VALUES.get(id);
        return value != null ? value : reflector(ResourcesReflector.class, real).getString(id);
    }

    @ForType(Resources.class)
    interface ResourcesReflector {
        @Direct
        String getString(int id);
    }
}
