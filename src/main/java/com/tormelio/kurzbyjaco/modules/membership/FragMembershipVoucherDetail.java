package com.tormelio.kurzbyjaco.modules.membership;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.user.User;
import com.tormelio.kurzbyjaco.api.user.Voucher;
import com.tormelio.kurzbyjaco.custom.RQButton;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.helpers.RQUtils;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.modules.image.ModelImage;
import com.tormelio.kurzbyjaco.modules.image.RQCtrlImageDetail;
import com.tormelio.kurzbyjaco.modules.image.RQImage;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The detail voucher fragment.
 *
 */
public class FragMembershipVoucherDetail extends  RQFragment implements View.OnClickListener{

    /**
     * Included in the message of the missing-module-ID exception.
     */
    private static final String TAG = FragMembershipVoucherDetail.class.getSimpleName();

    @Bind(R.id.membership_voucher_detail_image)
    ImageView   imageView;      // The image view.
    @Bind(R.id.membership_voucher_detail_title)
    TextView    titleView;      // The title view.
    @Bind(R.id.membership_voucher_detail_purchased_tag)
    TextView    purchasedTag;   // The purchased tab view.
    @Bind(R.id.membership_voucher_detail_purchased_value)
    TextView    purchasedValue; // The purchased value view.
    @Bind(R.id.membership_voucher_detail_validity_tag)
    TextView    validityTag;    // The validity tag view.
    @Bind(R.id.membership_voucher_detail_validity_value)
    TextView    validityValue;  // The validity value view.
    @Bind(R.id.membership_voucher_detail_description)
    TextView    descriptionView;// The description view.
    @Bind(R.id.membership_voucher_detail_user_credits_tag)
    TextView    creditsTag;     // the credits tag view.
    @Bind(R.id.membership_voucher_detail_user_credits_value)
    TextView    creditsValue;   // the credits value view.
    @Bind(R.id.membership_voucher_detail_purchase)
    RQButton    useButton;     // The use button view.

    private View    view;           // The main view.
    private Voucher mVoucher;       // The voucher to use.
    private int     moduleId;       // The module ID.

    /**
     * Factory method for the class.
     *
     * @param moduleId  The module ID to use.
     *
     * @return The fragment.
     */
    public static FragMembershipVoucherDetail newInstance(int moduleId){

        final Bundle bundle = new Bundle();
        // init() reads "RC:MID" from the hosting activity's intent extras, not from these
        // arguments.
        bundle.putInt("RC:MID", moduleId);

        FragMembershipVoucherDetail frag = new FragMembershipVoucherDetail();
        frag.setArguments(bundle);

        return frag;
    }

    /**
     * Creates the view.
     *
     * @param inflater              The inflater.
     * @param container             The container.
     * @param savedInstanceState    The saved instance bundle.
     *
     * @return The view.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        view = inflater.inflate(R.layout.view_membership_voucher_detail_frag, container, false);
        ButterKnife.bind(this, view);

        init(savedInstanceState);

        return view;
    }

    /**
     * Initialises the view logic. (Not the layout)
     *
     * @param savedBundle   The saved bundle.
     */
    private void init(Bundle savedBundle){

        // The intent extras are read only on first creation, when there is no saved state.
        if (savedBundle == null){

            // Get the bundle and the arguments.
            Bundle bundle = getActivity().getIntent().getExtras();
            // The activity must pass the module ID under "RC:MID" and the Voucher as a parcelable
            // under "RC:MDE", as FragMembershipVouchers.voucherClicked does. If either is missing,
            // an IllegalArgumentException is thrown.
            if (bundle == null || !bundle.containsKey("RC:MID")) {
                throw new IllegalArgumentException("The module ID must be supplied for " + TAG);
            }

            // Initialise all the fields.
            moduleId     = bundle.getInt("RC:MID");
            mVoucher     = bundle.getParcelable("RC:MDE");

            if (mVoucher == null){
                throw new IllegalArgumentException("Missing required parcel!");
            }
        } else {
            moduleId     = savedBundle.getInt("RC:MID");
            mVoucher     = savedBundle.getParcelable("RC:MDE");
        }
        initView();
    }

    /**
     * Saves the module ID and the voucher.
     *
     * @param outState  The bundle to save into.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("RC:MID", moduleId);
        outState.putParcelable("RC:MDE", mVoucher);
    }

    /**
     * Initialises the layout and view components.
     */
    private void initView() {

        // The background is set before the content setters run.
        view.setBackgroundColor(ColorDelegate.getFixedBackground());

        setImage();
        setTitle();
        setPurchased();
        setValidity();
        setDescription();
        setUserCredits();
        setUseButton();
    }

