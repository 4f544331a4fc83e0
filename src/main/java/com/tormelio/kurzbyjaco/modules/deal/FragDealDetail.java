/*
 * Shows one deal and drives its purchase: image, title, description, price or credit cost, a live
 * countdown to its end, a terms checkbox, the user's credit balance and the validity date. On
 * first creation the module id, deal and deal type come from the activity's intent extras;
 * afterwards they come from the saved state. init fills every view, and while the screen is
 * resumed a Timer refreshes the countdown each second. Purchasing branches on demo mode, a missing
 * account, a loyalty confirmation or a payment choice dialog, then sends the order through
 * DealService with this fragment as the Retrofit callback. A returned payment URL opens a web
 * view, and after it the order status is polled at growing delays from updateIntervals.
 * UserDelegate reports user refreshes back through success and failure, where
 * displayPurchasedAlert decides whether a purchase alert appears.
 */
package com.tormelio.kurzbyjaco.modules.deal;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.account.RQCtrlRegistration;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.api.user.User;
import com.tormelio.kurzbyjaco.custom.RQButton;
import com.tormelio.kurzbyjaco.custom.RQFullscreenDialog;
import com.tormelio.kurzbyjaco.custom.RQIconView;
import com.tormelio.kurzbyjaco.custom.RQOnDialogItemSelected;
import com.tormelio.kurzbyjaco.custom.RQSingleChoiceDialog;
import com.tormelio.kurzbyjaco.custom.RQSingleOptionModel;
import com.tormelio.kurzbyjaco.delegates.ApplicationDelegate;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.delegates.ModuleDelegate;
import com.tormelio.kurzbyjaco.delegates.UserDelegate;
import com.tormelio.kurzbyjaco.helpers.RQUtils;
import com.tormelio.kurzbyjaco.model.RQShareProvider;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.modules.RootController;
import com.tormelio.kurzbyjaco.modules.image.ModelImage;
import com.tormelio.kurzbyjaco.modules.image.RQCtrlImageDetail;
import com.tormelio.kurzbyjaco.modules.image.RQImage;
import com.tormelio.kurzbyjaco.modules.reusable.RQCtrlReusableWebview;
import com.tormelio.kurzbyjaco.serverlog.ServerLogType;
import com.tormelio.kurzbyjaco.serverlog.ServerLogger;
import com.tormelio.kurzbyjaco.share.RQEmail;
import com.tormelio.kurzbyjaco.share.RQFacebook;
import com.tormelio.kurzbyjaco.share.RQSms;
import com.tormelio.kurzbyjaco.share.RQTwitter;
import com.tormelio.kurzbyjaco.share.ShareHelper;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import retrofit.Callback;
import retrofit.Response;

/**
 * Serves as the click listener for the image, checkbox, terms link and purchase button. It also
 * receives the payment option dialog's choice, the purchase request's Retrofit answer and user
 * refresh results.
 */
public class FragDealDetail extends RQFragment implements View.OnClickListener, RQOnDialogItemSelected, Callback<DealPurchaseModel>, UserDelegate.UserListener {
    private static final String TAG = FragDealDetail.class.getSimpleName();

    /**
     * Bundle key for the terms checkbox state, written in onSaveInstanceState and read back in
     * init.
     */
    private static final String TERMS_AND_CONDITIONS_STATE = "FDD:TACS";
    /**
     * The bound fields are package-private so the binder can assign them. They are filled in
     * onCreateView before init reads them.
     */
    @Bind(R.id.deal_detail_title)
    TextView mTitle;
    @Bind(R.id.deal_detail_description)
    TextView mDescription;
    @Bind(R.id.deal_detail_price)
    TextView mPrice;
    @Bind(R.id.deal_detail_image)
    ImageView mImage;
    @Bind(R.id.deal_detail_terms_icon)
    RQIconView mCheckbox;
    @Bind(R.id.deal_detail_terms)
    TextView mTermsText;
    @Bind(R.id.deal_detail_purchase)
    RQButton mPurchase;
    @Bind(R.id.deal_timer_widget)
    View timerWidget;
    @Bind(R.id.deal_detail_credits)
    TextView mCreditsView;
    @Bind(R.id.deal_detail_user_credits_tag)
    TextView mUserCreditsTag;
    @Bind(R.id.deal_detail_user_credits_value)
    TextView mUserCreditsValue;
    @Bind(R.id.deal_detail_purchase_wrapper)
    View bottomButtonWrapper;
    @Bind(R.id.deal_detail_validity_tag)
    TextView validityTag;
    @Bind(R.id.deal_detail_validity_value)
    TextView validityValue;
    /**
     * Root of the inflated layout. It also anchors the error snackbar and is passed to
     * hideKeyboard.
     */
    private View mView;
    private Deal mDeal;
    /**
     * Created in initView and replaced by a scheduled Timer in each onResume. onPause cancels it.
     */
    private Timer mTimer;
    /**
     * Looked up from timerWidget on the first setTimer call, styled once and then reused on every
     * tick.
     */
    private TextView mTimerView;
    private boolean mChecked = false;
    /**
     * Whole days left, stored as text. getDifference writes it and setDays parses it. It starts at
     * "0", so no day prefix shows before the first computation.
     */
    private String mDays = "0";
    private RQCtrlDealDetail.DealType mDealType;
    /**
     * Parses deal end times in setTimer. initView creates it just before setTimer first needs it.
     */
    private SimpleDateFormat dateFormat;
    /**
     * -1 marks an unset module id. initModule rejects -1, and the purchase request and redirect
     * use this value.
     */
    private int moduleId = -1;
    /**
     * Created only in onActivityResult after the web payment. Every end of the polling loop
     * dismisses it.
     */
    private ProgressDialog purchaseStatusDialog;
    /**
     * Body of the last successful purchase response. Its order id is what getTransactionStatus
     * polls.
     */
    private DealPurchaseModel purchaseModel;
    /**
     * Index into updateIntervals for the next poll. It is reset to 0 on each purchase click and
     * incremented before each delayed poll.
     */
    private int statusUpdateCounter = 0;
    /**
     * Delays in seconds before each successive status poll. With eight entries, polling gives up
     * when the counter reaches 8, after 0+1+2+3+4+5+10+15 = 40 seconds of waiting plus request
     * time.
     */
    private int[] updateIntervals = new int[] {
            0,
            1,
            2,
            3,
            4,
            5,
            10,
            15
    };
    private TextView mDaysView;
    /**
     * True while the screen is resumed. When false, a due poll dismisses the progress dialog
     * instead of querying the server.
     */
    private boolean shouldCheckTransactionStatus = true;
    /**
     * When false, the next success or failure callback shows no purchase alert and sets the flag
     * back to true. syncUser clears it for a background refresh.
     */
    private boolean displayPurchasedAlert = true;

