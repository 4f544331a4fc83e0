/*
 * Backs the DrawerBackground model with a storage table of five columns: an id string, three
 * integer color channels and a double alpha. Each accessor checks that the realm is still valid,
 * then reads or writes the current row at a column index resolved once into
 * DrawerBackgroundColumnInfo, which the constructor requires. initTable creates the table when it
 * is absent, while validateTable checks an existing table's column count, names, types and
 * nullability and returns the resolved indices. The static factories fill a new managed object
 * from a JSONObject, a streaming JsonReader or another instance, and createDetachedCopy goes the
 * other way into a plain object.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.colorscheme.drawer.DrawerBackground;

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

public class DrawerBackgroundRealmProxy extends DrawerBackground
        implements RealmObjectProxy {

    /**
     * Resolves each field's column index once against the given table, so accessors never look
     * columns up by name; each lookup is passed the realm path and class name along with the
     * column name.
     */
    static final class DrawerBackgroundColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long redIndex;
        public final long greenIndex;
        public final long blueIndex;
        public final long alphaIndex;

        DrawerBackgroundColumnInfo(String path, Table table) {
            // Capacity five matches the five fields; the finished name-to-index map is registered
            // with the base class through setIndicesMap once every index is known.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.idIndex = getValidColumnIndex(path, table, "DrawerBackground", "id");
            indicesMap.put("id", this.idIndex);
            
            this.redIndex = getValidColumnIndex(path, table, "DrawerBackground", "red");
            indicesMap.put("red", this.redIndex);
            
            this.greenIndex = getValidColumnIndex(path, table, "DrawerBackground", "green");
            indicesMap.put("green", this.greenIndex);
            
            this.blueIndex = getValidColumnIndex(path, table, "DrawerBackground", "blue");
            indicesMap.put("blue", this.blueIndex);
            
            this.alphaIndex = getValidColumnIndex(path, table, "DrawerBackground", "alpha");
            indicesMap.put("alpha", this.alphaIndex);
            
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast from the ColumnInfo handed to the constructor, so passing any other ColumnInfo subclass
     * fails there with a ClassCastException rather than later in an accessor.
     */
    private final DrawerBackgroundColumnInfo columnInfo;

    /**
     * Field names in the same order initTable adds the columns; the list is wrapped unmodifiable
     * because getFieldNames hands out this one shared instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> tmp = new ArrayList<String>();
        tmp.add("id");
        tmp.add("red");
        tmp.add("green");
        tmp.add("blue");
        tmp.add("alpha");
        FIELD_NAMES = Collections.unmodifiableList(tmp);
    }

    DrawerBackgroundRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (DrawerBackgroundColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getId() {
        // checkIfValid comes before every row access in these accessors, so a closed or
        // invalidated realm fails before the row is touched.
        realm.checkIfValid();
        // The id column is created nullable, so this may return null.
        return (java.lang.String) row.getString(columnInfo.idIndex);
    }

    public void setId(String value) {
        
        realm.checkIfValid();
        // Null goes through setNull because id is the only nullable column; the numeric setters
        // below have no null path.
        if (value == null) {
            row.setNull(columnInfo.idIndex);
        } else {
            row.setString(columnInfo.idIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public int getRed() {
        realm.checkIfValid();
        // Values are stored as 64-bit integers and the int cast keeps only the low 32 bits, so a
        // stored 2^31 written by other means would read back as -2^31.
        return (int) row.getLong(columnInfo.redIndex);
    }

    public void setRed(int value) {
        
        realm.checkIfValid();
        // Widening int to long is lossless, so any int written here reads back unchanged through
        // getRed.
        row.setLong(columnInfo.redIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getGreen() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.greenIndex);
    }

    public void setGreen(int value) {
        
        realm.checkIfValid();
        // Same storage scheme as red: the int is widened to long on write and narrowed again on
        // read.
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
        return (double) row.getDouble(columnInfo.alphaIndex);
    }

    public void setAlpha(double value) {
        
        realm.checkIfValid();
        // Alpha is kept as a double column, so no rounding or conversion happens between setter
        // and getter.
        row.setDouble(columnInfo.alphaIndex, (double) value);
    }

    /**
     * Columns are only added when the table does not exist yet; an existing table is returned as
     * it is, without any check of its columns, which is validateTable's job.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_DrawerBackground")) {
            Table table = transaction.getTable("class_DrawerBackground");
            // The third argument marks nullability: only id is nullable, matching the rule
            // validateTable enforces for each of the five columns.
            table.addColumn(RealmFieldType.STRING, "id", true);
            table.addColumn(RealmFieldType.INTEGER, "red", false);
            table.addColumn(RealmFieldType.INTEGER, "green", false);
            table.addColumn(RealmFieldType.INTEGER, "blue", false);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_DrawerBackground");
    }

    /**
     * Checks run in a fixed order and each failure throws RealmMigrationNeededException carrying
     * the realm path, so only the first mismatch found is reported.
     */
    public static DrawerBackgroundColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_DrawerBackground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The DrawerBackground class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_DrawerBackground");
        // The count must match exactly, so an extra column fails as well: a table with six columns
        // reports "expected 5 but was 6".
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects each of the five columns' name and type, keyed by name, so the checks below can
        // detect a missing name and a wrong type separately.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved here, before the per-field name and type checks that follow.
        final DrawerBackgroundColumnInfo columnInfo = new DrawerBackgroundColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // The id column must be nullable because setId stores null; the four numeric columns are
        // held to the opposite test.
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' is required. Either set @Required to field 'id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("red")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'red' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("red") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'red' in existing Realm file.");
        }
        // A primitive int cannot hold null, so a nullable column for red is rejected rather than
        // read back as some default.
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
        return "class_DrawerBackground";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * A new object is created first; keys absent from json leave that column at its initial value,
     * and a present null is stored for id but throws IllegalArgumentException for the other four,
     * after the object exists and earlier fields have been set.
     */
    @SuppressWarnings("cast")
    public static DrawerBackground createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        DrawerBackground obj = realm.createObject(DrawerBackground.class);
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.setId(null);
            } else {
                obj.setId((String) json.getString("id"));
            }
        }
        if (json.has("red")) {
            if (json.isNull("red")) {
                throw new IllegalArgumentException("Trying to set non-nullable field red to null.");
            } else {
                // getInt follows org.json coercion, so a numeric value such as 12.7 is truncated
                // to 12 before being stored.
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
     * Keys may come in any order; an unknown key is skipped, and a key repeated in the stream
     * simply overwrites the earlier value, e.g. red 1 then red 5 leaves 5.
     */
    public static DrawerBackground createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        DrawerBackground obj = realm.createObject(DrawerBackground.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before either storing null or throwing, so the
                    // reader is never left positioned on the value.
                    reader.skipValue();
                    obj.setId(null);
                } else {
                    obj.setId((String) reader.nextString());
                }
            } else if (name.equals("red")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The object created at the start already exists when this throws, with any
                    // fields read before red already set.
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
                // skipValue discards the whole value of an unknown key, including a nested object
                // or array.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, so the reader sits just past this object when
        // control returns to the caller.
        reader.endObject();
        return obj;
    }

    /**
     * An object already attached to a realm with the same path is returned unchanged; an object
     * whose realm is null, or one from a different file, is copied into a new row instead.
     */
    public static DrawerBackground copyOrUpdate(Realm realm, DrawerBackground object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * The source-to-new pair is put in the cache before the fields are copied; every field goes
     * through the getters and setters, so a null id carries over as null.
     */
    public static DrawerBackground copy(Realm realm, DrawerBackground newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        DrawerBackground realmObject = realm.createObject(DrawerBackground.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setRed(newObject.getRed());
        realmObject.setGreen(newObject.getGreen());
        realmObject.setBlue(newObject.getBlue());
        realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    /**
     * Returns null once currentDepth passes maxDepth, e.g. maxDepth 0 with currentDepth 1, and
     * also for a null input; otherwise the cache keeps one plain copy per source object across the
     * walk.
     */
    public static DrawerBackground createDetachedCopy(DrawerBackground realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        DrawerBackground standaloneObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The raw cast is needed because the cache is typed on RealmObject while this method works
        // with DrawerBackground entries.
        CacheData<DrawerBackground> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // A copy already made at this depth or shallower is reused as it is; a copy first made
            // deeper, e.g. minDepth 3 seen again at depth 1, is the same instance but gets its
            // minDepth lowered and its fields refilled below.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            }
            standaloneObject = cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new DrawerBackground();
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
    public String toString() {
        // An invalid object yields a fixed string instead of calling getters, which would fail in
        // checkIfValid.
        if (!isValid()) {
            return "Invalid object";
        }
        // Builds text such as DrawerBackground = [{id:a},{red:1},{green:2},{blue:3},{alpha:0.5}],
        // writing null for a missing id.
        StringBuilder stringBuilder = new StringBuilder("DrawerBackground = [");
        stringBuilder.append("{id:");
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
        // The hash uses identity, not content: realm path, table name and row index, so two
        // proxies for the same row hash alike whatever their field values.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high and low halves, the same
        // mixing Long.hashCode uses.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means only another DrawerBackgroundRealmProxy can be equal, never a
        // plain DrawerBackground holding the same values.
        if (o == null || getClass() != o.getClass()) return false;

        DrawerBackgroundRealmProxy aDrawerBackground = (DrawerBackgroundRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aDrawerBackground.realm.getPath();
        // This comparison treats two null paths as equal and fails when only one path is null; the
        // table name check below works the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aDrawerBackground.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Equality uses the same three parts as hashCode, so equal proxies always produce equal
        // hash codes.
        if (row.getIndex() != aDrawerBackground.row.getIndex()) return false;

        return true;
    }

}
