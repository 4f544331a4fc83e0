/*
 * Connects the feedback form's title, text field and send button to the fragment's fields. bind
 * finds each required view by resource id and casts it to the field's type. unbind sets the same
 * three fields to null, so the fragment keeps no views after teardown.
 */
package com.tormelio.kurzbyjaco.modules.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQButton;

public class FragSettingsFeedback$$ViewBinder<T extends FragSettingsFeedback> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settings_feedback_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.settings_feedback_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.settings_feedback_editview, "field 'mEditView'");
    target.mEditView = finder.castView(view, R.id.settings_feedback_editview, "field 'mEditView'");
    view = finder.findRequiredView(source, R.id.settings_feedback_button, "field 'mButton'");
    target.mButton = finder.castView(view, R.id.settings_feedback_button, "field 'mButton'");
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mEditView = null;
    target.mButton = null;
  }
}
