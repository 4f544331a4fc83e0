/*
 * Connects FragListDetail's four @Bind fields to views in the layout that onCreateView inflates.
 * bind looks up each view by id through the finder and casts it to the field's type. The quoted
 * field name is the text used in the error raised when a required view is missing. unbind sets the
 * same fields back to null and runs when onDestroyView calls ButterKnife.unbind.
 */
package com.tormelio.kurzbyjaco.modules.list;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQButton;
import com.viewpagerindicator.CirclePageIndicator;

public class FragListDetail$$ViewBinder<T extends FragListDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listitem_detail_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.listitem_detail_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.listitem_detail_indicator, "field 'viewPagerIndicator'");
    target.viewPagerIndicator = finder.castView(view, R.id.listitem_detail_indicator, "field 'viewPagerIndicator'");
    view = finder.findRequiredView(source, R.id.cta_button, "field 'ctaButton'");
    target.ctaButton = finder.castView(view, R.id.cta_button, "field 'ctaButton'");
    view = finder.findRequiredView(source, R.id.listdetail_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.listdetail_recyclerview, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    // After this, any use of these fields before the next bind throws a NullPointerException.
    target.viewPager = null;
    target.viewPagerIndicator = null;
    target.ctaButton = null;
    target.recyclerView = null;
  }
}
