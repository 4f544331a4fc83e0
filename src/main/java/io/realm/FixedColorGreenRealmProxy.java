/*
 * Maps a colour with integer red, green and blue channels and a double alpha onto a Realm table
 * named class_FixedColorGreen, so the model object reads and writes those values directly from a
 * stored row. initTable creates the four non-nullable columns in a new file. validateTable checks
 * an existing file and returns the column indices that the proxy constructor keeps for every
 * accessor. Objects enter the table through the two JSON readers or through copy, and leave it
 * through createDetachedCopy, which builds plain objects with no backing row. Each accessor uses
 * the inherited realm and row fields and checks the Realm before touching the row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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

public class FixedColorGreenRealmProxy extends com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorGreen
    implements RealmObjectProxy {

    /**
     * Looks up and holds the column position of each of the four fields in a given table, so
     * accessors can address cells by index instead of by name.
     */
    static final class FixedColorGreenColumnInfo extends ColumnInfo {

        public final long redIndex;
        public final long greenIndex;
        public final long blueIndex;
        public final long alphaIndex;

        FixedColorGreenColumnInfo(String path, Table table) {
            // Sized for exactly the four fields; the map passed to setIndicesMap lets the base
            // class resolve a field name to the same index the final fields hold.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.redIndex = getValidColumnIndex(path, table, "FixedColorGreen", "red");
            indicesMap.put("red", this.redIndex);
            this.greenIndex = getValidColumnIndex(path, table, "FixedColorGreen", "green");
            indicesMap.put("green", this.greenIndex);
            this.blueIndex = getValidColumnIndex(path, table, "FixedColorGreen", "blue");
            indicesMap.put("blue", this.blueIndex);
            this.alphaIndex = getValidColumnIndex(path, table, "FixedColorGreen", "alpha");
            indicesMap.put("alpha", this.alphaIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final FixedColorGreenColumnInfo columnInfo;
    /**
     * Field names in the same order as the columns added by initTable; wrapped as unmodifiable so
     * callers of getFieldNames cannot change the shared list.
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
     * The argument must be the FixedColorGreenColumnInfo produced by validateTable; any other
     * ColumnInfo subclass fails this cast with a ClassCastException.
     */
    FixedColorGreenRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (FixedColorGreenColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getRed() {
        // Confirms the Realm is still usable before touching the row; the stored long is narrowed
        // to int, so only the low 32 bits survive, for example 4294967297 reads back as 1.
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.redIndex);
    }

    @Override
    public void setRed(int value) {
        realm.checkIfValid();
        // The int widens to long without loss, so any value written here reads back unchanged
        // through getRed.
        row.setLong(columnInfo.redIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getGreen() {
        realm.checkIfValid();
        // The same long-to-int narrowing as in getRed applies to the green and blue channels.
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
    public double getAlpha() {
        realm.checkIfValid();
        // Alpha is stored in a double column, so unlike the colour channels it needs no narrowing
        // and the cast has no effect.
        return (double) row.getDouble(columnInfo.alphaIndex);
    }

    @Override
    public void setAlpha(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.alphaIndex, (double) value);
    }

    /**
     * Columns are added only when the table is absent; an existing class_FixedColorGreen table is
     * returned as is, without checking its columns, which is the job of validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FixedColorGreen")) {
            Table table = transaction.getTable("class_FixedColorGreen");
            // Columns are added in the same order as FIELD_NAMES, each with nullable set to false,
            // which validateTable later insists on.
            table.addColumn(RealmFieldType.INTEGER, "red", false);
            table.addColumn(RealmFieldType.INTEGER, "green", false);
            table.addColumn(RealmFieldType.INTEGER, "blue", false);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_FixedColorGreen");
    }

    /**
     * Rejects a stored schema that differs from this class by throwing
     * RealmMigrationNeededException with the file path at the first mismatch: a missing table, a
     * column count other than 4, or a field that is absent, of the wrong type or nullable.
     */
    public static FixedColorGreenColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FixedColorGreen")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The FixedColorGreen class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_FixedColorGreen");
        // An exact count is required, so a file with an extra fifth column fails here even if the
        // four expected columns are correct.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }

        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map of the columns; the count check above guarantees there are
        // exactly four.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below need each field's
        // column index.
        final FixedColorGreenColumnInfo columnInfo = new FixedColorGreenColumnInfo(transaction.getPath(), table);

        // Checks run field by field in the order red, green, blue, alpha, each testing presence,
        // then type, then nullability, and the first failure stops validation.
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
        // Alpha alone must be DOUBLE; the other three fields must be INTEGER.
        if (columnTypes.get("alpha") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'alpha' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.alphaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'alpha' does support null values in the existing Realm file. Use corresponding boxed type for field 'alpha' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_FixedColorGreen";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorGreen createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A new row is created before any key is read; keys other than the four fields are
        // ignored, and a field whose key is absent keeps whatever value createObject gave it.
        com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorGreen obj = realm.createObject(com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorGreen.class);
        if (json.has("red")) {
            // An explicit JSON null for a primitive field throws IllegalArgumentException; because
            // createObject has already run, the new row exists when this is thrown.
            if (json.isNull("red")) {
                throw new IllegalArgumentException("Trying to set non-nullable field red to null.");
            } else {
                // getInt follows org.json coercion, so a numeric string such as "12" is accepted
                // as 12.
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

    @SuppressWarnings("cast")
    public static com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorGreen createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorGreen obj = realm.createObject(com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorGreen.class);
        // Reads one JSON object and dispatches on each name; the values of any other names are
        // skipped so the reader stays positioned at the next name.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("red")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, which leaves the reader past
                    // that value.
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
        // Consumes the closing brace so the caller's reader is positioned after this object.
        reader.endObject();
        return obj;
    }

    public static com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorGreen copyOrUpdate(Realm realm, com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorGreen object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same path is returned as is; a standalone
        // object, whose realm is null, or one from another file is copied into a new row.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorGreen copy(Realm realm, com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorGreen newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorGreen realmObject = realm.createObject(com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorGreen.class);
        // The cache maps the source object to its new managed counterpart and is filled before the
        // fields are copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setRed(newObject.getRed());
        realmObject.setGreen(newObject.getGreen());
        realmObject.setBlue(newObject.getBlue());
        realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    public static com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorGreen createDetachedCopy(com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorGreen realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorGreen standaloneObject;
        // Depth limits the copy: with maxDepth 0, a call at currentDepth 0 copies the fields,
        // while a call at currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            standaloneObject = null;
        } else {
            RealmObjectProxy.CacheData<com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorGreen> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // Reuse cached object or recreate it because it was encountered at a lower depth.
                if (currentDepth >= cachedObject.minDepth) {
                    return cachedObject.object;
                } else {
                    standaloneObject = cachedObject.object;
                    cachedObject.minDepth = currentDepth;
                }
            } else {
                standaloneObject = new com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorGreen();
                // New standalone objects are cached with the depth at which they were first
                // reached.
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
            }
            standaloneObject.setRed(realmObject.getRed());
            standaloneObject.setGreen(realmObject.getGreen());
            standaloneObject.setBlue(realmObject.getBlue());
            standaloneObject.setAlpha(realmObject.getAlpha());
        }
        return standaloneObject;
    }

    @Override
    public String toString() {
        // Returns the placeholder instead of reading cells when the object is not valid; otherwise
        // the output looks like FixedColorGreen = [{red:0},{green:128},{blue:0},{alpha:1.0}].
        if (!isValid()) {
            return "Invalid object";
        }
        return "FixedColorGreen = [" +
                "{red:" + getRed() +
                "},{green:" + getGreen() +
                "},{blue:" + getBlue() +
                "},{alpha:" + getAlpha() +
                "}]";
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Combines the Realm path, the table name and the row index, the same three values that
        // equals compares, so equal proxies get equal hash codes; a null path or name contributes
        // 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR-ing its two halves; for index 5 the high half
        // is 0, so this step adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal, so a standalone
        // FixedColorGreen never equals a managed one.
        if (o == null || getClass() != o.getClass()) return false;

        FixedColorGreenRealmProxy aFixedColorGreen = (FixedColorGreenRealmProxy)o;

        // Two proxies are equal only when they point at the same row, meaning the same Realm path,
        // the same table name and the same row index; field values are not compared.
        String path = realm.getPath();
        String otherPath = aFixedColorGreen.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aFixedColorGreen.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aFixedColorGreen.row.getIndex()) return false;

        return true;
    }

}
