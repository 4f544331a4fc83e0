/*
 * Attaches the pending-status text view from the layout to the fragment's pendingText field,
 * requiring it to exist, and clears the field on unbind.
 */
package com.tormelio.kurzbyjaco.modules.deal;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class FragDealPending$$ViewBinder<T extends com.tormelio.kurzbyjaco.modules.deal.FragDealPending> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without this id makes binding fail with an error naming pendingText.
    view = finder.findRequiredView(source, R.id.deal_pending_text, "field 'pendingText'");
    target.pendingText = (TextView) finder.castView(view, R.id.deal_pending_text, "field 'pendingText'");
  }

  @Override
  public void unbind(T target) {
    target.pendingText = null;
  }
}
