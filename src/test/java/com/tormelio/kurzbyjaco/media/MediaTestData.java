package com.tormelio.kurzbyjaco.media;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.module.Module;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stores the stub server's first instance and the dictionary the way the start does, and registers
 * a mail app.
 */
final class MediaTestData {

    private MediaTestData() {
    }

    static void loadInstance(Context context) throws Exception {
        TestUtil.loadInstance(context);
        TestUtil.loadDictionary();
        TestUtil.forgetFileProviderRoots();
    }

    /**
     * Registers a mail app, so the app's "is a mail app installed" check passes.
     */
    static void installMailApp() {
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("mailto");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(mail, filter);
    }

    static int moduleId(String type) {
        Module module = TormeLio.appRealm.where(Module.class).equalTo("type", type).findFirst();
        return module.getId();
    }
}
