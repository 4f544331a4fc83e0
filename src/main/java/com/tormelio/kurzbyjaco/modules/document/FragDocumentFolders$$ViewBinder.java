/*
 * Wires FragDocumentFolders to its inflated layout for ButterKnife. bind finds the required
 * no-content view and the folder RecyclerView by id, casting the RecyclerView to its type. unbind
 * sets both fields back to null, so the fragment drops its view references.
 */
package com.tormelio.kurzbyjaco.modules.document;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class FragDocumentFolders$$ViewBinder<T extends FragDocumentFolders> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.document_folder_no_content, "field 'noContentView'");
    target.noContentView = view;
    view = finder.findRequiredView(source, R.id.document_expand_recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.document_expand_recyclerview, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.noContentView = null;
    target.recyclerView = null;
  }
}
