/*
 * Binds the HeaderTabForeground model to a Realm table with three non-nullable integer columns
 * (red, green, blue) and a non-nullable double column (alpha). initTable creates the table when it
 * is absent. validateTable checks an existing table and returns the column index holder that the
 * proxy constructor receives. Each getter and setter then reads or writes the bound row through
 * those indices after checking the realm. Static helpers build managed objects from a JSONObject,
 * a streaming JsonReader or another instance, and createDetachedCopy builds unmanaged copies.
 * Identity in hashCode and equals is the realm path, table name and row index, not the color
 * values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.colorscheme.header.HeaderTabForeground;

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

public class HeaderTabForegroundRealmProxy extends HeaderTabForeground
    implements RealmObjectProxy {

    /**
     * Resolves each column's index by name once, so accessors use numeric indices instead of
     * looking up names on every call. The same name-to-index pairs go into the map handed to
     * setIndicesMap.
     */
    static final class HeaderTabForegroundColumnInfo extends ColumnInfo {

        public final long redIndex;
        public final long greenIndex;
        public final long blueIndex;
        public final long alphaIndex;

        HeaderTabForegroundColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.redIndex = getValidColumnIndex(path, table, "HeaderTabForeground", "red");
            indicesMap.put("red", this.redIndex);

            this.greenIndex = getValidColumnIndex(path, table, "HeaderTabForeground", "green");
            indicesMap.put("green", this.greenIndex);

            this.blueIndex = getValidColumnIndex(path, table, "HeaderTabForeground", "blue");
            indicesMap.put("blue", this.blueIndex);

            this.alphaIndex = getValidColumnIndex(path, table, "HeaderTabForeground", "alpha");
            indicesMap.put("alpha", this.alphaIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast from the ColumnInfo passed at construction. Every accessor reads indices from it, so
     * the proxy must be built with the info that validateTable returned for this table.
     */
    private final HeaderTabForegroundColumnInfo columnInfo;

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

    HeaderTabForegroundRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (HeaderTabForegroundColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public int getRed() {
        realm.checkIfValid();
        // Columns store 64-bit integers and the cast keeps only the low 32 bits, so a stored
        // 4294967303 (2^32 + 7) reads back as 7.
        return (int) row.getLong(columnInfo.redIndex);
    }

    public void setRed(int value) {
        realm.checkIfValid();
        // Widening an int to long is lossless, so any int written here reads back unchanged
        // through getRed.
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
        // Alpha lives in a double column, unlike the three integer channels, so it is read with no
        // narrowing.
        return (double) row.getDouble(columnInfo.alphaIndex);
    }

    public void setAlpha(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.alphaIndex, (double) value);
    }

    /**
     * An existing table is returned untouched, and only a missing table gets the four non-nullable
     * columns added. Calling this on an existing file therefore never alters its schema.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_HeaderTabForeground")) {
            Table table = transaction.getTable("class_HeaderTabForeground");
            table.addColumn(RealmFieldType.INTEGER, "red", false);
            table.addColumn(RealmFieldType.INTEGER, "green", false);
            table.addColumn(RealmFieldType.INTEGER, "blue", false);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_HeaderTabForeground");
    }

    /**
     * Checks run from coarse to fine: table presence, then an exact column count of 4, so an extra
     * or dropped column fails before any per-field check.
     */
    public static HeaderTabForegroundColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_HeaderTabForeground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The HeaderTabForeground class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_HeaderTabForeground");
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects a name-to-type map for columns 0 through 3. The count check above guarantees
        // that these indices exist.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks below need its resolved
        // indices.
        final HeaderTabForegroundColumnInfo columnInfo = new HeaderTabForegroundColumnInfo(transaction.getPath(), table);

        // Each field is checked for presence, then type, then that its column is not nullable,
        // matching the primitive int and double fields, which cannot hold null.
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
        return "class_HeaderTabForeground";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static HeaderTabForeground createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A new row is created before any key is read. Keys absent from the JSON leave that column
        // as the new row holds it, and an explicit null throws after the row already exists.
        HeaderTabForeground obj = realm.createObject(HeaderTabForeground.class);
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

    public static HeaderTabForeground createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Reads one JSON object field by field, in whatever order the names arrive.
        HeaderTabForeground obj = realm.createObject(HeaderTabForeground.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("red")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing, which leaves the reader
                    // positioned past that value.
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
                // Names other than the four columns are skipped whole, so the reader stays aligned
                // on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static HeaderTabForeground copyOrUpdate(Realm realm, HeaderTabForeground object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // An object already attached to a realm with the same path is returned as is. Standalone
        // objects (realm null) and objects from another realm file go through copy.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static HeaderTabForeground copy(Realm realm, HeaderTabForeground newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        HeaderTabForeground realmObject = realm.createObject(HeaderTabForeground.class);
        // The source is registered in the cache, mapped to its new managed row, before any field
        // is copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setRed(newObject.getRed());
        realmObject.setGreen(newObject.getGreen());
        realmObject.setBlue(newObject.getBlue());
        realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    public static HeaderTabForeground createDetachedCopy(HeaderTabForeground realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        HeaderTabForeground standaloneObject;
        // Returns null once currentDepth exceeds maxDepth or the input is null. On a cache hit, an
        // entry first seen at the same or a shallower depth is returned unchanged; for example,
        // minDepth 1 with currentDepth 2 returns the cached copy. If the current visit is
        // shallower, say minDepth 3 with currentDepth 1, the same standalone object is reused, its
        // minDepth is lowered to 1, and its fields are refilled.
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<HeaderTabForeground> cachedObject = (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                if (currentDepth >= cachedObject.minDepth) {
                    return (HeaderTabForeground) cachedObject.object;
                }
                standaloneObject = (HeaderTabForeground) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            } else {
                standaloneObject = new HeaderTabForeground();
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
        // An invalid object yields fixed text without reading the row.
        if (!isValid()) { return "Invalid object"; }
        // Produces, for example, HeaderTabForeground = [{red:255},{green:0},{blue:0},{alpha:0.5}].
        StringBuilder stringBuilder = new StringBuilder("HeaderTabForeground = [");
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
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Combines realm path, table name and row index with the usual 17/31 scheme. These are the
        // same three values that equals compares, so equal proxies hash alike.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves: index 5
        // contributes 5, and index 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means only another HeaderTabForegroundRealmProxy can be equal,
        // never a standalone HeaderTabForeground with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        HeaderTabForegroundRealmProxy aHeaderTabForeground = (HeaderTabForegroundRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aHeaderTabForeground.realm.getPath();
        // Null-tolerant comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aHeaderTabForeground.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aHeaderTabForeground.row.getIndex()) return false;

        return true;
    }

}
