package com.tormelio.kurzbyjaco.helpers;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import io.realm.RealmConfiguration;

/**
 * The configuration of each of the app's Realms, one file apiece in the app's files folder.
 * Callers may pass any Context, or null from a detached fragment: the last application context
 * seen is used then.
 */
public class RealmConfigs {

    private static final Map<String, RealmConfiguration> CONFIGS = new HashMap<>();
    private static Context sContext;

    public static RealmConfiguration getApplicationConfig(Context context) {
        return get(context, "application.realm");
    }

    public static RealmConfiguration getUserConfig(Context context) {
        return get(context, "user.realm");
    }

    public static RealmConfiguration getStartupConfig(Context context) {
        return get(context, "startup.realm");
    }

    public static RealmConfiguration getLogConfig(Context context) {
        return get(context, "log.realm");
    }

    public static RealmConfiguration getDemoConfig(Context context) {
        return get(context, "demo.realm");
    }

    public static RealmConfiguration getCartConfig(Context context) {
        return get(context, "cart.realm");
    }

    /**
     * One configuration per file, cached by its path.
     */
    private static synchronized RealmConfiguration get(Context context, String name) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        RealmConfiguration configuration = new RealmConfiguration.Builder(sContext).name(name).build();
        RealmConfiguration cached = CONFIGS.get(configuration.getPath());
        if (cached == null) {
            CONFIGS.put(configuration.getPath(), configuration);
            cached = configuration;
        }
        return cached;
    }
}
