/*
 * Binds the three view fields of FragRecoverClientcode. bind looks each view up by its id in the
 * source and casts it into the matching field of the target, and unbind sets those same fields
 * back to null.
 */
package com.tormelio.kurzbyjaco.account;

import android.view.View;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class FragRecoverClientcode$$ViewBinder<T extends com.tormelio.kurzbyjaco.account.FragRecoverClientcode> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent, so a
    // layout without this view cannot bind silently.
    view = (View) finder.findRequiredView(source, R.id.recover_clientcode_description, "field 'description'");
    target.description = finder.castView(view, R.id.recover_clientcode_description, "field 'description'");
    view = (View) finder.findRequiredView(source, R.id.recover_clientcode_text_email, "field 'textEmail'");
    target.textEmail = finder.castView(view, R.id.recover_clientcode_text_email, "field 'textEmail'");
    view = (View) finder.findRequiredView(source, R.id.recover_clientcode_button, "field 'button'");
    target.button = finder.castView(view, R.id.recover_clientcode_button, "field 'button'");
  }

  @Override
  public void unbind(T target) {
    target.description = null;
    target.textEmail = null;
    target.button = null;
  }
}
