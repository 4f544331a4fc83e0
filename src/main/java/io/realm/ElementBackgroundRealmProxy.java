/*
 * Maps the four colour fields of ElementBackground (red, green and blue as integer columns, alpha
 * as a double column) onto rows of the Realm table "class_ElementBackground". validateTable checks
 * the stored schema and resolves each column's index into an ElementBackgroundColumnInfo. The
 * constructor takes that info, and every accessor then uses it to read or write the inherited row
 * after checking that the realm is still valid. Static helpers create the table, build new rows
 * from a JSONObject or a JsonReader, copy unmanaged objects into a realm and make detached copies.
 * equals and hashCode treat two proxies as the same when they point at the same row, whatever
 * their field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.colorscheme.element.ElementBackground;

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

public class ElementBackgroundRealmProxy extends ElementBackground
    implements RealmObjectProxy {

    /**
     * Holds the column index of each field for one table. It keeps them twice: once as typed
     * fields for fast accessor use, and once as a name-to-index map handed to setIndicesMap.
     */
    static final class ElementBackgroundColumnInfo extends ColumnInfo {

        public final long redIndex;
        public final long greenIndex;
        public final long blueIndex;
        public final long alphaIndex;

        ElementBackgroundColumnInfo(String path, Table table) {
            // The capacity of 4 matches the four fields added below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.redIndex = getValidColumnIndex(path, table, "ElementBackground", "red");
            indicesMap.put("red", this.redIndex);
            this.greenIndex = getValidColumnIndex(path, table, "ElementBackground", "green");
            indicesMap.put("green", this.greenIndex);
            this.blueIndex = getValidColumnIndex(path, table, "ElementBackground", "blue");
            indicesMap.put("blue", this.blueIndex);
            this.alphaIndex = getValidColumnIndex(path, table, "ElementBackground", "alpha");
            indicesMap.put("alpha", this.alphaIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once in the constructor. Each getter and setter takes its column index from here instead
     * of looking it up by name.
     */
    private final ElementBackgroundColumnInfo columnInfo;

    /**
     * Lists the field names in the same order that initTable adds the columns. The list is wrapped
     * unmodifiable because getFieldNames hands out this one shared instance.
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
     * The cast throws ClassCastException if any other ColumnInfo subclass is passed in.
     */
    ElementBackgroundRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ElementBackgroundColumnInfo)columnInfo;
    }

    @SuppressWarnings("cast")
    public int getRed() {
        // The validity check runs before the row is touched, so a closed or invalid realm fails
        // here and not inside the row read.
        realm.checkIfValid();
        // The column stores a long and the cast keeps only its low 32 bits. A stored value of
        // 4294967551 (2^32 + 255) would read back as 255, while values written through setRed
        // always round-trip exactly.
        return (int) row.getLong(columnInfo.redIndex);
    }

    public void setRed(int value) {
        realm.checkIfValid();
        // Widening int to long is lossless, so any int is stored as given, negatives included.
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

    @SuppressWarnings("cast")
    public double getAlpha() {
        realm.checkIfValid();
        // Alpha lives in a DOUBLE column, so no narrowing happens on read or write.
        return (double) row.getDouble(columnInfo.alphaIndex);
    }

    public void setAlpha(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.alphaIndex, (double) value);
    }

    /**
     * Adds the four non-nullable columns only when the table does not exist yet. An existing table
     * is returned as it stands, and validateTable is what checks its shape.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ElementBackground")) {
            Table table = transaction.getTable("class_ElementBackground");
            table.addColumn(RealmFieldType.INTEGER, "red", false);
            table.addColumn(RealmFieldType.INTEGER, "green", false);
            table.addColumn(RealmFieldType.INTEGER, "blue", false);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_ElementBackground");
    }

    /**
     * Stops at the first mismatch with a RealmMigrationNeededException carrying the realm path.
     * The checks run in this order: the table exists, it has exactly 4 columns, then for each
     * field its presence, its type and its non-nullability.
     */
    public static ElementBackgroundColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ElementBackground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ElementBackground class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ElementBackground");
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // The exact-count check above guarantees this loop visits every column, so a name missing
        // from the map really is absent from the table.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below need the resolved
        // column indices.
        final ElementBackgroundColumnInfo columnInfo = new ElementBackgroundColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("red")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'red' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("red") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'red' in existing Realm file.");
        }
        // The Java field is a primitive int, which cannot hold null, so a nullable column is
        // rejected.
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
        // Alpha goes through the same three checks but must be DOUBLE rather than INTEGER.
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
        return "class_ElementBackground";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static ElementBackground createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A new row is created on every call before any key is read. Keys absent from json leave
        // the new row's default values, and a null value throws IllegalArgumentException after the
        // row already exists.
        ElementBackground obj = realm.createObject(ElementBackground.class);
        if (json.has("red")) {
            if (json.isNull("red")) {
                throw new IllegalArgumentException("Trying to set non-nullable field red to null.");
            } else {
                // json.getInt accepts an int or a value that can be coerced to one, such as a
                // numeric string, and throws JSONException otherwise.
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
    public static ElementBackground createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Reads exactly one JSON object from the stream. If a key appears twice, the later value
        // overwrites the earlier one because each match simply calls the setter again.
        ElementBackground obj = realm.createObject(ElementBackground.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("red")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown, so the reader
                    // sits just past that value.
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
                // Unknown names are skipped along with their whole value, including nested objects
                // and arrays, so extra JSON keys do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object.
        reader.endObject();
        return obj;
    }

    public static ElementBackground copyOrUpdate(Realm realm, ElementBackground object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a realm at the same path is returned unchanged. An
        // unmanaged object has a null realm and always falls through to copy.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static ElementBackground copy(Realm realm, ElementBackground newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        ElementBackground realmObject = realm.createObject(ElementBackground.class);
        // The source is recorded against its new proxy before the fields are copied. The cast
        // relies on createObject returning the proxy subclass.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setRed(newObject.getRed());
        realmObject.setGreen(newObject.getGreen());
        realmObject.setBlue(newObject.getBlue());
        realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    /**
     * Makes a plain ElementBackground holding the row's current values. It returns null when
     * realmObject is null or currentDepth exceeds maxDepth; for example, with maxDepth 2 a call at
     * depth 3 yields null. The cache avoids a second copy of the same object. A cached copy made
     * at depth 1 is returned as is for a request at depth 2. A copy cached at depth 2 but
     * requested at depth 1 is reused, its minDepth is lowered to 1, and its fields are filled
     * again.
     */
    public static ElementBackground createDetachedCopy(ElementBackground realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        ElementBackground standaloneObject;
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<ElementBackground> cachedObject = (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                if (currentDepth >= cachedObject.minDepth) {
                    return cachedObject.object;
                } else {
                    standaloneObject = cachedObject.object;
                    cachedObject.minDepth = currentDepth;
                }
            } else {
                standaloneObject = new ElementBackground();
                cache.put(realmObject, new CacheData(currentDepth, standaloneObject));
            }
            // Runs both for a fresh object and for a reused cached one, so a reused copy picks up
            // the row's current values.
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
        // An invalid row is reported without reading any field, since the getters would throw on
        // it.
        if (!isValid()) {
            return "Invalid object";
        }
        // For red 255, green 0, blue 0 and alpha 0.5 this builds "ElementBackground =
        // [{red:255},{green:0},{blue:0},{alpha:0.5}]".
        StringBuilder stringBuilder = new StringBuilder("ElementBackground = [");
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
        // The hash is based on identity, not on field values, which keeps it consistent with
        // equals. Two proxies for the same row in the same realm file hash alike even if their
        // colours changed between calls.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its high and low halves. Row 5
        // contributes 5, and row 2^32 + 5 contributes 4 (5 XOR 1).
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object o) {
        if (this == o) return true;
        // Matching is by exact class, so a proxy never equals an unmanaged ElementBackground even
        // when every colour value is the same.
        if (o == null || getClass() != o.getClass()) return false;

        ElementBackgroundRealmProxy aElementBackground = (ElementBackgroundRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aElementBackground.realm.getPath();
        // The paths are compared null-safely: two null paths match, while one null and one
        // non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aElementBackground.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Only after realm path and table name agree does the row index decide equality.
        if (row.getIndex() != aElementBackground.row.getIndex()) return false;

        return true;
    }

}
