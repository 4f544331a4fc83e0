/*
 * Copies the three row views of a drawer item into a DrawerMenuHolder when ButterKnife.bind runs
 * in the holder's constructor, and nulls them again on unbind. findRequiredView looks each id up
 * in the given source view, and castView turns the icon into an RQIconView and the title into a
 * TextView. If a view is missing, the quoted field name is what the lookup puts in its error
 * message.
 */
package com.tormelio.kurzbyjaco.navigation.drawer;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQIconView;

public class DrawerMenuAdapter$DrawerMenuHolder$$ViewBinder<T extends DrawerMenuAdapter.DrawerMenuHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_item_selected, "field 'mSelected'");
    target.mSelected = view;
    view = finder.findRequiredView(source, R.id.drawer_item_icon, "field 'itemIcon'");
    target.itemIcon = finder.<RQIconView>castView(view, R.id.drawer_item_icon, "field 'itemIcon'");
    view = finder.findRequiredView(source, R.id.drawer_item_title, "field 'itemTitle'");
    target.itemTitle = finder.<TextView>castView(view, R.id.drawer_item_title, "field 'itemTitle'");
  }

  @Override public void unbind(T target) {
    target.mSelected = null;
    target.itemIcon = null;
    target.itemTitle = null;
  }
}
