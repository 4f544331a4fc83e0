/*
 * Looks up the grid view with id document_child_grid and stores it in a child holder's mGridView
 * field. findRequiredView fails during binding if the layout lacks that id, and unbind clears the
 * field again.
 */
package com.tormelio.kurzbyjaco.modules.document;

import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class DocumentFolderAdapter$DocumentChildViewHolder$$ViewBinder<T extends DocumentFolderAdapter.DocumentChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.document_child_grid, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.document_child_grid, "field 'mGridView'");
  }

  @Override public void unbind(T target) {
    target.mGridView = null;
  }
}
