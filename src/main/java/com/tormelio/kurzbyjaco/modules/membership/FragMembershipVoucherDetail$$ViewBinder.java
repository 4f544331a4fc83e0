/*
 * Looks up the ten views of the voucher detail layout by id and assigns each, cast to the field's
 * declared type, to the matching field of the detail fragment; unbind sets the same ten fields
 * back to null. bind must run after the layout is inflated because every lookup is required:
 * findRequiredView fails when an id is absent, and the quoted field name goes into that failure
 * message.
 */
package com.tormelio.kurzbyjaco.modules.membership;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQButton;

public class FragMembershipVoucherDetail$$ViewBinder<T extends com.tormelio.kurzbyjaco.modules.membership.FragMembershipVoucherDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root view passed to ButterKnife.bind, and the finder resolves each id
   * against it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.membership_voucher_detail_image, "field 'imageView'");
    // castView casts to whatever type the field declares, so imageView receives an ImageView;
    // changing the layout's element type without changing the field fails here.
    target.imageView = finder.castView(view, R.id.membership_voucher_detail_image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.membership_voucher_detail_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.membership_voucher_detail_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.membership_voucher_detail_purchased_tag, "field 'purchasedTag'");
    target.purchasedTag = finder.castView(view, R.id.membership_voucher_detail_purchased_tag, "field 'purchasedTag'");
    view = finder.findRequiredView(source, R.id.membership_voucher_detail_purchased_value, "field 'purchasedValue'");
    target.purchasedValue = finder.castView(view, R.id.membership_voucher_detail_purchased_value, "field 'purchasedValue'");
    view = finder.findRequiredView(source, R.id.membership_voucher_detail_validity_tag, "field 'validityTag'");
    target.validityTag = finder.castView(view, R.id.membership_voucher_detail_validity_tag, "field 'validityTag'");
    view = finder.findRequiredView(source, R.id.membership_voucher_detail_validity_value, "field 'validityValue'");
    target.validityValue = finder.castView(view, R.id.membership_voucher_detail_validity_value, "field 'validityValue'");
    view = finder.findRequiredView(source, R.id.membership_voucher_detail_description, "field 'descriptionView'");
    target.descriptionView = finder.castView(view, R.id.membership_voucher_detail_description, "field 'descriptionView'");
    view = finder.findRequiredView(source, R.id.membership_voucher_detail_user_credits_tag, "field 'creditsTag'");
    target.creditsTag = finder.castView(view, R.id.membership_voucher_detail_user_credits_tag, "field 'creditsTag'");
    view = finder.findRequiredView(source, R.id.membership_voucher_detail_user_credits_value, "field 'creditsValue'");
    target.creditsValue = finder.castView(view, R.id.membership_voucher_detail_user_credits_value, "field 'creditsValue'");
    // The use button is bound under the purchase id, the same id the fragment's click handler
    // switches on to open the voucher code dialog.
    view = finder.findRequiredView(source, R.id.membership_voucher_detail_purchase, "field 'useButton'");
    target.useButton = finder.castView(view, R.id.membership_voucher_detail_purchase, "field 'useButton'");
  }

  /**
   * Clears every field set in bind, so any field added there needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.titleView = null;
    target.purchasedTag = null;
    target.purchasedValue = null;
    target.validityTag = null;
    target.validityValue = null;
    target.descriptionView = null;
    target.creditsTag = null;
    target.creditsValue = null;
    target.useButton = null;
  }
}
