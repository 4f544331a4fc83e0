/*
 * Connects the fragment's three view fields to the views with matching ids in the inflated layout,
 * and clears them again on unbind. findRequiredView fails with an error naming the field when an
 * id is absent, and castView converts the found View to the field's type, so after bind all three
 * fields are set.
 */
package com.tormelio.kurzbyjaco.modules.webview;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.NoInternetView;
import com.tormelio.kurzbyjaco.custom.RQWebview;

public class FragWebview$$ViewBinder<T extends FragWebview> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_no_content, "field 'internetView'");
    target.internetView = finder.<NoInternetView>castView(view, R.id.webview_no_content, "field 'internetView'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.<RQWebview>castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.webview_loader, "field 'loader'");
    target.loader = finder.<ProgressBar>castView(view, R.id.webview_loader, "field 'loader'");
  }

  /**
   * Nulling the fields drops the fragment's references to the views once the layout is no longer
   * in use.
   */
  @Override public void unbind(T target) {
    target.internetView = null;
    target.webview = null;
    target.loader = null;
  }
}
