/*
 * Connects RQCtrlVideo to its layout: bind finds the view pager by id, failing if it is absent,
 * and assigns it to the activity's field; unbind sets that field back to null.
 */
package com.tormelio.kurzbyjaco.modules.video;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class RQCtrlVideo$$ViewBinder<T extends RQCtrlVideo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.video_viewpager, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
  }
}
