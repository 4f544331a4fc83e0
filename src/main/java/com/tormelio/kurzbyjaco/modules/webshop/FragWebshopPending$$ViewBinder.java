/*
 * Binds the pending-payment fragment's status TextView to its layout id through ButterKnife and
 * sets it back to null on unbind.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class FragWebshopPending$$ViewBinder<T extends FragWebshopPending> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The description string names the field in the error that findRequiredView raises when the
    // view is absent from the layout.
    view = finder.findRequiredView(source, R.id.webshop_pending_text, "field 'pendingText'");
    target.pendingText = finder.castView(view, R.id.webshop_pending_text, "field 'pendingText'");
  }

  @Override public void unbind(T target) {
    target.pendingText = null;
  }
}
