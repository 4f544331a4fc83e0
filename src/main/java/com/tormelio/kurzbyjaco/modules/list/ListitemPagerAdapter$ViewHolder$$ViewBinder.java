/*
 * Finds the required image view of a pager page by id, casts it and stores it in the holder's
 * image field; unbind sets that field back to null.
 */
package com.tormelio.kurzbyjaco.modules.list;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class ListitemPagerAdapter$ViewHolder$$ViewBinder<T extends ListitemPagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webshop_detail_item_image, "field 'image'");
    target.image = finder.castView(view, R.id.webshop_detail_item_image, "field 'image'");
  }

  @Override
  public void unbind(T target) {
    target.image = null;
  }
}
