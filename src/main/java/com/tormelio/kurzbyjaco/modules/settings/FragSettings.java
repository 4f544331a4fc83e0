/*
 * Builds the settings screen from an inflated layout. Once its views are bound, it fills the
 * version row, the user header, the language code and every localized label and colour, and it
 * hides the account row when the membership module is absent. shareApp opens a provider picker fed
 * by the stored Share record. selectLanguage opens a single-choice list and keeps the checked
 * index in languageItemPosition. That index drives saveLanguage, which requests the dictionary,
 * and then success, which stores the chosen Language in userRealm, so the sorted list must keep
 * its order in between.
 */
package com.tormelio.kurzbyjaco.modules.settings;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.api.instance.language.Language;
import com.tormelio.kurzbyjaco.api.instance.share.EmailShare;
import com.tormelio.kurzbyjaco.api.instance.share.FacebookShare;
import com.tormelio.kurzbyjaco.api.instance.share.InstagramShare;
import com.tormelio.kurzbyjaco.api.instance.share.Share;
import com.tormelio.kurzbyjaco.api.instance.share.SmsShare;
import com.tormelio.kurzbyjaco.api.instance.share.TwitterShare;
import com.tormelio.kurzbyjaco.api.user.User;
import com.tormelio.kurzbyjaco.custom.RQIconView;
import com.tormelio.kurzbyjaco.delegates.ApplicationDelegate;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.DeviceDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.delegates.ModuleDelegate;
import com.tormelio.kurzbyjaco.helpers.RQUtils;
import com.tormelio.kurzbyjaco.model.ApiError;
import com.tormelio.kurzbyjaco.model.ModuleType;
import com.tormelio.kurzbyjaco.model.RQShareProvider;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.serverlog.ServerLogType;
import com.tormelio.kurzbyjaco.serverlog.ServerLogger;
import com.tormelio.kurzbyjaco.share.RQEmail;
import com.tormelio.kurzbyjaco.share.RQFacebook;
import com.tormelio.kurzbyjaco.share.RQInstagram;
import com.tormelio.kurzbyjaco.share.RQSms;
import com.tormelio.kurzbyjaco.share.RQTwitter;
import com.tormelio.kurzbyjaco.share.ShareHelper;
import com.tormelio.kurzbyjaco.splash.ApiCallListener;
import com.tormelio.kurzbyjaco.splash.RQGetDictionary;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own ApiCallListener, so the dictionary request started in saveLanguage reports back
 * to success, clientError or serverError on this fragment.
 */
public class FragSettings extends RQFragment implements ApiCallListener {

	/**
	 * Passed to setTextSize, which reads it in scaled pixels, so the privacy note renders at 10sp
	 * and grows with the user's font setting.
	 */
	private static final int SMALL_TEXT_SIZE = 10;

    /**
     * Root of the inflated layout, kept so that init can colour the whole screen background.
     */
    private View mView;

    @Bind(R.id.settings_version)
    LinearLayout mVersion;

    @Bind(R.id.settings_version_value)
    TextView mVersionView;

    @Bind(R.id.settings_version_badge)
    TextView mVersionBadge;

    @Bind(R.id.settings_version_text)
    TextView versionText;

    @Bind(R.id.settings_version_arrow)
    RQIconView versionArrow;

    @Bind(R.id.settings_image_icon)
    RQIconView imageIcon;

    @Bind(R.id.settings_image)
    CircleImageView imageView;

    @Bind(R.id.settings_add_account)
    LinearLayout createAccount;

    @Bind(R.id.settings_add_account_text)
    TextView createAccountText;

    @Bind(R.id.settings_name_wrapper)
    LinearLayout nameWrapper;

    @Bind(R.id.settings_firstname)
    TextView firstnameView;

    @Bind(R.id.settings_lastname)
    TextView lastnameView;

    @Bind(R.id.settings_account_arrow)
    RQIconView accountArrow;

    @Bind(R.id.settings_add_account_divider)
    View createAccountDivider;

    @Bind(R.id.settings_lang)
    View language;

    @Bind(R.id.settings_lang_value)
    TextView languageValue;

    @Bind(R.id.settings_lang_text)
    TextView languageText;

    @Bind(R.id.settings_lang_icon)
    RQIconView languageArrow;

    @Bind(R.id.settings_notifications)
    View notification;

    @Bind(R.id.settings_notifications_text)
    TextView notificationText;

