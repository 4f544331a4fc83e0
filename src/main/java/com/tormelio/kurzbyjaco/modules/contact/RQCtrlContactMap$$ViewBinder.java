/*
 * Binds the two floating action buttons of RQCtrlContactMap, by view id, to its navigate and
 * location fields, and clears both fields on unbind. findRequiredView is given a field
 * description, which ButterKnife reports when the id is absent from the source.
 */
package com.tormelio.kurzbyjaco.modules.contact;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class RQCtrlContactMap$$ViewBinder<T extends RQCtrlContactMap> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contact_map_navigate, "field 'navigate'");
    target.navigate = finder.castView(view, R.id.contact_map_navigate, "field 'navigate'");
    view = finder.findRequiredView(source, R.id.contact_map_position, "field 'location'");
    target.location = finder.castView(view, R.id.contact_map_position, "field 'location'");
  }

  @Override public void unbind(T target) {
    target.navigate = null;
    target.location = null;
  }
}
