/*
 * Binds the option holder's checkbox field to the view with the checkbox id inside the source,
 * casting it to the field's type. unbind clears the field again, and a missing view makes bind
 * throw.
 */
package com.tormelio.kurzbyjaco.modules.webshop.adapters.holders;

import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class WebshopOptionHolder$$ViewBinder<T extends WebshopOptionHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webshop_input_field_checkbox, "field 'mCheckbox'");
    target.mCheckbox = finder.castView(view, R.id.webshop_input_field_checkbox, "field 'mCheckbox'");
  }

  @Override public void unbind(T target) {
    target.mCheckbox = null;
  }
}
