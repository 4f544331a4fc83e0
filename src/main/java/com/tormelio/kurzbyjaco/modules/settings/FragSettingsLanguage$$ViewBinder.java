/*
 * Assigns the list and the empty-state text view of FragSettingsLanguage from an inflated layout
 * by resource id, and fails if either id is missing. unbind clears both fields, so it must name
 * the same fields as bind.
 */
package com.tormelio.kurzbyjaco.modules.settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class FragSettingsLanguage$$ViewBinder<T extends FragSettingsLanguage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settings_language_list, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.settings_language_list, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.settings_language_no_content, "field 'noContent'");
    target.noContent = finder.castView(view, R.id.settings_language_no_content, "field 'noContent'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.noContent = null;
  }
}
