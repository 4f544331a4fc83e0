/*
 * Maps the BackgroundOverlay model onto a Realm table named class_BackgroundOverlay that has four
 * non-nullable columns: red, green and blue as integers and alpha as a double. initTable creates
 * the table when it is absent, and validateTable checks an existing file and returns the column
 * indices that each proxy holds for its getters and setters. The JSON import methods, copy and
 * createDetachedCopy all fill objects through those setters. Each accessor calls
 * realm.checkIfValid before reading or writing the row. Equality and hashing use the realm path,
 * table name and row index, not the field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.colorscheme.background.BackgroundOverlay;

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

public class BackgroundOverlayRealmProxy extends BackgroundOverlay
        implements RealmObjectProxy {

    /**
     * Looks up each column's index by name once, so the accessors can use stored longs instead of
     * looking up a name on every call.
     */
    static final class BackgroundOverlayColumnInfo extends ColumnInfo {

        public final long redIndex;
        public final long greenIndex;
        public final long blueIndex;
        public final long alphaIndex;

        BackgroundOverlayColumnInfo(String path, Table table) {
            // The capacity of 4 matches the four model fields, and the same name-to-index pairs
            // are passed to setIndicesMap so they can be looked up by field name.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.redIndex = getValidColumnIndex(path, table, "BackgroundOverlay", "red");
            indicesMap.put("red", this.redIndex);
            this.greenIndex = getValidColumnIndex(path, table, "BackgroundOverlay", "green");
            indicesMap.put("green", this.greenIndex);
            this.blueIndex = getValidColumnIndex(path, table, "BackgroundOverlay", "blue");
            indicesMap.put("blue", this.blueIndex);
            this.alphaIndex = getValidColumnIndex(path, table, "BackgroundOverlay", "alpha");
            indicesMap.put("alpha", this.alphaIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set only in the constructor and shared by every getter and setter of this proxy. The
     * constructor casts its argument, so passing any other ColumnInfo subclass throws
     * ClassCastException.
     */
    private final BackgroundOverlayColumnInfo columnInfo;

    /**
     * Listed in the same order that initTable adds the columns. The list is unmodifiable, so
     * getFieldNames can return the same instance to every caller.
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

    BackgroundOverlayRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (BackgroundOverlayColumnInfo) columnInfo;
    }

    /**
     * @return the value of {@code Red} field.
     */
    @Override
    public int getRed() {
        realm.checkIfValid();
        // The column holds a long and is narrowed to int. Values written through setRed come from
        // an int, so they read back unchanged.
        return (int) row.getLong(columnInfo.redIndex);
    }

    /**
     * Sets the {@code Red} field to {@code value}.
     *
     * @param value the new value.
     */
    @Override
    public void setRed(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.redIndex, value);
    }

    /**
     * @return the value of {@code Green} field.
     */
    @Override
    public int getGreen() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.greenIndex);
    }

    /**
     * Sets the {@code Green} field to {@code value}.
     *
     * @param value the new value.
     */
    @Override
    public void setGreen(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.greenIndex, value);
    }

    /**
     * @return the value of {@code Blue} field.
     */
    @Override
    public int getBlue() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.blueIndex);
    }

    /**
     * Sets the {@code Blue} field to {@code value}.
     *
     * @param value the new value.
     */
    @Override
    public void setBlue(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.blueIndex, value);
    }

    /**
     * @return the value of {@code Alpha} field.
     */
    @Override
    public double getAlpha() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.alphaIndex);
    }

    /**
     * Sets the {@code Alpha} field to {@code value}.
     *
     * @param value the new value.
     */
    @Override
    public void setAlpha(double value) {
        realm.checkIfValid();
        // No range check is made, so any double, including negative values or NaN, is stored as
        // given.
        row.setDouble(columnInfo.alphaIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Columns are added only when the table does not exist yet. An existing table is returned
        // as it is, and its layout is checked only by validateTable.
        if(!transaction.hasTable("class_BackgroundOverlay")) {
            Table table = transaction.getTable("class_BackgroundOverlay");
            table.addColumn(RealmFieldType.INTEGER, "red", false);
            table.addColumn(RealmFieldType.INTEGER, "green", false);
            table.addColumn(RealmFieldType.INTEGER, "blue", false);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_BackgroundOverlay");
    }

    public static BackgroundOverlayColumnInfo validateTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_BackgroundOverlay")){
            throw new RealmMigrationNeededException(transaction.getPath(), "The BackgroundOverlay class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_BackgroundOverlay");
        // The column count is checked first, so a file with a fifth column, or with only three,
        // fails here before any name is looked at.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Because the count is exactly 4, this loop records the name and type of every column in
        // the table.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks below need the resolved
        // column indices.
        final BackgroundOverlayColumnInfo columnInfo = new BackgroundOverlayColumnInfo(transaction.getPath(), table);

        // Each field is checked in turn for presence, then type, then non-nullability, and the
        // first failure throws. For example, a file whose red column is nullable passes the first
        // two checks for red and fails the third.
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
        // alpha has to be a DOUBLE column. A column of any other type, such as FLOAT, is rejected
        // here.
        if (columnTypes.get("alpha") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'alpha' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.alphaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'alpha' does support null values in the existing Realm file. Use corresponding boxed type for field 'alpha' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_BackgroundOverlay";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static BackgroundOverlay createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row is created before any key is read. If a key holds null, the exception is thrown
        // after the row already exists and after any earlier fields have been set. Keys that are
        // missing are left unset.
        BackgroundOverlay obj = realm.createObject(BackgroundOverlay.class);
        if (json.has("red")) {
            if (json.isNull("red")) {
                // Null is rejected because every column was created non-nullable, and a primitive
                // setter cannot take null.
                throw new IllegalArgumentException("Trying to set non-nullable field red to null.");
            }
            obj.setRed((int) json.getInt("red"));
        }
        if (json.has("green")) {
            if (json.isNull("green")) {
                throw new IllegalArgumentException("Trying to set non-nullable field green to null.");
            }
            obj.setGreen((int) json.getInt("green"));
        }
        if (json.has("blue")) {
            if (json.isNull("blue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field blue to null.");
            }
            obj.setBlue((int) json.getInt("blue"));
        }
        if (json.has("alpha")) {
            if (json.isNull("alpha")) {
                throw new IllegalArgumentException("Trying to set non-nullable field alpha to null.");
            }
            // org.json reads the value as a double, so an integer such as 1 is stored as 1.0.
            obj.setAlpha((double) json.getDouble("alpha"));
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static BackgroundOverlay createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        BackgroundOverlay obj = realm.createObject(BackgroundOverlay.class);
        // Reads a single JSON object. Each occurrence of a known name calls its setter, so if a
        // name appears twice, the later value is the one kept.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("red")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, so the reader is positioned
                    // past the bad value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field red to null.");
                } else {
                    obj.setRed((int) reader.nextInt());
                }
            } else if (name.equals("green")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field green to null.");
                } else {
                    obj.setGreen((int) reader.nextInt());
                }
            } else if (name.equals("blue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field blue to null.");
                } else {
                    obj.setBlue((int) reader.nextInt());
                }
            } else if (name.equals("alpha")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field alpha to null.");
                } else {
                    obj.setAlpha((double) reader.nextDouble());
                }
            } else {
                // Unknown names have their values skipped, including nested objects or arrays, so
                // extra keys in the input are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so a caller reading an enclosing array can continue with the
        // next element.
        reader.endObject();
        return obj;
    }

    public static BackgroundOverlay copyOrUpdate(Realm realm, BackgroundOverlay object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object that already belongs to a realm with the same path is returned unchanged. An
        // object with no realm, or one from a different file, goes on to copy and gets a new row.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static BackgroundOverlay copy(Realm realm, BackgroundOverlay newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        BackgroundOverlay realmObject = realm.createObject(BackgroundOverlay.class);
        // The source is put in the cache before its fields are copied, so a caller sharing the
        // cache can find the managed copy for this source object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Copying goes through the setters, so each value is written to the new row's columns as
        // it is read from the source.
        realmObject.setRed(newObject.getRed());
        realmObject.setGreen(newObject.getGreen());
        realmObject.setBlue(newObject.getBlue());
        realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    public static BackgroundOverlay createDetachedCopy(BackgroundOverlay realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Returns null once the depth limit is passed. For example, with maxDepth 0, a call at
        // depth 1 returns null, while a call at depth 0 builds a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        BackgroundOverlay standaloneObject;
        // Example: if an object was first cached at depth 2 and is reached again at depth 1, then
        // 1 >= 2 is false, so the same standalone instance is refilled and minDepth drops to 1. If
        // it is reached later at depth 3, the cached instance is returned as it is.
        CacheData<BackgroundOverlay> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (BackgroundOverlay) cachedObject.object;
            }
            standaloneObject = (BackgroundOverlay) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new BackgroundOverlay();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        // Fields are read through the managed getters, so each read runs the validity check on the
        // source row.
        standaloneObject.setRed(realmObject.getRed());
        standaloneObject.setGreen(realmObject.getGreen());
        standaloneObject.setBlue(realmObject.getBlue());
        standaloneObject.setAlpha(realmObject.getAlpha());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // The invalid case returns early without calling the getters, which all call
        // realm.checkIfValid.
        if (!isValid()) {
            return "Invalid object";
        }
        return "BackgroundOverlay = [" +
            "{red:" + getRed() +
            "}," +
            "{green:" + getGreen() +
            "}," +
            "{blue:" + getBlue() +
            "}," +
            "{alpha:" + getAlpha() +
            "}]";
    }

    @Override
    public int hashCode() {
        // The hash is based on where the row is stored, not on its values. Two rows with identical
        // colours get different hashes, and changing a colour does not change the hash.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the index into the low 32 bits. For example, index 5 stays 5,
        // while index 2^32 + 5 becomes 1 ^ 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means that a standalone BackgroundOverlay never equals a proxy, even
        // when all four field values match.
        if (o == null || getClass() != o.getClass()) return false;
        BackgroundOverlayRealmProxy aBackgroundOverlay = (BackgroundOverlayRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aBackgroundOverlay.realm.getPath();
        // A null path equals only another null path; otherwise the two paths are compared with
        // equals.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aBackgroundOverlay.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Once the realm path and table name match, two proxies are equal only when they point at
        // the same row index.
        if (row.getIndex() != aBackgroundOverlay.row.getIndex()) return false;

        return true;
    }

}
