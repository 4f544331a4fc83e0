/*
 * Binds the FixedForegroundTitle color model, three integer channels and a double alpha, to one
 * row of a Realm table. validateTable checks an existing table's schema and returns the column
 * indices that the proxy constructor keeps. Every accessor then checks that the Realm is still
 * valid and reads or writes the row at one of those indices. initTable creates the table when it
 * is absent. Static helpers build managed objects from a JSON tree or stream, copy objects into a
 * Realm, and make detached standalone copies. Equality and hashing depend on the Realm path, table
 * name and row index, not on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedForegroundTitle;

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

public class FixedForegroundTitleRealmProxy extends FixedForegroundTitle
        implements RealmObjectProxy {

    /**
     * Resolves each field's column index once per table, so the accessors never look columns up by
     * name.
     */
    static final class FixedForegroundTitleColumnInfo extends ColumnInfo {

        public final long redIndex;
        public final long greenIndex;
        public final long blueIndex;
        public final long alphaIndex;

        /**
         * Each index is looked up by field name through getValidColumnIndex, given the Realm path
         * and class name. The same name-to-index pairs are then registered with setIndicesMap.
         */
        FixedForegroundTitleColumnInfo(String path, Table table) {
            // The capacity of 4 matches the four persisted fields.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.redIndex = getValidColumnIndex(path, table, "FixedForegroundTitle", "red");
            indicesMap.put("red", this.redIndex);
            this.greenIndex = getValidColumnIndex(path, table, "FixedForegroundTitle", "green");
            indicesMap.put("green", this.greenIndex);
            this.blueIndex = getValidColumnIndex(path, table, "FixedForegroundTitle", "blue");
            indicesMap.put("blue", this.blueIndex);
            this.alphaIndex = getValidColumnIndex(path, table, "FixedForegroundTitle", "alpha");
            indicesMap.put("alpha", this.alphaIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set only in the constructor, so a proxy keeps the indices it was built with for its whole
     * life.
     */
    private final FixedForegroundTitleColumnInfo columnInfo;
    /**
     * The order matches the order in which initTable adds the columns.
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
     * The cast throws ClassCastException if the given ColumnInfo is not a
     * FixedForegroundTitleColumnInfo.
     */
    FixedForegroundTitleRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (FixedForegroundTitleColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public int getRed() {
        // realm and row are inherited fields. The validity check must run before the row is
        // touched.
        realm.checkIfValid();
        // The column stores a long, and the cast keeps only the low 32 bits. For example, a stored
        // 4294967301 (2^32 + 5) reads back as 5.
        return (int) row.getLong(columnInfo.redIndex);
    }

    public void setRed(int value) {
        realm.checkIfValid();
        // Widening an int to long loses nothing, so any int round-trips through getRed unchanged.
        row.setLong(columnInfo.redIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getGreen() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.greenIndex);
    }

    public void setGreen(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.greenIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getBlue() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.blueIndex);
    }

    public void setBlue(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.blueIndex, (long) value);
    }

    public double getAlpha() {
        realm.checkIfValid();
        // Alpha is kept as a double column, unlike the three integer channels.
        return row.getDouble(columnInfo.alphaIndex);
    }

    public void setAlpha(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.alphaIndex, (double) value);
    }

    /**
     * Adds the four non-nullable columns only when the table is first created. An existing table
     * is returned as it is, and its columns are not checked here; that is the job of
     * validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FixedForegroundTitle")) {
            Table table = transaction.getTable("class_FixedForegroundTitle");
            table.addColumn(RealmFieldType.INTEGER, "red", false);
            table.addColumn(RealmFieldType.INTEGER, "green", false);
            table.addColumn(RealmFieldType.INTEGER, "blue", false);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_FixedForegroundTitle");
    }

    /**
     * Checks run in a fixed order: the table exists, it has exactly 4 columns, then each field is
     * present, has the right type and is not nullable. The first failed check throws
     * RealmMigrationNeededException carrying the Realm path.
     */
    public static FixedForegroundTitleColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FixedForegroundTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The FixedForegroundTitle class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_FixedForegroundTitle");
        final long columnCount = table.getColumnCount();
        // A table with extra columns fails here too; a table with 5 columns is rejected even if
        // all four fields are correct.
        if (columnCount != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + columnCount);
        }
        // Maps every column name to its type, so the presence and type checks below do not depend
        // on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks. Its constructor resolves the indices by name, and the
        // nullability checks below use those indices.
        final FixedForegroundTitleColumnInfo columnInfo = new FixedForegroundTitleColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("red")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'red' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("red") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'red' in existing Realm file.");
        }
        // A nullable column cannot back the primitive int returned by getRed.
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
        // Only a DOUBLE column passes; an integer or float column for alpha is rejected.
        if (columnTypes.get("alpha") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'alpha' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.alphaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'alpha' does support null values in the existing Realm file. Use corresponding boxed type for field 'alpha' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        return columnInfo;
    }

    /**
     * The same table name is used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_FixedForegroundTitle";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static FixedForegroundTitle createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A new row is created for every call. A key missing from the JSON leaves that column at
        // its default, a key holding JSON null throws IllegalArgumentException, and other keys are
        // ignored.
        FixedForegroundTitle obj = realm.createObject(FixedForegroundTitle.class);
        if (json.has("red")) {
            if (json.isNull("red")) {
                throw new IllegalArgumentException("Trying to set non-nullable field red to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as an int.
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
    public static FixedForegroundTitle createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields may arrive in any order. The reader must be positioned at the start of a JSON
        // object.
        FixedForegroundTitle obj = realm.createObject(FixedForegroundTitle.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("red")) {
                // skipValue consumes the null token before the exception is thrown, so the reader
                // has moved past that value.
                if (reader.peek() == JsonToken.NULL) {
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
                // Unknown names are skipped whole, including nested objects or arrays, so parsing
                // continues with the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just after this object.
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm with the same file path is returned as is. An object
     * with no Realm (standalone) or from another path is copied into a new row.
     */
    public static FixedForegroundTitle copyOrUpdate(Realm realm, FixedForegroundTitle object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static FixedForegroundTitle copy(Realm realm, FixedForegroundTitle newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        FixedForegroundTitle realmObject = realm.createObject(FixedForegroundTitle.class);
        // The source is recorded in the cache before its fields are copied. The cast relies on
        // createObject returning a proxy instance.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setRed(newObject.getRed());
        realmObject.setGreen(newObject.getGreen());
        realmObject.setBlue(newObject.getBlue());
        realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    /**
     * Returns null for a null input or when currentDepth exceeds maxDepth. For example, with
     * maxDepth 0, depth 0 produces a copy but depth 1 returns null.
     */
    public static FixedForegroundTitle createDetachedCopy(FixedForegroundTitle realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        FixedForegroundTitle standaloneObject;
        // Check if object is cached.
        RealmObjectProxy.CacheData<FixedForegroundTitle> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // An object already copied at a deeper level and now reached at a shallower one is
            // reused. Its minDepth is lowered and its fields are rewritten. For example, an object
            // cached at depth 3 and reached again at depth 1 gets minDepth 1.
            if (currentDepth < cachedObject.minDepth) {
                // Object is cached, but with insufficient depth, reset depth
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            } else {
                // Object is in cache and sufficient depth, return cached object
                return cachedObject.object;
            }
        } else {
            // Object is not cached, create a detached object and put it in the cache
            standaloneObject = new FixedForegroundTitle();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }

        // The casts match the types of the getters, so the values are copied unchanged into the
        // plain object.
        standaloneObject.setRed((int) realmObject.getRed());
        standaloneObject.setGreen((int) realmObject.getGreen());
        standaloneObject.setBlue((int) realmObject.getBlue());
        standaloneObject.setAlpha((double) realmObject.getAlpha());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid object yields fixed text rather than letting the getters fail.
        if (!isValid()) {
            return "Invalid object";
        }
        // For example, red 255, green 0, blue 0 and alpha 1.0 produce FixedForegroundTitle =
        // [{red:255},{green:0},{blue:0},{alpha:1.0}].
        StringBuilder stringBuilder = new StringBuilder("FixedForegroundTitle = [");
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
        // The hash depends on which row this is, not on field values, so it stays stable while
        // fields change and agrees with equals.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Uses the usual seed of 17 and multiplier of 31 to combine the three parts in order.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. For example, row 5 gives 5 ^ 0 = 5, and row 2^32
        // gives 0 ^ 1 = 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a standalone FixedForegroundTitle never equals a
        // proxy even if their fields match.
        if (o == null || getClass() != o.getClass()) return false;

        FixedForegroundTitleRealmProxy aFixedForegroundTitle = (FixedForegroundTitleRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aFixedForegroundTitle.realm.getPath();
        // Compares paths in a null-safe way: two null paths count as equal, and one null path does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aFixedForegroundTitle.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Proxies in the same Realm and table but on different rows are unequal.
        if (row.getIndex() != aFixedForegroundTitle.row.getIndex()) return false;

        return true;
    }

}
