/*
 * Connects the eleven confirmation views of FragWebshopConfirmation to its fields and later
 * releases them. bind finds each view by id under the given source and casts it to the field's
 * type. unbind sets every field back to null, so the fragment keeps no views from a layout that
 * has been discarded.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQButton;

public class FragWebshopConfirmation$$ViewBinder<T extends FragWebshopConfirmation> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id fails right away, and the quoted field name
   * is the text of that error. castView reports the same name when the view found has another
   * type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.webshop_confirmation_thanks, "field 'thanksText'");
    target.thanksText = (TextView) finder.castView(view, R.id.webshop_confirmation_thanks, "field 'thanksText'");
    view = (View) finder.findRequiredView(source, R.id.webshop_confirmation_email_text, "field 'emailText'");
    target.emailText = (TextView) finder.castView(view, R.id.webshop_confirmation_email_text, "field 'emailText'");
    view = (View) finder.findRequiredView(source, R.id.webshop_confirmation_email_placeholder, "field 'emailPlaceholder'");
    target.emailPlaceholder = (TextView) finder.castView(view, R.id.webshop_confirmation_email_placeholder, "field 'emailPlaceholder'");
    view = (View) finder.findRequiredView(source, R.id.webshop_confirmation_delivery, "field 'deliveryText'");
    target.deliveryText = (TextView) finder.castView(view, R.id.webshop_confirmation_delivery, "field 'deliveryText'");
    view = (View) finder.findRequiredView(source, R.id.webshop_confirmation_button, "field 'doneButton'");
    target.doneButton = (RQButton) finder.castView(view, R.id.webshop_confirmation_button, "field 'doneButton'");
    // pickup is the block the fragment shows as a whole. The time and establishment views that
    // follow are still looked up under source, not under pickup.
    view = (View) finder.findRequiredView(source, R.id.webshop_confirmation_pickup, "field 'pickup'");
    target.pickup = (LinearLayout) finder.castView(view, R.id.webshop_confirmation_pickup, "field 'pickup'");
    view = (View) finder.findRequiredView(source, R.id.webshop_confirmation_pickup_time_text, "field 'timeText'");
    target.timeText = (TextView) finder.castView(view, R.id.webshop_confirmation_pickup_time_text, "field 'timeText'");
    view = (View) finder.findRequiredView(source, R.id.webshop_confirmation_pickup_time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.webshop_confirmation_pickup_time, "field 'time'");
    view = (View) finder.findRequiredView(source, R.id.webshop_confirmation_establishment_name, "field 'establishmentName'");
    target.establishmentName = (TextView) finder.castView(view, R.id.webshop_confirmation_establishment_name, "field 'establishmentName'");
    view = (View) finder.findRequiredView(source, R.id.webshop_confirmation_establishment_image, "field 'establishmentImage'");
    target.establishmentImage = (ImageView) finder.castView(view, R.id.webshop_confirmation_establishment_image, "field 'establishmentImage'");
    view = (View) finder.findRequiredView(source, R.id.webshop_confirmation_establishment_address, "field 'establishmentAddress'");
    target.establishmentAddress = (TextView) finder.castView(view, R.id.webshop_confirmation_establishment_address, "field 'establishmentAddress'");
  }

  /**
   * Clears exactly the fields that bind fills; a field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.thanksText = null;
    target.emailText = null;
    target.emailPlaceholder = null;
    target.deliveryText = null;
    target.doneButton = null;
    target.pickup = null;
    target.timeText = null;
    target.time = null;
    target.establishmentName = null;
    target.establishmentImage = null;
    target.establishmentAddress = null;
  }
}
