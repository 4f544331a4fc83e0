/*
 * Binds the icon and title views of a location search row into a LocationSearchHolder, and clears
 * them on unbind.
 */
package com.tormelio.kurzbyjaco.modules.webshop.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQIconView;

public class LocationSearchAdapter$LocationSearchHolder$$ViewBinder<T extends LocationSearchAdapter.LocationSearchHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids are required, so a row layout missing either one makes binding fail with the field
    // name in the message.
    view = finder.findRequiredView(source, R.id.webshop_search_item_icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.webshop_search_item_icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.webshop_search_item_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.webshop_search_item_title, "field 'mTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mIcon = null;
    target.mTitle = null;
  }
}
