/*
 * Fills a ListElementHolder's view fields from an inflated row. Image, title and subtitle are
 * looked up by id and cast to their field types, while the search container is stored as a plain
 * View. findRequiredView makes each of the four ids mandatory in the row layout. unbind sets the
 * same four fields back to null.
 */
package com.tormelio.kurzbyjaco.modules.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class ListItemAdapter$ListElementHolder$$ViewBinder<T extends ListItemAdapter.ListElementHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listoverview_item_image, "field 'image'");
    target.image = finder.castView(view, R.id.listoverview_item_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.listoverview_item_title, "field 'title'");
    target.title = finder.castView(view, R.id.listoverview_item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.listoverview_item_subtitle, "field 'subtitle'");
    target.subtitle = finder.castView(view, R.id.listoverview_item_subtitle, "field 'subtitle'");
    view = finder.findRequiredView(source, R.id.listoverview_search, "field 'search'");
    target.search = view;
  }

  @Override
  public void unbind(T target) {
    target.image = null;
    target.title = null;
    target.subtitle = null;
    target.search = null;
  }
}
