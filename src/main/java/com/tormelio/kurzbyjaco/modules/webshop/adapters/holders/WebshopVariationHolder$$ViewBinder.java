/*
 * Binds the variation holder's wrapper, spinner and caret fields to views found by id inside the
 * source, casting each one to its field type. unbind nulls all three fields. A missing or wrongly
 * typed view makes bind throw, with a message naming the field.
 */
package com.tormelio.kurzbyjaco.modules.webshop.adapters.holders;

import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class WebshopVariationHolder$$ViewBinder<T extends WebshopVariationHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webshop_inputfield_dropdown_wrapper, "field 'mWrapper'");
    target.mWrapper = finder.castView(view, R.id.webshop_inputfield_dropdown_wrapper, "field 'mWrapper'");
    view = finder.findRequiredView(source, R.id.webshop_input_field_dropdown, "field 'mSpinner'");
    target.mSpinner = finder.castView(view, R.id.webshop_input_field_dropdown, "field 'mSpinner'");
    view = finder.findRequiredView(source, R.id.rq_dropdown_caret, "field 'mDropDownCaret'");
    target.mDropDownCaret = finder.castView(view, R.id.rq_dropdown_caret, "field 'mDropDownCaret'");
  }

  /**
   * After this runs, the holder's methods would dereference null fields until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mWrapper = null;
    target.mSpinner = null;
    target.mDropDownCaret = null;
  }
}
