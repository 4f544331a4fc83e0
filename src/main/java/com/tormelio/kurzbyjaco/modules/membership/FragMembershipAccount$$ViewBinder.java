/*
 * Connects the account fragment's recycler view field to the view with the matching id in the
 * inflated layout when ButterKnife binds it, and clears that field again on unbind.
 */
package com.tormelio.kurzbyjaco.modules.membership;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class FragMembershipAccount$$ViewBinder<T extends com.tormelio.kurzbyjaco.modules.membership.FragMembershipAccount> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.membership_account_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.membership_account_recyclerview, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    // Drops the reference so the fragment no longer holds the unbound view.
    target.recyclerView = null;
  }
}
