/*
 * Maps DrawerForeground objects onto rows of the "class_DrawerForeground" table, which holds a
 * nullable string id, three non-null integer colour channels and a non-null double alpha.
 * initTable creates that table when it is absent. validateTable checks an existing table and
 * builds the column-index info that the proxy constructor needs. The overridden accessors then
 * read and write the bound row through those indices. Static helpers fill a new row from a
 * JSONObject, a streaming JsonReader or another object, or copy a row back into a standalone
 * object, while equality and hashing compare the realm path, table name and row index rather than
 * field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.colorscheme.drawer.DrawerForeground;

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

public class DrawerForegroundRealmProxy extends DrawerForeground
    implements RealmObjectProxy {

    /**
     * Resolves each field's column index once per table, so the accessors below can use a stored
     * long instead of looking a column up by name on every call; the same indices are also
     * registered as a name-to-index map through setIndicesMap.
     */
    static final class DrawerForegroundColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long redIndex;
        public final long greenIndex;
        public final long blueIndex;
        public final long alphaIndex;

        DrawerForegroundColumnInfo(String path, Table table) {
            // The initial capacity of 5 matches the five persisted fields put into the map below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.idIndex = getValidColumnIndex(path, table, "DrawerForeground", "id");
            indicesMap.put("id", this.idIndex);
            this.redIndex = getValidColumnIndex(path, table, "DrawerForeground", "red");
            indicesMap.put("red", this.redIndex);
            this.greenIndex = getValidColumnIndex(path, table, "DrawerForeground", "green");
            indicesMap.put("green", this.greenIndex);
            this.blueIndex = getValidColumnIndex(path, table, "DrawerForeground", "blue");
            indicesMap.put("blue", this.blueIndex);
            this.alphaIndex = getValidColumnIndex(path, table, "DrawerForeground", "alpha");
            indicesMap.put("alpha", this.alphaIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final DrawerForegroundColumnInfo columnInfo;

    /**
     * Lists the field names in the same order that initTable adds the columns; it is wrapped as
     * unmodifiable, so callers of getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("red");
        fieldNames.add("green");
        fieldNames.add("blue");
        fieldNames.add("alpha");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must be a DrawerForegroundColumnInfo, such as the one returned by
     * validateTable; any other ColumnInfo subtype fails here with a ClassCastException.
     */
    DrawerForegroundRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (DrawerForegroundColumnInfo) columnInfo;
    }

    @Override
    public String getId() {
        // Every accessor calls realm.checkIfValid() before touching the row, so if that check
        // throws, no column is read or written.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.idIndex);
    }

    @Override
    public void setId(String value) {
        realm.checkIfValid();
        // A null id is written with setNull rather than setString; this relies on the id column
        // being created nullable in initTable.
        if (value == null) {
            row.setNull(columnInfo.idIndex);
            return;
        }
        row.setString(columnInfo.idIndex, (String) value);
    }

    @Override
    public int getRed() {
        realm.checkIfValid();
        // The column stores a long, and the cast keeps only the low 32 bits, so a stored
        // 4294967296 would read back as 0 and 2147483648 as -2147483648.
        return (int) row.getLong(columnInfo.redIndex);
    }

    @Override
    public void setRed(int value) {
        realm.checkIfValid();
        // Widening from int to long loses nothing, so every int written here reads back unchanged
        // through getRed.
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
        // Alpha is stored and returned as a double with no conversion, unlike the colour channels,
        // which pass through long.
        return (double) row.getDouble(columnInfo.alphaIndex);
    }

    @Override
    public void setAlpha(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.alphaIndex, (double) value);
    }

    /**
     * Creates the table and its five columns only when the transaction has no such table;
     * otherwise it returns the existing table untouched, without checking its columns.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_DrawerForeground")) {
            Table table = transaction.getTable("class_DrawerForeground");
            // The third argument marks nullability: only id is nullable, and validateTable later
            // rejects a table whose nullability differs from this.
            table.addColumn(RealmFieldType.STRING, "id", true);
            table.addColumn(RealmFieldType.INTEGER, "red", false);
            table.addColumn(RealmFieldType.INTEGER, "green", false);
            table.addColumn(RealmFieldType.INTEGER, "blue", false);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_DrawerForeground");
    }

    /**
     * Checks run in order: table presence, exact column count, then for each field its presence,
     * type and nullability; the first mismatch throws RealmMigrationNeededException, and only a
     * table that passes everything yields a column-info object.
     */
    public static DrawerForegroundColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_DrawerForeground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The DrawerForeground class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_DrawerForeground");
        // An exact count of 5 is required, so a table with an extra sixth column is rejected as
        // well as one with a column missing.
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Because the count was just checked to be 5, these indices 0 to 4 cover every column, and
        // the map lets each field be looked up by name whatever its position.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The per-field index values are needed by the isColumnNullable checks below, so the
        // column info is built before those checks.
        final DrawerForegroundColumnInfo columnInfo = new DrawerForegroundColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // The id column must allow null, matching setId, which writes null through setNull.
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' is required. Either set @Required to field 'id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("red")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'red' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("red") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'red' in existing Realm file.");
        }
        // The integer and double columns must not allow null, because the int and double fields
        // cannot hold a null read from the row.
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
        return "class_DrawerForeground";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static DrawerForeground createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A new row is created before any key is read, so an exception thrown part way through
        // leaves that row in place with only the earlier keys applied. Keys that are absent are
        // skipped and keep the row's defaults; for example {"red":255,"alpha":0.5} sets only red
        // and alpha.
        DrawerForeground obj = realm.createObject(DrawerForeground.class);
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.setId(null);
            } else {
                obj.setId((String) json.getString("id"));
            }
        }
        if (json.has("red")) {
            if (json.isNull("red")) {
                // A JSON null for a non-nullable field throws IllegalArgumentException instead of
                // writing a default value.
                throw new IllegalArgumentException("Trying to set non-nullable field red to null.");
            } else {
                // getInt also accepts values that org.json can coerce to an int, such as a numeric
                // string, and throws JSONException otherwise.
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
    public static DrawerForeground createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Reads one JSON object token by token, applying each recognised key as it arrives; as
        // above, the row already exists before the first token is read.
        DrawerForeground obj = realm.createObject(DrawerForeground.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed with skipValue before the field is set, keeping
                    // the reader positioned on the next name.
                    reader.skipValue();
                    obj.setId(null);
                } else {
                    obj.setId((String) reader.nextString());
                }
            } else if (name.equals("red")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before the throw, but the exception still abandons the
                    // read part way through the object.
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
                // Keys with any other name are skipped with their whole value, including nested
                // objects or arrays, so extra keys do not stop the parse.
                reader.skipValue();
            }
        }
        // After the loop has consumed every name and value, the reader sits at the closing brace,
        // which endObject requires.
        reader.endObject();
        return obj;
    }

    /**
     * An object already bound to a realm with the same path is returned as is; any other object,
     * standalone or from another file, is copied into a new row.
     */
    public static DrawerForeground copyOrUpdate(Realm realm, DrawerForeground object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static DrawerForeground copy(Realm realm, DrawerForeground newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        DrawerForeground realmObject = realm.createObject(DrawerForeground.class);
        // The source is mapped to its new row in the cache before the fields are copied, so a
        // caller sharing the cache can find the copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setRed(newObject.getRed());
        realmObject.setGreen(newObject.getGreen());
        realmObject.setBlue(newObject.getBlue());
        realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    public static DrawerForeground createDetachedCopy(DrawerForeground realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        DrawerForeground standaloneObject;
        // Returns null past the depth limit or for a null input; for example, with maxDepth 0,
        // only the top-level call at depth 0 produces a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<DrawerForeground> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // A cached copy made at the same or a shallower depth is reused as is; if this object
            // is now reached at a shallower depth, for example depth 1 after being cached at depth
            // 2, the copy is refilled and its minDepth is lowered to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (DrawerForeground) cachedObject.object;
            }
            standaloneObject = (DrawerForeground) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new DrawerForeground();
            cache.put(realmObject, new CacheData(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setRed(realmObject.getRed());
        standaloneObject.setGreen(realmObject.getGreen());
        standaloneObject.setBlue(realmObject.getBlue());
        standaloneObject.setAlpha(realmObject.getAlpha());
        return standaloneObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // The validity check comes first because the getters below call realm.checkIfValid() and
        // read the row.
        if (!isValid()) { return "Invalid object"; }
        StringBuilder stringBuilder = new StringBuilder("DrawerForeground = [");
        stringBuilder.append("{id:");
        // A null id is printed as the text null, giving output such as DrawerForeground =
        // [{id:null},{red:255},...].
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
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
        // The hash is built only from the realm path, table name and row index, so two proxies for
        // the same row hash equally whatever their field values, consistent with equals.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high half into its low half
        // before the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a standalone DrawerForeground is never equal to a
        // proxy, even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        DrawerForegroundRealmProxy aDrawerForeground = (DrawerForegroundRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aDrawerForeground.realm.getPath();
        // The paths are compared null-safely: two null paths count as equal, and a single null
        // path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aDrawerForeground.row.getTable().getName();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path and table already matching, the row index alone decides whether both proxies
        // point at the same row.
        if (row.getIndex() != aDrawerForeground.row.getIndex()) return false;

        return true;
    }

}
