/*
 * Shows one contact as a card: the adapter's bind calls the setters, each of which fills or hides
 * one section and, for a shown section, makes this holder its click and touch listener. Touches
 * only tint the touched row, while clicks dispatch by view id to the dialer, a mail app chooser or
 * the map screen. The static map picture waits for a pre-draw pass to learn its size and is then
 * loaded by URL through Picasso. Coordinates, title and description are kept in fields because
 * those later callbacks run after bind has returned.
 */
package com.tormelio.kurzbyjaco.modules.contact;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQButton;
import com.tormelio.kurzbyjaco.custom.RQIconView;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.delegates.NavigationDelegate;
import com.tormelio.kurzbyjaco.helpers.GoogleMapsUrlBuilder;
import com.squareup.picasso.Picasso;

public class ContactInfoListHolder extends RecyclerView.ViewHolder implements
    ViewTreeObserver.OnPreDrawListener,
    View.OnClickListener,
    View.OnTouchListener {

    /**
     * The item view and its context. The context serves Picasso, the started intents and the error
     * dialogs.
     */
    private View mView;
    private Context mContext;

    /**
     * Measured size of the map image, zero until the first onPreDraw. It becomes the requested
     * picture size, so the map matches the view.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Coordinates from the last setImage, read later by loadImage and showOnMaps after the bind
     * has returned.
     */
    private double latitude;
    private double longitude;

    /**
     * Kept as given, null included, for the extras sent to the map screen.
     */
    private String mTitle;
    private String mDescription;

    /**
     * The bound fields are package-private so the binder in this package can assign them. They are
     * null before ButterKnife.bind and after unbind.
     */
    @Bind(R.id.contact_info_wrapper)
    View root;

    @Bind(R.id.contact_info_name)
    TextView nameText;

    @Bind(R.id.contact_info_address_icon)
    RQIconView locationIcon;

    @Bind(R.id.contact_info_address_wrapper)
    View addressTextWrapper;
    @Bind(R.id.contact_info_address)
    TextView addressText;

    @Bind(R.id.contact_info_email)
    TextView emailText;
    @Bind(R.id.contact_info_email_wrapper)
    LinearLayout emailWrapper;
    @Bind(R.id.contact_info_email_icon)
    RQIconView emailIcon;

    @Bind(R.id.contact_info_phone_wrapper)
    LinearLayout phoneWrapper;
    @Bind(R.id.contact_info_phone_icon)
    RQIconView phoneIcon;
    @Bind(R.id.contact_info_phone)
    TextView phoneText;

    @Bind(R.id.contact_info_mobile_wrapper)
    LinearLayout mobileWrapper;
    @Bind(R.id.contact_info_mobile_icon)
    RQIconView mobileIcon;
    @Bind(R.id.contact_info_mobile)
    TextView mobileText;

    @Bind(R.id.contact_map_overlay)
    View mapOverlay;
    @Bind(R.id.contact_info_map)
    ImageView imageView;

    @Bind(R.id.contact_description)
    TextView description;
    @Bind(R.id.contact_share_facebook)
    RQButton likeFacebook;
    @Bind(R.id.contact_share_twitter)
    RQButton likeTwitter;
    @Bind(R.id.contact_share_email)
    RQButton likeOther;

    public ContactInfoListHolder(View itemView) {
        super(itemView);
        this.mView = itemView;
        this.mContext = this.mView.getContext();
        // Binding has to come before initColorScheme, which dereferences the bound fields and
        // would fail on nulls otherwise.
        ButterKnife.bind(this, this.mView);
        initColorScheme();
    }

    /**
     * Runs once per holder, not per bind, so a recycled card keeps these colors. The name uses the
     * tab colors, and the other texts and icons use the default title color on a transparent
     * background over the root's fixed background.
     */
    private void initColorScheme() {
        int defaultBackgroundColor = ColorDelegate.getFixedBackground();
        int defaultTextColor = ColorDelegate.getFixedForegroundTitle();

        int navColorBg = ColorDelegate.getTabBg();
        this.nameText.setBackgroundColor(navColorBg);

        int navColorFg = ColorDelegate.getTabFg();
        this.nameText.setTextColor(navColorFg);

        this.root.setBackgroundColor(defaultBackgroundColor);

        this.addressText.setTextColor(defaultTextColor);
        this.addressText.setBackgroundColor(Color.TRANSPARENT);

        this.emailText.setTextColor(defaultTextColor);
        this.emailText.setBackgroundColor(Color.TRANSPARENT);

        this.mobileText.setTextColor(defaultTextColor);
        this.mobileText.setBackgroundColor(Color.TRANSPARENT);

        this.phoneText.setTextColor(defaultTextColor);
        this.phoneText.setBackgroundColor(Color.TRANSPARENT);

        this.locationIcon.setTextColor(defaultTextColor);
        this.locationIcon.setBackgroundColor(Color.TRANSPARENT);

        this.mobileIcon.setTextColor(defaultTextColor);
        this.mobileIcon.setBackgroundColor(Color.TRANSPARENT);

        this.emailIcon.setTextColor(defaultTextColor);
        this.emailIcon.setBackgroundColor(Color.TRANSPARENT);

        this.phoneIcon.setTextColor(defaultTextColor);
        this.phoneIcon.setBackgroundColor(Color.TRANSPARENT);

        this.description.setTextColor(defaultTextColor);
        this.description.setBackgroundColor(Color.TRANSPARENT);
    }

    public View getView() {
        return this.mView;
    }

    public void setName(String name) {
        this.mTitle = name;
        // Null and empty both hide the title, while mTitle still keeps the raw value.
        if (name != null && !name.isEmpty()) {
            this.nameText.setVisibility(View.VISIBLE);
            this.nameText.setText(name);
        }
        else {
            this.nameText.setVisibility(View.GONE);
        }
    }

    /**
     * Builds up to three lines: the street, then postal code and city separated by two spaces,
     * then the country, with newlines only between lines that exist. For example, address "Main
     * 1", postal code "1234", city "Town" and no country give "Main 1\n1234  Town". A country
     * alone gives just that country.
     */
    public void setAddress(@Nullable String address, @Nullable String postalcode, @Nullable String city, @Nullable String country) {
        boolean hasAddress = address != null && !address.isEmpty();
        boolean hasPostalcode = postalcode != null && !postalcode.isEmpty();
        boolean hasCity = city != null && !city.isEmpty();
        boolean hasCountry = country != null && !country.isEmpty();

        StringBuilder sb = new StringBuilder();

        if (hasAddress) {
            sb.append(address);
        }
        if (hasAddress && (hasPostalcode || hasCity)) {
            sb.append("\n");
        }
        if (hasPostalcode) {
            sb.append(postalcode);
        }
        if (hasCity) {
            if (hasPostalcode) {
                sb.append("  ");
            }
            sb.append(city);
        }
        if (hasCountry) {
            if (hasAddress || hasPostalcode || hasCity) {
                sb.append("\n");
            }
            sb.append(country);
        }

        // With all four parts empty the whole section is hidden. Listeners set on an earlier bind
        // stay attached to the hidden wrapper.
        if (!sb.toString().isEmpty()) {
            this.addressText.setText(sb.toString());
            this.addressTextWrapper.setVisibility(View.VISIBLE);
            this.addressTextWrapper.setOnClickListener(this);
            this.addressTextWrapper.setOnTouchListener(this);
        }
        else {
            this.addressTextWrapper.setVisibility(View.GONE);
        }
    }

    public void setEmail(String email) {
        // Email, phone and mobile follow the same rule: a non-empty value shows its row, fills the
        // text and makes this holder the row's click and touch listener.
        if (email != null && !email.isEmpty()) {
            this.emailWrapper.setVisibility(View.VISIBLE);
            this.emailText.setText(email);
            this.emailWrapper.setOnClickListener(this);
            this.emailWrapper.setOnTouchListener(this);
        }
        else {
            this.emailWrapper.setVisibility(View.GONE);
        }
    }

    public void setPhone(String phone) {
        if (phone != null && !phone.isEmpty()) {
            this.phoneWrapper.setVisibility(View.VISIBLE);
            this.phoneText.setText(phone);
            this.phoneWrapper.setOnClickListener(this);
            this.phoneWrapper.setOnTouchListener(this);
        }
        else {
            this.phoneWrapper.setVisibility(View.GONE);
        }
    }

    public void setMobile(String mobile) {
        if (mobile != null && !mobile.isEmpty()) {
            this.mobileWrapper.setVisibility(View.VISIBLE);
            this.mobileText.setText(mobile);
            this.mobileWrapper.setOnClickListener(this);
            this.mobileWrapper.setOnTouchListener(this);
        }
        else {
            this.mobileWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Only -1 in either coordinate counts as missing, so 0,0 is treated as a real place. The map
     * size is unknown until layout, so loading waits for the pre-draw pass. A recycled card drops
     * the previous contact's map.
     */
    public void setImage(double latitude, double longitude) {
        // Stored before the check so showOnMaps can refuse contacts without coordinates.
        this.latitude = latitude;
        this.longitude = longitude;
        // -1 marks a contact without coordinates
        if (latitude != -1 && longitude != -1) {
            this.imageView.setVisibility(View.VISIBLE);
            this.mapOverlay.setVisibility(View.VISIBLE);
            this.mapOverlay.setOnClickListener(this);
            ViewTreeObserver vto = this.imageView.getViewTreeObserver();
            vto.addOnPreDrawListener(this);
        } else {
            this.imageView.setVisibility(View.GONE);
            this.mapOverlay.setVisibility(View.GONE);
        }
    }

    public void setDescription(@Nullable String description) {
        this.mDescription = description;
        if (description != null && !description.isEmpty()) {
            this.description.setVisibility(View.VISIBLE);
            this.description.setText(description);
        }
        else {
            this.description.setVisibility(View.GONE);
        }
    }

    /**
     * Removes itself first so each registration loads the image once, then reads the size now that
     * layout has measured the view. Returning true lets this frame draw.
     */
    @Override
    public boolean onPreDraw() {
        this.imageView.getViewTreeObserver().removeOnPreDrawListener(this);
        this.viewHeight = this.imageView.getMeasuredHeight();
        this.viewWidth = this.imageView.getMeasuredWidth();
        loadImage();
        return true;
    }

    private void loadImage() {
        String url = new GoogleMapsUrlBuilder(this.mContext)
                .center(this.latitude, this.longitude)
                .size(this.viewWidth, this.viewHeight)
                .build();
        if (url != null) {
            Picasso.with(this.mContext).load(url).into(this.imageView);
        }
        else {
            // When the builder gives no URL, any pending Picasso load for this view is cancelled
            // and the image cleared. Both the image and its overlay are then hidden.
            Picasso.with(this.mContext).cancelRequest(this.imageView);
            this.imageView.setImageDrawable(null);
            this.imageView.setVisibility(View.GONE);
            this.mapOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Only tints the touched row. Returning false leaves the event unconsumed, so the same
     * wrapper's onClick still fires. Ids other than the four wrappers are ignored.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.contact_info_address_wrapper:
                setViewSelection(event, this.addressText, this.locationIcon, this.addressTextWrapper);
                break;
            case R.id.contact_info_email_wrapper:
                setViewSelection(event, this.emailText, this.emailIcon, this.emailWrapper);
                break;
            case R.id.contact_info_phone_wrapper:
                setViewSelection(event, this.phoneText, this.phoneIcon, this.phoneWrapper);
                break;
            case R.id.contact_info_mobile_wrapper:
                setViewSelection(event, this.mobileText, this.mobileIcon, this.mobileWrapper);
                break;
        }
        return false;
    }

    /**
     * ACTION_DOWN paints the highlight, and UP, CANCEL or OUTSIDE clear it to transparent. Moves
     * keep the current color.
     */
    private void setViewSelection(MotionEvent event, TextView title, RQIconView icon, View background) {
        int action = event.getAction();
        int defaultBackgroundColor = Color.TRANSPARENT;
        int selectedBackgroundColor = ColorDelegate.getFixedBackgroundHighlight();

        if (action == MotionEvent.ACTION_DOWN) {
            background.setBackgroundColor(selectedBackgroundColor);
        }
        else if (action == MotionEvent.ACTION_OUTSIDE || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            background.setBackgroundColor(defaultBackgroundColor);
        }
    }

    /**
     * The map overlay and the address row both open the map screen. Phone and mobile dial whatever
     * text their row shows.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_map_overlay:
            case R.id.contact_info_address_wrapper:
                showOnMaps();
                break;
            case R.id.contact_info_email_wrapper:
                email();
                break;
            case R.id.contact_info_phone_wrapper:
                call(this.phoneText.getText().toString());
                break;
            case R.id.contact_info_mobile_wrapper:
                call(this.mobileText.getText().toString());
                break;
        }
    }

    private void email() {
        // The mailto URI has no address. The recipient comes from the shown text in EXTRA_EMAIL,
        // and the chooser lets the user pick among mail apps.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{this.emailText.getText().toString()});
        // startActivity runs only after the handler check passes; otherwise an error dialog is
        // shown instead.
        if (NavigationDelegate.hasIntentHandler(this.mContext, emailIntent)) {
            this.mContext.startActivity(Intent.createChooser(emailIntent, "Mail"));
        }
        else {
            MessageDelegate.showErrorDialog(this.mContext, "No email application found. Install one and try again.");
        }
    }

    private void call(String number) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call. The number is
        // appended to tel: exactly as displayed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        if (NavigationDelegate.hasIntentHandler(this.mContext, callIntent)) {
            this.mContext.startActivity(callIntent);
        }
        else {
            MessageDelegate.showErrorDialog(this.mContext, "Calling not supported on your device.");
        }
    }

    /**
     * A null title or description is sent as an empty string, never as null. A contact without
     * coordinates has no place to show.
     */
    private void showOnMaps() {
        if (this.latitude == -1 || this.longitude == -1) return;
        // Coordinates go as doubles and title and description as strings, each under its own key.
        Intent intent = new Intent(this.mContext, RQCtrlContactMap.class);
        intent.putExtra("RCCM:LNG", this.longitude);
        intent.putExtra("RCCM:LAT", this.latitude);
        intent.putExtra("RCCM:T", this.mTitle == null ? "" : this.mTitle);
        intent.putExtra("RCCM:ST", this.mDescription == null ? "" : this.mDescription);
        this.mContext.startActivity(intent);
    }

}
