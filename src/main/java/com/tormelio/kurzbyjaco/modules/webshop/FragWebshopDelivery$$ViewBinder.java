/*
 * Connects FragWebshopDelivery's view fields to its inflated layout for ButterKnife, and later
 * releases them. bind looks up each field's view by resource id in the given source and assigns
 * it, cast to the field's declared type. unbind sets the same fields back to null. The fragment
 * calls ButterKnife.bind with its inflated root, which routes here, so the layout must contain
 * every id listed or binding fails.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQButton;

/**
 * The type bound lets this binder serve FragWebshopDelivery or a subclass, because it only writes
 * fields declared in that class.
 */
public class FragWebshopDelivery$$ViewBinder<T extends FragWebshopDelivery> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines handles one id. findRequiredView fails with the quoted field description
   * when the layout lacks that id. castView then narrows the view to the field's type: EditText,
   * TextView, LinearLayout or RQButton. The lookups are independent, so their order carries no
   * dependency.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webshop_delivery_account_text, "field 'accountText'");
    target.accountText = finder.castView(view, R.id.webshop_delivery_account_text, "field 'accountText'");
    view = finder.findRequiredView(source, R.id.webshop_delivery_account_firstname, "field 'accountFirstName'");
    target.accountFirstName = finder.castView(view, R.id.webshop_delivery_account_firstname, "field 'accountFirstName'");
    view = finder.findRequiredView(source, R.id.webshop_delivery_account_lastname, "field 'accountLastName'");
    target.accountLastName = finder.castView(view, R.id.webshop_delivery_account_lastname, "field 'accountLastName'");
    view = finder.findRequiredView(source, R.id.webshop_delivery_account_address, "field 'accountAddress'");
    target.accountAddress = finder.castView(view, R.id.webshop_delivery_account_address, "field 'accountAddress'");
    view = finder.findRequiredView(source, R.id.webshop_delivery_account_housenr, "field 'accountHouseNumber'");
    target.accountHouseNumber = finder.castView(view, R.id.webshop_delivery_account_housenr, "field 'accountHouseNumber'");
    view = finder.findRequiredView(source, R.id.webshop_delivery_account_zipcode, "field 'accountZipcode'");
    target.accountZipcode = finder.castView(view, R.id.webshop_delivery_account_zipcode, "field 'accountZipcode'");
    view = finder.findRequiredView(source, R.id.webshop_delivery_account_city, "field 'accountCity'");
    target.accountCity = finder.castView(view, R.id.webshop_delivery_account_city, "field 'accountCity'");
    view = finder.findRequiredView(source, R.id.webshop_delivery_account_email, "field 'accountEmail'");
    target.accountEmail = finder.castView(view, R.id.webshop_delivery_account_email, "field 'accountEmail'");
    view = finder.findRequiredView(source, R.id.webshop_delivery_account_phone, "field 'accountPhone'");
    target.accountPhone = finder.castView(view, R.id.webshop_delivery_account_phone, "field 'accountPhone'");
    view = finder.findRequiredView(source, R.id.webshop_delivery_secondary_address_fields, "field 'secondaryAddressWrapper'");
    target.secondaryAddressWrapper = finder.castView(view, R.id.webshop_delivery_secondary_address_fields, "field 'secondaryAddressWrapper'");
    view = finder.findRequiredView(source, R.id.webshop_delivery_secondary_address_name, "field 'secondaryName'");
    target.secondaryName = finder.castView(view, R.id.webshop_delivery_secondary_address_name, "field 'secondaryName'");
    view = finder.findRequiredView(source, R.id.webshop_delivery_secondary_address_address, "field 'secondaryAddress'");
    target.secondaryAddress = finder.castView(view, R.id.webshop_delivery_secondary_address_address, "field 'secondaryAddress'");
    view = finder.findRequiredView(source, R.id.webshop_delivery_secondary_address_zipcode, "field 'secondaryZipcode'");
    target.secondaryZipcode = finder.castView(view, R.id.webshop_delivery_secondary_address_zipcode, "field 'secondaryZipcode'");
    view = finder.findRequiredView(source, R.id.webshop_delivery_secondary_address_city, "field 'secondaryCity'");
    target.secondaryCity = finder.castView(view, R.id.webshop_delivery_secondary_address_city, "field 'secondaryCity'");
    // The time and payment sections each bind a wrapper, a title text and a dropdown widget;
    // timeRemarks is the only free-text input among them.
    view = finder.findRequiredView(source, R.id.webshop_delivery_time_wrapper, "field 'timeWrapper'");
    target.timeWrapper = finder.castView(view, R.id.webshop_delivery_time_wrapper, "field 'timeWrapper'");
    view = finder.findRequiredView(source, R.id.webshop_delivery_time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.webshop_delivery_time_text, "field 'timeText'");
    // These two ids use a webshop_pickup prefix rather than webshop_delivery, so the delivery
    // layout must define them under that name. Their fields are plain View, so the found view is
    // assigned with no cast.
    view = finder.findRequiredView(source, R.id.webshop_pickup_time_dropdown_widget, "field 'timeDropDownWrapper'");
    target.timeDropDownWrapper = view;
    view = finder.findRequiredView(source, R.id.webshop_delivery_time_remarks, "field 'timeRemarks'");
    target.timeRemarks = finder.castView(view, R.id.webshop_delivery_time_remarks, "field 'timeRemarks'");
    view = finder.findRequiredView(source, R.id.webshop_delivery_payment_wrapper, "field 'paymentWrapper'");
    target.paymentWrapper = finder.castView(view, R.id.webshop_delivery_payment_wrapper, "field 'paymentWrapper'");
    view = finder.findRequiredView(source, R.id.webshop_delivery_payment_text, "field 'paymentText'");
    target.paymentText = finder.castView(view, R.id.webshop_delivery_payment_text, "field 'paymentText'");
    view = finder.findRequiredView(source, R.id.webshop_pickup_payment_dropdown_widget, "field 'paymentDropDownWrapper'");
    target.paymentDropDownWrapper = view;
    // The purchase button is cast to RQButton, so the element with this id must be that custom
    // view or the cast fails.
    view = finder.findRequiredView(source, R.id.webshop_delivery_complete_purchase, "field 'completeButton'");
    target.completeButton = finder.castView(view, R.id.webshop_delivery_complete_purchase, "field 'completeButton'");
  }

  /**
   * Clears all 22 fields that bind fills, so the fragment stops holding the old view tree. Any
   * access to them reads null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.accountText = null;
    target.accountFirstName = null;
    target.accountLastName = null;
    target.accountAddress = null;
    target.accountHouseNumber = null;
    target.accountZipcode = null;
    target.accountCity = null;
    target.accountEmail = null;
    target.accountPhone = null;
    target.secondaryAddressWrapper = null;
    target.secondaryName = null;
    target.secondaryAddress = null;
    target.secondaryZipcode = null;
    target.secondaryCity = null;
    target.timeWrapper = null;
    target.timeText = null;
    target.timeDropDownWrapper = null;
    target.timeRemarks = null;
    target.paymentWrapper = null;
    target.paymentText = null;
    target.paymentDropDownWrapper = null;
    target.completeButton = null;
  }
}
