// Stand-in for Realm (io.realm 0.87, not served): the tables of one in-memory Realm store.
package io.realm.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The store behind one Realm configuration: its tables by name. It lives in memory until the
 * configuration's Realm is deleted.
 */
public class ImplicitTransaction {

    private final String mPath;
    private final Map<String, Table> mTables = new LinkedHashMap<>();

    public ImplicitTransaction(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    public synchronized boolean hasTable(String name) {
        return mTables.containsKey(name);
    }

    /**
     * @return the named table, created empty when it does not exist yet.
     */
    public synchronized Table getTable(String name) {
        Table table = mTables.get(name);
        if (table == null) {
            table = new Table(name);
            mTables.put(name, table);
        }
        return table;
    }

    /**
     * @return true when no table holds a row.
     */
    public synchronized boolean isEmpty() {
        for (Table table : mTables.values()) {
            if (table.size() > 0) {
                return false;
            }
        }
        return true;
    }
}
