/*
 * Binds the cart item holder's fields to views found by id inside the source, and clears them
 * again. bind looks up each id as a required view and casts it to the field's declared type, so a
 * missing or wrongly typed view throws with a message naming the field. unbind nulls all seven
 * fields, and the holder must not use them until bind runs again.
 */
package com.tormelio.kurzbyjaco.modules.webshop.adapters.holders;

import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class WebshopCartItemViewHolder$$ViewBinder<T extends WebshopCartItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webshop_cart_item_layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.webshop_cart_item_layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.webshop_cart_item_delete, "field 'mDeleteIcon'");
    target.mDeleteIcon = finder.castView(view, R.id.webshop_cart_item_delete, "field 'mDeleteIcon'");
    view = finder.findRequiredView(source, R.id.webshop_cart_item_image, "field 'mItemImage'");
    target.mItemImage = finder.castView(view, R.id.webshop_cart_item_image, "field 'mItemImage'");
    view = finder.findRequiredView(source, R.id.webshop_cart_item_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.webshop_cart_item_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.webshop_cart_item_description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.webshop_cart_item_description, "field 'mDescription'");
    view = finder.findRequiredView(source, R.id.webshop_cart_item_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.webshop_cart_item_price, "field 'mPrice'");
    // The wrapper field is a plain View, so no cast is needed; the holder finds the buttons and
    // amount field inside it by itself.
    view = finder.findRequiredView(source, R.id.webshop_cart_item_amount_widget, "field 'mAmountWidgetWrapper'");
    target.mAmountWidgetWrapper = view;
  }

  @Override public void unbind(T target) {
    target.mLayout = null;
    target.mDeleteIcon = null;
    target.mItemImage = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mPrice = null;
    target.mAmountWidgetWrapper = null;
  }
}
