// Stand-in for Realm (io.realm 0.87, not served): base class of every model class.
package io.realm;

import io.realm.internal.Row;

/**
 * A model object. Standalone while realm is null; managed objects are proxies whose accessors
 * read and write their row.
 */
public abstract class RealmObject {

    protected Realm realm;
    protected Row row;

    protected RealmObject() {
    }

    /**
     * @return true for a managed object whose Realm is open and whose row was not removed.
     */
    public boolean isValid() {
        return realm != null && !realm.isClosed() && !row.isDeleted();
    }

    /**
     * Deletes the object's row from its Realm.
     */
    public void removeFromRealm() {
        if (row == null) {
            throw new IllegalStateException("Object is not managed by a Realm.");
        }
        realm.checkIfValid();
        row.getTable().remove(row.getIndex());
    }
}
