/*
 * Fills the four view fields of a category row holder from its item view, and sets them back to
 * null on unbind. Every lookup is required, so a layout without one of these ids makes bind throw
 * instead of leaving a field null.
 */
package com.tormelio.kurzbyjaco.modules.webshop.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class WebshopCategoryAdapter$ElementHolder$$ViewBinder<T extends WebshopCategoryAdapter.ElementHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webshop_item_image, "field 'image'");
        target.image = finder.castView(view, R.id.webshop_item_image, "field 'image'");
        view = finder.findRequiredView(source, R.id.webshop_item_title, "field 'title'");
        target.title = finder.castView(view, R.id.webshop_item_title, "field 'title'");
        // overlay and search are typed as plain View, so they are assigned directly without a
        // cast.
        view = finder.findRequiredView(source, R.id.webshop_category_overlay, "field 'overlay'");
        target.overlay = view;
        view = finder.findRequiredView(source, R.id.webshop_category_search, "field 'search'");
        target.search = view;
    }

    @Override public void unbind(T target) {
        target.image = null;
        target.title = null;
        target.overlay = null;
        target.search = null;
    }
}
