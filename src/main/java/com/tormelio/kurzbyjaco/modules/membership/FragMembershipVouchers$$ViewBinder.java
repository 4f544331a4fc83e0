/*
 * Binds the vouchers fragment's recycler view and its empty-state view by id from the inflated
 * layout, and nulls both fields on unbind.
 */
package com.tormelio.kurzbyjaco.modules.membership;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class FragMembershipVouchers$$ViewBinder<T extends com.tormelio.kurzbyjaco.modules.membership.FragMembershipVouchers> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.membership_voucher_recylerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.membership_voucher_recylerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.vouchers_no_content, "field 'noContentView'");
    // No castView step here: the field is declared as a plain View, so the found view is assigned
    // directly, whatever its class.
    target.noContentView = view;
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.noContentView = null;
  }
}
