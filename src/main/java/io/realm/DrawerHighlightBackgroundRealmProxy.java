/*
 * Maps a colour record onto one row of the class_DrawerHighlightBackground table of a Realm
 * database: red, green and blue are integer columns and alpha is a double column. The static
 * methods create that table (initTable), check an existing file's layout (validateTable, which
 * also returns the column indices the proxy constructor needs), build managed objects from JSON,
 * and copy objects into or out of a realm. Each instance getter and setter first checks that the
 * realm is still valid, then reads or writes the current row at those indices. toString reads the
 * fields through the getters, while equals and hashCode compare row identity, not field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.colorscheme.drawer.DrawerHighlightBackground;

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

public class DrawerHighlightBackgroundRealmProxy extends DrawerHighlightBackground
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the four fields for one table. Indices are looked up by
     * field name, so accessors work whatever position each column has in the file.
     */
    static final class DrawerHighlightBackgroundColumnInfo extends ColumnInfo {

        public final long redIndex;
        public final long greenIndex;
        public final long blueIndex;
        public final long alphaIndex;

        DrawerHighlightBackgroundColumnInfo(String path, Table table) {
            // Sized for the four fields; the same name-to-index pairs are handed to the base class
            // through setIndicesMap below.
            Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.redIndex = getValidColumnIndex(path, table, "DrawerHighlightBackground", "red");
            indicesMap.put("red", this.redIndex);
            this.greenIndex = getValidColumnIndex(path, table, "DrawerHighlightBackground", "green");
            indicesMap.put("green", this.greenIndex);
            this.blueIndex = getValidColumnIndex(path, table, "DrawerHighlightBackground", "blue");
            indicesMap.put("blue", this.blueIndex);
            this.alphaIndex = getValidColumnIndex(path, table, "DrawerHighlightBackground", "alpha");
            indicesMap.put("alpha", this.alphaIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared by every accessor of this proxy; each getter and setter uses one of its indices to
     * reach its column in the current row.
     */
    private final DrawerHighlightBackgroundColumnInfo columnInfo;

    /**
     * Lists the field names in the same order in which initTable adds the columns. The list is
     * wrapped as unmodifiable, so callers of getFieldNames cannot change it.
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
     * The cast throws ClassCastException if a ColumnInfo of another table's type is passed, so
     * callers must pass the object returned by validateTable.
     */
    DrawerHighlightBackgroundRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (DrawerHighlightBackgroundColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public int getRed() {
        realm.checkIfValid();
        // The column stores a long and the cast keeps only its low 32 bits, so a stored value
        // outside the int range would come back changed.
        return (int) row.getLong(columnInfo.redIndex);
    }

    public void setRed(int value) {
        realm.checkIfValid();
        // Widening int to long never loses data, so any int written here reads back unchanged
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
        // Both the column and the field are doubles, so the value is returned as stored.
        return (double) row.getDouble(columnInfo.alphaIndex);
    }

    public void setAlpha(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.alphaIndex, (double) value);
    }

    /**
     * Creates the table with four non-nullable columns only when it is absent. An existing table
     * is returned as it is, with no check of its columns; validateTable does that checking.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_DrawerHighlightBackground")) {
            Table table = transaction.getTable("class_DrawerHighlightBackground");
            // Passing false makes the column non-nullable, which matches the primitive int field
            // and the nullability checks in validateTable.
            table.addColumn(RealmFieldType.INTEGER, "red", false);
            table.addColumn(RealmFieldType.INTEGER, "green", false);
            table.addColumn(RealmFieldType.INTEGER, "blue", false);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_DrawerHighlightBackground");
    }

    /**
     * Raises RealmMigrationNeededException unless the file holds this table with exactly four
     * columns and each field is present, of the right type and not nullable. For every field the
     * checks run in that order: presence, then type, then nullability.
     */
    public static DrawerHighlightBackgroundColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_DrawerHighlightBackground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The DrawerHighlightBackground class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_DrawerHighlightBackground");
        // With five columns, for example, this throws "expected 4 but was 5" before any field is
        // looked at.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map from the four columns so that each field below can be checked
        // by name, whatever its position.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests need its column indices.
        final DrawerHighlightBackgroundColumnInfo columnInfo = new DrawerHighlightBackgroundColumnInfo(transaction.getPath(), table);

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
        // On success the same indices are used for every proxy of this table.
        return columnInfo;
    }

    /**
     * Matches the table name used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_DrawerHighlightBackground";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static DrawerHighlightBackground createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The object is created in the realm before any key is read. A key missing from the JSON
        // leaves that field as createObject set it.
        DrawerHighlightBackground obj = realm.createObject(DrawerHighlightBackground.class);
        if (json.has("red")) {
            // The key is present but JSON null. The object has already been created by this point,
            // and the exception stops the remaining fields from being set.
            if (json.isNull("red")) {
                throw new IllegalArgumentException("Trying to set non-nullable field red to null.");
            } else {
                // getInt converts the JSON value to int, for example 200 or "200"; a value it
                // cannot convert raises JSONException.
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
    public static DrawerHighlightBackground createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        DrawerHighlightBackground obj = realm.createObject(DrawerHighlightBackground.class);
        // Reads one JSON object from the stream. The fields may arrive in any order, and if a
        // field appears twice its last value wins.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("red")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token before throwing, so the reader is not left sitting
                    // on it.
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
                // Unknown names have their values skipped, so extra JSON fields are ignored
                // instead of failing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for the caller.
        reader.endObject();
        return obj;
    }

    public static DrawerHighlightBackground copyOrUpdate(Realm realm, DrawerHighlightBackground object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // An object already managed by a realm at the same file path is returned as it is. Any
        // other object, including an unmanaged one whose realm is null, is copied into the target
        // realm.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Adds a new managed object and copies all four fields into it. The update flag is not used
     * here.
     */
    public static DrawerHighlightBackground copy(Realm realm, DrawerHighlightBackground newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        DrawerHighlightBackground realmObject = realm.createObject(DrawerHighlightBackground.class);
        // Records the source-to-copy mapping before the fields are set, so the caller's cache can
        // find the managed counterpart of this source object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setRed(newObject.getRed());
        realmObject.setGreen(newObject.getGreen());
        realmObject.setBlue(newObject.getBlue());
        realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    /**
     * Returns an unmanaged copy, or null when realmObject is null or currentDepth is past
     * maxDepth. The cache maps each managed object to its copy and the smallest depth at which
     * that copy was filled.
     */
    public static DrawerHighlightBackground createDetachedCopy(DrawerHighlightBackground realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        DrawerHighlightBackground standaloneObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        } else {
            CacheData<DrawerHighlightBackground> cachedObject = (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // Reuse cached object or recreate it because it was encountered at a lower depth.
                if (currentDepth >= cachedObject.minDepth) {
                    return cachedObject.object;
                } else {
                    standaloneObject = cachedObject.object;
                    cachedObject.minDepth = currentDepth;
                }
            } else {
                standaloneObject = new DrawerHighlightBackground();
                // The new copy is cached before its fields are filled, so a later visit to the
                // same object reuses this instance.
                cache.put(realmObject, new CacheData<RealmObject>(currentDepth, standaloneObject));
            }
            standaloneObject.setRed(realmObject.getRed());
            standaloneObject.setGreen(realmObject.getGreen());
            standaloneObject.setBlue(realmObject.getBlue());
            standaloneObject.setAlpha(realmObject.getAlpha());
            return standaloneObject;
        }
    }

    @Override
    public String toString() {
        // Checked first because every getter below calls checkIfValid on the realm.
        if (!isValid()) {
            return "Invalid object";
        }
        // Fields are written in table order, for example DrawerHighlightBackground =
        // [{red:255},{green:0},{blue:0},{alpha:0.5}].
        StringBuilder stringBuilder = new StringBuilder("DrawerHighlightBackground = [");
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
        // The hash comes from row identity (realm path, table name and row index), not from field
        // values, which keeps it consistent with equals.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. Index 5 gives 5, while index 2^32+1 gives (2^32+1)
        // ^ 1 = 2^32, which the cast turns into 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this same proxy class can be equal; a plain
        // DrawerHighlightBackground never is.
        if (o == null || getClass() != o.getClass()) return false;

        DrawerHighlightBackgroundRealmProxy aDrawerHighlightBackground = (DrawerHighlightBackgroundRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aDrawerHighlightBackground.realm.getPath();
        // Null-aware comparison of paths: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aDrawerHighlightBackground.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal when they share realm path, table name and row index, even if they
        // are separate Java objects.
        if (row.getIndex() != aDrawerHighlightBackground.row.getIndex()) return false;

        return true;
    }

}
