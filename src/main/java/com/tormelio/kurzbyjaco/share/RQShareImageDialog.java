/*
 * Dialog fragment offering one share option for each share feature enabled in the app's Features
 * row, for an image passed in the arguments. Picking an option creates the matching share helper
 * and hands it the image's name, description and URL; the helpers apply their own checks before
 * anything is sent. The hosting activity must implement RQShareDialogListener, which onAttach
 * enforces and which receives the cancel click. The image must be in the arguments under
 * SHARE_IMAGE_KEY before the dialog is created.
 */
package com.tormelio.kurzbyjaco.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;

import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.api.instance.features.Features;
import com.tormelio.kurzbyjaco.model.RQShareProvider;
import com.tormelio.kurzbyjaco.modules.image.ModelImage;

import java.util.ArrayList;
import java.util.List;

public class RQShareImageDialog extends AppCompatDialogFragment {

    public static final String SHARE_PROVIDER_KEY = "RQSID:SP";
    public static final String SHARE_IMAGE_KEY = "RQSID:SK";
    /**
     * Labels are resolved once when the class loads and double as keys: a click is routed by
     * comparing the chosen label against them, so two equal labels would both go to the first
     * matching branch.
     */
    private static final String facebook = TormeLio.getString("general_action_share_facebook");
    private static final String instagram = TormeLio.getString("general_action_share_instagram");
    private static final String twitter = TormeLio.getString("general_action_share_twitter");
    private static final String email = TormeLio.getString("general_action_share_email");
    private static final String sms = TormeLio.getString("general_sms_title");

    private Bundle bundle;

    private RQShareDialogListener listener;
    /**
     * Filled in the order Facebook, Instagram, Twitter, email, SMS; the index passed to the click
     * handler points into this list.
     */
    private List<String> shareOptions = new ArrayList<>();
    private String mTitle = "";
    private String mDescription = "";
    private String mUrl = "";
    /**
     * Counts the enabled providers; it equals the number of options once onCreateDialog has run
     * and is 0 before that.
     */
    private int shareProviderCount = 0;
    private boolean requiredFacebook = false;
    private boolean requiredTwitter = false;
    private boolean requiredInstagram = false;
    private boolean requiredEmail = false;
    private boolean requiredSms = false;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        bundle = getArguments();
        ArrayList<String> requestedShareProviders = bundle.getStringArrayList(SHARE_PROVIDER_KEY);

        if (requestedShareProviders == null) {
            requestedShareProviders = new ArrayList<>();
        }

        for (String provider : requestedShareProviders) {
            if (provider.equals(RQShareProvider.FACEBOOK.name())) {
                requiredFacebook = true;
            }
        }

        ModelImage image = bundle.getParcelable(SHARE_IMAGE_KEY);
        if (image == null) {
            throw new IllegalArgumentException("Must provide share model");
        }

        mTitle = image.getName();
        mDescription = image.getDescription();
        // Without a src the URL stays empty, and that empty string is what every share option
        // receives.
        if (image.getSrc() != null) {
            mUrl = image.getSrc().getImage();
        }

        // Reads the flags from the shared app Realm, unlike RQShare, which opens its own instance;
        // each share helper reads them again when created.
        Features features = TormeLio.appRealm.where(Features.class).findFirst();
        boolean shareFacebook = features.isShareFacebook();
        boolean shareInstagram = features.isShareInstagram();
        boolean shareEmail = features.isShareEmail();
        boolean shareTwitter = features.isShareTwitter();
        boolean shareSms = features.isShareSms();

        if (shareFacebook) {
            shareOptions.add(facebook);
            shareProviderCount++;
        }

        if (shareInstagram) {
            shareOptions.add(instagram);
            shareProviderCount++;
        }

        if (shareTwitter) {
            shareOptions.add(twitter);
            shareProviderCount++;
        }

        if (shareEmail) {
            shareOptions.add(email);
            shareProviderCount++;
        }

        if (shareSms) {
            shareOptions.add(sms);
            shareProviderCount++;
        }

        this.setCancelable(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        AlertDialog alertDialog;

        // With every share feature off the dialog shows only a message and no buttons, so it can
        // only be closed by cancelling it.
        if (shareOptions.isEmpty()) {
            builder.setMessage("No options available to share");
            alertDialog = builder.create();
        } else {
            builder.setTitle(TormeLio.getString("share_choose_app"))
                    .setItems(shareOptions.toArray(new String[shareOptions.size()]),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    String share = shareOptions.get(which);
                                    // Looked up on each click; the app name fills placeholders in
                                    // the Twitter text and the email subject and body.
                                    String appname = TormeLio.appRealm.where(Instance.class).findFirst().getName();

                                    if (share.equals(facebook)) {
                                        RQFacebook fb = new RQFacebook(getContext());
                                        // The image URL serves as both the shared link and its
                                        // preview image.
                                        fb.shareLink(mUrl, mUrl, mTitle, mDescription);
                                    } else if (share.equals(instagram)) {
                                        RQInstagram i = new RQInstagram(getContext());
                                        // Uses the URL overload, which waits for ShareDelegate to
                                        // supply a local URI before Instagram is opened.
                                        i.shareImage(mUrl);

                                    } else if (share.equals(twitter)) {
                                        RQTwitter t = new RQTwitter(getContext());
                                        t.shareTweet(TormeLio.getString("graphics_share_twitter_text", appname), mUrl, mUrl);

                                    } else if (share.equals(email)) {
                                        RQEmail e = new RQEmail(getContext());
                                        String subject = TormeLio.getString("graphics_share_email_subject", new String[]{appname, mTitle});
                                        String body = TormeLio.getString("graphics_share_email_body", appname);

                                        // No recipients are set; passing the URL makes RQEmail
                                        // download the image and attach it.
                                        e.sendEmail(null, subject, mUrl, body);
                                    } else if (share.equals(sms)) {
                                        // A text message carries the image's link.
                                        new RQSms(getContext()).sendMessage(mUrl);
                                    }
                                }
                            })
                    .setNegativeButton(TormeLio.getString("general_action_share_cancel"), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // User selected cancel From the dialog
                            listener.onShareDialogNegativeClick(RQShareImageDialog.this);
                        }
                    });
            alertDialog = builder.create();

        }

        return alertDialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Failing at attach time means a host without the listener breaks immediately rather
            // than at the cancel click.
            listener = (RQShareDialogListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement RQShareDialogListener");
        }
    }

    public int getShareProviderCount() {
        return shareProviderCount;
    }

}
