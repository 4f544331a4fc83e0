/*
 * Opens the device's SMS app with a prefilled message, or shows a dialog when it can't. The
 * constructor builds a single sms: view intent and records once whether any app can handle it;
 * sendMessage then checks the inherited isDemo and shareSms flags and that result, in that order,
 * before launching.
 */
package com.tormelio.kurzbyjaco.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.delegates.NavigationDelegate;

public class RQSms extends RQShare{

    private Intent intent;
    private boolean smsAppInstalled;

    public RQSms(Context context) {
        super(context);
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"));
        smsAppInstalled = NavigationDelegate.hasIntentHandler(context, intent);
    }

    public void sendMessage(@NonNull String message){
        if(!isDemo){
            if(shareSms){
                if(!smsAppInstalled){
                    MessageDelegate.showErrorDialog(context, TormeLio.getString("error_share_sms_required"));
                } else {
                    // The same intent is reused on every call, so this replaces the previous
                    // sms_body text.
                    intent.putExtra("sms_body", message);

                    startIntent(intent, true);
                }
            } else {
                MessageDelegate.showErrorDialog(context, "Sharing through SMS disabled.");
            }
        } else {
            MessageDelegate.showDemoDialog(context);
        }
    }
}
