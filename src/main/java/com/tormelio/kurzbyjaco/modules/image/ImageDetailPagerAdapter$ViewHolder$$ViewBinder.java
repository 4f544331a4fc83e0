/*
 * Binds the single image view of a detail pager page's view holder by id, and nulls it again on
 * unbind.
 */
package com.tormelio.kurzbyjaco.modules.image;

import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class ImageDetailPagerAdapter$ViewHolder$$ViewBinder<T extends com.tormelio.kurzbyjaco.modules.image.ImageDetailPagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the page layout lacks this id, the lookup fails with the quoted field name, so every
    // inflated page must contain it.
    view = finder.findRequiredView(source, R.id.image_detail_item_image, "field 'image'");
    target.image = finder.castView(view, R.id.image_detail_item_image, "field 'image'");
  }

  @Override
  public void unbind(T target) {
    target.image = null;
  }
}