    /**
     * Returns a new instance for this fragmnet.
     * @param moduleId the module ID.
     * @return the instance.
     */
    public static FragDealDetail newInstance(int moduleId) {
        // Stores the module id under "RC:MID" in the fragment arguments. init reads the id from
        // the activity intent or the saved state, not from these arguments.
        Bundle bundle = new Bundle();
        bundle.putInt("RC:MID", moduleId);
        FragDealDetail frag = new FragDealDetail();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its fields across activity re-creation. The view is still
        // inflated and bound again in onCreateView.
        setRetainInstance(true);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // attachToRoot is false because the container adds the returned view itself.
        mView = inflater.inflate(R.layout.view_deal_detail_frag, container, false);
        // Binding must come before init, because every set step in initView writes to the bound
        // fields.
        ButterKnife.bind(this, mView);
        init(savedState);
        return mView;
    }

    private void init(Bundle savedBundle) {
        // A saved bundle takes priority over the intent, so the terms tick and the deal survive
        // re-creation.
        if (savedBundle != null) {
            mDeal = savedBundle.getParcelable("RC:MDE");
            moduleId = savedBundle.getInt("RC:MID");
            mChecked = savedBundle.getBoolean(TERMS_AND_CONDITIONS_STATE);
            mDealType = (RQCtrlDealDetail.DealType) savedBundle.getSerializable("RQCDD:DT");
        } else {
            Bundle bundle = getActivity().getIntent().getExtras();
            // An intent without extras, or without "RC:MID", throws IllegalArgumentException
            // instead of going on with moduleId -1.
            if (bundle == null || !bundle.containsKey("RC:MID")) {
                throw new IllegalArgumentException("The module ID must be supplied for " + TAG);
            }
            mDealType = (RQCtrlDealDetail.DealType) bundle.getSerializable("RQCDD:DT");
            moduleId = bundle.getInt("RC:MID");
            mDeal = bundle.getParcelable("RC:MDE");
        }
        // Refreshes the user silently, because syncUser clears displayPurchasedAlert. When success
        // arrives, the balance is redrawn without a purchase alert.
        syncUser();
        initView();
    }

    private void initView() {
        // Must be created before setTimer below, which parses the deal end with it.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // The root and the bottom button wrapper share the fixed background colour from
        // ColorDelegate.
        mView.setBackgroundColor(ColorDelegate.getFixedBackground());
        bottomButtonWrapper.setBackgroundColor(ColorDelegate.getFixedBackground());
        setImage();
        setTitle();
        setDescription();
        setPrice();
        setTimer();
        setTerms();
        setPurchase();
        // setCredits runs after setPrice. For non-HOME deals it overwrites mPrice with the credit
        // cost.
        setCredits();
        setUserCredits();
        setValidity();
        // This Timer is never scheduled. onResume replaces it with one that ticks every second.
        mTimer = new Timer();
    }

