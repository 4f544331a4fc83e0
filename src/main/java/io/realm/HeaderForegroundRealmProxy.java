/*
 * Maps a color record of three int channels (red, green, blue) and a double alpha onto rows of the
 * table "class_HeaderForeground" in a Realm file. The nested column-info class resolves each
 * column's index once, and every proxy getter and setter then reads or writes the inherited row at
 * that index after calling realm.checkIfValid(). Static helpers create the table, check an
 * existing table against the expected schema and return the column info the constructor needs,
 * build managed objects from JSON, copy standalone objects in, and make detached copies out. Proxy
 * identity, in equals and hashCode, is the Realm path, table name and row index, not the color
 * values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.colorscheme.header.HeaderForeground;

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

public class HeaderForegroundRealmProxy extends HeaderForeground
    implements RealmObjectProxy {

    /**
     * Caches the table's column index for each of the four fields so that accessors do not have to
     * look columns up by name on every call.
     */
    static final class HeaderForegroundColumnInfo extends ColumnInfo {
        public final long redIndex;
        public final long greenIndex;
        public final long blueIndex;
        public final long alphaIndex;

        /**
         * Looks up each field's column by name in the given table and records it both in a final
         * field and in a name-to-index map. That map is then handed to setIndicesMap on the
         * ColumnInfo base.
         */
        HeaderForegroundColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.redIndex = getValidColumnIndex(path, table, "HeaderForeground", "red");
            indicesMap.put("red", this.redIndex);
            this.greenIndex = getValidColumnIndex(path, table, "HeaderForeground", "green");
            indicesMap.put("green", this.greenIndex);
            this.blueIndex = getValidColumnIndex(path, table, "HeaderForeground", "blue");
            indicesMap.put("blue", this.blueIndex);
            this.alphaIndex = getValidColumnIndex(path, table, "HeaderForeground", "alpha");
            indicesMap.put("alpha", this.alphaIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final HeaderForegroundColumnInfo columnInfo;
    /**
     * Holds the field names in the same order as the columns that initTable adds. It is wrapped as
     * unmodifiable so that callers of getFieldNames cannot change the shared list.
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

    /**
     * The argument is cast to the concrete column-info type, so the caller must pass the object
     * built for this table, such as the one returned by validateTable.
     */
    HeaderForegroundRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (HeaderForegroundColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getRed() {
        realm.checkIfValid();
        // The column is stored as a long and narrowed to int, so a stored value outside int range
        // wraps. For example, 2147483648 is read back as -2147483648.
        return (int) row.getLong(columnInfo.redIndex);
    }

    @Override
    public void setRed(int value) {
        realm.checkIfValid();
        // Widening the int to long loses nothing, so every int written reads back unchanged
        // through getRed.
        row.setLong(columnInfo.redIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getGreen() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.greenIndex);
    }

    @Override
    public void setGreen(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.greenIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getBlue() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.blueIndex);
    }

    @Override
    public void setBlue(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.blueIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public double getAlpha() {
        realm.checkIfValid();
        // The alpha column is a DOUBLE column, so no conversion happens here and the value
        // round-trips exactly.
        return (double) row.getDouble(columnInfo.alphaIndex);
    }

    @Override
    public void setAlpha(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.alphaIndex, (double) value);
    }

    /**
     * Creates the table with four non-nullable columns only when it does not exist yet. If the
     * table is already present, it is returned as is, and its columns are neither checked nor
     * altered; validateTable does that checking.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_HeaderForeground")) {
            Table table = transaction.getTable("class_HeaderForeground");
            table.addColumn(RealmFieldType.INTEGER, "red", false);
            table.addColumn(RealmFieldType.INTEGER, "green", false);
            table.addColumn(RealmFieldType.INTEGER, "blue", false);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_HeaderForeground");
    }

    /**
     * Rejects an existing table that does not match the expected schema by throwing
     * RealmMigrationNeededException with the file path. The checks run in order: the table must
     * exist, then have exactly four columns, then for each field the name must be present, the
     * type must match and the column must not be nullable.
     */
    public static HeaderForegroundColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_HeaderForeground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The HeaderForeground class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_HeaderForeground");
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // The column count was just checked to be exactly 4, so this loop reads every column into
        // the name-to-type map.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column indices are resolved here, before the per-field checks below, so those checks
        // can test nullability through the resolved indices.
        final HeaderForegroundColumnInfo columnInfo = new HeaderForegroundColumnInfo(transaction.getPath(), table);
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
        // Unlike the three channels, alpha must be stored as DOUBLE, matching its getter and
        // setter.
        if (columnTypes.get("alpha") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'alpha' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.alphaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'alpha' does support null values in the existing Realm file. Use corresponding boxed type for field 'alpha' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_HeaderForeground";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new managed object, then sets only those fields whose keys appear in the
     * JSON; absent keys leave the new object's values untouched. A key that is present with a JSON
     * null throws IllegalArgumentException, because every field is a primitive.
     */
    @SuppressWarnings("cast")
    public static HeaderForeground createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        HeaderForeground obj = realm.createObject(HeaderForeground.class);
        if (json.has("red")) {
            if (json.isNull("red")) {
                throw new IllegalArgumentException("Trying to set non-nullable field red to null.");
            } else {
                obj.setRed((int) json.getInt("red"));
            }
        }
        if (json.has("green")) {
            if (json.isNull("green")) {
                throw new IllegalArgumentException("Trying to set non-nullable field green to null.");
            } else {
                obj.setGreen((int) json.getInt("green"));
            }
        }
        if (json.has("blue")) {
            if (json.isNull("blue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field blue to null.");
            } else {
                obj.setBlue((int) json.getInt("blue"));
            }
        }
        if (json.has("alpha")) {
            if (json.isNull("alpha")) {
                throw new IllegalArgumentException("Trying to set non-nullable field alpha to null.");
            } else {
                obj.setAlpha((double) json.getDouble("alpha"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a newly created managed object. Keys that are not
     * among the four fields are skipped, so extra properties in the input do not cause a failure.
     */
    @SuppressWarnings("cast")
    public static HeaderForeground createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        HeaderForeground obj = realm.createObject(HeaderForeground.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("red")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown, so the reader has
                    // already moved past the offending value.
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
                reader.skipValue();
            }
        }
        // Closes the object that beginObject opened, leaving the reader positioned after it for
        // any caller that reads further.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself when it already belongs to a Realm with the same path. A
     * standalone object, whose realm is null, or one from another file is copied into this Realm
     * instead.
     */
    public static HeaderForeground copyOrUpdate(Realm realm, HeaderForeground object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static HeaderForeground copy(Realm realm, HeaderForeground newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        HeaderForeground realmObject = realm.createObject(HeaderForeground.class);
        // The source is mapped to its new managed copy before any field is set, so callers sharing
        // this cache can find the copy for that source.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setRed(newObject.getRed());
        realmObject.setGreen(newObject.getGreen());
        realmObject.setBlue(newObject.getBlue());
        realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    /**
     * Builds an unmanaged HeaderForeground holding the current row values. It returns null when
     * realmObject is null or currentDepth exceeds maxDepth. The cache maps each managed object to
     * its copy and the shallowest depth at which that copy was filled.
     */
    public static HeaderForeground createDetachedCopy(HeaderForeground realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        HeaderForeground standaloneObject;
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<HeaderForeground> cachedObject = (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // A copy already made at this depth or a shallower one is reused without copying
                // again. For example, with minDepth 1 and currentDepth 2, the cached object is
                // returned unchanged.
                if (currentDepth >= cachedObject.minDepth) {
                    return cachedObject.object;
                } else {
                    // The object was reached at a shallower depth than before, for example at 1
                    // after being cached at 3. The same instance is refilled and minDepth is
                    // lowered to 1, so later visits at depth 1 or deeper reuse it.
                    standaloneObject = (HeaderForeground) cachedObject.object;
                    cachedObject.minDepth = currentDepth;
                }
            } else {
                standaloneObject = new HeaderForeground();
                cache.put(realmObject, new CacheData(currentDepth, standaloneObject));
            }
            standaloneObject.setRed(realmObject.getRed());
            standaloneObject.setGreen(realmObject.getGreen());
            standaloneObject.setBlue(realmObject.getBlue());
            standaloneObject.setAlpha(realmObject.getAlpha());
        } else {
            standaloneObject = null;
        }
        return standaloneObject;
    }

    @Override
    public String toString() {
        // Checks validity before reading any field, because every getter calls realm.checkIfValid
        // first. For a valid row, the result reads like HeaderForeground =
        // [{red:255},{green:128},{blue:0},{alpha:0.5}].
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("HeaderForeground = [");
        stringBuilder.append("{red:");
        stringBuilder.append(getRed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{green:");
        stringBuilder.append(getGreen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blue:");
        stringBuilder.append(getBlue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alpha:");
        stringBuilder.append(getAlpha());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, table name and row index with the usual 17/31 scheme, matching the
     * three values that equals compares.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high half into its low half. For
        // example, index 5 gives 5, while index 4294967297 gives 4294967296 after the XOR, which
        // narrows to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * Realm path, whatever their color values are. An object of any other class, including an
     * unmanaged HeaderForeground, is never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HeaderForegroundRealmProxy aHeaderForeground = (HeaderForegroundRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aHeaderForeground.realm.getPath();
        // A null path on both sides counts as a match, and a null path on only one side means the
        // proxies are not equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aHeaderForeground.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aHeaderForeground.row.getIndex()) return false;

        return true;
    }

}
