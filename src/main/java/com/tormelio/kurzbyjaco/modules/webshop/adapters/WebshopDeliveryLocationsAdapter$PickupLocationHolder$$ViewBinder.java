/*
 * Fills the title, distance and arrow icon fields of a pickup location row holder from its item
 * view, and sets them back to null on unbind. Every lookup is required, so a layout without one of
 * these ids makes bind throw. castView converts each found view to the field's declared type.
 */
package com.tormelio.kurzbyjaco.modules.webshop.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class WebshopDeliveryLocationsAdapter$PickupLocationHolder$$ViewBinder<T extends WebshopDeliveryLocationsAdapter.PickupLocationHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webshop_pickup_locations_item_title, "field 'title'");
        target.title = finder.castView(view, R.id.webshop_pickup_locations_item_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.webshop_pickup_locations_item_distance, "field 'distance'");
        target.distance = finder.castView(view, R.id.webshop_pickup_locations_item_distance, "field 'distance'");
        view = finder.findRequiredView(source, R.id.webshop_pickup_locations_item_arrow_icon, "field 'arrowIcon'");
        target.arrowIcon = finder.castView(view, R.id.webshop_pickup_locations_item_arrow_icon, "field 'arrowIcon'");
    }

    /**
     * Clearing the references means the holder no longer points to views from a layout it was
     * unbound from.
     */
    @Override public void unbind(T target) {
        target.title = null;
        target.distance = null;
        target.arrowIcon = null;
    }
}
