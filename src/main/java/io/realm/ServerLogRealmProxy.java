/*
 * Stores ServerLog objects as rows of a Realm table named class_ServerLog, with four nullable
 * string columns and one non-nullable integer column. initTable creates that table when it is
 * absent, and validateTable checks an existing table, returning the ServerLogColumnInfo whose
 * indices the proxy constructor needs. Each accessor then reads or writes its column through those
 * indices after a checkIfValid call. The JSON importers and copy create a row with
 * realm.createObject and fill it through those setters, while createDetachedCopy builds an
 * unmanaged ServerLog from one. equals and hashCode compare row identity, not field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.serverlog.ServerLog;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one ServerLog row. Every accessor reads or writes the row through the column
 * indices in columnInfo, never fields of the superclass.
 */
public class ServerLogRealmProxy extends ServerLog
        implements RealmObjectProxy {

    /**
     * Column indices are looked up by name once per table, so the accessors keep working whatever
     * column order the file holds.
     */
    static final class ServerLogColumnInfo extends ColumnInfo {

        /**
         * Each index is a column position inside the table, set once in the constructor and final
         * afterwards, so one ServerLogColumnInfo can be shared by every proxy of the same table.
         */
        public final long typeIndex;
        public final long titleIndex;
        public final long messageIndex;
        public final long createdIndex;
        public final long deviceIdIndex;

        ServerLogColumnInfo(String path, Table table) {
            // The initial capacity of 5 matches the five columns. Each key is the plain field
            // name, without the class_ prefix used for the table name.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.typeIndex = getValidColumnIndex(path, table, "ServerLog", "type");
            indicesMap.put("type", this.typeIndex);
            this.titleIndex = getValidColumnIndex(path, table, "ServerLog", "title");
            indicesMap.put("title", this.titleIndex);
            this.messageIndex = getValidColumnIndex(path, table, "ServerLog", "message");
            indicesMap.put("message", this.messageIndex);
            this.createdIndex = getValidColumnIndex(path, table, "ServerLog", "created");
            indicesMap.put("created", this.createdIndex);
            this.deviceIdIndex = getValidColumnIndex(path, table, "ServerLog", "deviceId");
            indicesMap.put("deviceId", this.deviceIdIndex);

            // The name-to-index map goes to the ColumnInfo base class; the typed fields above hold
            // the same indices for direct use by the accessors.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * The only per-instance state declared here. Every getter and setter reads its column index
     * from it, so a proxy built with column info from a different table would touch the wrong
     * columns.
     */
    private final ServerLogColumnInfo columnInfo;

    /**
     * Unmodifiable and in the same order as the columns added in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The order of the names matters to anything that pairs them with the column positions
        // that initTable creates.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("type");
        fieldNames.add("title");
        fieldNames.add("message");
        fieldNames.add("created");
        fieldNames.add("deviceId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must pass the ServerLogColumnInfo built for this table, or the cast
     * throws ClassCastException.
     */
    ServerLogRealmProxy(ColumnInfo columnInfo) {
        // The downcast ties the proxy to one table layout; the argument is normally the object
        // returned by validateTable.
        this.columnInfo = (ServerLogColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String getType() {
        // Each accessor calls checkIfValid before touching the row, so one that can no longer be
        // used fails there rather than on the row access.
        realm.checkIfValid();
        // The cast to String is redundant, and @SuppressWarnings("cast") only silences the
        // compiler warning about it.
        return (java.lang.String) row.getString(columnInfo.typeIndex);
    }

    @Override
    public void setType(String value) {
        realm.checkIfValid();
        // A null is written with setNull instead of setString. This works because initTable
        // creates the string columns as nullable and validateTable rejects any that are not.
        if (value == null) {
            row.setNull(columnInfo.typeIndex);
            return;
        }
        row.setString(columnInfo.typeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.titleIndex);
    }

    @Override
    public void setTitle(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.titleIndex);
            return;
        }
        row.setString(columnInfo.titleIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.messageIndex);
    }

    @Override
    public void setMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.messageIndex);
            return;
        }
        row.setString(columnInfo.messageIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getCreated() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.createdIndex);
    }

    @Override
    public void setCreated(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.createdIndex);
            return;
        }
        row.setString(columnInfo.createdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getDeviceId() {
        realm.checkIfValid();
        // The stored long is narrowed to int. Values written through setDeviceId round-trip
        // unchanged, but a long such as 4294967297 written by other means would read back as 1.
        return (int) row.getLong(columnInfo.deviceIdIndex);
    }

    @Override
    public void setDeviceId(int value) {
        realm.checkIfValid();
        // There is no null branch because the parameter is a primitive int, widened here to long.
        // The column is created and validated as non-nullable.
        row.setLong(columnInfo.deviceIdIndex, value);
    }

    /**
     * Columns are added only when the table does not exist yet; a link column needs its target
     * table, so a missing target is created first. An existing table comes back unchanged, with
     * its shape left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // getTable is called only after hasTable reports the table missing, and columns are then
        // added to the table it returns. The returned table is therefore a new, empty one.
        if (!transaction.hasTable("class_ServerLog")) {
            Table table = transaction.getTable("class_ServerLog");
            // The third argument makes a column nullable: true for the four strings and false for
            // deviceId. validateTable enforces the same split.
            table.addColumn(RealmFieldType.STRING, "type", true);
            table.addColumn(RealmFieldType.STRING, "title", true);
            table.addColumn(RealmFieldType.STRING, "message", true);
            table.addColumn(RealmFieldType.STRING, "created", true);
            table.addColumn(RealmFieldType.INTEGER, "deviceId", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_ServerLog");
    }

    /**
     * Every failure is a RealmMigrationNeededException carrying the file path. The count must be
     * exactly 5, so an extra column fails just as a missing one does.
     */
    public static ServerLogColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ServerLog")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ServerLog class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ServerLog");
        // The column count is checked before any names are read. The loop below can then safely
        // read positions 0 to 4.
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Mapping each name to its type lets the later checks find columns by name, whatever their
        // order in the file.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks run. The nullability checks below
        // rely on its indices.
        final ServerLogColumnInfo columnInfo = new ServerLogColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        // Each string column must allow null, matching the null branches in the setters and JSON
        // importers.
        if (!table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' is required. Either set @Required to field 'type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("message")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'message' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("message") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'message' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.messageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'message' is required. Either set @Required to field 'message' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("created")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'created' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("created") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'created' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.createdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'created' is required. Either set @Required to field 'created' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("deviceId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'deviceId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deviceId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'deviceId' in existing Realm file.");
        }
        // This check is the reverse of the string ones: deviceId must not allow null, because it
        // backs a primitive int.
        if (table.isColumnNullable(columnInfo.deviceIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'deviceId' does support null values in the existing Realm file. Use corresponding boxed type for field 'deviceId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    /**
     * Must match the name used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_ServerLog";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The object is created before any key is read, so a null value for a primitive throws after
     * the row already exists. Absent keys leave their fields at the column defaults.
     */
    public static ServerLog createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The object is created before any key is read. If a later key throws, the new row stays
        // behind in whatever write transaction the caller holds.
        ServerLog obj = realm.createObject(ServerLog.class);
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.setType(null);
            } else {
                obj.setType((String) json.getString("type"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.setTitle(null);
            } else {
                obj.setTitle((String) json.getString("title"));
            }
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                obj.setMessage(null);
            } else {
                obj.setMessage((String) json.getString("message"));
            }
        }
        if (json.has("created")) {
            if (json.isNull("created")) {
                obj.setCreated(null);
            } else {
                obj.setCreated((String) json.getString("created"));
            }
        }
        if (json.has("deviceId")) {
            if (json.isNull("deviceId")) {
                // A JSON null for deviceId throws IllegalArgumentException, not JSONException.
                // Fields set earlier in this method stay written on the row.
                throw new IllegalArgumentException("Trying to set non-nullable field deviceId to null.");
            } else {
                // json.getInt throws JSONException when the value cannot be read as an int.
                obj.setDeviceId((int) json.getInt("deviceId"));
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object. Keys may come in any order, and unknown keys are skipped along
     * with their values.
     */
    @SuppressWarnings("cast")
    public static ServerLog createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before beginObject. If the reader is not at an object, beginObject
        // fails after the row already exists.
        ServerLog obj = realm.createObject(ServerLog.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the field is set, keeping the reader
                    // positioned on the next name. Without it, nextName would fail on the leftover
                    // null.
                    reader.skipValue();
                    obj.setType(null);
                } else {
                    obj.setType((String) reader.nextString());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTitle(null);
                } else {
                    obj.setTitle((String) reader.nextString());
                }
            } else if (name.equals("message")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMessage(null);
                } else {
                    obj.setMessage((String) reader.nextString());
                }
            } else if (name.equals("created")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCreated(null);
                } else {
                    obj.setCreated((String) reader.nextString());
                }
            } else if (name.equals("deviceId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null has already been skipped when the exception is thrown. The reader
                    // is left in the middle of the object, with earlier fields already written to
                    // the row.
                    throw new IllegalArgumentException("Trying to set non-nullable field deviceId to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException when the value cannot be
                    // exactly represented as an int, for example 1.5.
                    obj.setDeviceId((int) reader.nextInt());
                }
            } else {
                // skipValue skips a whole value of any shape, including nested objects and arrays,
                // so unknown keys never disturb the parse.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace. The reader is left just past this object, so a
        // caller reading an array can move on to the next element.
        reader.endObject();
        return obj;
    }

    public static ServerLog copyOrUpdate(Realm realm, ServerLog object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm with the same path is returned as it is, with no
        // copy and no cache entry. A standalone object, whose realm is null, or one from another
        // file goes on to copy.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Always adds a new row. Linked objects already in the cache are reused, so an object shared
     * by several parents is copied once.
     */
    public static ServerLog copy(Realm realm, ServerLog newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        ServerLog realmObject = realm.createObject(ServerLog.class);
        // The source is put in the cache before its fields are copied, mapping it to the new
        // managed object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setType(newObject.getType());
        realmObject.setTitle(newObject.getTitle());
        realmObject.setMessage(newObject.getMessage());
        realmObject.setCreated(newObject.getCreated());
        // All five fields are read through the source's getters. If the source is itself a proxy,
        // each getter runs its own checkIfValid.
        realmObject.setDeviceId(newObject.getDeviceId());
        return realmObject;
    }

    /**
     * Returns a standalone copy, or null when the input is null or currentDepth exceeds maxDepth.
     * The cache keeps one copy per source object.
     */
    public static ServerLog createDetachedCopy(ServerLog realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Depth starts at the caller's value and grows by one per link level. With maxDepth 0, a
        // call at depth 0 still copies, and any call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        ServerLog standaloneObject;
        CacheData<ServerLog> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ServerLog) cachedObject.object;
            }
            standaloneObject = (ServerLog) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new ServerLog();
            // CacheData records the depth at which this copy was first made, and the check above
            // compares against it.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        // The fields are copied straight from the source's getters. Only the pre-existing
        // ServerLog instance from the cache, or a new one, is returned.
        standaloneObject.setType(realmObject.getType());
        standaloneObject.setTitle(realmObject.getTitle());
        standaloneObject.setMessage(realmObject.getMessage());
        standaloneObject.setCreated(realmObject.getCreated());
        standaloneObject.setDeviceId(realmObject.getDeviceId());
        return standaloneObject;
    }

    /**
     * Links are shown only by type name and lists only by size, so cycles cannot make it loop.
     */
    @Override
    public String toString() {
        // isValid is checked first because every getter below calls checkIfValid and would fail on
        // an invalid row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ServerLog = [");
        stringBuilder.append("{type:");
        // getType is read twice, once for the test and once for the value. Example output: with
        // type info, the other strings null and deviceId 3, the result is ServerLog =
        // [{type:info},{title:null},{message:null},{created:null},{deviceId:3}].
        stringBuilder.append(getType() != null ? getType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(getMessage() != null ? getMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created:");
        stringBuilder.append(getCreated() != null ? getCreated() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceId:");
        // deviceId is appended as a number and has no null case, since it is a primitive.
        stringBuilder.append(getDeviceId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash of the row's identity, not its values: Realm path, table name and row index.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // This is the 17 and 31 combining scheme, with the row index folded into 32 bits by XOR of
        // its high and low halves. Row index 5 contributes 5, and a null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Matches hashCode. Two proxies are equal only when they point at the same row of the same
     * table in the same file.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain ServerLog or another subclass is never equal to
        // a proxy, even one with the same field values.
        if (o == null || getClass() != o.getClass()) return false;
        ServerLogRealmProxy aServerLog = (ServerLogRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aServerLog.realm.getPath();
        // The comparison is null-safe: two null paths count as a match, while one null and one
        // non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aServerLog.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name agree. Two proxies for row 4
        // of class_ServerLog in the same file are equal.
        if (row.getIndex() != aServerLog.row.getIndex()) return false;

        return true;
    }

}
