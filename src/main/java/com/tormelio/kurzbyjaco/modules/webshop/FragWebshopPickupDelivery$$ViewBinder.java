/*
 * Binds the pickup/delivery fragment's introduction TextView, address AutoCompleteTextView and
 * continue RQButton to their layout ids. castView casts each found view to the field's type, so
 * each layout view must have that type. unbind sets all three fields back to null so the fragment
 * keeps no view references afterwards.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQButton;

public class FragWebshopPickupDelivery$$ViewBinder<T extends FragWebshopPickupDelivery> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webshop_tag, "field 'webshopTag'");
    target.webshopTag = finder.castView(view, R.id.webshop_tag, "field 'webshopTag'");
    view = finder.findRequiredView(source, R.id.webshop_query_box, "field 'queryBox'");
    target.queryBox = finder.castView(view, R.id.webshop_query_box, "field 'queryBox'");
    view = finder.findRequiredView(source, R.id.webshop_button, "field 'goToWebshopButton'");
    target.goToWebshopButton = finder.castView(view, R.id.webshop_button, "field 'goToWebshopButton'");
  }

  @Override public void unbind(T target) {
    target.webshopTag = null;
    target.queryBox = null;
    target.goToWebshopButton = null;
  }
}
