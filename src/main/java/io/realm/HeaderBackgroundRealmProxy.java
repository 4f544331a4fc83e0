/*
 * Maps the red, green and blue integers and the alpha double of a HeaderBackground onto one row of
 * the "class_HeaderBackground" table, using the inherited realm and row fields. initTable creates
 * that table with its four columns, and validateTable checks an existing table and builds the
 * column info that the constructor needs, so validation must run before any proxy is built. Every
 * accessor reads or writes the row through those stored column indices. The JSON builders create a
 * managed object first and then fill it through the setters. copy and copyOrUpdate move a
 * standalone object into a realm, and createDetachedCopy builds a standalone object back from a
 * managed one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.colorscheme.header.HeaderBackground;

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

public class HeaderBackgroundRealmProxy extends com.tormelio.kurzbyjaco.api.colorscheme.header.HeaderBackground
    implements RealmObjectProxy {

    /**
     * Resolves each field's column index by name once per table, so the accessors never look up a
     * column by name on each call.
     */
    static final class HeaderBackgroundColumnInfo extends ColumnInfo {

        public final long redIndex;
        public final long greenIndex;
        public final long blueIndex;
        public final long alphaIndex;

        HeaderBackgroundColumnInfo(String path, Table table) {
            // Sized for the four fields; setIndicesMap hands the name-to-index pairs to the base
            // ColumnInfo.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.redIndex = getValidColumnIndex(path, table, "HeaderBackground", "red");
            indicesMap.put("red", this.redIndex);
            this.greenIndex = getValidColumnIndex(path, table, "HeaderBackground", "green");
            indicesMap.put("green", this.greenIndex);
            this.blueIndex = getValidColumnIndex(path, table, "HeaderBackground", "blue");
            indicesMap.put("blue", this.blueIndex);
            this.alphaIndex = getValidColumnIndex(path, table, "HeaderBackground", "alpha");
            indicesMap.put("alpha", this.alphaIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once from the info produced by validateTable; every getter and setter indexes the row
     * through it.
     */
    private final HeaderBackgroundColumnInfo columnInfo;
    /**
     * Field names in declaration order, wrapped as unmodifiable so callers of getFieldNames cannot
     * change the shared list.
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
     * The cast means a ColumnInfo of any other subclass fails here with a ClassCastException
     * rather than later in an accessor.
     */
    HeaderBackgroundRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (HeaderBackgroundColumnInfo) columnInfo;
    }

    @Override
    public int getRed() {
        // Each accessor asks the owning realm to check itself first, so the row is not touched
        // once that check fails.
        realm.checkIfValid();
        // The column holds a long and the cast keeps only its low 32 bits; 4294967297 would read
        // back as 1. Values written through setRed always fit, because the setter only widens an
        // int.
        return (int) row.getLong(columnInfo.redIndex);
    }

    @Override
    public void setRed(int value) {
        realm.checkIfValid();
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
        // Alpha is stored and returned as a double with no conversion, unlike the three integer
        // channels.
        return row.getDouble(columnInfo.alphaIndex);
    }

    @Override
    public void setAlpha(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.alphaIndex, (double) value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // The table and its columns are created only on the first call; the columns are added as
        // red, green, blue, alpha, all non-nullable.
        if (!transaction.hasTable("class_HeaderBackground")) {
            Table table = transaction.getTable("class_HeaderBackground");
            table.addColumn(RealmFieldType.INTEGER, "red", false);
            table.addColumn(RealmFieldType.INTEGER, "green", false);
            table.addColumn(RealmFieldType.INTEGER, "blue", false);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", false);
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned without checking its columns; validateTable does that
        // check.
        return transaction.getTable("class_HeaderBackground");
    }

    /**
     * Checks run in a fixed order: the table exists, it has exactly four columns, then each
     * field's presence, type and non-nullability. The first failure throws
     * RealmMigrationNeededException carrying the realm path.
     */
    public static HeaderBackgroundColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_HeaderBackground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The HeaderBackground class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_HeaderBackground");
        // The count must be exactly four, so a table with an extra column is rejected as well as
        // one with a missing column.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Name-to-type pairs are gathered so the checks below find each field by name, whatever
        // its column position.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved before the per-field checks, because the nullability checks below
        // need them.
        final HeaderBackgroundColumnInfo columnInfo = new HeaderBackgroundColumnInfo(transaction.getPath(), table);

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
        // Alpha alone must be a DOUBLE column; the three colour channels must be INTEGER.
        if (columnTypes.get("alpha") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'alpha' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.alphaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'alpha' does support null values in the existing Realm file. Use corresponding boxed type for field 'alpha' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_HeaderBackground";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * A new row is created on every call before any key is read. Keys absent from the JSON leave
     * that field at its initial row value, while a key present with an explicit null throws after
     * the row already exists.
     */
    public static HeaderBackground createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        HeaderBackground obj = realm.createObject(HeaderBackground.class);
        // has and isNull are checked separately: a missing key is skipped, but a key present with
        // a JSON null throws.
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
     * Reads exactly one JSON object from the stream, matching keys by exact name in any order. A
     * repeated key overwrites the earlier value because each match calls the setter again.
     */
    public static HeaderBackground createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        HeaderBackground obj = realm.createObject(HeaderBackground.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("red")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown, so the reader is
                    // positioned past that value.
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
                // Unknown keys are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        // Reached only when no field threw; the reader is then positioned after the closing brace.
        reader.endObject();
        return obj;
    }

    public static HeaderBackground copyOrUpdate(Realm realm, HeaderBackground object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // An object already belonging to a realm with the same path is returned as is; a
        // standalone object has a null realm and is always copied into a new row.
        return object.realm != null && object.realm.getPath().equals(realm.getPath()) ? object : copy(realm, object, update, cache);
    }

    public static HeaderBackground copy(Realm realm, HeaderBackground newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        HeaderBackground realmObject = realm.createObject(HeaderBackground.class);
        // The source is mapped to its new managed copy before the fields are set. The cast relies
        // on createObject returning a proxy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setRed(newObject.getRed());
        realmObject.setGreen(newObject.getGreen());
        realmObject.setBlue(newObject.getBlue());
        realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    // Put the realm object into the cache, set the fields of the standalone object, return standalone
    public static HeaderBackground createDetachedCopy(HeaderBackground realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Returns null both for a null input and once the walk goes deeper than maxDepth; with
        // maxDepth 0, only the object at depth 0 is copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object, and minDepth records the shallowest depth at
        // which it has been copied so far.
        CacheData<HeaderBackground> cachedObject = (CacheData) cache.get(realmObject);
        HeaderBackground standaloneObject;
        if (cachedObject != null) {
            // A cached copy made at the same or a shallower depth is reused unchanged. For
            // example, cached at 1 and reached again at 2 returns the cached copy, while reached
            // at 0 refills the same standalone object and lowers minDepth to 0.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            }
            standaloneObject = cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new HeaderBackground();
            cache.put(realmObject, new CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Values come through the managed getters, so each read runs the realm check and the int
        // cast described above.
        standaloneObject.setRed(realmObject.getRed());
        standaloneObject.setGreen(realmObject.getGreen());
        standaloneObject.setBlue(realmObject.getBlue());
        standaloneObject.setAlpha(realmObject.getAlpha());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid object yields a fixed text without reading the row.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces text such as "HeaderBackground = [{red:255},{green:0},{blue:0},{alpha:0.5}]",
        // with each field in braces and separated by commas.
        StringBuilder stringBuilder = new StringBuilder("HeaderBackground = [");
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

    @Override
    public int hashCode() {
        // The hash depends only on the row's identity (realm path, table name, row index), not on
        // the colour values, so changing a colour never changes it.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves; an index of 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a standalone HeaderBackground never equals a proxy,
        // even with the same colours.
        if (o == null || getClass() != o.getClass()) return false;

        HeaderBackgroundRealmProxy aHeaderBackground = (HeaderBackgroundRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aHeaderBackground.realm.getPath();
        // The paths are compared in a null-safe way: two null paths count as equal, and one null
        // path against a non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aHeaderBackground.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two distinct proxy instances pointing at the same row of the same table and realm are
        // equal.
        if (row.getIndex() != aHeaderBackground.row.getIndex()) return false;

        return true;
    }

}