    /**
     * Set the image according to the data.
     */
    private void setImage(){

        // Without a valid deal and image source, no background is set and no click listener is
        // attached, so tapping the image does nothing.
        if (RQUtils.isObjectValid(mVoucher.getDeal()) && RQUtils.isObjectValid(mVoucher.getDeal().getSrc())) {

            // Display the image if possible.
            String imageUrl = mVoucher.getDeal().getSrc().getImage();
            if (RQUtils.isStringValid(imageUrl)) {
                // fit() postpones loading until the ImageView has been measured. centerCrop() then
                // fills the view and trims the overflow.
                Picasso.with(getContext()).load(imageUrl).fit().centerCrop().into(imageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        // On a failed load the grey background is shown, but the click listener
                        // from below stays attached.
                        imageView.setBackgroundColor(ColorDelegate.getFixedGrey());
                    }

                });
                // The image can be tapped only when a URL is present. viewImage() checks the same
                // conditions again before opening the viewer.
                imageView.setOnClickListener(this);
            } else {
                // An empty or invalid URL gives the same grey placeholder as a failed load.
                imageView.setBackgroundColor(ColorDelegate.getFixedGrey());
            }
        }
    }

    /**
     * Sets the title for the view.
     */
    private void setTitle(){
        String titleString  = mVoucher.getDeal().getName();
        titleView.setText(titleString);
        titleView.setTextColor(ColorDelegate.getFixedForegroundTitle());
    }

    /**
     * Sets the purchased date on the view.
     */
    private void setPurchased(){
        purchasedTag.setText(TormeLio.getString("membership_coupon_purchased_on_text"));
        purchasedValue.setText(mVoucher.getCreated());
        purchasedValue.setTextColor(ColorDelegate.getFixedForegroundTitle());
        purchasedTag.setTextColor(ColorDelegate.getFixedForegroundTitle());
    }

    /**
     * Sets the validity on the view.
     */
    private void setValidity(){
        validityTag.setText(TormeLio.getString("membership_coupon_voucher_valid_text"));
        validityValue.setText(mVoucher.getDeal().getExpiration());
        validityTag.setTextColor(ColorDelegate.getFixedForegroundTitle());
        validityValue.setTextColor(ColorDelegate.getFixedForegroundTitle());
    }

    /**
     * Sets the description on the view.
     */
    private void setDescription(){
        descriptionView.setText(mVoucher.getDeal().getDescription());
        descriptionView.setTextColor(ColorDelegate.getFixedForegroundTitle());
    }

    /**
     * Sets the user credits on the view.
     */
    private void setUserCredits(){
        User user = TormeLio.userRealm.where(User.class).findFirst();

        creditsTag.setText(TormeLio.getString("home_deal_credits"));
        creditsTag.setTextColor(ColorDelegate.getFixedForegroundTitle());
        // "%d" needs getCredits() to return an integer type, or String.format throws. The number
        // is formatted with the default locale.
        creditsValue.setText(String.format("%d", user.getCredits()));
        creditsValue.setTextColor(ColorDelegate.getFixedForegroundTitle());
    }

    /**
     * Sets the properties for the use button.
     */
    private void setUseButton(){
        useButton.setTextButton(TormeLio.getString("membership_coupon_button_use"));
        useButton.setOnClickListener(this);
    }

    /**
     * Initialises the voucher use dialog.
     */
    private void useVoucher(){
        final Dialog dialog = new Dialog(getContext());
        // The window title has to be removed before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_membership_voucher_dialog);

        // The textview.
        TextView text = (TextView) dialog.findViewById(R.id.membership_voucher_dialog_text);
        // Tapping the code text is the dismiss action on this dialog.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // This only shows the voucher code. Nothing here marks the voucher as used or changes the
        // stored data.
        text.setText(mVoucher.getCode());
        dialog.show();
    }

    /**
     * View the image in the big layout.
     */
    private void viewImage(){

        if (RQUtils.isObjectValid(mVoucher.getDeal()) &&
                RQUtils.isObjectValid(mVoucher.getDeal().getSrc())) {

            RQImage image = mVoucher.getDeal().getSrc();
            if (RQUtils.isStringValid(image.getImage())) {

                ModelImage modelImage = new ModelImage();

                modelImage.setName(mVoucher.getDeal().getName());
                modelImage.setDescription(mVoucher.getDeal().getDescription());
                modelImage.setSrc(image);

                ArrayList<ModelImage> modelImages = new ArrayList<>();
                // The viewer gets a list holding just this one image.
                modelImages.add(modelImage);

                Intent intent = new Intent(getActivity(), RQCtrlImageDetail.class);
                intent.putExtra("RC:MID", moduleId);
                intent.putExtra("RC:MDE", modelImages);
                intent.putExtra("RQCID:IP", 0);

                startActivity(intent);
            }
        }
    }

    /**
     * the button clicks.
     * @param v The view.
     */
    @Override
    public void onClick(View v) {

        // The image and the use button share this listener. Clicks from any other id are ignored.
        switch (v.getId()){
            case R.id.membership_voucher_detail_image:
                viewImage();
                break;
            case R.id.membership_voucher_detail_purchase:
                useVoucher();
                break;
        }
    }
}
