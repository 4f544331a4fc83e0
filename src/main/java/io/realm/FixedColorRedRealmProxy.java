/*
 * Backs the FixedColorRed model with one row of the "class_FixedColorRed" Realm table. That table
 * has four non-nullable columns: three integers (red, green, blue) and one double (alpha).
 * initTable creates the table and its columns when they are absent. validateTable checks an
 * existing table's column count, names, types and nullability, then returns a
 * FixedColorRedColumnInfo whose column indices the constructor keeps for every getter and setter.
 * The static factories fill new rows from a JSONObject, a streaming JsonReader or another
 * FixedColorRed, while createDetachedCopy goes the other way, into a plain object not tied to any
 * row. Identity in equals and hashCode comes from the Realm path, table name and row index, never
 * from the color values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorRed;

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

public class FixedColorRedRealmProxy extends com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorRed
        implements RealmObjectProxy {

    /**
     * Resolves the column index of each of the four fields for one table, so accessors can read
     * the row by index instead of by name; the same name-to-index pairs are also handed to
     * setIndicesMap.
     */
    static final class FixedColorRedColumnInfo extends ColumnInfo {

        public final long redIndex;
        public final long greenIndex;
        public final long blueIndex;
        public final long alphaIndex;

        FixedColorRedColumnInfo(String path, Table table) {
            // The initial capacity of 4 matches the four fields registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.redIndex = getValidColumnIndex(path, table, "FixedColorRed", "red");
            indicesMap.put("red", this.redIndex);
            this.greenIndex = getValidColumnIndex(path, table, "FixedColorRed", "green");
            indicesMap.put("green", this.greenIndex);
            this.blueIndex = getValidColumnIndex(path, table, "FixedColorRed", "blue");
            indicesMap.put("blue", this.blueIndex);
            this.alphaIndex = getValidColumnIndex(path, table, "FixedColorRed", "alpha");
            indicesMap.put("alpha", this.alphaIndex);

            setIndicesMap(indicesMap);
        }
    }
    /**
     * Every accessor reads its column index from here, so it must come from validateTable for this
     * same table or the proxy would read and write the wrong columns.
     */
    private final FixedColorRedColumnInfo columnInfo;

    /**
     * Field names in the same order as the columns initTable creates, wrapped unmodifiable so
     * getFieldNames can hand out one shared list without callers changing it.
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

    FixedColorRedRealmProxy(ColumnInfo columnInfo) {
        // The cast throws ClassCastException if a ColumnInfo built for another model class is
        // passed in.
        this.columnInfo = (FixedColorRedColumnInfo)columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getRed() {
        // Each getter and setter checks the owning Realm before touching row, so realm and row,
        // inherited from the base class, must be set before any accessor is called.
        realm.checkIfValid();
        // The value is stored as a 64-bit long; casting back to int is exact for anything written
        // through setRed, which only widens an int.
        return (int) row.getLong(columnInfo.redIndex);
    }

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

    @Override
    public double getAlpha() {
        realm.checkIfValid();
        // alpha lives in a DOUBLE column, so nothing is narrowed on the way in or out.
        return (double) row.getDouble(columnInfo.alphaIndex);
    }

    @Override
    public void setAlpha(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.alphaIndex, (double) value);
    }

    /**
     * Creates the table and its four non-nullable columns only on the first call; later calls
     * return the existing table unchanged, so a mismatched schema is not repaired here but
     * reported by validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FixedColorRed")) {
            Table table = transaction.getTable("class_FixedColorRed");
            table.addColumn(RealmFieldType.INTEGER, "red", false);
            table.addColumn(RealmFieldType.INTEGER, "green", false);
            table.addColumn(RealmFieldType.INTEGER, "blue", false);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_FixedColorRed");
    }

    /**
     * Checks run in a fixed order: table presence, an exact column count of 4, then each field's
     * presence, type and non-nullability. The first failure throws RealmMigrationNeededException
     * carrying the Realm path; for example, a table with a fifth column fails on the count before
     * any field is examined.
     */
    public static FixedColorRedColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FixedColorRed")) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "The FixedColorRed class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_FixedColorRed");
        final long columnCount = table.getColumnCount();
        if (columnCount != 4) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map over the first four columns, which the count check above
        // guarantees are all the columns, so the later checks do not depend on column order.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final FixedColorRedColumnInfo columnInfo = new FixedColorRedColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("red")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'red' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("red") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'red' in existing Realm file.");
        }
        // The model uses primitive int and double, which cannot hold null, so a nullable column is
        // rejected even when its name and type match.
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
        return "class_FixedColorRed";
    }

    /**
     * Returns the shared unmodifiable list; a caller that tries to change it gets
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorRed createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row is created before any key is read, so if a null value throws below, the row
        // already exists holding whatever was set up to that point. A key missing from json leaves
        // its column at the new row's initial value.
        com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorRed obj = realm.createObject(com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorRed.class);
        if (json.has("red")) {
            // An explicit JSON null is refused rather than skipped because all four columns are
            // non-nullable. getInt and getDouble coerce numbers and numeric strings and throw
            // JSONException for other values.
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

    @SuppressWarnings("cast")
    public static com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorRed createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Reads one JSON object key by key, in whatever order the keys appear. Unknown keys are
        // skipped with skipValue so the reader stays aligned, and a repeated key is written again,
        // so its last value wins.
        com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorRed obj = realm.createObject(com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorRed.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("red")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token before throwing, leaving the reader positioned after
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
        // Reached only after every key has been handled; an exception above leaves the reader
        // still inside the object.
        reader.endObject();
        return obj;
    }

    public static com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorRed copyOrUpdate(Realm realm, com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorRed object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // A source whose realm has the same path as the target is already stored there and is
        // returned as is. A standalone object, whose realm is null, or one from another Realm file
        // is copied into a new row.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            // Object is already copied from the provided Realm -> ignore
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorRed copy(Realm realm, com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorRed newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Always creates a new row, and maps the source to the new proxy in cache before the
        // fields are copied.
        com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorRed realmObject = realm.createObject(com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorRed.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setRed(newObject.getRed());
        realmObject.setGreen(newObject.getGreen());
        realmObject.setBlue(newObject.getBlue());
        realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    /**
     * Builds a plain FixedColorRed holding the row's values, or returns null when realmObject is
     * null or currentDepth exceeds maxDepth. cache maps each row proxy to the copy made for it and
     * the smallest depth at which that row was seen.
     */
    public static com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorRed createDetachedCopy(com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorRed realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorRed> cachedObject = (CacheData) cache.get(realmObject);
        com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorRed standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            }
            standaloneObject = cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorRed();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        // Copy all fields
        standaloneObject.setRed(realmObject.getRed());
        standaloneObject.setGreen(realmObject.getGreen());
        standaloneObject.setBlue(realmObject.getBlue());
        standaloneObject.setAlpha(realmObject.getAlpha());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid proxy returns fixed text instead of reading the row through the getters.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces text such as FixedColorRed = [{red:255},{green:0},{blue:0},{alpha:1.0}].
        StringBuilder stringBuilder = new StringBuilder("FixedColorRed = [");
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
        // The hash uses the same identity as equals (Realm path, table name, row index), so two
        // proxies for the same row hash alike whatever their values, and changing a color does not
        // change the hash.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high and low halves; for example,
        // index 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means only another FixedColorRedRealmProxy can be equal; a plain
        // FixedColorRed with the same values never is.
        if (o == null || getClass() != o.getClass()) return false;

        FixedColorRedRealmProxy aFixedColorRed = (FixedColorRedRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aFixedColorRed.realm.getPath();
        // Paths are compared null-safely, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aFixedColorRed.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal when they share the same Realm, the same table and the same row
        // index; the color values themselves are never compared.
        if (row.getIndex() != aFixedColorRed.row.getIndex()) return false;

        return true;
    }

}
