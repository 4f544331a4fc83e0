/*
 * Backs a FixedColorWhite model object with one row of a Realm table that holds three non-nullable
 * integer colour channels and a non-nullable double alpha. initTable creates that table when it is
 * absent, and validateTable checks an existing one and returns a FixedColorWhiteColumnInfo. The
 * proxy keeps that column info and uses its cached indices for every read and write. Objects enter
 * a Realm through the two JSON factories or through copyOrUpdate and copy, and createDetachedCopy
 * fills plain FixedColorWhite instances from managed ones. Equality and hashing follow the Realm
 * path, table name and row index, not the stored colour values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorWhite;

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

public class FixedColorWhiteRealmProxy extends FixedColorWhite
    implements RealmObjectProxy {

    /**
     * Resolves the four column indices once per table, so the accessors can read a row by index
     * instead of looking up a column name on every call.
     */
    static final class FixedColorWhiteColumnInfo extends ColumnInfo {

        public final long redIndex;
        public final long greenIndex;
        public final long blueIndex;
        public final long alphaIndex;

        /**
         * Each index is both kept in its own final field for the accessors and recorded under its
         * field name in the map handed to setIndicesMap. Adding a field to the model means adding
         * it in both places.
         */
        FixedColorWhiteColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.redIndex = getValidColumnIndex(path, table, "FixedColorWhite", "red");
            indicesMap.put("red", this.redIndex);
            this.greenIndex = getValidColumnIndex(path, table, "FixedColorWhite", "green");
            indicesMap.put("green", this.greenIndex);
            this.blueIndex = getValidColumnIndex(path, table, "FixedColorWhite", "blue");
            indicesMap.put("blue", this.blueIndex);
            this.alphaIndex = getValidColumnIndex(path, table, "FixedColorWhite", "alpha");
            indicesMap.put("alpha", this.alphaIndex);
            
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Assigned only by the constructor's cast, so any ColumnInfo that is not a
     * FixedColorWhiteColumnInfo fails there with a ClassCastException.
     */
    private final FixedColorWhiteColumnInfo columnInfo;

    /**
     * Field names in the same order that initTable adds the columns; the list is wrapped as
     * unmodifiable, so callers of getFieldNames cannot alter it.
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
     * The column info is expected to come from validateTable on the same table this proxy's row
     * belongs to, otherwise the cached indices point at the wrong columns.
     */
    FixedColorWhiteRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (FixedColorWhiteColumnInfo) columnInfo;
    }

    /**
     * The column is stored as a long and narrowed to int here. A value written through setRed
     * always fits, but a stored 4294967297L would come back as 1, because only the low 32 bits
     * survive the cast.
     */
    @Override
    @SuppressWarnings("cast")
    public int getRed() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.redIndex);
    }

    /**
     * Widening int to long is lossless, so every int written here reads back unchanged through
     * getRed.
     */
    @Override
    public void setRed(int value) {
        realm.checkIfValid();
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

    /**
     * Alpha is kept as a double column, so no narrowing happens here, unlike the three integer
     * channels.
     */
    @Override
    public double getAlpha() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.alphaIndex);
    }

    @Override
    public void setAlpha(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.alphaIndex, (double) value);
    }

    /**
     * Builds the table only when it is missing, adding the columns in the same red, green, blue,
     * alpha order as FIELD_NAMES. An existing table is returned without any check of its columns;
     * validateTable is the step that verifies them.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FixedColorWhite")) {
            Table table = transaction.getTable("class_FixedColorWhite");
            table.addColumn(RealmFieldType.INTEGER, "red", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "green", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "blue", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", Table.NOT_NULLABLE);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_FixedColorWhite");
    }

    /**
     * Checks run in a fixed order: table presence, then an exact column count of 4, then presence,
     * type and non-nullability of each field in turn. The first mismatch throws
     * RealmMigrationNeededException carrying the Realm path, so only one problem is reported per
     * call.
     */
    public static FixedColorWhiteColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FixedColorWhite")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The FixedColorWhite class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_FixedColorWhite");
        // An exact count is required, so a table with an extra fifth column is rejected even if
        // all four expected fields are correct.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each of the 4 column names to its type, so the field checks below can test presence
        // and type by name whatever order the columns are in.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks because the nullability checks need
        // its resolved indices.
        final FixedColorWhiteColumnInfo columnInfo = new FixedColorWhiteColumnInfo(transaction.getPath(), table);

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

    /**
     * The same literal name that initTable and validateTable look up in the transaction.
     */
    public static String getTableName() {
        return "class_FixedColorWhite";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * A new row is created before the JSON is read, so each field absent from the object leaves
     * that column as the new row gives it. Present keys are copied one by one, and an explicit
     * JSON null on any of them throws IllegalArgumentException, because none of the four columns
     * accepts null. Fields set before that point keep their values.
     */
    @SuppressWarnings("cast")
    public static FixedColorWhite createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        FixedColorWhite obj = realm.createObject(FixedColorWhite.class);
        // has() is true for a key that maps to JSON null, so the isNull check below is what
        // separates a null value from a real number.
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
     * Reads a single JSON object token by token into a newly created row. Keys may come in any
     * order, and each known key writes its column as soon as it is read.
     */
    @SuppressWarnings("cast")
    public static FixedColorWhite createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        FixedColorWhite obj = realm.createObject(FixedColorWhite.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("red")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader stands past that
                    // value rather than on it.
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
                // Unknown keys have their value skipped, whether it is a scalar, an array or a
                // nested object, so extra properties in the input are ignored instead of breaking
                // the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already bound to a Realm with the same path is returned as it is, with no new row.
     * Anything else, including an unmanaged object whose realm field is null, is copied into a new
     * row by copy.
     */
    public static FixedColorWhite copyOrUpdate(Realm realm, FixedColorWhite object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static FixedColorWhite copy(Realm realm, FixedColorWhite newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        FixedColorWhite realmObject = realm.createObject(FixedColorWhite.class);
        // The source is mapped to its new managed counterpart before the fields are copied. The
        // cast assumes createObject returns a RealmObjectProxy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setRed(newObject.getRed());
        realmObject.setGreen(newObject.getGreen());
        realmObject.setBlue(newObject.getBlue());
        realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    /**
     * Returns null once currentDepth exceeds maxDepth or when there is no object. The cache keeps
     * one detached copy per managed object together with the shallowest depth it was filled at.
     * For example, a copy cached at depth 3 and reached again at depth 1 is refilled and its
     * minDepth becomes 1. Reached again at depth 2 after that, it is returned as is.
     */
    public static FixedColorWhite createDetachedCopy(FixedColorWhite realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        FixedColorWhite standaloneObject;
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<FixedColorWhite> cachedObject = (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // Already filled at this depth or a shallower one, so the cached copy is complete
                // and no further work is needed.
                if (currentDepth >= cachedObject.minDepth) {
                    return (FixedColorWhite) cachedObject.object;
                }
                standaloneObject = (FixedColorWhite) cachedObject.object;
                // Reached more shallowly than before: the same instance is reused, so every
                // earlier reference to it sees the refreshed values.
                cachedObject.minDepth = currentDepth;
            } else {
                standaloneObject = new FixedColorWhite();
                cache.put(realmObject, new CacheData(currentDepth, standaloneObject));
            }
            standaloneObject.setRed(realmObject.getRed());
            standaloneObject.setGreen(realmObject.getGreen());
            standaloneObject.setBlue(realmObject.getBlue());
            standaloneObject.setAlpha(realmObject.getAlpha());
        } else {
            standaloneObject = null;
            // Reached max depth or object was null
        }
        
        return standaloneObject;
    }

    /**
     * For a valid row, red 255, green 255, blue 255 and alpha 1.0 render as FixedColorWhite =
     * [{red:255},{green:255},{blue:255},{alpha:1.0}].
     */
    @Override
    public String toString() {
        // Checked first so that an invalid object never reaches the getters.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FixedColorWhite = [");
            stringBuilder.append("{");
                stringBuilder.append("red:");
                stringBuilder.append(getRed());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{");
                stringBuilder.append("green:");
                stringBuilder.append(getGreen());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{");
                stringBuilder.append("blue:");
                stringBuilder.append(getBlue());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{");
                stringBuilder.append("alpha:");
                stringBuilder.append(getAlpha());
            stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three values that equals compares, so equal proxies always get equal hash
     * codes. The result starts at 17 and multiplies by 31 before adding the path hash, then the
     * table-name hash, then the folded row index.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high half into its low half. Row index
        // 5 contributes 5, while 4294967296L (2^32) contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row: same Realm path, same table name
     * and same row index. Two rows holding identical colour values are therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a plain unmanaged FixedColorWhite is never
        // equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        FixedColorWhiteRealmProxy aFixedColorWhite = (FixedColorWhiteRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aFixedColorWhite.realm.getPath();
        // Null-tolerant comparison: two null paths count as matching, while a null path and a
        // non-null one do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aFixedColorWhite.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aFixedColorWhite.row.getIndex()) return false;

        return true;
    }

}
