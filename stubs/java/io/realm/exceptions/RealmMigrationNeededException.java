// Stand-in for Realm (io.realm 0.87, not served): thrown when a table does not match its model.
package io.realm.exceptions;

/**
 * A stored table differs from the model class the proxy expects.
 */
public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String path, String message) {
        super(path + ": " + message);
    }
}
