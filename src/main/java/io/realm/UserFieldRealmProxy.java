/*
 * Maps the UserField model onto a Realm table named class_UserField with four columns: two
 * non-nullable int ids, one nullable string and a non-nullable int icon id. initTable creates the
 * table in a file that lacks it. validateTable checks the table in an existing file and returns
 * the UserFieldColumnInfo that the proxy constructor casts and every accessor reads. The static
 * factories create managed rows from a JSONObject, from a streaming JsonReader or from a UserField
 * held outside this Realm, and createDetachedCopy builds a plain UserField back from a row.
 * hashCode and equals are based on the row's position, not on its field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.account.UserField;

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
 * Managed view of one UserField row. Every accessor reads or writes the row through the column
 * indices in columnInfo, never fields of the superclass.
 */
public class UserFieldRealmProxy extends UserField
        implements RealmObjectProxy {

    /**
     * Column indices are looked up by name once per table, so the accessors keep working whatever
     * column order the file holds.
     */
    static final class UserFieldColumnInfo extends ColumnInfo {

        /**
         * Column positions in the backing table, set once in the constructor. Each getter and
         * setter below reads one of these instead of a fixed position, so a file whose columns sit
         * in another order still maps correctly.
         */
        public final long instancefieldIdIndex;
        public final long fieldtypeIdIndex;
        public final long valueIndex;
        public final long iconIdIndex;

        /**
         * Each index is stored in its own final field and also recorded under its field name in
         * indicesMap, and that map goes to the base class once at the end.
         */
        UserFieldColumnInfo(String path, Table table) {
            // The initial capacity of 4 matches the four entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.instancefieldIdIndex = getValidColumnIndex(path, table, "UserField", "instancefieldId");
            indicesMap.put("instancefieldId", this.instancefieldIdIndex);
            this.fieldtypeIdIndex = getValidColumnIndex(path, table, "UserField", "fieldtypeId");
            indicesMap.put("fieldtypeId", this.fieldtypeIdIndex);
            this.valueIndex = getValidColumnIndex(path, table, "UserField", "value");
            indicesMap.put("value", this.valueIndex);
            this.iconIdIndex = getValidColumnIndex(path, table, "UserField", "iconId");
            indicesMap.put("iconId", this.iconIdIndex);

            // Runs after all four puts, so the base class receives the complete name-to-index map
            // in one call.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Final and set only by the constructor. It holds the indices that every accessor in this
     * proxy reads.
     */
    private final UserFieldColumnInfo columnInfo;

    /**
     * Unmodifiable and in the same order as the columns added in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("instancefieldId");
        fieldNames.add("fieldtypeId");
        fieldNames.add("value");
        fieldNames.add("iconId");
        // getFieldNames hands out this one instance on every call, so the wrapper is what keeps
        // callers from changing the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must pass the UserFieldColumnInfo built for this table, or the cast
     * throws ClassCastException.
     */
    UserFieldRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (UserFieldColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getInstancefieldId() {
        // Every accessor calls realm.checkIfValid before it touches the row, so an exception from
        // it leaves the row unread and unchanged.
        realm.checkIfValid();
        // Integer columns are stored as long, and the cast keeps only the low 32 bits. A stored
        // 4294967297 (2^32 + 1) therefore reads back as 1.
        return (int) row.getLong(columnInfo.instancefieldIdIndex);
    }

    @Override
    public void setInstancefieldId(int value) {
        realm.checkIfValid();
        // The int widens to long without loss, so any int written here reads back unchanged
        // through the getter above.
        row.setLong(columnInfo.instancefieldIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getFieldtypeId() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.fieldtypeIdIndex);
    }

    @Override
    public void setFieldtypeId(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.fieldtypeIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getValue() {
        realm.checkIfValid();
        // The value column is created nullable, so this getter can return null.
        return (java.lang.String) row.getString(columnInfo.valueIndex);
    }

    @Override
    public void setValue(String value) {
        realm.checkIfValid();
        // A null value goes through setNull instead of setString. validateTable rejects a file
        // whose value column is not nullable, so storing null here matches the schema it accepts.
        if (value == null) {
            row.setNull(columnInfo.valueIndex);
            return;
        }
        row.setString(columnInfo.valueIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getIconId() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.iconIdIndex);
    }

    @Override
    public void setIconId(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.iconIdIndex, value);
    }

    /**
     * Columns are added only when the table does not exist yet; a link column needs its target
     * table, so a missing target is created first. An existing table comes back unchanged, with
     * its shape left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_UserField")) {
            Table table = transaction.getTable("class_UserField");
            // The third argument is nullability. Only value is created nullable, which matches the
            // per-column checks in validateTable.
            table.addColumn(RealmFieldType.INTEGER, "instancefieldId", false);
            table.addColumn(RealmFieldType.INTEGER, "fieldtypeId", false);
            table.addColumn(RealmFieldType.STRING, "value", true);
            table.addColumn(RealmFieldType.INTEGER, "iconId", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_UserField");
    }

    /**
     * Every failure is a RealmMigrationNeededException carrying the file path. The count must be
     * exactly 4, so an extra column fails just as a missing one does.
     */
    public static UserFieldColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_UserField")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The UserField class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_UserField");
        // The count is checked before any names or types. A file with the right four columns plus
        // one extra fails here with "expected 4 but was 5".
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        // Reading positions 0 to 3 stays in range because the count was just found to be exactly
        // 4.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below read their column
        // indices from this object.
        final UserFieldColumnInfo columnInfo = new UserFieldColumnInfo(transaction.getPath(), table);

        // Each field is checked in three steps: present, right type, right nullability. The int
        // columns must be non-nullable and the String column must be nullable.
        if (!columnTypes.containsKey("instancefieldId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'instancefieldId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("instancefieldId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'instancefieldId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.instancefieldIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'instancefieldId' does support null values in the existing Realm file. Use corresponding boxed type for field 'instancefieldId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("fieldtypeId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fieldtypeId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fieldtypeId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'fieldtypeId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.fieldtypeIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'fieldtypeId' does support null values in the existing Realm file. Use corresponding boxed type for field 'fieldtypeId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("value")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'value' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("value") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'value' in existing Realm file.");
        }
        // This test is inverted compared with the int columns: value fails when its column is not
        // nullable.
        if (!table.isColumnNullable(columnInfo.valueIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'value' is required. Either set @Required to field 'value' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("iconId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'iconId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("iconId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'iconId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.iconIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'iconId' does support null values in the existing Realm file. Use corresponding boxed type for field 'iconId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reached only after every check above has passed. The proxy constructor casts its
        // ColumnInfo argument to this type.
        return columnInfo;
    }

    /**
     * Must match the name used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_UserField";
    }

    /**
     * Returns the shared FIELD_NAMES instance on each call, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The object is created before any key is read, so a null value for a primitive throws after
     * the row already exists. Absent keys leave their fields at the column defaults.
     */
    public static UserField createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        UserField obj = realm.createObject(UserField.class);
        if (json.has("instancefieldId")) {
            // has is true for a key whose value is JSON null. The isNull test is what separates an
            // explicit null from a number, and for an int field that null is rejected.
            if (json.isNull("instancefieldId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field instancefieldId to null.");
            } else {
                // getInt already returns an int, so the cast changes nothing. org.json converts a
                // numeric string such as "5" and throws JSONException for a value it cannot read
                // as a number.
                obj.setInstancefieldId((int) json.getInt("instancefieldId"));
            }
        }
        if (json.has("fieldtypeId")) {
            if (json.isNull("fieldtypeId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field fieldtypeId to null.");
            } else {
                obj.setFieldtypeId((int) json.getInt("fieldtypeId"));
            }
        }
        if (json.has("value")) {
            // value accepts null, so an explicit JSON null clears the column instead of throwing.
            if (json.isNull("value")) {
                obj.setValue(null);
            } else {
                // org.json getString converts a non-string value to its text, so a JSON 42 is
                // stored as "42".
                obj.setValue((String) json.getString("value"));
            }
        }
        if (json.has("iconId")) {
            if (json.isNull("iconId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field iconId to null.");
            } else {
                obj.setIconId((int) json.getInt("iconId"));
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object. Keys may come in any order, and unknown keys are skipped along
     * with their values.
     */
    @SuppressWarnings("cast")
    public static UserField createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // As in the JSONObject variant, the row exists before the stream is read. An exception
        // partway through leaves a partly filled row behind.
        UserField obj = realm.createObject(UserField.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("instancefieldId")) {
                // peek reads the token type without consuming it. The null is skipped before the
                // throw, so the reader already sits past that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field instancefieldId to null.");
                } else {
                    // Android's nextInt also parses a numeric string such as "7". It throws
                    // NumberFormatException for a number that is not an int, such as 7.5.
                    obj.setInstancefieldId((int) reader.nextInt());
                }
            } else if (name.equals("fieldtypeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field fieldtypeId to null.");
                } else {
                    obj.setFieldtypeId((int) reader.nextInt());
                }
            } else if (name.equals("value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setValue(null);
                } else {
                    obj.setValue((String) reader.nextString());
                }
            } else if (name.equals("iconId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field iconId to null.");
                } else {
                    obj.setIconId((int) reader.nextInt());
                }
            } else {
                // skipValue consumes a nested object or array as one value, so a key like
                // "extra":{"a":[1,2]} leaves the loop positioned at the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns the argument itself when it already lives in a Realm at the same path. A UserField
     * with no Realm, or one from another file, is written to a new row through copy.
     */
    public static UserField copyOrUpdate(Realm realm, UserField object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Paths are compared rather than Realm instances, so an object from another open instance
        // of the same file passes through unchanged.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Always adds a new row. Linked objects already in the cache are reused, so an object shared
     * by several parents is copied once.
     */
    public static UserField copy(Realm realm, UserField newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The new row starts with column defaults, and the four setters below overwrite every
        // column.
        UserField realmObject = realm.createObject(UserField.class);
        // newObject is registered in the cache before its fields are copied, so a later lookup of
        // the same source object in this copy pass finds this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setInstancefieldId(newObject.getInstancefieldId());
        realmObject.setFieldtypeId(newObject.getFieldtypeId());
        realmObject.setValue(newObject.getValue());
        realmObject.setIconId(newObject.getIconId());
        return realmObject;
    }

    /**
     * Returns a standalone copy, or null when the input is null or currentDepth exceeds maxDepth.
     * The cache keeps one copy per source object.
     */
    public static UserField createDetachedCopy(UserField realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // The depth test comes first. With maxDepth 0, a call at depth 0 copies the object and a
        // call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        UserField standaloneObject;
        CacheData<UserField> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserField) cachedObject.object;
            }
            // The cached instance is refilled here and its minDepth is lowered. The cache
            // therefore records the shallowest depth at which the source object was met, and later
            // visits at that depth or deeper return it unchanged.
            standaloneObject = (UserField) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // The result is a plain UserField, not a proxy, so it keeps its values without reading
            // the row again.
            standaloneObject = new UserField();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        // The fields are filled after the cache entry exists, so every later visit at the same or
        // a greater depth gets this same instance.
        standaloneObject.setInstancefieldId(realmObject.getInstancefieldId());
        standaloneObject.setFieldtypeId(realmObject.getFieldtypeId());
        standaloneObject.setValue(realmObject.getValue());
        standaloneObject.setIconId(realmObject.getIconId());
        return standaloneObject;
    }

    /**
     * Links are shown only by type name and lists only by size, so cycles cannot make it loop.
     */
    @Override
    public String toString() {
        // Checked first so that no getter runs on an invalid object.
        if (!isValid()) {
            return "Invalid object";
        }
        // Output looks like UserField =
        // [{instancefieldId:3},{fieldtypeId:1},{value:null},{iconId:0}].
        StringBuilder stringBuilder = new StringBuilder("UserField = [");
        stringBuilder.append("{instancefieldId:");
        stringBuilder.append(getInstancefieldId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldtypeId:");
        stringBuilder.append(getFieldtypeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(getValue() != null ? getValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iconId:");
        stringBuilder.append(getIconId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash of the row's identity, not its values: Realm path, table name and row index.
     */
    @Override
    public int hashCode() {
        // The hash depends only on where the row lives. Two proxies for the same row hash alike
        // whatever their field values.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // 17 is the seed and 31 the multiplier. Each step multiplies the running result before
        // adding the next part, so the order of path, table and index matters.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the upper 32 bits of the index into the lower 32. For row index 5 this adds 5,
        // because 5 >>> 32 is 0.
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
        // With the getClass test, a proxy never equals a plain UserField, even one holding the
        // same values.
        if (o == null || getClass() != o.getClass()) return false;
        UserFieldRealmProxy aUserField = (UserFieldRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aUserField.realm.getPath();
        // The comparison tolerates null: two null paths match, and a null path never matches a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aUserField.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last. The same index in another table or file is a different
        // row, so it only counts once path and table agree.
        if (row.getIndex() != aUserField.row.getIndex()) return false;

        return true;
    }

}
