/*
 * Wires FragWebshopCart's cart views into its fields and clears them again. bind looks up each of
 * ten view ids in the given source, casts the view to the field's declared type and assigns it to
 * the target. unbind sets those same ten fields back to null. bind must run before the fragment
 * touches any of these fields.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQButton;

public class FragWebshopCart$$ViewBinder<T extends com.tormelio.kurzbyjaco.modules.webshop.FragWebshopCart> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each looked-up view until it is cast. Every lookup is required, so a
    // layout lacking any of these ids makes ButterKnife fail with an error naming the quoted field
    // instead of leaving it null.
    View view;
    view = finder.findRequiredView(source, R.id.webshop_cart_list, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.webshop_cart_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.webshop_cart_list_placeholder, "field 'mPlaceholder'");
    target.mPlaceholder = (TextView) finder.castView(view, R.id.webshop_cart_list_placeholder, "field 'mPlaceholder'");
    view = finder.findRequiredView(source, R.id.webshop_cart_footer, "field 'mFooter'");
    target.mFooter = (ViewGroup) finder.castView(view, R.id.webshop_cart_footer, "field 'mFooter'");
    view = finder.findRequiredView(source, R.id.webshop_cart_items_count, "field 'mItemsCount'");
    target.mItemsCount = (TextView) finder.castView(view, R.id.webshop_cart_items_count, "field 'mItemsCount'");
    view = finder.findRequiredView(source, R.id.webshop_cart_items_cost, "field 'mItemsCost'");
    target.mItemsCost = (TextView) finder.castView(view, R.id.webshop_cart_items_cost, "field 'mItemsCost'");
    view = finder.findRequiredView(source, R.id.webshop_cart_shipping_tag, "field 'mShippingTag'");
    target.mShippingTag = (TextView) finder.castView(view, R.id.webshop_cart_shipping_tag, "field 'mShippingTag'");
    view = finder.findRequiredView(source, R.id.webshop_cart_shipping_cost, "field 'mShippingCost'");
    target.mShippingCost = (TextView) finder.castView(view, R.id.webshop_cart_shipping_cost, "field 'mShippingCost'");
    view = finder.findRequiredView(source, R.id.webshop_cart_total_tag, "field 'mTotalTag'");
    target.mTotalTag = (TextView) finder.castView(view, R.id.webshop_cart_total_tag, "field 'mTotalTag'");
    view = finder.findRequiredView(source, R.id.webshop_cart_total_cost, "field 'mTotalCost'");
    target.mTotalCost = (TextView) finder.castView(view, R.id.webshop_cart_total_cost, "field 'mTotalCost'");
    view = finder.findRequiredView(source, R.id.webshop_cart_next_button, "field 'mNext'");
    // The cast uses the declared field type, so the view with this id in the layout has to be an
    // RQButton or a subclass, or the cast fails.
    target.mNext = (RQButton) finder.castView(view, R.id.webshop_cart_next_button, "field 'mNext'");
  }

  /**
   * Drops every view reference that bind set, so the target no longer holds the view hierarchy
   * once its view is torn down.
   */
  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mPlaceholder = null;
    target.mFooter = null;
    target.mItemsCount = null;
    target.mItemsCost = null;
    target.mShippingTag = null;
    target.mShippingCost = null;
    target.mTotalTag = null;
    target.mTotalCost = null;
    target.mNext = null;
  }
}
