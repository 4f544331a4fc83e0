/*
 * Maps the four color fields of a ButtonBackgroundInactive (integer red, green and blue, double
 * alpha) onto one row of the "class_ButtonBackgroundInactive" table, reading and writing the row
 * through the inherited realm and row fields. The nested column-info class resolves each field's
 * column index once, and the instance keeps that object for all of its accessors. The static
 * methods create or check the table schema, build managed objects from JSON or from another
 * object, and make unmanaged copies. Equality and hashing use the Realm file path, the table name
 * and the row index, never the field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.colorscheme.button.ButtonBackgroundInactive;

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

public class ButtonBackgroundInactiveRealmProxy extends ButtonBackgroundInactive
        implements RealmObjectProxy {

    /**
     * Holds the column index of each field, looked up by name in the given table, so that
     * accessors index the row directly instead of searching by name on every call.
     */
    static final class ButtonBackgroundInactiveColumnInfo extends ColumnInfo {

        public final long redIndex;
        public final long greenIndex;
        public final long blueIndex;
        public final long alphaIndex;

        /**
         * Each index is resolved and then recorded under its field name in the map passed to
         * setIndicesMap, so the public fields and the map always agree; the map is sized 4 for the
         * four fields.
         */
        ButtonBackgroundInactiveColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.redIndex = getValidColumnIndex(path, table, "ButtonBackgroundInactive", "red");
            indicesMap.put("red", this.redIndex);
            this.greenIndex = getValidColumnIndex(path, table, "ButtonBackgroundInactive", "green");
            indicesMap.put("green", this.greenIndex);
            this.blueIndex = getValidColumnIndex(path, table, "ButtonBackgroundInactive", "blue");
            indicesMap.put("blue", this.blueIndex);
            this.alphaIndex = getValidColumnIndex(path, table, "ButtonBackgroundInactive", "alpha");
            indicesMap.put("alpha", this.alphaIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Field names in the same order as the columns added in initTable; the list is wrapped as
     * unmodifiable, so getFieldNames can return it without copying.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("red");
        fieldNames.add("green");
        fieldNames.add("blue");
        fieldNames.add("alpha");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    private final ButtonBackgroundInactiveColumnInfo columnInfo;

    /**
     * The argument must be a ButtonBackgroundInactiveColumnInfo, such as the one validateTable
     * returns; any other ColumnInfo subclass fails this cast with a ClassCastException.
     */
    ButtonBackgroundInactiveRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ButtonBackgroundInactiveColumnInfo) columnInfo;
    }

    /**
     * Each accessor first calls checkIfValid on the owning Realm and only then touches the row, so
     * an object whose Realm can no longer be used fails at that check rather than inside the row
     * call.
     */
    @Override
    public int getRed() {
        realm.checkIfValid();
        // Integer columns are stored as long; the cast keeps only the low 32 bits, so a stored
        // value outside the int range comes back changed.
        return (int) row.getLong(columnInfo.redIndex);
    }

    @Override
    public void setRed(int value) {
        realm.checkIfValid();
        // The int widens to long without loss, so any int written here reads back unchanged
        // through getRed.
        row.setLong(columnInfo.redIndex, value);
    }

    @Override
    public int getGreen() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.greenIndex);
    }

    @Override
    public void setGreen(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.greenIndex, value);
    }

    @Override
    public int getBlue() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.blueIndex);
    }

    @Override
    public void setBlue(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.blueIndex, value);
    }

    @Override
    public double getAlpha() {
        realm.checkIfValid();
        // Alpha is the only double column, so it uses getDouble and setDouble where the other
        // three fields use getLong and setLong.
        return row.getDouble(columnInfo.alphaIndex);
    }

    @Override
    public void setAlpha(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.alphaIndex, value);
    }

    /**
     * Creates the table and its four non-nullable columns only when it does not exist yet, and
     * otherwise returns the existing table untouched, without checking its columns; validateTable
     * does that checking.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ButtonBackgroundInactive")) {
            Table table = transaction.getTable("class_ButtonBackgroundInactive");
            table.addColumn(RealmFieldType.INTEGER, "red", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "green", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "blue", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", Table.NOT_NULLABLE);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_ButtonBackgroundInactive");
    }

    /**
     * Checks in order: the table exists, it has exactly 4 columns, and each field has the expected
     * name, type and non-nullable flag; the first mismatch throws RealmMigrationNeededException
     * with the file path.
     */
    public static ButtonBackgroundInactiveColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ButtonBackgroundInactive")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ButtonBackgroundInactive class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ButtonBackgroundInactive");
        final long columnCount = table.getColumnCount();
        // The count is checked before any names, so a table holding all four fields plus one extra
        // column (count 5) is rejected here.
        if (columnCount != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects the name-to-type map once so that each field check below is a map lookup rather
        // than a scan of the columns.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks because the nullability checks
        // below need the resolved indices.
        final ButtonBackgroundInactiveColumnInfo columnInfo = new ButtonBackgroundInactiveColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("red")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'red' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("red") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'red' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.redIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'red' does support null values in the existing Realm file. Use corresponding boxed type for field 'red' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("green")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'green' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("green") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'green' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.greenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'green' does support null values in the existing Realm file. Use corresponding boxed type for field 'green' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("blue")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'blue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("blue") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'blue' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.blueIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'blue' does support null values in the existing Realm file. Use corresponding boxed type for field 'blue' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("alpha")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'alpha' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("alpha") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'alpha' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.alphaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'alpha' does support null values in the existing Realm file. Use corresponding boxed type for field 'alpha' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_ButtonBackgroundInactive";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * A new row is created before any key is read, so when a null value throws, that row already
     * exists. Absent keys are skipped and leave the column at whatever value the new row starts
     * with; present keys must be non-null. Example: {"red": 200, "alpha": 0.5} sets red and alpha
     * and leaves green and blue as created.
     */
    public static ButtonBackgroundInactive createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        ButtonBackgroundInactive obj = realm.createObject(ButtonBackgroundInactive.class);
        if (json.has("red")) {
            if (json.isNull("red")) {
                throw new IllegalArgumentException("Trying to set non-nullable field red to null.");
            } else {
                obj.setRed(json.getInt("red"));
            }
        }
        if (json.has("green")) {
            if (json.isNull("green")) {
                throw new IllegalArgumentException("Trying to set non-nullable field green to null.");
            } else {
                obj.setGreen(json.getInt("green"));
            }
        }
        if (json.has("blue")) {
            if (json.isNull("blue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field blue to null.");
            } else {
                obj.setBlue(json.getInt("blue"));
            }
        }
        if (json.has("alpha")) {
            if (json.isNull("alpha")) {
                throw new IllegalArgumentException("Trying to set non-nullable field alpha to null.");
            } else {
                obj.setAlpha(json.getDouble("alpha"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token and applies recognised names in the order they appear;
     * a repeated name is applied again, so the last value wins.
     */
    public static ButtonBackgroundInactive createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        ButtonBackgroundInactive obj = realm.createObject(ButtonBackgroundInactive.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("red")) {
                // The null token is consumed before throwing, which leaves the reader positioned
                // after the offending value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field red to null.");
                } else {
                    obj.setRed(reader.nextInt());
                }
            } else if (name.equals("green")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field green to null.");
                } else {
                    obj.setGreen(reader.nextInt());
                }
            } else if (name.equals("blue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field blue to null.");
                } else {
                    obj.setBlue(reader.nextInt());
                }
            } else if (name.equals("alpha")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field alpha to null.");
                } else {
                    obj.setAlpha(reader.nextDouble());
                }
            } else {
                // Names other than the four fields have their value skipped whole, including
                // nested objects or arrays, so parsing continues with the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already attached to a Realm with the same file path is returned as is; an
     * unattached object (realm null) or one from another file is copied into this Realm through
     * copy.
     */
    public static ButtonBackgroundInactive copyOrUpdate(Realm realm, ButtonBackgroundInactive object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        return (object.realm != null && object.realm.getPath().equals(realm.getPath())) ? object : copy(realm, object, update, cache);
    }

    public static ButtonBackgroundInactive copy(Realm realm, ButtonBackgroundInactive newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        ButtonBackgroundInactive realmObject = realm.createObject(ButtonBackgroundInactive.class);
        // Records the source object against the new managed object in the caller's cache before
        // the fields are set.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setRed(newObject.getRed());
        realmObject.setGreen(newObject.getGreen());
        realmObject.setBlue(newObject.getBlue());
        realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    /**
     * Returns null when realmObject is null or currentDepth exceeds maxDepth. The cache holds each
     * copy with the smallest depth it was made at: with a cached minDepth of 2, a call at depth 3
     * returns the cached copy as is, while a call at depth 1 refills that same copy and lowers
     * minDepth to 1.
     */
    public static ButtonBackgroundInactive createDetachedCopy(ButtonBackgroundInactive realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        ButtonBackgroundInactive standaloneObject;
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<ButtonBackgroundInactive> cachedObject = (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                if (currentDepth >= cachedObject.minDepth) {
                    return cachedObject.object;
                } else {
                    standaloneObject = cachedObject.object;
                    cachedObject.minDepth = currentDepth;
                }
            } else {
                standaloneObject = new ButtonBackgroundInactive();
                cache.put(realmObject, new CacheData(currentDepth, standaloneObject));
            }
            standaloneObject.setRed(realmObject.getRed());
            standaloneObject.setGreen(realmObject.getGreen());
            standaloneObject.setBlue(realmObject.getBlue());
            standaloneObject.setAlpha(realmObject.getAlpha());
        } else {
            return null;
        }
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid object is reported without reading the row, because the getters below would
        // fail the checkIfValid call.
        if (!isValid()) {
            return "Invalid object";
        }
        return "ButtonBackgroundInactive = [" +
                "{red:" + getRed() +
                "},{green:" + getGreen() +
                "},{blue:" + getBlue() +
                "},{alpha:" + getAlpha() +
                "}]";
    }

    /**
     * Example: 17 is folded with the path hash and then the table name hash, each time multiplied
     * by 31 and added; a row index of 5 adds 5, since 5 shifted right by 32 is 0. A null path or
     * table name contributes 0, matching the null handling in equals.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XORing the high 32 bits of the index into the low 32 bits lets indices that differ only
        // in their upper bits still change the hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison means only another object of this proxy class can be equal; an
        // unmanaged ButtonBackgroundInactive with the same values never is.
        if (o == null || getClass() != o.getClass()) return false;

        ButtonBackgroundInactiveRealmProxy aButtonBackgroundInactive = (ButtonBackgroundInactiveRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aButtonBackgroundInactive.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aButtonBackgroundInactive.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies with the same path and table name are equal only when they point at the same
        // row index, whatever their field values.
        if (row.getIndex() != aButtonBackgroundInactive.row.getIndex()) return false;

        return true;
    }

}
