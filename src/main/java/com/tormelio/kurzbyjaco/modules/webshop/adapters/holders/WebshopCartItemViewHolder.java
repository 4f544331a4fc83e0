/*
 * Holds the views of one cart row in a RecyclerView and styles them once, at construction. The
 * constructor binds the annotated views, then looks inside the amount widget for its decrease,
 * increase and amount views and applies the given texts and colours. The adapter calls setTag with
 * the row position and passes one click listener to setOnClickListener, so that listener can read
 * the tag to find the row. The setters then fill in the title, description, price and amount text
 * on each bind.
 */
package com.tormelio.kurzbyjaco.modules.webshop.adapters.holders;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQIconView;

public class WebshopCartItemViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = WebshopCartItemViewHolder.class.getSimpleName();

    @Bind(R.id.webshop_cart_item_layout) ViewGroup mLayout;
    @Bind(R.id.webshop_cart_item_delete) RQIconView mDeleteIcon;
    @Bind(R.id.webshop_cart_item_image) ImageView mItemImage;
    @Bind(R.id.webshop_cart_item_title) TextView mTitle;
    @Bind(R.id.webshop_cart_item_description) TextView mDescription;
    @Bind(R.id.webshop_cart_item_price) TextView mPrice;
    @Bind(R.id.webshop_cart_item_amount_widget) View mAmountWidgetWrapper;

    // Views of the included amount widget, looked up manually from its wrapper
    RQIconView mDecreaseButton;
    RQIconView mIncreaseButton;
    EditText mAmount;

    /**
     * ButterKnife.bind must run first, because the lookups below read mAmountWidgetWrapper. The
     * backgrounds of both buttons and the amount field are cast to GradientDrawable, so the
     * layouts must give them shape drawables or construction throws ClassCastException.
     */
    public WebshopCartItemViewHolder(View itemView, String decreaseText, String increaseText, int buttonTextColor, int buttonColor, int amountBackgroundColor, int allBackgroundColor, int deleteColor) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // decrease button
        mDecreaseButton = (RQIconView) mAmountWidgetWrapper.findViewById(R.id.amount_widget_reduce);

        // increase button
        mIncreaseButton = (RQIconView) mAmountWidgetWrapper.findViewById(R.id.amount_widget_increase);

        // amount edittext
        mAmount = (EditText) mAmountWidgetWrapper.findViewById(R.id.amount_widget_custom);
        // The amount field can never take focus, so the user cannot type into it; its text comes
        // from setAmount.
        mAmount.setFocusable(false);
        mAmount.setFocusableInTouchMode(false);

        // colors
        mDecreaseButton.setText(decreaseText);
        mDecreaseButton.setTextColor(buttonTextColor);
        mIncreaseButton.setText(increaseText);
        mIncreaseButton.setTextColor(buttonTextColor);

        // Recolours the button's shape drawable with buttonColor and keeps the shape defined in
        // the layout.
        GradientDrawable decreaseDrawable = (GradientDrawable) mDecreaseButton.getBackground();
        decreaseDrawable.setColor(buttonColor);

        GradientDrawable increaseDrawable = (GradientDrawable) mIncreaseButton.getBackground();
        increaseDrawable.setColor(buttonColor);

        GradientDrawable amountDrawable = (GradientDrawable) mAmount.getBackground();
        amountDrawable.setColor(amountBackgroundColor);

        mLayout.setBackgroundColor(allBackgroundColor);
        mDeleteIcon.setTextColor(deleteColor);
    }

    /**
     * Call this on every bind, since holders are recycled. It puts the adapter position as the tag
     * on each clickable view and on the amount field, so a shared listener can map a clicked view
     * back to its row.
     */
    public void setTag(int position) {
        mDeleteIcon.setTag(position);
        mDecreaseButton.setTag(position);
        mIncreaseButton.setTag(position);
        mAmount.setTag(position);
        mItemImage.setTag(position);
    }

    /**
     * One listener serves four views, so it must tell them apart by view id and read the row from
     * the tag set by setTag. The amount field gets no click listener.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        mDeleteIcon.setOnClickListener(listener);
        mDecreaseButton.setOnClickListener(listener);
        mIncreaseButton.setOnClickListener(listener);
        mItemImage.setOnClickListener(listener);
    }

    public ImageView getItemImage() {
        return mItemImage;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTitleColor(int color) {
        mTitle.setTextColor(color);
    }

    public void setDescription(String description) {
        mDescription.setText(description);
    }

    public void setDescriptionColor(int color) {
        mDescription.setTextColor(color);
    }

    public void setPrice(String price) {
        mPrice.setText(price);
    }

    public void setPriceColor(int color) {
        mPrice.setTextColor(color);
    }

    public void setAmount(String amount) {
        mAmount.setText(amount);
    }

    public void setBackgroundColor(int color) {
        mLayout.setBackgroundColor(color);
    }

}
