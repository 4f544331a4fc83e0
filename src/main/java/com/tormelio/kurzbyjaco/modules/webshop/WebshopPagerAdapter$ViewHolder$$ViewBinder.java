/*
 * ButterKnife binder for a WebshopPagerAdapter page holder: it looks up the page's image view and
 * stores it in the holder's image field.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class WebshopPagerAdapter$ViewHolder$$ViewBinder<T extends WebshopPagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the page view has no view with this id.
    view = finder.findRequiredView(source, R.id.webshop_detail_item_image, "field 'image'");
    target.image = finder.castView(view, R.id.webshop_detail_item_image, "field 'image'");
  }

  @Override
  public void unbind(T target) {
    // Drops the reference to the page's image view.
    target.image = null;
  }
}
