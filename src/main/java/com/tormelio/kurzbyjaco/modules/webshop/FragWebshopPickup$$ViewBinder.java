/*
 * Connects the view fields of a FragWebshopPickup to the views inside an inflated layout, and
 * releases them again. bind looks up each of the eighteen fields by its layout id and writes the
 * result straight into the target; when a view is missing, the quoted field description goes into
 * the error. unbind sets the same eighteen fields back to null. ButterKnife finds this class by
 * its name when the fragment calls ButterKnife.bind. The fields it writes are package-private in
 * the fragment, and this class, in the same package, relies on that.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQButton;

/**
 * The type parameter lets the binder accept the fragment or any subclass of it, so every field
 * write goes through T.
 */
public class FragWebshopPickup$$ViewBinder<T extends FragWebshopPickup> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. findRequiredView fails when the id is absent from source, rather
   * than leaving the field null, so a layout change that drops one of these ids breaks binding at
   * this call. Each pair of calls reuses the local view, first for the lookup and then for the
   * cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webshop_pickup_account_wrapper, "field 'accountWrapper'");
    target.accountWrapper = finder.castView(view, R.id.webshop_pickup_account_wrapper, "field 'accountWrapper'");
    view = finder.findRequiredView(source, R.id.webshop_pickup_account_text, "field 'accountText'");
    target.accountText = finder.castView(view, R.id.webshop_pickup_account_text, "field 'accountText'");
    view = finder.findRequiredView(source, R.id.webshop_pickup_account_firstname, "field 'accountFirstName'");
    target.accountFirstName = finder.castView(view, R.id.webshop_pickup_account_firstname, "field 'accountFirstName'");
    view = finder.findRequiredView(source, R.id.webshop_pickup_account_lastname, "field 'accountLastName'");
    target.accountLastName = finder.castView(view, R.id.webshop_pickup_account_lastname, "field 'accountLastName'");
    view = finder.findRequiredView(source, R.id.webshop_pickup_account_email, "field 'accountEmail'");
    target.accountEmail = finder.castView(view, R.id.webshop_pickup_account_email, "field 'accountEmail'");
    view = finder.findRequiredView(source, R.id.webshop_pickup_account_phone, "field 'accountPhone'");
    target.accountPhone = finder.castView(view, R.id.webshop_pickup_account_phone, "field 'accountPhone'");
    view = finder.findRequiredView(source, R.id.webshop_pickup_time_wrapper, "field 'timeWrapper'");
    target.timeWrapper = finder.castView(view, R.id.webshop_pickup_time_wrapper, "field 'timeWrapper'");
    view = finder.findRequiredView(source, R.id.webshop_pickup_time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.webshop_pickup_time_text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.webshop_pickup_establishment_dropdown_widget, "field 'establishmentDropDownWrapper'");
    // Plain View fields need no cast, so the found view is assigned directly. The same holds for
    // the time and payment dropdown widgets and for the map overlay.
    target.establishmentDropDownWrapper = view;
    view = finder.findRequiredView(source, R.id.webshop_pickup_time_dropdown_widget, "field 'timeDropDownWrapper'");
    target.timeDropDownWrapper = view;
    view = finder.findRequiredView(source, R.id.webshop_pickup_time_remarks, "field 'timeRemarks'");
    target.timeRemarks = finder.castView(view, R.id.webshop_pickup_time_remarks, "field 'timeRemarks'");
    view = finder.findRequiredView(source, R.id.webshop_map_overlay, "field 'mapOverlay'");
    target.mapOverlay = view;
    view = finder.findRequiredView(source, R.id.webshop_pickup_map, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.webshop_pickup_map, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.webshop_pickup_address, "field 'pickupAddress'");
    target.pickupAddress = finder.castView(view, R.id.webshop_pickup_address, "field 'pickupAddress'");
    view = finder.findRequiredView(source, R.id.webshop_pickup_payment_wrapper, "field 'paymentWrapper'");
    target.paymentWrapper = finder.castView(view, R.id.webshop_pickup_payment_wrapper, "field 'paymentWrapper'");
    view = finder.findRequiredView(source, R.id.webshop_pickup_payment_text, "field 'paymentText'");
    target.paymentText = finder.castView(view, R.id.webshop_pickup_payment_text, "field 'paymentText'");
    view = finder.findRequiredView(source, R.id.webshop_pickup_payment_dropdown_widget, "field 'paymentDropDownWrapper'");
    target.paymentDropDownWrapper = view;
    view = finder.findRequiredView(source, R.id.webshop_pickup_complete_purchase, "field 'completePurchase'");
    target.completePurchase = finder.castView(view, R.id.webshop_pickup_complete_purchase, "field 'completePurchase'");
  }

  /**
   * Clears the same fields that bind set, in the same order, so the views of a destroyed layout
   * are no longer referenced. The fields then stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.accountWrapper = null;
    target.accountText = null;
    target.accountFirstName = null;
    target.accountLastName = null;
    target.accountEmail = null;
    target.accountPhone = null;
    target.timeWrapper = null;
    target.timeText = null;
    target.establishmentDropDownWrapper = null;
    target.timeDropDownWrapper = null;
    target.timeRemarks = null;
    target.mapOverlay = null;
    target.imageView = null;
    target.pickupAddress = null;
    target.paymentWrapper = null;
    target.paymentText = null;
    target.paymentDropDownWrapper = null;
    target.completePurchase = null;
  }
}
