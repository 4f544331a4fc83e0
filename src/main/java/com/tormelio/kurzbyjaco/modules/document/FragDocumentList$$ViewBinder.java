/*
 * Attaches FragDocumentList's views for ButterKnife. bind looks up three required views by id: the
 * document RecyclerView, the RQRelativeLayout background and the plain no-content view. It casts
 * the first two to their field types, and unbind sets all three fields to null.
 */
package com.tormelio.kurzbyjaco.modules.document;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQRelativeLayout;

public class FragDocumentList$$ViewBinder<T extends FragDocumentList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.document_recycler, "field 'listView'");
    target.listView = (RecyclerView) finder.castView(view, R.id.document_recycler, "field 'listView'");
    view = finder.findRequiredView(source, R.id.document_list_background, "field 'background'");
    target.background = (RQRelativeLayout) finder.castView(view, R.id.document_list_background, "field 'background'");
    view = finder.findRequiredView(source, R.id.document_list_no_content, "field 'noContentView'");
    target.noContentView = view;
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.background = null;
    target.noContentView = null;
  }
}
