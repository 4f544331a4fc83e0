/*
 * Binds the image-detail layout's views into the fragment's package-private fields, and clears
 * them again. bind looks up each id in the source through the Finder, casts the view to the
 * field's type and assigns it. unbind nulls the same ten fields so the fragment stops holding the
 * views. The quoted field names are passed only so that a failed lookup or cast can name the field
 * it was meant for.
 */
package com.tormelio.kurzbyjaco.modules.image;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.HackyViewPager;
import com.tormelio.kurzbyjaco.custom.RQIconView;

public class FragImageDetail$$ViewBinder<T extends FragImageDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one `view` local is reused for every lookup. Each pair of lines first finds a required
    // view by id and then casts it, so a missing id or a view of the wrong class stops binding
    // with an error that names the field.
    View view;
    view = finder.findRequiredView(source, R.id.image_detail_viewpager, "field 'imageViewPager'");
    target.imageViewPager = (HackyViewPager) finder.castView(view, R.id.image_detail_viewpager, "field 'imageViewPager'");
    view = finder.findRequiredView(source, R.id.image_detail_description, "field 'description'");
    target.description = (TextView) finder.castView(view, R.id.image_detail_description, "field 'description'");
    view = finder.findRequiredView(source, R.id.image_detail_icon_share, "field 'share'");
    target.share = (RQIconView) finder.castView(view, R.id.image_detail_icon_share, "field 'share'");
    view = finder.findRequiredView(source, R.id.image_detail_icon_save, "field 'save'");
    target.save = (RQIconView) finder.castView(view, R.id.image_detail_icon_save, "field 'save'");
    view = finder.findRequiredView(source, R.id.image_detail_fake_toolbar, "field 'fakeToolbar'");
    target.fakeToolbar = (RelativeLayout) finder.castView(view, R.id.image_detail_fake_toolbar, "field 'fakeToolbar'");
    view = finder.findRequiredView(source, R.id.image_detail_information_wrapper, "field 'infoWrapper'");
    target.infoWrapper = (LinearLayout) finder.castView(view, R.id.image_detail_information_wrapper, "field 'infoWrapper'");
    view = finder.findRequiredView(source, R.id.image_detail_menu_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.image_detail_menu_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.image_detail_menu_icon, "field 'menuIcon'");
    target.menuIcon = (RQIconView) finder.castView(view, R.id.image_detail_menu_icon, "field 'menuIcon'");
    view = finder.findRequiredView(source, R.id.image_detail_indicator, "field 'indicator'");
    target.indicator = (TextView) finder.castView(view, R.id.image_detail_indicator, "field 'indicator'");
    // indicatorLine is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.image_detail_indicator_line, "field 'indicatorLine'");
    target.indicatorLine = view;
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here, in the same order; a new binding needs a
    // matching null here as well.
    target.imageViewPager = null;
    target.description = null;
    target.share = null;
    target.save = null;
    target.fakeToolbar = null;
    target.infoWrapper = null;
    target.toolbarTitle = null;
    target.menuIcon = null;
    target.indicator = null;
    target.indicatorLine = null;
  }
}
