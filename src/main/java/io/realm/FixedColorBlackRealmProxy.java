/*
 * Maps the FixedColorBlack model onto a Realm table with four non-nullable columns: integer red,
 * green and blue, and double alpha. initTable creates that table, validateTable checks an existing
 * one and returns the column positions, and every proxy reads and writes its row through those
 * positions. The static helpers fill managed objects from a JSONObject or a JsonReader, copy plain
 * objects into a Realm, and make detached copies. Each getter and setter first calls
 * realm.checkIfValid, so a proxy needs a bound realm and row before any field access. Equality and
 * hashing depend on realm path, table name and row index, not on the color values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorBlack;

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

public class FixedColorBlackRealmProxy extends FixedColorBlack
    implements RealmObjectProxy {

    /**
     * Holds the column position of each field in a particular table, so accessors do not look
     * columns up by name on every call.
     */
    static final class FixedColorBlackColumnInfo extends ColumnInfo {
        public final long redIndex;
        public final long greenIndex;
        public final long blueIndex;
        public final long alphaIndex;

        /**
         * Each index is found by name in the given table rather than assumed to be 0 to 3. The
         * same name-to-index pairs also go into the map handed to setIndicesMap, keyed by the Java
         * field names.
         */
        FixedColorBlackColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.redIndex = getValidColumnIndex(path, table, "FixedColorBlack", "red");
            indicesMap.put("red", this.redIndex);
            this.greenIndex = getValidColumnIndex(path, table, "FixedColorBlack", "green");
            indicesMap.put("green", this.greenIndex);
            this.blueIndex = getValidColumnIndex(path, table, "FixedColorBlack", "blue");
            indicesMap.put("blue", this.blueIndex);
            this.alphaIndex = getValidColumnIndex(path, table, "FixedColorBlack", "alpha");
            indicesMap.put("alpha", this.alphaIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared column layout for this proxy, supplied by whoever builds it. The constructor's cast
     * throws ClassCastException if another ColumnInfo subtype is passed.
     */
    private final FixedColorBlackColumnInfo columnInfo;

    /**
     * Same order as the columns that initTable adds. It is wrapped as unmodifiable, so callers of
     * getFieldNames cannot change the shared list.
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

    FixedColorBlackRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (FixedColorBlackColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getRed() {
        realm.checkIfValid();
        // The column holds a long, and the cast to int keeps only its low 32 bits. A value outside
        // int range therefore comes back changed.
        return (int) row.getLong(columnInfo.redIndex);
    }

    @Override
    public void setRed(int value) {
        realm.checkIfValid();
        // The int is widened to long for storage, so any int round-trips through getRed unchanged.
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
        // Alpha uses a DOUBLE column, unlike the three integer channels, so it goes through
        // getDouble and setDouble.
        return (double) row.getDouble(columnInfo.alphaIndex);
    }

    @Override
    public void setAlpha(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.alphaIndex, (double) value);
    }

    /**
     * Creates the table with its four columns only when it does not yet exist. An existing table
     * is returned untouched, and checking its shape is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FixedColorBlack")) {
            Table table = transaction.getTable("class_FixedColorBlack");
            // The final false makes each column non-nullable, which validateTable later requires.
            table.addColumn(RealmFieldType.INTEGER, "red", false);
            table.addColumn(RealmFieldType.INTEGER, "green", false);
            table.addColumn(RealmFieldType.INTEGER, "blue", false);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_FixedColorBlack");
    }

    /**
     * Checks the stored schema in a fixed order: the table must exist, it must have exactly four
     * columns, and then each field is checked for existence, type and non-nullability. The first
     * mismatch throws RealmMigrationNeededException with the file path.
     */
    public static FixedColorBlackColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FixedColorBlack")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The FixedColorBlack class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_FixedColorBlack");
        // Any extra or missing column fails here, before individual names are checked. A table
        // with five columns is rejected even when all four expected fields are present.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Only runs after the count check, so columns 0 to 3 are exactly all the columns.
        // Duplicate names would collapse into one map entry and show up below as a missing field.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks need each field's
        // column index.
        final FixedColorBlackColumnInfo columnInfo = new FixedColorBlackColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("red")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'red' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // For example, a "red" column stored as DOUBLE fails here even though the name matched.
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
        return "class_FixedColorBlack";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed object first, then sets only the keys present in the JSON. A key that
     * is absent keeps whatever value the new object starts with.
     */
    @SuppressWarnings("cast")
    public static FixedColorBlack createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final FixedColorBlack obj = realm.createObject(FixedColorBlack.class);
        if (json.has("red")) {
            if (json.isNull("red")) {
                // A JSON null cannot be stored in a primitive column. This throws after
                // createObject has already added the object, so the object exists with any earlier
                // fields set.
                throw new IllegalArgumentException("Trying to set non-nullable field red to null.");
            } else {
                // getInt converts numeric JSON values. For example, 12.7 becomes 12, while a value
                // that cannot be read as an int throws JSONException.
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
     * Reads exactly one JSON object from the stream, with keys in any order. If a key appears
     * twice, the later value overwrites the earlier one because each occurrence calls the setter
     * again.
     */
    @SuppressWarnings("cast")
    public static FixedColorBlack createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final FixedColorBlack obj = realm.createObject(FixedColorBlack.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("red")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader sits past this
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
                // Unknown keys are skipped along with any nested value, so extra JSON properties
                // do not stop the read.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object.
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm at the same path is returned as is, without copying. A
     * standalone object has a null realm and always goes to copy, as does an object from a Realm
     * at another path.
     */
    public static FixedColorBlack copyOrUpdate(Realm realm, FixedColorBlack object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Always creates a new managed object. The mapping from the source to the copy goes into the
     * caller's cache before any field is set.
     */
    public static FixedColorBlack copy(Realm realm, FixedColorBlack newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        FixedColorBlack realmObject = realm.createObject(FixedColorBlack.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setRed(newObject.getRed());
        realmObject.setGreen(newObject.getGreen());
        realmObject.setBlue(newObject.getBlue());
        realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    /**
     * Depth limits how deep the copy goes: past maxDepth, or for a null input, it returns null.
     * The cache keeps one standalone instance per managed object along with the shallowest depth
     * at which it was filled.
     */
    public static FixedColorBlack createDetachedCopy(FixedColorBlack realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        FixedColorBlack standaloneObject;
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<FixedColorBlack> cachedObject = (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // Already copied at this depth or shallower, so the earlier copy is reused as is.
                // For example, cached at depth 1 and reached again at depth 3, the cached object
                // is returned unchanged.
                if (currentDepth >= cachedObject.minDepth) {
                    return (FixedColorBlack) cachedObject.object;
                }
                // Reached at a shallower depth than before. For example, cached at 3 and reached
                // at 1, the same instance is reused, minDepth drops to 1, and the fields below are
                // copied again.
                standaloneObject = (FixedColorBlack) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            } else {
                standaloneObject = new FixedColorBlack();
                cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
            }
            standaloneObject.setRed(realmObject.getRed());
            standaloneObject.setGreen(realmObject.getGreen());
            standaloneObject.setBlue(realmObject.getBlue());
            standaloneObject.setAlpha(realmObject.getAlpha());
            return standaloneObject;
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        // Checked first so an invalid proxy yields a fixed message instead of reaching the
        // getters. The valid form looks like FixedColorBlack =
        // [{red:0},{green:0},{blue:0},{alpha:1.0}].
        if (!isValid()) {
            return "Invalid object";
        }
        return "FixedColorBlack = [" +
            "{red:" + getRed() +
            "}" +
            "," +
            "{green:" + getGreen() +
            "}" +
            "," +
            "{blue:" + getBlue() +
            "}" +
            "," +
            "{alpha:" + getAlpha() +
            "}" +
            "]";
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Combines realm path, table name and row index, the same three values equals compares.
        // Equal proxies therefore get equal hashes.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves. For row 5 the
        // high half is zero, so this adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a standalone FixedColorBlack never equals a managed
        // one even with the same color values.
        if (o == null || getClass() != o.getClass()) return false;
        FixedColorBlackRealmProxy aFixedColorBlack = (FixedColorBlackRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aFixedColorBlack.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aFixedColorBlack.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies for different rows are unequal even when all four stored values match, and
        // two proxies on the same row are equal.
        if (row.getIndex() != aFixedColorBlack.row.getIndex()) return false;

        return true;
    }

}
