/*
 * Looks up the title, subtitle and wrapper views of a CustomArrayAdapter row by id and stores them
 * in the adapter's fields, then clears those fields on unbind.
 */
package com.tormelio.kurzbyjaco.modules.webshop.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class CustomArrayAdapter$$ViewBinder<T extends CustomArrayAdapter> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent and puts the quoted field name in the error, so
    // every row layout bound this way must contain all three ids.
    view = finder.findRequiredView(source, R.id.rq_dropdown_layout, "field 'mWrapper'");
    // castView converts the found view to the field's declared type; a view of another type makes
    // binding fail.
    target.mWrapper = finder.castView(view, R.id.rq_dropdown_layout, "field 'mWrapper'");
    view = finder.findRequiredView(source, R.id.rq_dropdown_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.rq_dropdown_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.rq_dropdown_subtitle, "field 'mSubtitle'");
    target.mSubtitle = finder.castView(view, R.id.rq_dropdown_subtitle, "field 'mSubtitle'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the adapter's references to the last bound row.
    target.mWrapper = null;
    target.mTitle = null;
    target.mSubtitle = null;
  }
}
