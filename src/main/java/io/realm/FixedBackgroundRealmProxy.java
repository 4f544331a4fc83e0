/*
 * Backs a FixedBackground model with a row in the Realm table class_FixedBackground, which holds
 * four non-nullable columns: three integer colour channels (red, green, blue) and a double alpha.
 * initTable creates that table when it is absent, and validateTable checks an existing one and
 * returns the column indices that the proxy constructor needs. Each accessor checks the owning
 * Realm and then reads or writes its column on the bound row through those indices. The static
 * helpers build stored objects from a JSONObject, a streaming JsonReader or another object, and
 * createDetachedCopy copies a stored row back into a plain FixedBackground. hashCode and equals
 * identify an object by Realm path, table name and row index, not by its values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedBackground;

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

public class FixedBackgroundRealmProxy extends FixedBackground
        implements RealmObjectProxy {

    /**
     * Holds the resolved column index of each of the four fields, so accessors never look columns
     * up by name, and registers the same name-to-index map with the ColumnInfo base class through
     * setIndicesMap.
     */
    static final class FixedBackgroundColumnInfo extends ColumnInfo {

        /**
         * These indices are used by every getter and setter, so they must come from the same table
         * the proxy's row belongs to.
         */
        public final long redIndex;
        public final long greenIndex;
        public final long blueIndex;
        public final long alphaIndex;

        FixedBackgroundColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.redIndex = getValidColumnIndex(path, table, "FixedBackground", "red");
            indicesMap.put("red", this.redIndex);
            this.greenIndex = getValidColumnIndex(path, table, "FixedBackground", "green");
            indicesMap.put("green", this.greenIndex);
            this.blueIndex = getValidColumnIndex(path, table, "FixedBackground", "blue");
            indicesMap.put("blue", this.blueIndex);
            this.alphaIndex = getValidColumnIndex(path, table, "FixedBackground", "alpha");
            indicesMap.put("alpha", this.alphaIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Supplied by the constructor, normally the value returned by validateTable.
     */
    private final FixedBackgroundColumnInfo columnInfo;

    /**
     * Field names in the same order initTable creates the columns, exposed read-only through
     * getFieldNames.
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
     * The cast means that passing any other ColumnInfo subclass fails here with
     * ClassCastException, rather than later at the first field access.
     */
    FixedBackgroundRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (FixedBackgroundColumnInfo)columnInfo;
    }

    @Override
    public int getRed() {
        // The realm and row fields are not declared here and come from the model's superclass;
        // every accessor checks the Realm before touching the row.
        realm.checkIfValid();
        // The column stores a long that is narrowed to int, so a stored value outside int range
        // wraps, for example 4294967297 reads back as 1.
        return (int) row.getLong(columnInfo.redIndex);
    }

    @Override
    public void setRed(int value) {
        realm.checkIfValid();
        // The int is widened to long to match the integer column type created by initTable.
        row.setLong(columnInfo.redIndex, (long) value);
    }

    @Override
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
        return (double) row.getDouble(columnInfo.alphaIndex);
    }

    @Override
    public void setAlpha(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.alphaIndex, (double) value);
    }

    /**
     * Creates the table and its four non-nullable columns only when it does not exist yet; an
     * existing table is returned unchanged without checking its columns, which is validateTable's
     * job.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FixedBackground")) {
            Table table = transaction.getTable("class_FixedBackground");
            table.addColumn(RealmFieldType.INTEGER, "red", false);
            table.addColumn(RealmFieldType.INTEGER, "green", false);
            table.addColumn(RealmFieldType.INTEGER, "blue", false);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_FixedBackground");
    }

    /**
     * Compares an existing table with the model and throws RealmMigrationNeededException at the
     * first mismatch, in this order: missing table, a column count other than 4, then for each
     * field a missing column, a wrong type or a nullable column. On success it returns the indices
     * the proxy constructor needs.
     */
    public static FixedBackgroundColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FixedBackground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The FixedBackground class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_FixedBackground");
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Because the count was already checked to be exactly 4, this loop maps the name of every
        // column to its type.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks below need its indices.
        final FixedBackgroundColumnInfo columnInfo = new FixedBackgroundColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("red")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'red' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("red") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'red' in existing Realm file.");
        }
        // Nullable columns are rejected because the model field is a primitive int, which cannot
        // hold null.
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
        // alpha alone is stored as DOUBLE, matching the double getter and setter.
        if (columnTypes.get("alpha") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'alpha' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.alphaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'alpha' does support null values in the existing Realm file. Use corresponding boxed type for field 'alpha' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the same name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_FixedBackground";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new row first, then sets only the fields whose keys appear in json, so a
     * missing key leaves that column at its initial value. For example, {"red":255,"alpha":0.5}
     * sets red and alpha and leaves green and blue untouched. An explicit null throws
     * IllegalArgumentException after the row has already been created.
     */
    @SuppressWarnings("cast")
    public static FixedBackground createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        FixedBackground obj = realm.createObject(FixedBackground.class);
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
     * Creates the row before reading, then walks the object's name/value pairs in order. If a key
     * repeats, the later value overwrites the earlier one, so {"red":1,"red":2} stores red as 2.
     * Names other than the four fields are passed over.
     */
    @SuppressWarnings("cast")
    public static FixedBackground createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        FixedBackground obj = realm.createObject(FixedBackground.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("red")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, which leaves the reader
                    // positioned after this value.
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
                // Unknown values, including nested objects or arrays, are skipped whole, so the
                // next nextName call lands on a name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so that a caller reading an enclosing structure can continue
        // from there.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself when it already belongs to a Realm whose path equals this one.
     * Objects with no Realm, or with one at another path, are copied into a new row.
     */
    public static FixedBackground copyOrUpdate(Realm realm, FixedBackground object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and records the source-to-copy mapping in cache before copying the four
     * values. The values are copied one by one, so later changes to newObject do not reach the
     * row.
     */
    public static FixedBackground copy(Realm realm, FixedBackground newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        FixedBackground realmObject = realm.createObject(FixedBackground.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setRed(newObject.getRed());
        realmObject.setGreen(newObject.getGreen());
        realmObject.setBlue(newObject.getBlue());
        realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    /**
     * Copies a stored row's values into a new FixedBackground, or returns null when realmObject is
     * null or currentDepth exceeds maxDepth. The cache pairs each source object with its copy and
     * the smallest depth at which it was reached. A hit at the same or a greater depth returns the
     * cached copy as it is. A hit at a smaller depth lowers minDepth and refills the copy. For
     * example, an object first copied at depth 3 and met again at depth 1 gets minDepth 1; meeting
     * it at depth 2 afterwards returns it directly.
     */
    public static FixedBackground createDetachedCopy(FixedBackground realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        FixedBackground standaloneObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<FixedBackground> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (FixedBackground) cachedObject.object;
            }
            standaloneObject = (FixedBackground) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new FixedBackground();
            // Registered before its fields are filled, so the same source met again reuses this
            // instance rather than building another.
            cache.put(realmObject, new CacheData(currentDepth, standaloneObject));
        }
        standaloneObject.setRed(realmObject.getRed());
        standaloneObject.setGreen(realmObject.getGreen());
        standaloneObject.setBlue(realmObject.getBlue());
        standaloneObject.setAlpha(realmObject.getAlpha());
        return standaloneObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns fixed text instead of calling the getters when isValid reports false.
        if (!isValid()) {
            return "Invalid object";
        }
        // For example: FixedBackground = [{red:255},{green:0},{blue:0},{alpha:1.0}].
        return "FixedBackground = [" +
                "{red:" + getRed() +
                "},{green:" + getGreen() +
                "},{blue:" + getBlue() +
                "},{alpha:" + getAlpha() +
                "}]";
    }

    /**
     * Hashes the row's location rather than its values, matching equals, so setting a colour never
     * changes the hash.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves; for index 5
        // the high half is 0 and the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the classes are compared exactly, a plain FixedBackground is never equal to a
        // proxy, even when it holds the same values.
        if (o == null || getClass() != o.getClass()) return false;

        FixedBackgroundRealmProxy aFixedBackground = (FixedBackgroundRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aFixedBackground.realm.getPath();
        // The null-safe comparison treats two null paths as equal and a null path against a
        // non-null one as unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aFixedBackground.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The colour values are never compared, so two different rows holding the same colours are
        // not equal.
        if (row.getIndex() != aFixedBackground.row.getIndex()) return false;

        return true;
    }

}
