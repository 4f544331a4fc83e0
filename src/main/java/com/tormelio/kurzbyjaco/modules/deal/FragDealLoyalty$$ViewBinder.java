/*
 * Connects FragDealLoyalty's list and no-content view to their fields by id, requiring both in the
 * layout, and sets both fields back to null on unbind.
 */
package com.tormelio.kurzbyjaco.modules.deal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class FragDealLoyalty$$ViewBinder<T extends com.tormelio.kurzbyjaco.modules.deal.FragDealLoyalty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks this id, binding stops with an error naming the field rather than
    // leaving it null.
    view = finder.findRequiredView(source, R.id.loyalty_deal_recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.loyalty_deal_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.deal_loyalty_no_content, "field 'noContentView'");
    target.noContentView = view;
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.noContentView = null;
  }
}
