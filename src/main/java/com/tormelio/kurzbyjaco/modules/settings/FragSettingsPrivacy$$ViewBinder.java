/*
 * Wires the privacy fragment's three view fields to views in its inflated layout and clears them
 * again: bind looks each one up by id as a required view and casts it to the field's type, and
 * unbind sets all three back to null.
 */
package com.tormelio.kurzbyjaco.modules.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class FragSettingsPrivacy$$ViewBinder<T extends com.tormelio.kurzbyjaco.modules.settings.FragSettingsPrivacy> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.deal_no_content, "field 'noContentView'");
    // noContentView is a plain View, so the found view is assigned without a cast.
    target.noContentView = view;
    view = finder.findRequiredView(source, R.id.markup_loader, "field 'loader'");
    target.loader = finder.castView(view, R.id.markup_loader, "field 'loader'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
    target.noContentView = null;
    target.loader = null;
  }
}
