/*
 * Binds the version fragment's text view and update button to their layout views by id, each
 * lookup required, and nulls both fields on unbind.
 */
package com.tormelio.kurzbyjaco.modules.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class FragSettingsVersion$$ViewBinder<T extends com.tormelio.kurzbyjaco.modules.settings.FragSettingsVersion> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settings_version_text, "field 'versionText'");
    target.versionText = finder.castView(view, R.id.settings_version_text, "field 'versionText'");
    view = finder.findRequiredView(source, R.id.settings_version_update, "field 'updateButton'");
    // The view is cast to the field type RQButton, so the layout view with this id must be one.
    target.updateButton = finder.castView(view, R.id.settings_version_update, "field 'updateButton'");
  }

  @Override public void unbind(T target) {
    target.versionText = null;
    target.updateButton = null;
  }
}
