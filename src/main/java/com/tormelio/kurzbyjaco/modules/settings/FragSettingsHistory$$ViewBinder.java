/*
 * Connects the seven view fields of FragSettingsHistory to views in an inflated layout, and later
 * releases them. bind finds each view by its resource id in the given source, casts it to the
 * field's type and assigns it. unbind sets each of those fields back to null, so the two methods
 * must list the same fields.
 */
package com.tormelio.kurzbyjaco.modules.settings;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class FragSettingsHistory$$ViewBinder<T extends FragSettingsHistory> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is absent from the source, and the
   * quoted field name labels that failure. castView converts each view to the type of the field
   * that receives it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settings_history_list, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.settings_history_list, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.settings_notifications, "field 'notificationSwitchWrapper'");
    target.notificationSwitchWrapper = finder.castView(view, R.id.settings_notifications, "field 'notificationSwitchWrapper'");
    view = finder.findRequiredView(source, R.id.settings_notifications_switch, "field 'notificationSwitch'");
    target.notificationSwitch = finder.castView(view, R.id.settings_notifications_switch, "field 'notificationSwitch'");
    view = finder.findRequiredView(source, R.id.settings_notifications_text, "field 'notificationsText'");
    target.notificationsText = finder.castView(view, R.id.settings_notifications_text, "field 'notificationsText'");
    view = finder.findRequiredView(source, R.id.settings_history_title, "field 'historyText'");
    target.historyText = finder.castView(view, R.id.settings_history_title, "field 'historyText'");
    view = finder.findRequiredView(source, R.id.settings_settings_text, "field 'settingsText'");
    target.settingsText = finder.castView(view, R.id.settings_settings_text, "field 'settingsText'");
    view = finder.findRequiredView(source, R.id.settings_history_no_content, "field 'noNotifications'");
    target.noNotifications = finder.castView(view, R.id.settings_history_no_content, "field 'noNotifications'");
  }

  /**
   * Clearing the references lets the views be freed once the layout is gone. Any field added to
   * bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.notificationSwitchWrapper = null;
    target.notificationSwitch = null;
    target.notificationsText = null;
    target.historyText = null;
    target.settingsText = null;
    target.noNotifications = null;
  }
}
