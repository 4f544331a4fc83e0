// Stand-in for Realm (io.realm 0.87, not served): base of the proxies' column index holders.
package io.realm.internal;

import io.realm.exceptions.RealmMigrationNeededException;

import java.util.Collections;
import java.util.Map;

/**
 * Column indices of one model class's table, looked up by field name.
 */
public class ColumnInfo {

    private Map<String, Long> mIndicesMap = Collections.emptyMap();

    protected long getValidColumnIndex(String realmPath, Table table, String className, String columnName) {
        long index = table.getColumnIndex(columnName);
        if (index == -1) {
            throw new RealmMigrationNeededException(realmPath, "Field '" + columnName + "' not found for type " + className);
        }
        return index;
    }

    protected void setIndicesMap(Map<String, Long> indicesMap) {
        mIndicesMap = indicesMap;
    }

    /**
     * @return the column index of a field, or -1 when the model has no such field.
     */
    public long getColumnIndex(String fieldName) {
        Long index = mIndicesMap.get(fieldName);
        return index == null ? -1 : index;
    }
}
