/*
 * Request body whose only field is set once in the constructor and serialised as read.
 */
package com.tormelio.kurzbyjaco.modules.settings;

/**
 * Body of SettingsService.updateNotifications: {"read": true|false}.
 */
public class UpdateNotification {

    private boolean read;

    public UpdateNotification(boolean read) {
        this.read = read;
    }

    public boolean isRead() {
        return read;
    }
}
