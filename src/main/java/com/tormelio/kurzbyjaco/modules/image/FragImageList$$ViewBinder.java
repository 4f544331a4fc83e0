/*
 * Assigns the image list fragment's recycler, background layout and empty-state view from the
 * bound source by id. Unbind nulls all three, so the fragment holds no views once it unbinds.
 */
package com.tormelio.kurzbyjaco.modules.image;

import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class FragImageList$$ViewBinder<T extends com.tormelio.kurzbyjaco.modules.image.FragImageList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'listView'");
    target.listView = finder.castView(view, R.id.recycler, "field 'listView'");
    view = finder.findRequiredView(source, R.id.image_list_background, "field 'background'");
    target.background = finder.castView(view, R.id.image_list_background, "field 'background'");
    // The empty-state view is kept as a plain View, unlike the two fields above, which castView
    // converts to their field types.
    view = finder.findRequiredView(source, R.id.image_list_no_content, "field 'noContentView'");
    target.noContentView = view;
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.background = null;
    target.noContentView = null;
  }
}
