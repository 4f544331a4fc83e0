/*
 * Binds each view field of FragDealDetail from a layout and clears those fields again. bind looks
 * up each required id through the Finder on the given source, casts the view to the field's
 * declared type and stores it on the target. unbind sets the same fourteen fields back to null.
 * bind must run before the fragment reads any of these fields, and after unbind they stay null
 * until the next bind.
 */
package com.tormelio.kurzbyjaco.modules.deal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQButton;
import com.tormelio.kurzbyjaco.custom.RQIconView;

/**
 * The type parameter lets one binder serve FragDealDetail and any subclass of it.
 */
public class FragDealDetail$$ViewBinder<T extends FragDealDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup. Each value is copied into its field
    // before the next lookup overwrites it.
    View view;
    // findRequiredView requires the id to be present in source. The quoted field name labels the
    // error it reports otherwise.
    view = (View) finder.findRequiredView(source, R.id.deal_detail_title, "field 'mTitle'");
    // castView checks the found view against the field's type, again naming the field if they do
    // not match.
    target.mTitle = (TextView) finder.castView(view, R.id.deal_detail_title, "field 'mTitle'");
    view = (View) finder.findRequiredView(source, R.id.deal_detail_description, "field 'mDescription'");
    target.mDescription = (TextView) finder.castView(view, R.id.deal_detail_description, "field 'mDescription'");
    view = (View) finder.findRequiredView(source, R.id.deal_detail_price, "field 'mPrice'");
    target.mPrice = (TextView) finder.castView(view, R.id.deal_detail_price, "field 'mPrice'");
    view = (View) finder.findRequiredView(source, R.id.deal_detail_image, "field 'mImage'");
    target.mImage = (ImageView) finder.castView(view, R.id.deal_detail_image, "field 'mImage'");
    view = (View) finder.findRequiredView(source, R.id.deal_detail_terms_icon, "field 'mCheckbox'");
    target.mCheckbox = (RQIconView) finder.castView(view, R.id.deal_detail_terms_icon, "field 'mCheckbox'");
    view = (View) finder.findRequiredView(source, R.id.deal_detail_terms, "field 'mTermsText'");
    target.mTermsText = (TextView) finder.castView(view, R.id.deal_detail_terms, "field 'mTermsText'");
    view = (View) finder.findRequiredView(source, R.id.deal_detail_purchase, "field 'mPurchase'");
    target.mPurchase = (RQButton) finder.castView(view, R.id.deal_detail_purchase, "field 'mPurchase'");
    view = (View) finder.findRequiredView(source, R.id.deal_timer_widget, "field 'timerWidget'");
    // timerWidget is declared as a plain View, so no cast is needed. The fragment later finds the
    // timer text inside it.
    target.timerWidget = view;
    view = (View) finder.findRequiredView(source, R.id.deal_detail_credits, "field 'mCreditsView'");
    target.mCreditsView = (TextView) finder.castView(view, R.id.deal_detail_credits, "field 'mCreditsView'");
    view = (View) finder.findRequiredView(source, R.id.deal_detail_user_credits_tag, "field 'mUserCreditsTag'");
    target.mUserCreditsTag = (TextView) finder.castView(view, R.id.deal_detail_user_credits_tag, "field 'mUserCreditsTag'");
    view = (View) finder.findRequiredView(source, R.id.deal_detail_user_credits_value, "field 'mUserCreditsValue'");
    target.mUserCreditsValue = (TextView) finder.castView(view, R.id.deal_detail_user_credits_value, "field 'mUserCreditsValue'");
    view = (View) finder.findRequiredView(source, R.id.deal_detail_purchase_wrapper, "field 'bottomButtonWrapper'");
    // bottomButtonWrapper is also a plain View and only receives a background colour, so it is
    // stored without a cast.
    target.bottomButtonWrapper = view;
    view = (View) finder.findRequiredView(source, R.id.deal_detail_validity_tag, "field 'validityTag'");
    target.validityTag = (TextView) finder.castView(view, R.id.deal_detail_validity_tag, "field 'validityTag'");
    view = (View) finder.findRequiredView(source, R.id.deal_detail_validity_value, "field 'validityValue'");
    target.validityValue = (TextView) finder.castView(view, R.id.deal_detail_validity_value, "field 'validityValue'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every reference lets the old view hierarchy be released. The fragment must not
    // touch these fields until bind runs again.
    target.mTitle = null;
    target.mDescription = null;
    target.mPrice = null;
    target.mImage = null;
    target.mCheckbox = null;
    target.mTermsText = null;
    target.mPurchase = null;
    target.timerWidget = null;
    target.mCreditsView = null;
    target.mUserCreditsTag = null;
    target.mUserCreditsValue = null;
    target.bottomButtonWrapper = null;
    target.validityTag = null;
    target.validityValue = null;
  }
}
