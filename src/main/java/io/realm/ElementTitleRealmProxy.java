/*
 * Maps ElementTitle's four colour components onto rows of the Realm table "class_ElementTitle":
 * red, green and blue as integer columns and alpha as a double column, all non-nullable. initTable
 * creates that table and validateTable checks an existing one, returning the column indices that
 * the constructor receives and every getter and setter uses to read or write the bound row. The
 * static JSON factories, copy, copyOrUpdate and createDetachedCopy move the same four values
 * between JSON, standalone objects and rows. equals and hashCode identify a proxy by Realm path,
 * table name and row index, never by colour values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.colorscheme.element.ElementTitle;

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

/**
 * Accessors work on the inherited realm and row fields instead of on ElementTitle's own storage,
 * so each call reads or writes the database row directly.
 */
public class ElementTitleRealmProxy extends ElementTitle
        implements RealmObjectProxy {

    /**
     * Resolves each field's column index once, by name, so accessors can use plain long indices
     * instead of looking columns up on every call.
     */
    static final class ElementTitleColumnInfo extends ColumnInfo {

        public final long redIndex;
        public final long greenIndex;
        public final long blueIndex;
        public final long alphaIndex;

        ElementTitleColumnInfo(String path, Table table) {
            // Records the same name-to-index pairs that are stored in the final fields;
            // setIndicesMap hands them to the ColumnInfo base so they can also be looked up by
            // field name.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.redIndex = getValidColumnIndex(path, table, "ElementTitle", "red");
            indicesMap.put("red", this.redIndex);
            this.greenIndex = getValidColumnIndex(path, table, "ElementTitle", "green");
            indicesMap.put("green", this.greenIndex);
            this.blueIndex = getValidColumnIndex(path, table, "ElementTitle", "blue");
            indicesMap.put("blue", this.blueIndex);
            this.alphaIndex = getValidColumnIndex(path, table, "ElementTitle", "alpha");
            indicesMap.put("alpha", this.alphaIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Supplies the column indices used by every accessor; it must describe the table that the
     * inherited row belongs to.
     */
    private final ElementTitleColumnInfo columnInfo;

    /**
     * Lists the field names in the same order in which initTable adds the columns.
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
     * Accepts the general ColumnInfo type, but the cast throws ClassCastException unless an
     * ElementTitleColumnInfo is passed, such as the one validateTable returns.
     */
    ElementTitleRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ElementTitleColumnInfo) columnInfo;
    }

    @Override
    public int getRed() {
        // Runs before every row access in this class, so a read or write through a Realm that
        // fails this check never reaches the row.
        realm.checkIfValid();
        // Columns store longs, so the cast keeps only the low 32 bits; a stored 4294967297L would
        // read back as 1.
        return (int) row.getLong(columnInfo.redIndex);
    }

    @Override
    public void setRed(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.redIndex, (long)value);
    }

    @Override
    public int getGreen() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.greenIndex);
    }

    @Override
    public void setGreen(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.greenIndex, (long)value);
    }

    @Override
    public int getBlue() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.blueIndex);
    }

    @Override
    public void setBlue(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.blueIndex, (long)value);
    }

    @Override
    public double getAlpha() {
        realm.checkIfValid();
        // Alpha is the only floating-point column and goes through the row's double accessors
        // instead of the long ones.
        return (double) row.getDouble(columnInfo.alphaIndex);
    }

    @Override
    public void setAlpha(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.alphaIndex, (double)value);
    }

    /**
     * Creates and defines the table only when it is absent; an existing table is returned
     * unchanged, with no check of its columns, which is validateTable's job.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ElementTitle")) {
            Table table = transaction.getTable("class_ElementTitle");
            // Columns are added in the order red, green, blue, alpha, all NOT_NULLABLE, matching
            // FIELD_NAMES and the checks in validateTable.
            table.addColumn(RealmFieldType.INTEGER, "red", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "green", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "blue", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", Table.NOT_NULLABLE);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_ElementTitle");
    }

    /**
     * Runs the checks in a fixed order: the table must exist, it must have exactly four columns,
     * and then each field in turn must be present, have the expected type and be non-nullable. The
     * first failure throws RealmMigrationNeededException naming the Realm path.
     */
    public static ElementTitleColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ElementTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ElementTitle class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ElementTitle");
        // A table with a fifth column fails here even if red, green, blue and alpha are all
        // correct.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reads the columns by position 0 to 3; the count check above guarantees that these four
        // positions exist.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, so the index used in each nullability check comes
        // from this object.
        final ElementTitleColumnInfo columnInfo = new ElementTitleColumnInfo(transaction.getPath(), table);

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
        return "class_ElementTitle";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new row, whatever update is, and sets only the keys the JSON contains; for
     * {"red":255,"alpha":0.5}, green and blue are left as the new row had them. The row is created
     * before any key is examined, so a later null still leaves that row behind with the fields
     * already set.
     */
    @SuppressWarnings("cast")
    public static ElementTitle createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ElementTitle obj = realm.createObject(ElementTitle.class);
        if (json.has("red")) {
            if (json.isNull("red")) {
                throw new IllegalArgumentException("Trying to set non-nullable field red to null.");
            } else {
                // getInt coerces numeric values, so 12.7 in the JSON is stored as 12.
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
     * Reads exactly one JSON object from the stream into a freshly created row. Keys other than
     * the four fields are skipped, and if a key repeats, its last value wins because each
     * occurrence calls the setter again.
     */
    public static ElementTitle createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ElementTitle obj = realm.createObject(ElementTitle.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("red")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token before throwing, so the reader is positioned past
                    // the offending value.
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
                // Skipping the whole value of an unknown key, nested objects included, keeps the
                // reader aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Compares Realm paths, not Realm instances, so an object from another instance opened on the
     * same file is returned as it is rather than copied.
     */
    public static ElementTitle copyOrUpdate(Realm realm, ElementTitle object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Always adds a new row and copies all four values into it. The source is mapped to the new
     * proxy in cache before the setters run.
     */
    public static ElementTitle copy(Realm realm, ElementTitle newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        ElementTitle realmObject = realm.createObject(ElementTitle.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setRed(newObject.getRed());
        realmObject.setGreen(newObject.getGreen());
        realmObject.setBlue(newObject.getBlue());
        realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    /**
     * Returns null when realmObject is null or currentDepth exceeds maxDepth; with maxDepth 0, a
     * call at depth 0 still copies. The cache lets one managed object map to a single standalone
     * copy across the traversal.
     */
    @SuppressWarnings("unchecked")
    public static ElementTitle createDetachedCopy(ElementTitle realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        ElementTitle standaloneObject;
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<ElementTitle> cachedObject = (CacheData<ElementTitle>) (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // A cached copy made at the same or a shallower depth is returned untouched. If it
                // was cached at depth 2 and is now reached at depth 1, minDepth drops to 1 and the
                // same instance has its fields copied again.
                if (currentDepth >= cachedObject.minDepth) { return cachedObject.object; }
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            } else {
                standaloneObject = new ElementTitle();
                cache.put(realmObject, new CacheData<RealmObject>(currentDepth, standaloneObject));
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
        // An invalid object yields this fixed text without touching the row. A valid one prints,
        // for example, ElementTitle = [{red:255},{green:0},{blue:0},{alpha:0.5}].
        if (!isValid()) { return "Invalid object"; }
        StringBuilder stringBuilder = new StringBuilder("ElementTitle = [");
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

    /**
     * Depends only on where the row lives, so changing a colour value never changes the hash, and
     * two proxies on the same row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves; index 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Requires the exact same class, so a standalone ElementTitle never equals a proxy even when
     * all four values match. Path and table name are compared with null-safe checks before the row
     * index.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ElementTitleRealmProxy aElementTitle = (ElementTitleRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aElementTitle.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aElementTitle.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aElementTitle.row.getIndex()) return false;

        return true;
    }

}
