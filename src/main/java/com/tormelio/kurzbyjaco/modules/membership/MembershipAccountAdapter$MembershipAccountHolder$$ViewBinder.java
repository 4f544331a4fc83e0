/*
 * Wires the two views of a membership account row into the holder's iconView and textView fields,
 * and clears them again on unbind.
 */
package com.tormelio.kurzbyjaco.modules.membership;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQIconView;

public class MembershipAccountAdapter$MembershipAccountHolder$$ViewBinder<T extends MembershipAccountAdapter.MembershipAccountHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the row layout lacks this id, so a
    // renamed id breaks when the holder is built rather than later through a null field.
    view = finder.findRequiredView(source, R.id.membership_item_icon, "field 'iconView'");
    target.iconView = finder.castView(view, R.id.membership_item_icon, "field 'iconView'");
    view = finder.findRequiredView(source, R.id.membership_item_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.membership_item_text, "field 'textView'");
  }

  /**
   * Nulls both fields so the holder keeps no reference to the row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.iconView = null;
    target.textView = null;
  }
}
