/*
 * Receives a notification dismissed from the history list, together with its row position.
 */
package com.tormelio.kurzbyjaco.modules.settings;

public interface NotificationRemovedListener {

    void notificationRemoved(Notification notification, int pos);

}
