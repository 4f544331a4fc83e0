/*
 * Finds each of the fragment's five annotated views in the inflated layout and assigns them to the
 * matching fields; unbind clears the same five fields.
 */
package com.tormelio.kurzbyjaco.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQButton;

public class FragRecoverAccount$$ViewBinder<T extends FragRecoverAccount> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the given field description when an id is absent, so each view
   * must exist in the layout; castView converts it to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recover_account_button, "field 'recoverButton'");
    target.recoverButton = finder.castView(view, R.id.recover_account_button, "field 'recoverButton'");
    view = finder.findRequiredView(source, R.id.recover_account_forgot, "field 'recoverForgot'");
    target.recoverForgot = finder.castView(view, R.id.recover_account_forgot, "field 'recoverForgot'");
    view = finder.findRequiredView(source, R.id.recover_account_description, "field 'description'");
    target.description = finder.castView(view, R.id.recover_account_description, "field 'description'");
    view = finder.findRequiredView(source, R.id.recover_account_clientcode, "field 'textClientcode'");
    target.textClientcode = finder.castView(view, R.id.recover_account_clientcode, "field 'textClientcode'");
    view = finder.findRequiredView(source, R.id.recover_account_email, "field 'textEmail'");
    target.textEmail = finder.castView(view, R.id.recover_account_email, "field 'textEmail'");
  }

  /**
   * Dropping the references lets the destroyed view hierarchy be released; the fields stay null
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.recoverButton = null;
    target.recoverForgot = null;
    target.description = null;
    target.textClientcode = null;
    target.textEmail = null;
  }
}
