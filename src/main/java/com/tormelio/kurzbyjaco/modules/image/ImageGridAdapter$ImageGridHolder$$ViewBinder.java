/*
 * Looks up image_grid_item in the holder's item view, casts it and stores it as the image field;
 * unbind sets that field back to null.
 */
package com.tormelio.kurzbyjaco.modules.image;

import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class ImageGridAdapter$ImageGridHolder$$ViewBinder<T extends ImageGridAdapter.ImageGridHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_grid_item, "field 'image'");
    target.image = finder.castView(view, R.id.image_grid_item, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.image = null;
  }
}
