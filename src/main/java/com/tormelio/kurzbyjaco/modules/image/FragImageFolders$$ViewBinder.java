/*
 * Fills the folder fragment's recycler view and empty-state view from the source's layout, looking
 * each up by its id, and sets both back to null on unbind.
 */
package com.tormelio.kurzbyjaco.modules.image;

import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class FragImageFolders$$ViewBinder<T extends com.tormelio.kurzbyjaco.modules.image.FragImageFolders> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing, findRequiredView fails and names the quoted field in its error, so the
    // layout must contain both ids.
    view = finder.findRequiredView(source, R.id.image_expand_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.image_expand_recyclerview, "field 'recyclerView'");
    // The empty-state view is stored as a plain View; the fragment casts it to CardView itself
    // when showing it.
    view = finder.findRequiredView(source, R.id.image_folder_no_content, "field 'noContentView'");
    target.noContentView = view;
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.noContentView = null;
  }
}
