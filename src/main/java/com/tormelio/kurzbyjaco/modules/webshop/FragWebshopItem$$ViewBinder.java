/*
 * Binds FragWebshopItem's list and minimum-order footer using the ids of the shared category
 * layout, and nulls both fields in unbind once that layout is discarded.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class FragWebshopItem$$ViewBinder<T extends FragWebshopItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.webshop_category_recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) finder.castView(view, R.id.webshop_category_recyclerview, "field 'recyclerview'");
    view = (View) finder.findRequiredView(source, R.id.webshop_minimum_order, "field 'minimumWidgetWrapper'");
    target.minimumWidgetWrapper = view;
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.minimumWidgetWrapper = null;
  }
}
