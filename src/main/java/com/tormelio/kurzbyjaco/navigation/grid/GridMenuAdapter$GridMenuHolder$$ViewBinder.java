/*
 * Fills a GridMenuHolder's icon and text fields from the inflated grid item view when the holder's
 * constructor calls ButterKnife.bind, and nulls them on unbind. The icon view is cast to
 * RQIconView and the text view to TextView, and a missing id fails with the quoted field name in
 * its message.
 */
package com.tormelio.kurzbyjaco.navigation.grid;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQIconView;

public class GridMenuAdapter$GridMenuHolder$$ViewBinder<T extends GridMenuAdapter.GridMenuHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_item_icon, "field 'iconView'");
    target.iconView = finder.<RQIconView>castView(view, R.id.menu_item_icon, "field 'iconView'");
    view = finder.findRequiredView(source, R.id.menu_item_text, "field 'textView'");
    target.textView = finder.<TextView>castView(view, R.id.menu_item_text, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.iconView = null;
    target.textView = null;
  }
}
