/*
 * Binds an RQFolderChildAdapter.ViewHolder to its grid item layout: bind looks up both required
 * views, casting image_grid_item to the holder's ImageView field and keeping the overlay as a
 * plain View, and unbind sets both fields back to null.
 */
package com.tormelio.kurzbyjaco.modules.image;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class RQFolderChildAdapter$ViewHolder$$ViewBinder<T extends com.tormelio.kurzbyjaco.modules.image.RQFolderChildAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_grid_item, "field 'image'");
    target.image = finder.castView(view, R.id.image_grid_item, "field 'image'");
    view = finder.findRequiredView(source, R.id.image_grid_item_overlay, "field 'overlay'");
    target.overlay = view;
  }

  @Override
  public void unbind(T target) {
    target.image = null;
    target.overlay = null;
  }
}