    /**
     * Share the deal.
     */
    public void shareDeal() {
        // Demo builds get the demo dialog instead of a share chooser.
        if (!ApplicationDelegate.isDemoApplication(getActivity())) {
            // The chooser shows the four providers from getImageModuleShareProviders. The
            // lowercase form of the tapped label picks the branch below.
            final String[] shareProviderAsString = ShareHelper.getStringArrayVariationOfProviders(getImageModuleShareProviders());
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(TormeLio.getString("share_choose_app"));
            builder.setItems(shareProviderAsString, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    String share = shareProviderAsString[which].toLowerCase(Locale.ROOT);

                    // The app name and connect link come from the first stored Instance record and
                    // appear in the shared texts.
                    Instance instance = TormeLio.appRealm.where(Instance.class).findFirst();
                    final String appname = instance.getName();
                    final String connect = instance.getConnect();
                    final String currencySymbol = RQUtils.getCurrencySymbol();
                    String title = mDeal.getName();
                    // A null name or description becomes "", so the message formatting still gets
                    // a string.
                    title = title == null ? "" : title;
                    String dealDescription = mDeal.getDescription();
                    dealDescription = dealDescription == null ? "" : dealDescription;

                    // Stays empty when the end date is missing or cannot be parsed, because any
                    // exception is swallowed. The share still goes ahead without a date.
                    String dateFormatted = "";
                    try {
                        final String endDate = mDeal.getEnd();
                        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        Date date = simpleDateFormat.parse(endDate);
                        // Reorders the parsed end date as day-month-year joined by dashes.
                        dateFormatted = String.format("%s-%s-%s", DateFormat.format("dd", date).toString(), DateFormat.format("MM", date).toString(), DateFormat.format("yyyy", date).toString());
                    } catch (Exception ignored) {}

                    // This branch lowercases both sides. The SMS and Twitter branches compare the
                    // lowered label with the provider value as it is.
                    if (share.equals(RQShareProvider.FACEBOOK.value().toLowerCase())) {
                        String text;
                        // HOME deals share the money price. Every other deal type shares the
                        // credit cost instead.
                        if (mDealType.equals(RQCtrlDealDetail.DealType.HOME)) {
                            // "0.##" keeps at most two decimals and drops trailing zeros: 12.5
                            // gives "12.5" and 10.0 gives "10".
                            text = TormeLio.getString("home_deal_share_facebook_text", new String[]{title, currencySymbol, new DecimalFormat("0.##").format(mDeal.getPrice())});
                        } else {
                            text = TormeLio.getString("home_deal_share_loyalty_facebook_text", new String[]{title, mDeal.getCredits() + ""});
                        }
                        // The image URL is passed only when the deal has an image source;
                        // otherwise null is passed.
                        new RQFacebook(getContext()).shareLink(connect, mDeal.getSrc() != null ? mDeal.getSrc().getImage() : null, title, text);
                    } else if (share.equals(RQShareProvider.SMS.value())) {
                        String text;
                        if (mDealType.equals(RQCtrlDealDetail.DealType.HOME)) {
                            // Unlike the Facebook text, the SMS text also carries the formatted
                            // end date.
                            text = TormeLio.getString("home_deal_share_sms_text", new String[]{title, currencySymbol, new DecimalFormat("0.##").format(mDeal.getPrice()), dateFormatted});
                        } else {
                            text = TormeLio.getString("home_deal_share_loyalty_sms_text", new String[]{title, mDeal.getCredits() + "", dateFormatted});
                        }
                        new RQSms(getActivity()).sendMessage(text);
                    } else if (share.equals(RQShareProvider.TWITTER.value())) {
                        String text;
                        if (mDealType.equals(RQCtrlDealDetail.DealType.HOME)) {
                            text = TormeLio.getString("home_deal_share_twitter_text", new String[]{title, currencySymbol, new DecimalFormat("0.##").format(mDeal.getPrice()), dateFormatted});
                        } else {
                            text = TormeLio.getString("home_deal_share_loyalty_twitter_text", new String[]{title, mDeal.getCredits() + "", dateFormatted});
                        }
                        // The tweet gets the text, the optional image URL and the connect link.
                        new RQTwitter(getContext()).shareTweet(text, mDeal.getSrc() != null ? mDeal.getSrc().getImage() : null, connect);
                    } else if (share.toLowerCase().equals(RQShareProvider.EMAIL.value())) {
                        String text;
                        String subject;
                        if (mDealType.equals(RQCtrlDealDetail.DealType.HOME)) {
                            // The email subject adds the app name in front of the title and price.
                            // The body also carries the description and the connect link.
                            subject = TormeLio.getString("home_deal_share_email_subject", new String[]{appname, title, currencySymbol, new DecimalFormat("0.##").format(mDeal.getPrice()), dateFormatted});
                            text = TormeLio.getString("home_deal_share_email_text", new String[]{appname, title, currencySymbol, new DecimalFormat("0.##").format(mDeal.getPrice()), dealDescription, dateFormatted, connect});
                        } else {
                            // Loyalty emails use the credit cost instead of the currency and
                            // price.
                            subject = TormeLio.getString("home_deal_share_loyalty_email_subject", new String[]{appname, title, mDeal.getCredits() + ""});
                            text = TormeLio.getString("home_deal_share_loyalty_email_text", new String[]{appname, title, mDeal.getCredits() + "", dealDescription, dateFormatted, connect});
                        }
                        new RQEmail(getContext()).sendEmail(null, subject, mDeal.getSrc() != null ? mDeal.getSrc().getImage() : null, text);
                    }
                }
            });
            builder.setNegativeButton(TormeLio.getString("general_action_share_cancel"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } else {
            MessageDelegate.showDemoDialog(getActivity());
        }
    }

    /**
     * The order of this list is the order of the chooser entries: email, Facebook, Twitter, SMS.
     */
    private List<RQShareProvider> getImageModuleShareProviders() {
        List<RQShareProvider> shareProviders = new ArrayList<>();
        shareProviders.add(RQShareProvider.EMAIL);
        shareProviders.add(RQShareProvider.FACEBOOK);
        shareProviders.add(RQShareProvider.TWITTER);
        shareProviders.add(RQShareProvider.SMS);
        return shareProviders;
    }

