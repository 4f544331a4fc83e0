/*
 * Connects the view fields of a FragRegistration to its inflated layout through ButterKnife's
 * Finder. bind looks up nine required views by resource id and casts each one to its field's type.
 * findRequiredView is ButterKnife's required lookup, so a layout that lacks one of these ids stops
 * binding with an error. unbind sets the same nine fields back to null.
 */
package com.tormelio.kurzbyjaco.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQButton;
import com.tormelio.kurzbyjaco.custom.RQIconView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T may be FragRegistration or a subclass. The target's bound fields have no access modifier, so
 * this class, in the same package, can assign them directly.
 */
public class FragRegistration$$ViewBinder<T extends FragRegistration> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each pair of lines reuses the one view local: first the lookup by id, then a cast to the
    // field's declared type. The quoted text only names the field in error messages.
    view = finder.findRequiredView(source, R.id.registration_image, "field 'circleImage'");
    target.circleImage = finder.castView(view, R.id.registration_image, "field 'circleImage'");
    view = finder.findRequiredView(source, R.id.registration_image_icon, "field 'imageIcon'");
    target.imageIcon = finder.castView(view, R.id.registration_image_icon, "field 'imageIcon'");
    view = finder.findRequiredView(source, R.id.registration_image_text, "field 'imageText'");
    target.imageText = finder.castView(view, R.id.registration_image_text, "field 'imageText'");
    view = finder.findRequiredView(source, R.id.registration_field_holder, "field 'insertFields'");
    target.insertFields = finder.castView(view, R.id.registration_field_holder, "field 'insertFields'");
    view = finder.findRequiredView(source, R.id.registration_login_textview, "field 'loginText'");
    target.loginText = finder.castView(view, R.id.registration_login_textview, "field 'loginText'");
    view = finder.findRequiredView(source, R.id.registration_register_button, "field 'registerButton'");
    target.registerButton = finder.castView(view, R.id.registration_register_button, "field 'registerButton'");
    view = finder.findRequiredView(source, R.id.registration_firstname, "field 'firstName'");
    target.firstName = finder.castView(view, R.id.registration_firstname, "field 'firstName'");
    view = finder.findRequiredView(source, R.id.registration_lastname, "field 'lastName'");
    target.lastName = finder.castView(view, R.id.registration_lastname, "field 'lastName'");
    view = finder.findRequiredView(source, R.id.registration_email, "field 'email'");
    target.email = finder.castView(view, R.id.registration_email, "field 'email'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's references to views of a layout that is going away.
    // The fields must be bound again before they are used.
    target.circleImage = null;
    target.imageIcon = null;
    target.imageText = null;
    target.insertFields = null;
    target.loginText = null;
    target.registerButton = null;
    target.firstName = null;
    target.lastName = null;
    target.email = null;
  }
}
