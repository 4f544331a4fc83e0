/*
 * Binds RQCtrlDocument's viewpager field for ButterKnife. bind finds the required view with id
 * document_viewpager in the source and casts it to ViewPager, and unbind resets the field to null.
 */
package com.tormelio.kurzbyjaco.modules.document;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class RQCtrlDocument$$ViewBinder<T extends RQCtrlDocument> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.document_viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) finder.castView(view, R.id.document_viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.viewpager = null;
  }
}
