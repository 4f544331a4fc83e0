/*
 * Shows the order confirmation: fixed thank-you, email and delivery texts and a button, plus a
 * pickup block with time and establishment details. The pickup block is made visible only when
 * isPickup is true. onCreateView inflates and binds the layout. init then fills the pickup part
 * first, when it is enabled, then the general texts, and registers this fragment as the button's
 * click listener.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQButton;
import com.tormelio.kurzbyjaco.modules.RQFragment;

public class FragWebshopConfirmation extends RQFragment implements View.OnClickListener {
    @Bind({R.id.webshop_confirmation_thanks}) TextView thanksText;
    @Bind({R.id.webshop_confirmation_email_text}) TextView emailText;
    @Bind({R.id.webshop_confirmation_email_placeholder}) TextView emailPlaceholder;
    @Bind({R.id.webshop_confirmation_delivery}) TextView deliveryText;
    @Bind({R.id.webshop_confirmation_button}) RQButton doneButton;
    @Bind({R.id.webshop_confirmation_pickup}) LinearLayout pickup;
    @Bind({R.id.webshop_confirmation_pickup_time_text}) TextView timeText;
    @Bind({R.id.webshop_confirmation_pickup_time}) TextView time;
    @Bind({R.id.webshop_confirmation_establishment_name}) TextView establishmentName;
    @Bind({R.id.webshop_confirmation_establishment_image}) ImageView establishmentImage;
    @Bind({R.id.webshop_confirmation_establishment_address}) TextView establishmentAddress;

    private View mView;
    /**
     * Starts false, so by default the pickup block keeps its layout visibility and only the
     * general texts are filled.
     */
    private boolean isPickup = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.view_webshop_confirmation_frag, container, false);
        ButterKnife.bind(this, mView);
        ButterKnife.bind(this, pickup);
        this.init();

        return mView;
    }

    private void init() {
        if (isPickup) {
            pickup.setVisibility(View.VISIBLE);
            this.initPickupText();
            this.initPickupColors();
            this.setPickupImage();
        }

        this.initText();
        this.initColors();
        this.initListeners();
    }

    /**
     * All texts are fixed strings, the email address included; none comes from an order.
     */
    private void initText() {
        thanksText.setText("Thank you for your order!");
        emailText.setText("We have sent an confirmation email to:");
        emailPlaceholder.setText("customer@mail.example");
        deliveryText.setText("We will make sure you receive your order as soon as possible");
        doneButton.setTextButton("Back to webshop");
    }

    private void initColors() {
    }

    private void initListeners(){
        doneButton.setOnClickListener(this);
    }

    /**
     * Fills the pickup block's fixed time and establishment labels; init calls this only when
     * isPickup is true.
     */
    private void initPickupText(){
        timeText.setText("Expected pickup time:");
        time.setText("19:40");
        establishmentName.setText("Establishment Amsterdam");
        establishmentAddress.setText("Samplestreet 1, Exampletown");
    }

    private void initPickupColors(){
    }

    private void setPickupImage(){
    }

    /**
     * Receives taps on doneButton, which initListeners registers.
     */
    @Override
    public void onClick(View v) {
    }
}
