/*
 * Connects RQCtrlImage to its layout: bind looks up the required view with id viewpager in the
 * source and assigns it to the target's viewpager field, and unbind clears that field again.
 */
package com.tormelio.kurzbyjaco.modules.image;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class RQCtrlImage$$ViewBinder<T extends com.tormelio.kurzbyjaco.modules.image.RQCtrlImage> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.viewpager = null;
  }
}
