/*
 * Binds the five views FragVideoDetail uses from its inflated layout: the video view, the web
 * view, the toolbar layout, the title and the menu icon. It sets each of those fields back to null
 * on unbind.
 */
package com.tormelio.kurzbyjaco.modules.video;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQIconView;

public class FragVideoDetail$$ViewBinder<T extends FragVideoDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required, so a missing id throws with the quoted field name. castView gives the
   * view the field's type, so a view of another type at that id fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoView, "field 'mVideo'");
    target.mVideo = finder.castView(view, R.id.videoView, "field 'mVideo'");
    view = finder.findRequiredView(source, R.id.video_detail_webview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.video_detail_webview, "field 'mWebview'");
    view = finder.findRequiredView(source, R.id.video_detail_fake_toolbar, "field 'fakeToolbar'");
    target.fakeToolbar = finder.castView(view, R.id.video_detail_fake_toolbar, "field 'fakeToolbar'");
    view = finder.findRequiredView(source, R.id.video_detail_menu_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.video_detail_menu_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.video_detail_menu_icon, "field 'menuIcon'");
    target.menuIcon = finder.castView(view, R.id.video_detail_menu_icon, "field 'menuIcon'");
  }

  /**
   * Drops each reference that bind set.
   */
  @Override public void unbind(T target) {
    target.mVideo = null;
    target.mWebview = null;
    target.fakeToolbar = null;
    target.toolbarTitle = null;
    target.menuIcon = null;
  }
}
