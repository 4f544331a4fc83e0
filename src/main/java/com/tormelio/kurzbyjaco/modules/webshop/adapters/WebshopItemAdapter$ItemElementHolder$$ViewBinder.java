/*
 * Connects an ItemElementHolder to the views of its row layout. bind looks up five views by id in
 * the source and stores them in the holder's fields, and unbind clears those fields again. The
 * holder's constructor relies on bind having filled search before it reads the children of that
 * view.
 */
package com.tormelio.kurzbyjaco.modules.webshop.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class WebshopItemAdapter$ItemElementHolder$$ViewBinder<T extends WebshopItemAdapter.ItemElementHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call names the field it feeds, so an id missing from the layout is
   * reported against that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.webshop_item_image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.webshop_item_image, "field 'image'");
    view = (View) finder.findRequiredView(source, R.id.webshop_item_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.webshop_item_title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.webshop_item_description, "field 'description'");
    target.description = (TextView) finder.castView(view, R.id.webshop_item_description, "field 'description'");
    view = (View) finder.findRequiredView(source, R.id.webshop_item_price, "field 'price'");
    target.price = (TextView) finder.castView(view, R.id.webshop_item_price, "field 'price'");
    view = (View) finder.findRequiredView(source, R.id.webshop_category_search, "field 'search'");
    target.search = view;
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.title = null;
    target.description = null;
    target.price = null;
    target.search = null;
  }
}
