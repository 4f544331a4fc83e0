/*
 * Attaches the two views that FragDeal's layout must contain to the fragment's fields by id, and
 * clears them again when the fragment unbinds.
 */
package com.tormelio.kurzbyjaco.modules.deal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class FragDeal$$ViewBinder<T extends com.tormelio.kurzbyjaco.modules.deal.FragDeal> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is absent, so a layout
    // without this list or the empty-state view fails at bind time.
    view = finder.findRequiredView(source, R.id.deal_recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.deal_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.deal_no_content, "field 'noContentView'");
    target.noContentView = view;
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.noContentView = null;
  }
}
