package com.tormelio.kurzbyjaco.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.helpers.RealmConfigs;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import io.realm.Realm;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stores the stub server's instance and dictionary as the start does (with empty user and log
 * stores), and installs the apps the share intents go to.
 */
final class ShareTestData {

    private ShareTestData() {
    }

    static void loadInstance(Context context) throws Exception {
        TestUtil.loadInstance(context);
        TestUtil.loadDictionary();
        clearUserAndLogs(context);
        TestUtil.forgetFileProviderRoots();
    }

    /** Empties the user store (devices) and the log store, which live on between tests. */
    static void clearUserAndLogs(Context context) {
        TestUtil.clearUserRealm(context);
        TormeLio.logRealm.close();
        Realm.deleteRealm(RealmConfigs.getLogConfig(context));
        TormeLio.initLogRealm(context);
    }

    /** Installs an app package (what "is the app installed" asks). */
    static void installPackage(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Adds an activity of an app that handles the action (and the data scheme, if given). */
    static void installHandler(String packageName, String action, String scheme) {
        ComponentName component = new ComponentName(packageName, packageName + ".Handler");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        pm.addIntentFilterForActivity(component, filter);
    }
}
