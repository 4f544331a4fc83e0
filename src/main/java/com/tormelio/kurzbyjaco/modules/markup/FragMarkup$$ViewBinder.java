/*
 * Connects the markup screen's layout views to the fragment's fields. bind looks up each view by
 * id, fails if one is missing, and stores it. unbind clears the same three fields so the fragment
 * drops its references to the old view tree.
 */
package com.tormelio.kurzbyjaco.modules.markup;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQWebview;

public class FragMarkup$$ViewBinder<T extends FragMarkup> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the field in the error raised when the id is absent from source.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.<RQWebview>castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.deal_no_content, "field 'noContentView'");
    target.noContentView = view;
    view = finder.findRequiredView(source, R.id.markup_loader, "field 'loader'");
    target.loader = finder.<ProgressBar>castView(view, R.id.markup_loader, "field 'loader'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
    target.noContentView = null;
    target.loader = null;
  }
}
