/*
 * Gson target for the notification history reply; its list is already a RealmList, so the entries
 * can go to Realm without conversion.
 */
package com.tormelio.kurzbyjaco.modules.settings;

import io.realm.RealmList;

/**
 * Reply of SettingsService.getNotifications: {"notifications": [...]}, the device's notification
 * history.
 */
public class Notifications {

    /**
     * Stays null when the reply has no notifications key.
     */
    private RealmList<Notification> notifications;

    public Notifications() {
    }

    public RealmList<Notification> getNotifications() {
        return notifications;
    }

    public void setNotifications(RealmList<Notification> notifications) {
        this.notifications = notifications;
    }
}
