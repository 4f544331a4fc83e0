/*
 * Looks up the view with id child_grid in the holder's item view, casts it and stores it in
 * mGridView; unbind sets that field back to null.
 */
package com.tormelio.kurzbyjaco.modules.image;

import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class ImageFolderAdapter$ImageChildViewHolder$$ViewBinder<T extends ImageFolderAdapter.ImageChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view1;
    view1 = finder.findRequiredView(source, R.id.child_grid, "field 'mGridView'");
    target.mGridView = finder.castView(view1, R.id.child_grid, "field 'mGridView'");
  }

  @Override public void unbind(T target) {
    target.mGridView = null;
  }
}
