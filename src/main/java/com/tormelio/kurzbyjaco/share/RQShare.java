/*
 * Base for the share classes: snapshots the per-provider share feature flags and the demo status
 * when constructed, and starts share intents for its subclasses.
 */
package com.tormelio.kurzbyjaco.share;

import android.content.Context;
import android.content.Intent;

import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.features.Features;
import com.tormelio.kurzbyjaco.delegates.ApplicationDelegate;
import com.tormelio.kurzbyjaco.helpers.RealmConfigs;
import com.tormelio.kurzbyjaco.modules.RootController;

import io.realm.Realm;

public class RQShare {

    public static final int SHARE_MEDIA = 7;


    protected final Context context;
    protected final boolean shareFacebook;
    protected final boolean shareTwitter;
    protected final boolean shareInstagram;
    protected final boolean shareEmail;
    protected final boolean shareSms;
    protected final boolean isDemo;

    public RQShare(Context context) {
        this.context = context;
        // The flags are copied into final fields so the Realm can be closed right away; a Features
        // row must exist, or findFirst returns null and the next line throws.
        Realm realm = Realm.getInstance(RealmConfigs.getApplicationConfig(context.getApplicationContext()));
        Features features = realm.where(Features.class).findFirst();
        this.shareFacebook = features.isShareFacebook();
        this.shareTwitter = features.isShareTwitter();
        this.shareInstagram = features.isShareInstagram();
        this.shareEmail = features.isShareEmail();
        this.shareSms = features.isShareSms();
        realm.close();
        this.isDemo = ApplicationDelegate.isDemoApplication(context);
    }

    protected void startIntent(Intent intent, boolean hasChooser) {
        if (hasChooser) {
            intent = Intent.createChooser(intent, TormeLio.getString("share_choose_app"));

        }

        // Inside a RootController the share starts for result with SHARE_MEDIA (7), so that
        // activity can react when the share returns; other contexts simply start the activity.
        if (this.context instanceof RootController) {
            ((RootController)this.context).startActivityForResult(intent, SHARE_MEDIA);
        } else {
            this.context.startActivity(intent);
        }
    }
}
