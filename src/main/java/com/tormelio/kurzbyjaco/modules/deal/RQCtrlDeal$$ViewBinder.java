/*
 * Connects the deal screen's view pager field for ButterKnife: bind finds the required view with
 * id deal_viewpager in the source and casts it into the target, and unbind sets that field back to
 * null.
 */
package com.tormelio.kurzbyjaco.modules.deal;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class RQCtrlDeal$$ViewBinder<T extends RQCtrlDeal> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.deal_viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.deal_viewpager, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
  }
}
