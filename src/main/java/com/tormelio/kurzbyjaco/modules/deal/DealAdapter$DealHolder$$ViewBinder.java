/*
 * Attaches the DealHolder fields to the views of one deal row. bind looks up each id in source
 * through the finder, which requires the view to exist and casts it to the field's type; the error
 * text names the field. unbind clears the same six fields so the holder drops its view references.
 */
package com.tormelio.kurzbyjaco.modules.deal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQIconView;

public class DealAdapter$DealHolder$$ViewBinder<T extends DealAdapter.DealHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * mTimerWidget is kept as a plain View without a cast, because its TextView child is looked up
   * later by DealHolder.setRemainingTime.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.deal_list_item_image, "field 'mImageView'");
    target.mImageView = (ImageView) finder.castView(view, R.id.deal_list_item_image, "field 'mImageView'");
    view = (View) finder.findRequiredView(source, R.id.deal_list_item_title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.deal_list_item_title, "field 'mTitle'");
    view = (View) finder.findRequiredView(source, R.id.deal_timer_widget, "field 'mTimerWidget'");
    target.mTimerWidget = view;
    view = (View) finder.findRequiredView(source, R.id.deal_list_item_price, "field 'mPrice'");
    target.mPrice = (TextView) finder.castView(view, R.id.deal_list_item_price, "field 'mPrice'");
    view = (View) finder.findRequiredView(source, R.id.deal_list_item_credits, "field 'mCredits'");
    target.mCredits = (TextView) finder.castView(view, R.id.deal_list_item_credits, "field 'mCredits'");
    view = (View) finder.findRequiredView(source, R.id.deal_list_item_arrow, "field 'arrowIcon'");
    target.arrowIcon = (RQIconView) finder.castView(view, R.id.deal_list_item_arrow, "field 'arrowIcon'");
  }

  /**
   * Nulls every field that bind set, so no row view stays reachable through the holder.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mTitle = null;
    target.mTimerWidget = null;
    target.mPrice = null;
    target.mCredits = null;
    target.arrowIcon = null;
  }
}
