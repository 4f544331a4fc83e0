/*
 * Fills the language row holder's title and icon fields from its item view and clears both fields
 * on unbind.
 */
package com.tormelio.kurzbyjaco.modules.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQIconView;

public class SettingsLanguageAdapter$LangViewHolder$$ViewBinder<T extends SettingsLanguageAdapter.LangViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming 'mTitle', when the layout has no view with this id, and
    // castView then assigns the view to the field's type.
    view = finder.findRequiredView(source, R.id.settings_language_item_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.settings_language_item_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.settings_language_item_icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.settings_language_item_icon, "field 'mIcon'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mIcon = null;
  }
}
