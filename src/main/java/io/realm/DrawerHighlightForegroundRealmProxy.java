/*
 * Backs the DrawerHighlightForeground model with one row of a Realm table holding three integer
 * color channels and a double alpha. Static methods create or check the table schema, resolve
 * column indices into the column-info object that the constructor takes, build managed objects
 * from JSON or from another object, and make unmanaged copies. Instance accessors first check that
 * the owning realm is valid, then read and write the row's cells through the cached indices.
 * Equality and hashing use the realm path, table name and row index, not the field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.colorscheme.drawer.DrawerHighlightForeground;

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

public class DrawerHighlightForegroundRealmProxy extends DrawerHighlightForeground
    implements RealmObjectProxy {

    /**
     * Holds each field's column index, looked up by name once so that accessors can address cells
     * by number instead of by name.
     */
    static final class DrawerHighlightForegroundColumnInfo extends ColumnInfo {

        public final long redIndex;
        public final long greenIndex;
        public final long blueIndex;
        public final long alphaIndex;

        /**
         * Each index comes from getValidColumnIndex with the realm path and class name. The
         * name-to-index map is then handed to the base class with setIndicesMap.
         */
        DrawerHighlightForegroundColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.redIndex = getValidColumnIndex(path, table, "DrawerHighlightForeground", "red");
            indicesMap.put("red", this.redIndex);

            this.greenIndex = getValidColumnIndex(path, table, "DrawerHighlightForeground", "green");
            indicesMap.put("green", this.greenIndex);

            this.blueIndex = getValidColumnIndex(path, table, "DrawerHighlightForeground", "blue");
            indicesMap.put("blue", this.blueIndex);

            this.alphaIndex = getValidColumnIndex(path, table, "DrawerHighlightForeground", "alpha");
            indicesMap.put("alpha", this.alphaIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Assigned once in the constructor; every getter and setter reads its column indices from
     * here.
     */
    private final DrawerHighlightForegroundColumnInfo columnInfo;
    private static final List<String> FIELD_NAMES;
    static {
        // Lists the names in schema order; wrapping the list as unmodifiable stops callers of
        // getFieldNames from changing the shared static list.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("red");
        fieldNames.add("green");
        fieldNames.add("blue");
        fieldNames.add("alpha");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    DrawerHighlightForegroundRealmProxy(ColumnInfo columnInfo) {
        // The argument must be a DrawerHighlightForegroundColumnInfo, such as the one
        // validateTable returns; any other ColumnInfo subclass makes this cast throw
        // ClassCastException.
        this.columnInfo = (DrawerHighlightForegroundColumnInfo) columnInfo;
    }

    @Override
    public int getRed() {
        // Every accessor calls checkIfValid before touching the row, so use after the realm is no
        // longer valid fails here rather than inside the row access.
        realm.checkIfValid();
        // The column stores a long. An int written by setRed reads back unchanged, but a larger
        // long stored another way would be cut to its low 32 bits.
        return (int) row.getLong(columnInfo.redIndex);
    }

    @Override
    public void setRed(int value) {
        realm.checkIfValid();
        // Widening an int to long loses nothing, so getRed returns exactly this value.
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
        // The alpha column is a DOUBLE column, so no conversion happens on read or write.
        return (double) row.getDouble(columnInfo.alphaIndex);
    }

    @Override
    public void setAlpha(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.alphaIndex, (double) value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Columns are added only when the table is new; an existing table is returned as is, and
        // checking its shape is left to validateTable.
        if (!transaction.hasTable("class_DrawerHighlightForeground")) {
            Table table = transaction.getTable("class_DrawerHighlightForeground");
            // Each column is created non-nullable to match the primitive int and double fields.
            table.addColumn(RealmFieldType.INTEGER, "red", false);
            table.addColumn(RealmFieldType.INTEGER, "green", false);
            table.addColumn(RealmFieldType.INTEGER, "blue", false);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_DrawerHighlightForeground");
    }

    /**
     * Checks run in a fixed order: the table exists, it has exactly four columns, then each
     * field's presence, type and non-nullability. The first mismatch throws
     * RealmMigrationNeededException carrying the realm path.
     */
    public static DrawerHighlightForegroundColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_DrawerHighlightForeground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The DrawerHighlightForeground class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_DrawerHighlightForeground");
        // The count must be exactly four, so an extra column fails as surely as a missing one.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reading names and types for indices 0 to 3 cannot go out of range, because the count
        // check above passed.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The indices are built before the per-field checks because the nullability checks below
        // need them.
        final DrawerHighlightForegroundColumnInfo columnInfo = new DrawerHighlightForegroundColumnInfo(transaction.getPath(), table);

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
        return "class_DrawerHighlightForeground";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static DrawerHighlightForeground createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row is created before any key is read. A key that is absent leaves that field at the
        // new row's default. A JSON null throws IllegalArgumentException, and the row created here
        // is not removed by this method.
        DrawerHighlightForeground obj = realm.createObject(DrawerHighlightForeground.class);
        if (json.has("red")) {
            if (json.isNull("red")) {
                throw new IllegalArgumentException("Trying to set non-nullable field red to null.");
            }
            // JSONObject.getInt converts numbers and numeric strings, and it throws JSONException
            // when the value cannot be read as an int.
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
            obj.setAlpha((double) json.getDouble("alpha"));
        }
        return obj;
    }

    public static DrawerHighlightForeground createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Reads exactly one JSON object from the stream and sets the fields in the order the keys
        // appear; a repeated key overwrites the earlier value.
        DrawerHighlightForeground obj = realm.createObject(DrawerHighlightForeground.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("red")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, so the reader is already past
                    // the bad value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field red to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException for a value such as 1.5 that
                    // is not an exact int.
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
                // An unrecognized key has its whole value skipped, nested objects or arrays
                // included, so parsing stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader can continue with whatever follows the object.
        reader.endObject();
        return obj;
    }

    public static DrawerHighlightForeground copyOrUpdate(Realm realm, DrawerHighlightForeground object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object that already belongs to a realm with the same path is returned unchanged. An
        // unmanaged object (null realm) or one from another realm is copied into this realm.
        return (object.realm != null && object.realm.getPath().equals(realm.getPath())) ? object : copy(realm, object, update, cache);
    }

    public static DrawerHighlightForeground copy(Realm realm, DrawerHighlightForeground newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // A new row is created on every call; nothing here looks for an existing row to update.
        DrawerHighlightForeground realmObject = realm.createObject(DrawerHighlightForeground.class);
        // The source is mapped to its new managed copy before the fields are set, so the caller's
        // cache records the pairing even though the copy is not yet filled.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setRed(newObject.getRed());
        realmObject.setGreen(newObject.getGreen());
        realmObject.setBlue(newObject.getBlue());
        realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    public static DrawerHighlightForeground createDetachedCopy(DrawerHighlightForeground realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        DrawerHighlightForeground standaloneObject;
        // Returns null when the object is null or currentDepth exceeds maxDepth. The cache maps
        // each managed object to the detached copy already made for it and the smallest depth at
        // which it was reached.
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<DrawerHighlightForeground> cachedObject = (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // If the object was already copied at this depth or a shallower one, the cached
                // copy is returned as is. For example, with minDepth 2, a call at depth 3 returns
                // it immediately.
                if (currentDepth >= cachedObject.minDepth) {
                    return cachedObject.object;
                } else {
                    // If it is reached at a shallower depth, for example depth 1 after minDepth 2,
                    // the same copy is reused and refilled, and minDepth drops to 1.
                    standaloneObject = cachedObject.object;
                    cachedObject.minDepth = currentDepth;
                }
            } else {
                standaloneObject = new DrawerHighlightForeground();
                cache.put(realmObject, new CacheData(currentDepth, standaloneObject));
            }
            // The values are read through the managed object's getters, so each read checks that
            // its realm is valid.
            standaloneObject.setRed((int) realmObject.getRed());
            standaloneObject.setGreen((int) realmObject.getGreen());
            standaloneObject.setBlue((int) realmObject.getBlue());
            standaloneObject.setAlpha((double) realmObject.getAlpha());
            return standaloneObject;
        }
        return null;
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed text without reading the row, because the getters
        // would fail the validity check.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces text such as DrawerHighlightForeground =
        // [{red:255},{green:0},{blue:0},{alpha:0.5}].
        return "DrawerHighlightForeground = ["
            + "{red:" + getRed() + "}"
            + ",{green:" + getGreen() + "}"
            + ",{blue:" + getBlue() + "}"
            + ",{alpha:" + getAlpha() + "}"
            + "]";
    }

    @Override
    public int hashCode() {
        // The hash comes from the same three values that equals compares, so equal proxies get
        // equal hashes.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its upper and lower halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared exactly, so a proxy never equals a plain unmanaged
        // DrawerHighlightForeground, even one with the same channel values.
        if (o == null || getClass() != o.getClass()) return false;

        DrawerHighlightForegroundRealmProxy aDrawerHighlightForeground = (DrawerHighlightForegroundRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aDrawerHighlightForeground.realm.getPath();
        // The null-aware comparison treats two null paths as equal and a null path against a
        // non-null one as unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aDrawerHighlightForeground.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies on the same row of the same table in the same realm are equal, whatever
        // their current values.
        if (row.getIndex() != aDrawerHighlightForeground.row.getIndex()) return false;

        return true;
    }

}
