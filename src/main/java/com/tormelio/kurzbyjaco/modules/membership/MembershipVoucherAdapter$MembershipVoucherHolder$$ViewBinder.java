/*
 * Wires the six views of a voucher row into the holder's fields: title, purchase date, date label,
 * description, image and background layout, and clears all six on unbind.
 */
package com.tormelio.kurzbyjaco.modules.membership;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class MembershipVoucherAdapter$MembershipVoucherHolder$$ViewBinder<T extends MembershipVoucherAdapter.MembershipVoucherHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the row layout must contain each of these ids; a missing one
    // fails with the quoted field name as soon as the holder is built.
    view = finder.findRequiredView(source, R.id.membership_voucher_item_title, "field 'title'");
    target.title = finder.castView(view, R.id.membership_voucher_item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.membership_voucher_item_date_purchased, "field 'datePurchased'");
    target.datePurchased = finder.castView(view, R.id.membership_voucher_item_date_purchased, "field 'datePurchased'");
    view = finder.findRequiredView(source, R.id.membership_voucher_item_date_title, "field 'dateTitle'");
    target.dateTitle = finder.castView(view, R.id.membership_voucher_item_date_title, "field 'dateTitle'");
    view = finder.findRequiredView(source, R.id.membership_voucher_item_description, "field 'description'");
    target.description = finder.castView(view, R.id.membership_voucher_item_description, "field 'description'");
    view = finder.findRequiredView(source, R.id.membership_voucher_item_image, "field 'image'");
    // castView returns the declared field type, so this id must point to an ImageView and the
    // background id to a LinearLayout, or the cast fails here.
    target.image = finder.castView(view, R.id.membership_voucher_item_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.membership_voucher_item_background, "field 'background'");
    target.background = finder.castView(view, R.id.membership_voucher_item_background, "field 'background'");
  }

  /**
   * Nulls every bound field so the holder keeps no view references after unbinding; a field added
   * to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.datePurchased = null;
    target.dateTitle = null;
    target.description = null;
    target.image = null;
    target.background = null;
  }
}