    /**
     * Only a non-empty image URL loads the picture and makes it tappable for showImages. The grey
     * background is set in every case.
     */
    private void setImage() {
        RQImage imageObj = mDeal.getSrc();
        if (imageObj != null) {
            String imageUrl = imageObj.getImage();
            if (imageUrl != null && !imageUrl.isEmpty()) {
                // fit and centerCrop scale the image to fill the view's bounds and crop what
                // overflows.
                Picasso.with(getActivity())
                    .load(imageUrl)
                    .fit()
                    .centerCrop()
                    .into(mImage);
                mImage.setOnClickListener(this);
            }
        }
        mImage.setBackgroundColor(ColorDelegate.getFixedGrey());
    }

    private void setTitle() {
        String title = mDeal.getName();
        // A null name leaves the title view untouched. An empty name is shown but not copied to
        // the toolbar, which needs the host to be an RQCtrlDealDetail.
        if (title != null) {
            mTitle.setText(title);
            mTitle.setTextColor(ColorDelegate.getFixedForegroundTitle());
            if (!title.isEmpty()) {
                ((RQCtrlDealDetail) getActivity()).setToolbarTitle(title);
            }
        }
    }

    private void setDescription() {
        String description = mDeal.getDescription();
        // A null description leaves the view's existing text and colour as they are.
        if (description != null) {
            mDescription.setText(description);
            mDescription.setTextColor(ColorDelegate.getFixedForegroundTitle());
        }
    }

    private void setPrice() {
        // Only HOME deals show a money price here. For other types, setCredits later writes the
        // credit cost into the same view.
        if (mDealType == RQCtrlDealDetail.DealType.HOME) {
            final String currencySymbol = RQUtils.getCurrencySymbol();
            // A price of 12.5 shows as the currency symbol followed by " 12.5"; 10.0 shows as the
            // symbol and " 10".
            String formattedPrice = currencySymbol + " " + new DecimalFormat("0.##").format(mDeal.getPrice());
            mPrice.setText(formattedPrice);
            mPrice.setTextColor(ColorDelegate.getFixedForegroundTitle());
        }
    }

    private void setPurchase() {
        mPurchase.setTextButton(TormeLio.getString("home_deal_detail_button_purchase"));
        mPurchase.setOnClickListener(this);
        // The button starts disabled. toggleTermsState enables it when the terms box is ticked.
        mPurchase.setEnabled(false);
    }

