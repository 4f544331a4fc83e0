/*
 * Maps the Notification model onto a Realm table of five columns: an int primary key id, two
 * non-null booleans and two nullable strings. initTable creates the table when it is absent.
 * validateTable checks an existing table and returns the column indices that each proxy instance
 * then uses for every get and set. Rows come in from a JSONObject, from a JsonReader stream, or
 * from a standalone object through copyOrUpdate and copy. createDetachedCopy goes the other way
 * and fills a plain Notification from a managed row, and equals and hashCode compare which row a
 * proxy points at, not the field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.modules.settings.Notification;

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
 * Managed view of one Notification row. Every accessor reads or writes the row through the column
 * indices in columnInfo, never fields of the superclass.
 */
public class NotificationRealmProxy extends Notification
        implements RealmObjectProxy {

    /**
     * Column indices are looked up by name once per table, so the accessors keep working whatever
     * column order the file holds.
     */
    static final class NotificationColumnInfo extends ColumnInfo {

        /**
         * Each index is the column's position in the table as found by its name, and these five
         * values are what every accessor passes to the row.
         */
        public final long idIndex;
        public final long readIndex;
        public final long removedIndex;
        public final long createdIndex;
        public final long messageIndex;

        NotificationColumnInfo(String path, Table table) {
            // The map is sized for the five fields and receives one name-to-index pair per field
            // before it is handed to the ColumnInfo base through setIndicesMap.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.idIndex = getValidColumnIndex(path, table, "Notification", "id");
            indicesMap.put("id", this.idIndex);
            this.readIndex = getValidColumnIndex(path, table, "Notification", "read");
            indicesMap.put("read", this.readIndex);
            this.removedIndex = getValidColumnIndex(path, table, "Notification", "removed");
            indicesMap.put("removed", this.removedIndex);
            this.createdIndex = getValidColumnIndex(path, table, "Notification", "created");
            indicesMap.put("created", this.createdIndex);
            this.messageIndex = getValidColumnIndex(path, table, "Notification", "message");
            indicesMap.put("message", this.messageIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Assigned once in the constructor and never replaced, so every accessor of this proxy reads
     * the same set of indices.
     */
    private final NotificationColumnInfo columnInfo;

    /**
     * Unmodifiable and in the same order as the columns added in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The names are added in the order of the addColumn calls in initTable.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("read");
        fieldNames.add("removed");
        fieldNames.add("created");
        fieldNames.add("message");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must pass the NotificationColumnInfo built for this table, or the cast
     * throws ClassCastException.
     */
    NotificationRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (NotificationColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getId() {
        // Every accessor calls checkIfValid on the owning Realm before it touches the row, so no
        // read or write is attempted on a Realm that fails that check.
        realm.checkIfValid();
        // The column holds a long. setId widens an int, so a value written through this proxy
        // reads back unchanged, and the narrowing cast only drops bits for values stored some
        // other way.
        return (int) row.getLong(columnInfo.idIndex);
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        // The int widens to long implicitly, so any int, negative ones included, fits the column.
        row.setLong(columnInfo.idIndex, value);
    }

    @Override
    public boolean isRead() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.readIndex);
    }

    @Override
    public void setRead(boolean value) {
        realm.checkIfValid();
        // Writes straight to the row. The column is non-nullable, and a primitive boolean cannot
        // carry null anyway.
        row.setBoolean(columnInfo.readIndex, value);
    }

    @Override
    public boolean isRemoved() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.removedIndex);
    }

    @Override
    public void setRemoved(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.removedIndex, value);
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
        // A null string has to go through setNull. This works because the column is nullable:
        // initTable creates it that way and validateTable requires it.
        if (value == null) {
            row.setNull(columnInfo.createdIndex);
            return;
        }
        row.setString(columnInfo.createdIndex, value);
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
        // Same null handling as setCreated: null becomes a null cell, and any other string, the
        // empty one included, is stored as a string.
        if (value == null) {
            row.setNull(columnInfo.messageIndex);
            return;
        }
        row.setString(columnInfo.messageIndex, value);
    }

    /**
     * Columns are added only when the table does not exist yet; a link column needs its target
     * table, so a missing target is created first. An existing table comes back unchanged, with
     * its shape left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // The whole branch runs only when the table did not exist, so the columns are added to a
        // table that has none yet.
        if (!transaction.hasTable("class_Notification")) {
            Table table = transaction.getTable("class_Notification");
            // The third argument is the nullability flag: false for id and both booleans, true for
            // the two strings. validateTable checks exactly these flags later.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.BOOLEAN, "read", false);
            table.addColumn(RealmFieldType.BOOLEAN, "removed", false);
            table.addColumn(RealmFieldType.STRING, "created", true);
            table.addColumn(RealmFieldType.STRING, "message", true);
            // Rows are looked up by this key when an object is copied with update.
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_Notification");
    }

    /**
     * Every failure is a RealmMigrationNeededException carrying the file path. The count must be
     * exactly 5, so an extra column fails just as a missing one does.
     */
    public static NotificationColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Notification")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Notification class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Notification");
        // The count is checked before any name lookup, so a table with four or six columns fails
        // here before any per-field message can appear.
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Names and types are collected by position 0 to 4 into a map keyed by name, so the checks
        // below do not depend on column order.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because its constructor looks each column up by name,
        // and the nullability checks below need those indices.
        final NotificationColumnInfo columnInfo = new NotificationColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Each field goes through the same three checks in turn: present, right type, right
        // nullability. The first failure ends validation with its own message.
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // The primitive fields id, read and removed must sit in non-nullable columns, so a
        // nullable column fails here.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("read")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'read' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("read") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'read' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.readIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'read' does support null values in the existing Realm file. Use corresponding boxed type for field 'read' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("removed")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'removed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("removed") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'removed' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.removedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'removed' does support null values in the existing Realm file. Use corresponding boxed type for field 'removed' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("created")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'created' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("created") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'created' in existing Realm file.");
        }
        // Each String field here must sit in a nullable column, so a non-nullable column is
        // rejected.
        if (!table.isColumnNullable(columnInfo.createdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'created' is required. Either set @Required to field 'created' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        return columnInfo;
    }

    /**
     * Must match the name used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_Notification";
    }

    public static List<String> getFieldNames() {
        // Returns the one shared list. Because it is unmodifiable, a caller's add or remove throws
        // rather than changing it.
        return FIELD_NAMES;
    }

    /**
     * With update set and a "id" key present, the row holding that key is filled in place;
     * otherwise a new row is created. Absent keys leave their fields as they are.
     */
    public static Notification createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        Notification obj = null;
        // The lookup only happens when update is set and id is present and not null. For example,
        // update=true with {"id":7} looks for the row whose id is 7, while update=false always
        // falls through to a new row.
        if (update && json.has("id") && !json.isNull("id")) {
            obj = realm.where(Notification.class).equalTo("id", json.getInt("id")).findFirst();
        }
        // No lookup, or a lookup without a match, falls back to a new row.
        if (obj == null) {
            obj = realm.createObject(Notification.class);
        }
        // On an updated row, setId writes back the same id the row was found by. A JSON null for
        // id, read or removed throws after obj already exists, whether it was found or just
        // created.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                // getInt converts the JSON value to int, so a non-numeric value throws
                // JSONException with obj already in place.
                obj.setId((int) json.getInt("id"));
            }
        }
        if (json.has("read")) {
            if (json.isNull("read")) {
                throw new IllegalArgumentException("Trying to set non-nullable field read to null.");
            } else {
                obj.setRead((boolean) json.getBoolean("read"));
            }
        }
        if (json.has("removed")) {
            if (json.isNull("removed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field removed to null.");
            } else {
                obj.setRemoved((boolean) json.getBoolean("removed"));
            }
        }
        // Nullable strings take a JSON null as a null cell instead of throwing, which differs from
        // the three primitive fields above.
        if (json.has("created")) {
            if (json.isNull("created")) {
                obj.setCreated(null);
            } else {
                obj.setCreated((String) json.getString("created"));
            }
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                obj.setMessage(null);
            } else {
                obj.setMessage((String) json.getString("message"));
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object. Keys may come in any order, and unknown keys are skipped along
     * with their values.
     */
    @SuppressWarnings("cast")
    public static Notification createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unlike the JSONObject path, there is no lookup by id: a new row is created on every
        // call, before any key has been read.
        Notification obj = realm.createObject(Notification.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek shows a null token without consuming it, and skipValue then consumes it
                // before the exception, so the reader has moved past the value when the exception
                // leaves.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    // nextInt fails on a value that is not an int, leaving the already created row
                    // with whatever fields were set so far.
                    obj.setId((int) reader.nextInt());
                }
            } else if (name.equals("read")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field read to null.");
                } else {
                    obj.setRead((boolean) reader.nextBoolean());
                }
            } else if (name.equals("removed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field removed to null.");
                } else {
                    obj.setRemoved((boolean) reader.nextBoolean());
                }
            } else if (name.equals("created")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCreated(null);
                } else {
                    obj.setCreated((String) reader.nextString());
                }
            } else if (name.equals("message")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMessage(null);
                } else {
                    obj.setMessage((String) reader.nextString());
                }
            } else {
                // skipValue consumes a nested object or array whole, so an unknown key with a
                // complex value does not upset the loop.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, leaving the reader just after this object for a
        // caller that reads an array of them.
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm at the same path is returned as is. With update set, a
     * row holding the same id is overwritten from the object; otherwise a new row is copied.
     */
    public static Notification copyOrUpdate(Realm realm, Notification object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // A standalone object has a null realm and goes on to the update or copy steps, and so
        // does an object managed by a Realm with a different path.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        Notification realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // Lookup by the primary key. For example, a standalone object with id 3 and
            // update=true is matched against the stored row whose id is 3.
            realmObject = realm.where(Notification.class).equalTo("id", object.getId()).findFirst();
            if (realmObject != null) {
                // The source object is mapped to its managed match in the cache, as copy does for
                // a new row.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row holds that id, so the source is inserted as a new row instead.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Always adds a new row. Linked objects already in the cache are reused, so an object shared
     * by several parents is copied once.
     */
    public static Notification copy(Realm realm, Notification newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The new row is put in the cache before its fields are filled, so the mapping exists as
        // soon as the row does.
        Notification realmObject = realm.createObject(Notification.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // id is copied along with the other fields and gives the new row its primary key value.
        realmObject.setId(newObject.getId());
        realmObject.setRead(newObject.isRead());
        realmObject.setRemoved(newObject.isRemoved());
        realmObject.setCreated(newObject.getCreated());
        realmObject.setMessage(newObject.getMessage());
        return realmObject;
    }

    /**
     * Overwrites every field of the stored row except the primary key from newObject. Links are
     * copied with update, and lists are replaced.
     */
    static Notification update(Realm realm, Notification realmObject, Notification newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // id is not written: the row was found by that same id in copyOrUpdate, so the key already
        // matches.
        realmObject.setRead(newObject.isRead());
        realmObject.setRemoved(newObject.isRemoved());
        realmObject.setCreated(newObject.getCreated());
        realmObject.setMessage(newObject.getMessage());
        return realmObject;
    }

    /**
     * Returns a standalone copy, or null when the input is null or currentDepth exceeds maxDepth.
     * The cache keeps one copy per source object.
     */
    public static Notification createDetachedCopy(Notification realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Depth is checked first. For example, maxDepth 0 allows only the top-level call at depth
        // 0, and any call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Notification standaloneObject;
        CacheData<Notification> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Notification) cachedObject.object;
            }
            // The cached instance is filled again in place, so every earlier reference to it sees
            // the refreshed values.
            standaloneObject = (Notification) cachedObject.object;
            // The lower depth is recorded, so a later visit at this depth or deeper returns the
            // cached copy at once.
            cachedObject.minDepth = currentDepth;
        } else {
            // The plain constructor gives an object with no Realm and no row, and the new cache
            // entry records the depth it was first reached at.
            standaloneObject = new Notification();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setRead(realmObject.isRead());
        standaloneObject.setRemoved(realmObject.isRemoved());
        standaloneObject.setCreated(realmObject.getCreated());
        standaloneObject.setMessage(realmObject.getMessage());
        return standaloneObject;
    }

    /**
     * Links are shown only by type name and lists only by size, so cycles cannot make it loop.
     */
    @Override
    public String toString() {
        // Validity is checked first, so an invalid row prints a fixed text and no column is read.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Notification = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{read:");
        stringBuilder.append(isRead());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{removed:");
        stringBuilder.append(isRemoved());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created:");
        // A null string prints as the text null. getCreated is called twice, once for the test and
        // once for the value.
        stringBuilder.append(getCreated() != null ? getCreated() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(getMessage() != null ? getMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash of the row's identity, not its values: Realm path, table name and row index.
     */
    @Override
    public int hashCode() {
        // Only identity goes into the hash, so it stays the same while field values change through
        // the setters.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its high and low halves. For example,
        // index 5 contributes 5, and index 4294967296 contributes 1.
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
        // Comparing getClass means a plain Notification never equals a proxy, even when every
        // field value matches.
        if (o == null || getClass() != o.getClass()) return false;
        NotificationRealmProxy aNotification = (NotificationRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aNotification.realm.getPath();
        // The comparison allows null: two null paths count as equal, and one null path with one
        // non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aNotification.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same file and table with a different row index means a different stored object.
        if (row.getIndex() != aNotification.row.getIndex()) return false;

        return true;
    }

}
