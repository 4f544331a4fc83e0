/*
 * Copies three TextView references from an inflated history row into a HistoryViewHolder, and
 * clears them again. ButterKnife.bind in the holder's constructor reaches this binder. bind looks
 * each view up by id and casts it to the field's type.
 */
package com.tormelio.kurzbyjaco.modules.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class HistoryAdapter$HistoryViewHolder$$ViewBinder<T extends HistoryAdapter.HistoryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the row has no view
    // with this id, so a layout change that drops an id shows up on the first bind.
    view = finder.findRequiredView(source, R.id.settings_history_item_date, "field 'date'");
    target.date = finder.castView(view, R.id.settings_history_item_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.settings_history_item_time, "field 'time'");
    target.time = finder.castView(view, R.id.settings_history_item_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.settings_history_item_description, "field 'message'");
    target.message = finder.castView(view, R.id.settings_history_item_description, "field 'message'");
  }

  /**
   * Sets the same three fields to null, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.date = null;
    target.time = null;
    target.message = null;
  }
}
