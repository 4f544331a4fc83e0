/*
 * Fills GridMenu's grid and toolbar fields from the activity's content view when
 * ButterKnife.bind(this) runs in onCreate, and clears both on unbind. Each lookup goes through
 * findRequiredView, so a missing id fails at bind time with the quoted field name in its message.
 */
package com.tormelio.kurzbyjaco.navigation.grid;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class GridMenu$$ViewBinder<T extends GridMenu> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_menu_grid, "field 'grid'");
    target.grid = finder.<RecyclerView>castView(view, R.id.grid_menu_grid, "field 'grid'");
    view = finder.findRequiredView(source, R.id.grid_toolbar, "field 'toolbar'");
    target.toolbar = finder.<Toolbar>castView(view, R.id.grid_toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.grid = null;
    target.toolbar = null;
  }
}
