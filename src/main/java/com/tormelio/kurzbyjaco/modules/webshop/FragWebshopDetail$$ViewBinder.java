/*
 * Connects the detail fragment's layout views to its fields and releases them again. bind looks up
 * each view by id in the given source through the finder and assigns it, cast to the field's type,
 * onto the target; unbind sets the same ten fields back to null. The fragment calls
 * ButterKnife.bind with itself and its inflated view right after inflation, which ends here, so
 * every field is usable from then on.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQButton;
import com.viewpagerindicator.CirclePageIndicator;

public class FragWebshopDetail$$ViewBinder<T extends FragWebshopDetail> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when the id is absent, and
        // castView does likewise when the view is not of the field's type, so a layout lacking any
        // of these ids cannot be bound.
        View view;
        view = finder.findRequiredView(source, R.id.webshop_detail_viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.webshop_detail_viewpager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.webshop_detail_indicator, "field 'viewPagerIndicator'");
        target.viewPagerIndicator = finder.castView(view, R.id.webshop_detail_indicator, "field 'viewPagerIndicator'");
        view = finder.findRequiredView(source, R.id.webshop_detail_title, "field 'title'");
        target.title = finder.castView(view, R.id.webshop_detail_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.webshop_detail_price, "field 'price'");
        target.price = finder.castView(view, R.id.webshop_detail_price, "field 'price'");
        view = finder.findRequiredView(source, R.id.webshop_detail_description, "field 'description'");
        target.description = finder.castView(view, R.id.webshop_detail_description, "field 'description'");
        view = finder.findRequiredView(source, R.id.webshop_detail_amount_tag, "field 'amountTag'");
        target.amountTag = finder.castView(view, R.id.webshop_detail_amount_tag, "field 'amountTag'");
        view = finder.findRequiredView(source, R.id.webshop_detail_variations, "field 'mVariationWrapper'");
        target.mVariationWrapper = finder.castView(view, R.id.webshop_detail_variations, "field 'mVariationWrapper'");
        view = finder.findRequiredView(source, R.id.webshop_detail_options, "field 'mOptionWrapper'");
        target.mOptionWrapper = finder.castView(view, R.id.webshop_detail_options, "field 'mOptionWrapper'");
        // The amount widget wrapper is kept as a plain View, so it needs no cast; the fragment
        // looks up its buttons and text field inside it later.
        target.amountWidgetWrapper = finder.findRequiredView(source, R.id.webshop_detail_amount_widget, "field 'amountWidgetWrapper'");
        view = finder.findRequiredView(source, R.id.webshop_detail_purchase, "field 'purchaseButton'");
        target.purchaseButton = finder.castView(view, R.id.webshop_detail_purchase, "field 'purchaseButton'");
    }

    /**
     * Clearing the references drops the fragment's hold on the old view hierarchy; the fields must
     * be bound again before the fragment touches them.
     */
    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.viewPagerIndicator = null;
        target.title = null;
        target.price = null;
        target.description = null;
        target.amountTag = null;
        target.mVariationWrapper = null;
        target.mOptionWrapper = null;
        target.amountWidgetWrapper = null;
        target.purchaseButton = null;
    }
}