    /**
     * Called once from initView and then every second by the Timer. Each call recomputes the
     * remaining time from the current clock.
     */
    private void setTimer() {
        // Fallback shown when there is no deal or its end date cannot be parsed.
        String remainingTime = "00:00:00";

        if (mDeal != null) {
            try {
                Date date1 = new Date();
                Date date2;
                date2 = dateFormat.parse(mDeal.getEnd());
                // getDifference also updates mDays, which setDays reads right after this.
                remainingTime = getDifference(date1, date2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The timer text and its background are styled only once. The background must be a
        // GradientDrawable for this cast to work.
        if (mTimerView == null) {
            mTimerView = (TextView) timerWidget.findViewById(R.id.deal_timer_time);
            mTimerView.setTextColor(ColorDelegate.getFixedBackground());
            GradientDrawable drawable = (GradientDrawable) mTimerView.getBackground();
            drawable.setColor(ColorDelegate.getFixedForegroundTitle());
        }

        mTimerView.setText(remainingTime);
        // setDays prefixes the days text onto what was just set, so it must run after setText.
        setDays();
    }

    private void setDays() {
        // A negative day count, which happens once the deal has ended, is clamped to 0 so no
        // prefix appears.
        int days = Integer.parseInt(mDays);
        if (days < 0) {
            days = 0;
        }
        // For example, 2 days and 03:04:05 left gives the multiple-days text filled with "2", a
        // space, then "03:04:05". Exactly one day uses the single-day text.
        if (days > 0) {
            String daysKey;
            if (days == 1) {
                daysKey = "home_deal_number_days_single";
            } else {
                daysKey = "home_deal_number_days_multiple";
            }
            mTimerView.setText(String.format("%s %s", TormeLio.getString(daysKey, new String[] {Integer.toString(days)}), mTimerView.getText().toString()));
        }
    }

    private void setTerms() {
        mTermsText.setText(TormeLio.getString("home_deal_detail_link_terms"));
        mTermsText.setTextColor(ColorDelegate.getFixedLinkColor());
        mTermsText.setOnClickListener(this);

        mCheckbox.setOnClickListener(this);
        mCheckbox.setTextColor(ColorDelegate.getFixedLinkColor());

        // Draws the tick glyph from mChecked, which is restored from the saved bundle after
        // re-creation.
        if (mChecked) {
            mCheckbox.setText(getResources().getString(R.string.icon_checked));
        } else {
            mCheckbox.setText(getResources().getString(R.string.icon_unchecked));
        }
    }

    /**
     * HOME deals show a separate credits line only when the credits are positive. Other types put
     * the credit cost into mPrice, show 0 as the free text, and hide the credits line.
     */
    private void setCredits() {
        int credits = mDeal.getCredits();
        if (mDealType == RQCtrlDealDetail.DealType.HOME) {
            if (credits <= 0) {
                mCreditsView.setText("");
                mCreditsView.setVisibility(View.GONE);
            } else {
                String creditsKey;
                // One credit picks the singular text; any other positive count picks the plural
                // text.
                if (credits == 1) {
                    creditsKey = "home_deal_amount_credits_single";
                } else {
                    creditsKey = "home_deal_amount_credits_multiple";
                }
                mCreditsView.setText(TormeLio.getString(creditsKey, Integer.toString(credits)));
                mCreditsView.setTextColor(ColorDelegate.getFixedForegroundTitle());
            }
        } else {
            String creditsTag;
            if (credits == 1) {
                creditsTag = "home_deal_amount_credits_price_single";
            } else if (credits == 0) {
                creditsTag = "home_deal_amount_free_text";
            } else {
                creditsTag = "home_deal_amount_credits_price_multiple";
            }
            mPrice.setText(TormeLio.getString(creditsTag, Integer.toString(credits)));
            mPrice.setTextColor(ColorDelegate.getFixedForegroundTitle());

            mCreditsView.setText("");
            mCreditsView.setVisibility(View.GONE);
        }
    }

    private void setUserCredits() {
        // Nothing is written when no user is stored.
        User user = TormeLio.userRealm.where(User.class).findFirst();
        if (user != null) {
            mUserCreditsTag.setText(TormeLio.getString("home_deal_credits"));
            mUserCreditsTag.setTextColor(ColorDelegate.getFixedForegroundTitle());
            mUserCreditsValue.setTextColor(ColorDelegate.getFixedForegroundTitle());
            // The balance comes from getUserCredits, which reads the same first stored user.
            mUserCreditsValue.setText(String.format("%d", getUserCredits()));
        }
    }

    private void setValidity() {
        // The validity row shows only when the deal has an expiration string that parses. Every
        // other path falls through to hiding both views.
        if (RQUtils.isObjectValid(mDeal) && RQUtils.isStringValid(mDeal.getExpiration())) {
            try {
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date date = simpleDateFormat.parse(mDeal.getExpiration());
                // Day, month and year are separated by spaces here, unlike the dashes used in
                // shareDeal.
                final String dateFormatted = String.format("%s %s %s", DateFormat.format("dd", date).toString(), DateFormat.format("MM", date).toString(), DateFormat.format("yyyy", date).toString());
                validityValue.setVisibility(View.VISIBLE);
                validityValue.setText(dateFormatted);
                validityValue.setTextColor(ColorDelegate.getFixedForegroundTitle());

                validityTag.setVisibility(View.VISIBLE);
                validityTag.setText(TormeLio.getString("account_vouchers_overview_label_valid"));
                validityTag.setTextColor(ColorDelegate.getFixedForegroundTitle());
                // Returning here skips the hiding at the end of the method.
                return;
            } catch (ParseException e) {
                // An expiration that cannot be parsed is logged to the server as a warning, and
                // then the row is hidden.
                ServerLogger.create(FragDealDetail.class)
                        .type(ServerLogType.WARNING)
                        .title("Invalid deal expiration")
                        .remarks("Invalid deal expiration '" + mDeal.getExpiration() + "'")
                        .throwable(e)
                        .save();
            }
        }
        validityValue.setVisibility(View.GONE);
        validityTag.setVisibility(View.GONE);
    }

    /**
     * Get a diff between two dates and store the whole days of it in mDays.
     *
     * @param startDate the oldest date
     * @param endDate the newest date
     * @return the remaining part below one day, formatted as HH:mm:ss
     */
    public String getDifference(Date startDate, Date endDate) {

        //milliseconds
        long different = endDate.getTime() - startDate.getTime();

        // Each unit is taken off by division and then remainder, largest first. For example,
        // 90061000 ms is 1 day, 1 hour, 1 minute and 1 second, which gives mDays "1" and returns
        // "01:01:01".
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Integer division truncates toward zero, so an end in the past gives a day count of zero
        // or less.
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        String hours;
        String seconds;
        String minutes;
        // An end time in the past shows all three fields as "00".
        if (endDate.before(startDate)) {
            hours = "00";
            seconds = "00";
            minutes = "00";
        } else {
            // After whole days are removed, hours stay below 24, so two digits always suffice.
            // Single digits are padded with a leading zero.
            if (elapsedHours <= 9) {
                hours = "0" + elapsedHours;
            } else {
                hours = "" + elapsedHours;
            }
            if (elapsedMinutes <= 9) {
                minutes = "0" + elapsedMinutes;
            } else {
                minutes = "" + elapsedMinutes;
            }
            if (elapsedSeconds <= 9) {
                seconds = "0" + elapsedSeconds;
            } else {
                seconds = "" + elapsedSeconds;
            }
        }
        // mDays is written even for a past end. setDays clamps that value to zero.
        mDays = "" + elapsedDays;
        return hours + ":" + minutes + ":" + seconds;
    }

    private void resumeTimer() {
        // A new Timer is needed each time, because a cancelled java.util.Timer cannot be scheduled
        // again.
        mTimer = new Timer();
        // Fires first after one second and then every second. It switches to the UI thread because
        // setTimer updates views.
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setTimer();
                    }
                });
            }
        }, 1000, 1000);
    }

    private void showTerms() {
        // Opens a full-screen dialog built from the deal, using the activity's fragment manager.
        RQFullscreenDialog mTermsDialog = RQFullscreenDialog.getInstance(mDeal);
        mTermsDialog.show(getActivity().getSupportFragmentManager(), RQFullscreenDialog.class.getSimpleName());
    }

    /**
     * Toggle the Terms & Conditions checkbox and the purchase button with it.
     */
    private void toggleTermsState() {
        // The checkbox glyph, the purchase button's enabled state and mChecked always change
        // together here.
        if (mChecked) {
            mCheckbox.setText(getResources().getString(R.string.icon_unchecked));
            mPurchase.setEnabled(false);
            mChecked = false;
        } else {
            mCheckbox.setText(getResources().getString(R.string.icon_checked));
            mPurchase.setEnabled(true);
            mChecked = true;
        }
    }

    private void goToRegistration() {
        Intent intent = new Intent(getActivity(), RQCtrlRegistration.class);
        startActivity(intent);
    }

    private void purchase() {
        // Checks in this order: demo build, then signed-in user, then loyalty deal, and otherwise
        // the payment choice dialog.
        if (ApplicationDelegate.isDemoApplication(getActivity())) {
            MessageDelegate.showDemoDialog(getActivity());
        } else if (!UserDelegate.hasUser()) {
            // Without an account, the user is offered registration, and nothing is bought.
            final AlertDialog.Builder dialog = MessageDelegate.getDialog(getActivity());
            dialog.setTitle(TormeLio.getString("home_deal_no_account_error_title"));
            dialog.setMessage(TormeLio.getString("home_deal_no_account_error_text"));
            dialog.setPositiveButton(TormeLio.getString("general_button_continue"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    goToRegistration();
                }
            });
            dialog.setNegativeButton(TormeLio.getString("general_button_cancel"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (RQCtrlDealDetail.DealType.LOYALTY == mDealType) {
            // The message arguments are the deal cost, the balance, the cost again and the balance
            // afterwards. For example, a cost of 30 with a balance of 100 shows 100 - 30 = 70.
            int dealCredits = mDeal.getCredits();
            int userCredits = getUserCredits();
            String message = TormeLio.getString("home_deal_detail_alert_credits_confirmation_info", new String[] { String.valueOf(dealCredits), String.valueOf(userCredits), String.valueOf(dealCredits), String.valueOf(userCredits - dealCredits) });
            new AlertDialog.Builder(getContext())
                    .setTitle(TormeLio.getString("home_deal_detail_alert_credits_confirmation_title"))
                    .setMessage(message)
                    .setPositiveButton(TormeLio.getString("general_button_ok"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // OK goes straight to a credits purchase. paymentOptionSelected still
                            // checks the balance.
                            paymentOptionSelected(PaymentOption.CREDITS, -1);
                        }
                    })
                    .setNegativeButton(TormeLio.getString("general_button_cancel"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            // The credits option appears only when the deal's credit cost is 0 or more. It is
            // enabled only when that cost is positive and within the balance. For example, a cost
            // of 50 with a balance of 40 gives a disabled credits option. The other-method option
            // is always last and enabled.
            int curOption = 0;
            RQSingleOptionModel[] options;
            if (mDeal.getCredits() > -1) {
                options = new RQSingleOptionModel[2];
                options[curOption] = new RQSingleOptionModel(
                        PaymentOption.CREDITS,
                        TormeLio.getString("home_deal_detail_action_button_credits", new String[] {Integer.toString(mDeal.getCredits())}),
                        mDeal.getCredits() > 0 && mDeal.getCredits() <= getUserCredits() ? true : false
                );
                curOption++;
            } else {
                options = new RQSingleOptionModel[1];
            }

            options[curOption] = new RQSingleOptionModel(
                    PaymentOption.OTHER,
                    TormeLio.getString("home_deal_detail_action_button_select_method"),
                    true
            );

            // This fragment is passed as the RQOnDialogItemSelected receiver, so its
            // paymentOptionSelected handles the choice.
            RQSingleChoiceDialog.getInstance(
                    FragDealDetail.this,
                    options,
                    TormeLio.getString("home_deal_detail_action_pay_title"),
                    TormeLio.getString("home_deal_detail_action_pay_info"),
                    mDeal
            ).start(getChildFragmentManager(), FragDealDetail.class.getSimpleName());
        }
    }

    /**
     * Get the amount of credits for the logged in user. If no user exists, returns 0.
     * @return the credits.
     */
    public int getUserCredits() {
        User user = TormeLio.userRealm.where(User.class).findFirst();
        // Returns 0 when no user is stored, so callers can format or compare the value without a
        // null check.
        return user == null ? 0 : user.getCredits();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the countdown and allows status polls again.
        resumeTimer();
        shouldCheckTransactionStatus = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the timer while paused ends the per-second view updates. The cleared flag makes
        // a poll that falls due close its dialog instead of querying.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
        }
        shouldCheckTransactionStatus = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deal_detail_image:
                showImages();
                break;
            case R.id.deal_detail_terms_icon:
                toggleTermsState();
                break;
            case R.id.deal_detail_terms:
                showTerms();
                break;
            case R.id.deal_detail_purchase:
                // Each new purchase restarts the poll schedule from the first interval.
                statusUpdateCounter = 0;
                purchase();
                break;
        }
    }

    private void showImages() {
        RQImage image = mDeal.getSrc();
        // Nothing opens without a valid image URL. Otherwise the viewer gets a one-item list built
        // from the deal's image, name and description.
        if (RQUtils.isObjectValid(image) && RQUtils.isStringValid(image.getImage())) {
            ArrayList<ModelImage> currImages = new ArrayList<>();
            ModelImage modelImage = new ModelImage();
            modelImage.setSrc(image);
            modelImage.setName(mDeal.getName());
            modelImage.setDescription(mDeal.getDescription());
            currImages.add(modelImage);

            Intent intent = new Intent(getActivity(), RQCtrlImageDetail.class);
            intent.putExtra("RC:MID", -1);
            intent.putExtra("RC:MDE", currImages);
            intent.putExtra("RQCID:IP", 0);
            startActivity(intent);
        }
    }

    @Override
    public void paymentOptionSelected(PaymentOption paymentOption, int option) {
        DealService.DealType type;
        // Every option other than CREDITS is sent as a money purchase.
        if (paymentOption == PaymentOption.CREDITS) {
            type = DealService.DealType.CREDITS;
        } else {
            type = DealService.DealType.MONEY;
        }
        // A credits purchase that costs more than the stored balance stops here with a snackbar.
        // For example, a cost of 50 with a balance of 40 gives a difference of -10.
        if (type == DealService.DealType.CREDITS && !canPurchaseWithCredits(mDeal.getCredits())) {
            MessageDelegate.getErrorSnackbar(mView, TormeLio.getString("home_deal_no_credits_toast")).show();
        } else {
            DealService service = TormeLio.getRetrofit().create(DealService.class);
            // The request carries the id of the first stored user, together with the module and
            // deal ids.
            User u = TormeLio.userRealm.where(User.class).findFirst();
            int userId = u.getId();
            PurchaseDeal purchaseDeal = ModuleDelegate.getPurchaseDeal(type, userId);
            // The answer arrives in this fragment's onResponse or onFailure.
            service.purchaseDeal(moduleId, mDeal.getId(), purchaseDeal)
                    .enqueue(this);
        }
    }

    private void getTransactionStatus() {
        Log.d(TAG, "getTransactionStatus");
        // While paused, the polling loop ends here by closing the progress dialog.
        if (shouldCheckTransactionStatus) {
            Log.d(TAG, "shouldCheckTransactionStatus = true");
            // Without a purchase response there is no order id, so no request is made.
            if (purchaseModel != null) {
                String orderId = purchaseModel.getOrderId();
                DealService service = TormeLio.getRetrofit().create(DealService.class);
                service.getStatus(orderId).enqueue(new Callback<DealTransactionStatus>() {
                    @Override
                    public void onResponse(Response<DealTransactionStatus> response) {
                        if (response.isSuccess()) {
                            DealTransactionStatus dealTransactionStatus = response.body();
                            String status = dealTransactionStatus.getStatus();
                            // An unknown status keeps polling.
                            DealService.TransactionStatus transactionStatus = DealService.TransactionStatus.parse(status);
                            handleTransactionStatus(transactionStatus, statusUpdateCounter);
                        } else {
                            // An HTTP error ends polling with the API error dialog.
                            purchaseStatusDialog.dismiss();
                            MessageDelegate.showApiErrorDialog(getContext(), response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A network failure also ends polling, with the server error dialog.
                        purchaseStatusDialog.dismiss();
                        MessageDelegate.showServerErrorDialog(getContext());
                        t.printStackTrace();
                    }
                });
            }
        } else {
            purchaseStatusDialog.dismiss();
        }
    }

    private void handleTransactionStatus(DealService.TransactionStatus status, int updateIndex) {
        // The index check comes first, so reaching the end of updateIntervals ends polling with
        // the timeout dialog whatever the status.
        if (updateIndex >= updateIntervals.length) {
            purchaseStatusDialog.dismiss();
            MessageDelegate.showErrorDialog(getContext(), TormeLio.getString("home_deal_payment_timeout_text"));
        } else if (status == DealService.TransactionStatus.COMPLETED) {
            purchaseStatusDialog.dismiss();
            // Fetches the new voucher (and credits) without a second success alert.
            syncUser();
            User u = TormeLio.userRealm.where(User.class).findFirst();
            String message;
            if (u != null) {
                message = TormeLio.getString("home_deal_detail_alert_pay_succeeded_info", u.getEmail());
            } else {
                message = TormeLio.getString("home_deal_detail_alert_pay_succeeded_info_no_account");
            }
            MessageDelegate.showSuccessDialog(getContext(), message, TormeLio.getString("home_deal_detail_alert_pay_succeeded_title"), getRedirectListener());
        } else if (status == DealService.TransactionStatus.CANCELLED) {
            purchaseStatusDialog.dismiss();
            MessageDelegate.showErrorDialog(getContext(), TormeLio.getString("home_deal_detail_alert_pay_failed_info"), TormeLio.getString("home_deal_detail_alert_pay_failed_title"));
        } else {
            // Any other status waits updateIntervals[updateIndex] seconds, increments the counter
            // and polls again. For example, index 6 waits 10 seconds before the seventh follow-up
            // poll.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    statusUpdateCounter++;
                    getTransactionStatus();
                }
            }, updateIntervals[updateIndex] * 1000);
        }
    }

    private boolean canPurchaseWithCredits(int creditsAmount) {
        User user  = TormeLio.userRealm.where(User.class).findFirst();
        int currentCredits = user.getCredits();
        // Spending exactly the whole balance is allowed: a cost of 40 with 40 credits gives a
        // difference of 0, which passes.
        int diff = currentCredits - creditsAmount;
        return diff >= 0;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys match those read in init, so a re-created view restores the deal, module, tick
        // state and type.
        super.onSaveInstanceState(outState);
        outState.putParcelable("RC:MDE", mDeal);
        outState.putInt("RC:MID", moduleId);
        outState.putBoolean(TERMS_AND_CONDITIONS_STATE, mChecked);
        outState.putSerializable("RQCDD:DT", mDealType);
    }

    @Override
    public void initModule(int moduleId) {
        // Rejects the -1 marker; any other id replaces the current moduleId.
        if (moduleId == -1) {
            throw new IllegalArgumentException("Module ID must be a legal!");
        }
        this.moduleId = moduleId;
    }

    @Override
    public void onResponse(Response<DealPurchaseModel> response) {
        // A payment URL means the payment continues in the web view, opened for a result so that
        // polling starts in onActivityResult. Without a URL, updateUser refreshes the user and
        // leaves displayPurchasedAlert as it is, so its success shows the purchase alert.
        if (response.isSuccess()) {
            purchaseModel = response.body();
            if (RQUtils.isStringValid(purchaseModel.getPaymentUrl())) {
                String url = purchaseModel.getPaymentUrl();
                Intent intent = new Intent(getContext(), RQCtrlReusableWebview.class);
                intent.putExtra("RC:MDE", url);
                startActivityForResult(intent, RQCtrlReusableWebview.WEB_REQUEST_CODE);
            } else {
                updateUser();
            }
        } else {
            // A non-success HTTP answer shows the API error dialog, and nothing is stored.
            MessageDelegate.showApiErrorDialog(getContext(), response);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        MessageDelegate.showServerErrorDialog(getContext());
        t.printStackTrace();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for the web request code starts polling, whatever the resultCode. The
        // non-cancelable progress dialog stays up until a poll outcome dismisses it.
        if (requestCode == RQCtrlReusableWebview.WEB_REQUEST_CODE) {
            purchaseStatusDialog = new ProgressDialog(getActivity());
            purchaseStatusDialog.setMessage(TormeLio.getString("home_deal_status_alert_text"));
            purchaseStatusDialog.setIndeterminate(true);
            purchaseStatusDialog.setCancelable(false);
            purchaseStatusDialog.show();

            shouldCheckTransactionStatus = true;
            getTransactionStatus();
        }
    }

    private void updateUser() {
        // Unlike syncUser, this leaves displayPurchasedAlert unchanged, so the refresh result is
        // reported to the user.
        UserDelegate.getUser(this);
    }

    private void syncUser() {
        // Clearing the flag first makes the matching success or failure stay silent.
        displayPurchasedAlert = false;
        UserDelegate.getUser(this);
    }

    @Override
    public void success() {
        hideKeyboard(mView);
        // Reads the refreshed balance once, so the animation's end shows the value fetched by this
        // refresh.
        final int credits = TormeLio.userRealm.where(User.class).findFirst().getCredits();
        setUserCredits();
        // Passing true makes both scales share the bounce interpolator. The shrink runs 500 ms,
        // and the grow starts at its 500 ms offset, right after.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillEnabled(true);
        animationSet.setInterpolator(new BounceInterpolator());
        ScaleAnimation shrinkAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f);
        shrinkAnimation.setDuration(500);
        shrinkAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mUserCreditsValue.setText(String.format("%s", credits));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationSet.addAnimation(shrinkAnimation);
        ScaleAnimation growAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f);
        growAnimation.setDuration(500);
        growAnimation.setStartOffset(500);
        animationSet.addAnimation(growAnimation);
        mUserCreditsValue.startAnimation(animationSet);
        // A silent refresh only sets the flag back to true. A purchase refresh shows the success
        // alert, whose OK runs getRedirectListener.
        if (!displayPurchasedAlert) {
            displayPurchasedAlert = true;
        } else {
            MessageDelegate.getDialog(getActivity())
                    .setTitle(TormeLio.getString("home_deal_detail_alert_pay_succeeded_title"))
                    .setMessage(TormeLio.getString("home_deal_detail_alert_pay_succeeded_info", TormeLio.userRealm.where(User.class).findFirst().getEmail()))
                    .setPositiveButton(TormeLio.getString("general_button_ok"), getRedirectListener()).show();
        }
    }

    private DialogInterface.OnClickListener getRedirectListener() {
        // Looks up the Module whose id equals moduleId and hands it to the host's menuItemClicked.
        // The host activity must be a RootController for the cast to work.
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Module module = TormeLio.appRealm.where(Module.class).equalTo("id", Integer.valueOf(moduleId)).findFirst();
                ((RootController) getActivity()).menuItemClicked(module);
            }
        };
    }

    @Override
    public void failure() {
        hideKeyboard(mView);
        // The silent refresh made on opening (syncUser) reports nothing.
        if (displayPurchasedAlert) {
            MessageDelegate.showErrorDialog(getActivity(), TormeLio.getString("home_deal_detail_alert_pay_failed_info"), TormeLio.getString("home_deal_detail_alert_pay_failed_title"));
        }
        // Set back to true on every path, so only the one refresh that followed syncUser is
        // silenced.
        displayPurchasedAlert = true;
    }
}
