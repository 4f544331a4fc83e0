/*
 * Realm model of one entry in the notification history, keyed by id. It holds the message, the
 * creation time and two flags, read and removed. The setters only change fields, and on an object
 * managed by a Realm they must run inside a write transaction.
 */
package com.tormelio.kurzbyjaco.modules.settings;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Notification - one push notification of the history, with its read and removed state.
 */
public class Notification extends RealmObject {
    /**
     * Realm keeps at most one stored notification per id, so storing another object with the same
     * id replaces or collides with the first.
     */
    @PrimaryKey
    private int id;
    private boolean read;
    private boolean removed;
    /** "yyyy-MM-dd HH:mm:ss" */
    private String created;
    private String message;

    /**
     * Realm needs a public no-argument constructor to build instances.
     */
    public Notification() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
