/*
 * Binds the full-screen dialog's close icon, title and description views to its fields by ID.
 * unbind nulls them again so the fragment drops its references to the destroyed views.
 */
package com.tormelio.kurzbyjaco.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class RQFullscreenDialog$$ViewBinder<T extends RQFullscreenDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up and cast under its ID; the quoted field name is what appears in the
    // error when the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.fullscreen_dialog_header_x, "field 'mCloseIcon'");
    target.mCloseIcon = finder.castView(view, R.id.fullscreen_dialog_header_x, "field 'mCloseIcon'");
    view = finder.findRequiredView(source, R.id.fullscreen_dialog_header_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.fullscreen_dialog_header_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.fullscreen_dialog_description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.fullscreen_dialog_description, "field 'mDescription'");
  }

  @Override public void unbind(T target) {
    target.mCloseIcon = null;
    target.mTitle = null;
    target.mDescription = null;
  }
}
