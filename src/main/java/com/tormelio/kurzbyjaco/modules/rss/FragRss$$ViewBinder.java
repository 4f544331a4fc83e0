/*
 * Connects the three views of the RSS fragment to its fields and clears them again. bind finds
 * each required view by resource id and casts it to the field's type. unbind sets the same three
 * fields to null, so the fragment keeps no views after it is torn down.
 */
package com.tormelio.kurzbyjaco.modules.rss;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.NoInternetView;
import com.tormelio.kurzbyjaco.custom.RQWebview;

public class FragRss$$ViewBinder<T extends FragRss> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rss_no_content, "field 'internetView'");
    target.internetView = finder.castView(view, R.id.rss_no_content, "field 'internetView'");
    view = finder.findRequiredView(source, R.id.rss_webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.rss_webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.rss_loader, "field 'loader'");
    target.loader = finder.castView(view, R.id.rss_loader, "field 'loader'");
  }

  /**
   * Clears exactly the fields that bind set, so the two methods must change together.
   */
  @Override public void unbind(T target) {
    target.internetView = null;
    target.webview = null;
    target.loader = null;
  }
}