    @Bind(R.id.settings_notifications_arrow)
    RQIconView notificationArrow;

    @Bind(R.id.settings_terms_divider)
    View termsDivider;

    @Bind(R.id.settings_terms)
    View terms;

    @Bind(R.id.settings_terms_text)
    TextView termsText;

    @Bind(R.id.settings_terms_arrow)
    RQIconView termsArrow;

    @Bind(R.id.settings_feedback)
    View feedback;

    @Bind(R.id.settings_feedback_text)
    TextView feedbackText;

    @Bind(R.id.settings_feedback_icon)
    RQIconView feedbackArrow;

    @Bind(R.id.settings_reload)
    View reload;

    @Bind(R.id.settings_reload_text)
    TextView reloadText;

    @Bind(R.id.settings_share)
    View share;

    @Bind(R.id.settings_share_text)
    TextView shareText;

    @Bind(R.id.settings_privacypolicy_text)
    TextView privacyText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing true would give the view a parent twice.
        mView = inflater.inflate(R.layout.view_settings_frag, container, false);
        // Binding must come before init, which reads the bound fields straight away.
        ButterKnife.bind(this, mView);
        init();

        return mView;
    }

    /**
     * Fills each section once per view creation. setText runs after setUser and sets the text and
     * colour of createAccountText again, while only setUser decides whether it is visible.
     */
    private void init() {
        mView.setBackgroundColor(ColorDelegate.getFixedGrey());

        setVersion();

        setUser();

        setLanguage();

        setText();

        // Without the membership module, the whole account row and its divider disappear,
        // whichever header state setUser chose.
        if (!hasMembershipModule()){
            createAccount.setVisibility(View.GONE);
            createAccountDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the header between two states based on the first User in userRealm: signed in, with
     * name and photo, or an icon with the create-account prompt. Each branch sets the visibility
     * of all four header views, so calling it again, as reload does, fully replaces the previous
     * state.
     */
    private void setUser() {

        User user = TormeLio.userRealm.where(User.class).findFirst();

        if (user != null) {
            firstnameView.setText(user.getFirstname());
            firstnameView.setTextColor(ColorDelegate.getFixedForegroundTitle());

            lastnameView.setText(user.getLastname());
            lastnameView.setTextColor(ColorDelegate.getFixedForegroundTitle());

            String userImageUrl;

            // The thumbnail is used only when both the image object and its thumb string pass the
            // RQUtils checks; otherwise a fixed placeholder image address is loaded.
            if(RQUtils.isObjectValid(user.getImage())
                    && RQUtils.isStringValid(user.getImage().getThumb()))
            {
                userImageUrl = user.getImage().getThumb();
            }
            else{
                userImageUrl = "https://spacelist.ca/assets/v2/placeholder-user.jpg";
            }

            // fit waits until imageView has been measured and scales to its size, centerCrop fills
            // it without distortion, and noFade shows the bitmap at once.
            Picasso.with(getActivity())
                    .load(userImageUrl)
                    .fit()
                    .centerCrop()
                    .noFade()
                    .into(imageView);

            imageIcon.setVisibility(View.GONE);
            createAccountText.setVisibility(View.GONE);

            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundColor(Color.TRANSPARENT);
            nameWrapper.setVisibility(View.VISIBLE);

        } else {
            imageIcon.setVisibility(View.VISIBLE);
            imageIcon.setTextColor(ColorDelegate.getFixedForegroundTitle());
            // The icon's background in the layout must be a GradientDrawable, or this cast throws;
            // its fill is recoloured to the fixed grey.
            GradientDrawable drawable = (GradientDrawable)imageIcon.getBackground();
            drawable.setColor(ColorDelegate.getFixedGrey());

            createAccountText.setVisibility(View.VISIBLE);
            createAccountText.setTextColor(ColorDelegate.getFixedForegroundTitle());

            imageView.setVisibility(View.GONE);
            nameWrapper.setVisibility(View.GONE);
        }

    }

    /**
     * Refreshes only the user header; version, language and labels keep their earlier values.
     */
    public void reload() {
        setUser();
    }

    /**
     * The badge compares the installed version from ApplicationDelegate with the server's. For
     * example, installed 2.1.0 against server 2.2.0 shows it, while a null or equal server value
     * hides it. The version text shown comes from DeviceDelegate instead.
     */
    private void setVersion() {
        String appVersion = ApplicationDelegate.getApplicationVersion(getActivity());
        String appServerVersion = ApplicationDelegate.getApplicationServerVersion();

        if ((appServerVersion != null && !appVersion.equals(appServerVersion))) {

            mVersionBadge.setVisibility(View.VISIBLE);

            // The badge background must be a GradientDrawable for this cast to succeed. Its fill
            // takes the button colour and its text takes the button foreground colour.
            GradientDrawable shape =  (GradientDrawable) mVersionBadge.getBackground();
            shape.setColor(ColorDelegate.getButtonBg());
            mVersionBadge.setTextColor(ColorDelegate.getButtonFg());

        } else {

            mVersionBadge.setVisibility(View.GONE);
        }

        String version = DeviceDelegate.getAppVersion();

        mVersionView.setText(version);
    }

    /**
     * Picks the language code to show in this order: the Language stored in userRealm, then the
     * appRealm Language whose locale equals the Instance's default locale. An Instance must exist
     * when no user language is stored. If neither Language is found, a warning is saved through
     * ServerLogger and languageValue keeps its layout text.
     */
    private void setLanguage() {

        Language lang = TormeLio.userRealm.where(Language.class).findFirst();

        if (lang != null) {
            setLanguageText(lang);
        } else {
            String defaultLocale = TormeLio.appRealm.where(Instance.class).findFirst().getDefaultLocale();
            Language defaultLang = TormeLio.appRealm.where(Language.class).equalTo("locale", defaultLocale).findFirst();

            if (defaultLang != null) {
                setLanguageText(defaultLang);
            } else {

                ServerLogger.create(FragSettings.class)
                        .type(ServerLogType.WARNING)
                        .method("setLanguage()")
                        .title("Default language not supported")
                        .message("The default language provided by instance/get is not found with the supplied languages")
                        .save();

            }
        }

    }

    /**
     * Sets every row label from the dictionary through TormeLio.getString and applies the fixed
     * colours. success calls it again after a new dictionary loads, so the labels switch language
     * without recreating the view.
     */
    private void setText() {

        int fixedBackground = ColorDelegate.getFixedBackground();
        int fixedForeground = ColorDelegate.getFixedForegroundTitle();

        createAccountText.setText(TormeLio.getString("settings_overview_label_account_create"));
        createAccountText.setTextColor(fixedForeground);
        accountArrow.setTextColor(fixedForeground);
        createAccount.setBackgroundColor(fixedBackground);

        notificationText.setText(TormeLio.getString("settings_overview_label_notifications"));
        notificationText.setTextColor(fixedForeground);
        notificationArrow.setTextColor(fixedForeground);
        notification.setBackgroundColor(fixedBackground);

        termsText.setText(TormeLio.getString("settings_overview_label_termsconditions"));
        termsText.setTextColor(fixedForeground);
        termsArrow.setTextColor(fixedForeground);
        terms.setBackgroundColor(fixedBackground);

        languageText.setText(TormeLio.getString("settings_overview_label_language"));
        languageText.setTextColor(fixedForeground);
	    // Value texts, such as the language code and the version number, are grey, unlike the
	    // titles.
	    languageValue.setTextColor(ColorDelegate.getFixedGrey());
        languageArrow.setTextColor(fixedForeground);
        language.setBackgroundColor(fixedBackground);

        mVersion.setBackgroundColor(fixedBackground);
        versionText.setText(TormeLio.getString("settings_overview_label_version"));
        versionText.setTextColor(fixedForeground);
	    mVersionView.setTextColor(ColorDelegate.getFixedGrey());
        versionArrow.setTextColor(fixedForeground);

        feedbackText.setText(TormeLio.getString("settings_overview_label_feedback"));
        feedbackText.setTextColor(fixedForeground);
        feedbackArrow.setTextColor(fixedForeground);
        feedback.setBackgroundColor(fixedBackground);
	    
	    reloadText.setText(TormeLio.getString("settings_overview_label_refresh"));
        reloadText.setTextColor(fixedForeground);
        reload.setBackgroundColor(fixedBackground);

        shareText.setText(TormeLio.getString("settings_overview_label_share"));
        shareText.setTextColor(ColorDelegate.getFixedForegroundTitle());
        share.setBackgroundColor(fixedBackground);

        privacyText.setText(TormeLio.getString("settings_overview_label_privacy"));
        privacyText.setTextSize(SMALL_TEXT_SIZE);
        privacyText.setTextColor(ColorDelegate.getFixedForegroundTitle());
    }

    private boolean hasMembershipModule() {
        return ModuleDelegate.hasModule(ModuleType.MEMBERSHIP);
    }

    /**
     * Hides the terms row together with its divider. It touches bound fields, so it only works
     * after onCreateView has run.
     */
    public void disableTerms() {
        terms.setVisibility(View.GONE);
        termsDivider.setVisibility(View.GONE);
    }

    /**
     * Demo applications get the demo dialog instead of the picker, and nothing happens unless a
     * Share record exists in appRealm. The picker labels come from ShareHelper. Each tap selects
     * which sub-record of that same Share record supplies the content for the chosen channel.
     */
    public void shareApp() {
        if (!ApplicationDelegate.isDemoApplication(getActivity())) {

            final Share appShare = TormeLio.appRealm.where(Share.class).findFirst();

            if (appShare != null) {

                // get the right format for the Array
                final String[] shareProviderAsString = ShareHelper.getStringArrayVariationOfProviders(getImageModuleShareProviders());

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(TormeLio.getString("share_choose_app"));

                builder.setItems(shareProviderAsString, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        // Matching is case-insensitive against the provider constants, so the
                        // labels from ShareHelper must equal them apart from case, or the tap
                        // falls through every branch.
                        String share = shareProviderAsString[which].toLowerCase(Locale.ROOT);
                        Instance instance = TormeLio.appRealm.where(Instance.class).findFirst();
                        instance.getName();
                        instance.getConnect();

                        // Facebook gets link, icon, title and message. Twitter gets message and
                        // link, SMS only the message, email title and message, and Instagram only
                        // the icon.
                        if (share.equals(RQShareProvider.FACEBOOK.value().toLowerCase())) {

                            FacebookShare facebookShare = appShare.getFacebook();
                            new RQFacebook(getContext()).shareLink(facebookShare.getLink(),
                                    facebookShare.getIcon(),
                                    facebookShare.getTitle(),
                                    facebookShare.getMessage());

                        } else if (share.equals(RQShareProvider.SMS.value())) {

                            final SmsShare smsShare = appShare.getSms();
                            new RQSms(getActivity()).sendMessage(smsShare.getMessage());

                        } else if (share.equals(RQShareProvider.TWITTER.value())) {

                            final TwitterShare twitterShare = appShare.getTwitter();
                            new RQTwitter(getContext()).shareTweet(twitterShare.getMessage(), null, twitterShare.getLink());

                        } else if (share.toLowerCase().equals(RQShareProvider.EMAIL.value())) {
                            final EmailShare emailShare = appShare.getEmail();

                            RQEmail rqEmail = new RQEmail(getContext());
                            rqEmail.sendEmail(null, emailShare.getTitle(), null, emailShare.getMessage(), false);

                        } else if (share.toLowerCase().equals(RQShareProvider.INSTAGRAM.value())) {

                            InstagramShare instagramShare = appShare.getInstagram();
                            new RQInstagram(getActivity()).shareImage(instagramShare.getIcon());

                        }
                    }
                });

                // Cancel only closes the picker; no share is started.
                builder.setNegativeButton(TormeLio.getString("general_action_share_cancel")
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                builder.show();
            }
        } else {
            MessageDelegate.showDemoDialog(getActivity());
            return;
        }
    }

    /**
     * Index into the language list sorted by its language field, or -1 while nothing has been
     * chosen. The OK button in selectLanguage writes it; saveLanguage and later success both read
     * it, so both reads assume the sorted list still has the same order.
     */
    private int languageItemPosition = -1;

    /**
     * Lists every Language in appRealm sorted by language, labelled through each one's dictionary
     * key. It pre-checks the entry matching the stored user language on both locale and language.
     * If none matches, selected stays -1 and nothing is checked; with no languages, no dialog is
     * shown.
     */
    public void selectLanguage() {
        // get languages from DB in sorted order
        RealmResults<Language> languages = TormeLio.appRealm.where(Language.class).findAllSorted("language");

        if(languages != null && languages.size()>0) {
            List<String> items = new ArrayList<String>();
            int position = 0;
            int selected = -1;

            Language stored = TormeLio.userRealm.where(Language.class).findFirst();

            for (Language l : languages) {
                items.add(TormeLio.getString(l.getKey()));

                if (stored != null && stored.getLocale().equals(l.getLocale())
                        && stored.getLanguage().equals(l.getLanguage())) {
                    selected = position;
                }
                position++;
            }

            String[] itemsArray = items.toArray(new String[items.size()]);

            //create choice dialog
            new AlertDialog.Builder(getContext())
                    .setTitle(TormeLio.getString("settings_main_general_label_language"))
                    .setSingleChoiceItems(itemsArray, selected, null)
                    .setCancelable(true)
                    .setPositiveButton(TormeLio.getString("general_button_ok"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // With a null item listener, tapping a row only moves the ListView's
                            // checked position, so the choice is read here. With nothing checked,
                            // getCheckedItemPosition returns ListView.INVALID_POSITION, which is
                            // -1, and saveLanguage then does nothing.
                            ListView lv = ((AlertDialog) dialog).getListView();
                            languageItemPosition = lv.getCheckedItemPosition();
                            saveLanguage();
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(TormeLio.getString("general_button_cancel"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Unlike the OK path, cancel leaves languageItemPosition as it was and
                            // starts no request.
                            dialog.cancel();
                        }
                    })
                    .show();
        }
    }

    /**
     * The picker offers these five channels, handed to ShareHelper in this order to build the
     * dialog labels.
     */
    private List<RQShareProvider> getImageModuleShareProviders(){
        List<RQShareProvider> shareProviders = new ArrayList<>();

        shareProviders.add(RQShareProvider.EMAIL);
        shareProviders.add(RQShareProvider.FACEBOOK);
        shareProviders.add(RQShareProvider.TWITTER);
        shareProviders.add(RQShareProvider.SMS);
        shareProviders.add(RQShareProvider.INSTAGRAM);

        return shareProviders;
    }

    /**
     * Re-runs the same sorted query as selectLanguage so that the stored index picks the same
     * entry. For example, with the list sorted as German, English, French and index 1 checked,
     * English is requested.
     */
    private void saveLanguage() {

        if (languageItemPosition >= 0) {
            RealmResults<Language> languages = TormeLio.appRealm.where(Language.class).findAllSorted("language");
            Language lang = languages.get(languageItemPosition);
            saveLanguage(lang);
        }
    }

    /**
     * Starts the dictionary request for this locale, using the Instance's formality and this
     * fragment as listener. The stored user language changes only later, in success.
     */
    private void saveLanguage(Language lang) {
        Instance instance = TormeLio.appRealm.where(Instance.class).findFirst();
        RQGetDictionary.call(lang.getLocale(), instance.getFormality(), this);
    }

    /**
     * Re-reads the Language just stored in userRealm and leaves the label unchanged when none is
     * stored.
     */
    private void setLanguageText() {
        Language lang =  TormeLio.userRealm.where(Language.class).findFirst();
        if (lang != null)
            setLanguageText(lang);
    }

    private void setLanguageText(Language lang) {

        // Shows the first two characters of the locale, so de_DE gives de. A locale shorter than
        // two characters throws StringIndexOutOfBoundsException.
        String language = lang.getLocale().substring(0, 2);
        languageValue.setText(language);
    }

    @Override
    public void success(final String flag, int instanceID) {
        // An instanceID of -2 counts as a failed load and only shows an error; any other value
        // applies the new language.
        if(instanceID != -2) {
            // update dictionary
            TormeLio.dictionaryUpdated();

            // One userRealm transaction deletes all stored Language objects and copies in the
            // chosen one from appRealm, so userRealm then holds only that one, which the findFirst
            // reads rely on. The chosen one is picked by languageItemPosition, indexing the same
            // sorted query.
            TormeLio.userRealm.beginTransaction();
            TormeLio.userRealm.allObjects(Language.class).clear();
            Language lang = TormeLio.appRealm.where(Language.class).findAllSorted("language").get(languageItemPosition);
            TormeLio.userRealm.copyToRealm(lang);
            TormeLio.userRealm.commitTransaction();

            // Refreshes the language code first and then every label, so the screen reflects the
            // new dictionary.
            setLanguageText();
            setText();

        } else {
            MessageDelegate.showErrorDialog(getContext(), "loading dictionary has failed.");
        }
    }


    @Override
    public void clientError(ApiError response) {
        // Shows the message from the API error; the stored user language stays unchanged.
        MessageDelegate.showErrorDialog(getContext(), response.getMessage());

    }

    @Override
    public void serverError() {
        // Server failures get a fixed message, and as with client errors the user language is not
        // replaced.
        MessageDelegate.showErrorDialog(getContext(),"loading dictionary has failed.");
    }
}
