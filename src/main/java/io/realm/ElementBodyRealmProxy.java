/*
 * Maps an ElementBody's four color fields onto a row of the "class_ElementBody" table: red, green
 * and blue as integer columns and alpha as a double column. The static methods create or check
 * that table's schema. validateTable returns an ElementBodyColumnInfo of resolved column indexes,
 * and the constructor casts its argument to that type. Each getter and setter then reads or writes
 * the backing row through those indexes. Other static methods fill a newly created managed object
 * from a JSONObject, a JsonReader stream or another instance, and build unmanaged copies using a
 * cache that tracks depth. Equality and hashing depend on the realm path, table name and row
 * index, not on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.colorscheme.element.ElementBody;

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

public class ElementBodyRealmProxy extends ElementBody implements RealmObjectProxy {

    /**
     * Keeps the column index of each field, resolved once, so the accessors never look a column up
     * by name.
     */
    static final class ElementBodyColumnInfo extends ColumnInfo
    {
        public final long redIndex;
        public final long greenIndex;
        public final long blueIndex;
        public final long alphaIndex;

       /**
        * Resolves each column by name through getValidColumnIndex, keeps the index in a final
        * field, and records the same name-to-index pairs in a map sized for four entries that is
        * handed to setIndicesMap.
        */
       ElementBodyColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.redIndex = getValidColumnIndex(path, table, "ElementBody", "red");
            indicesMap.put("red", this.redIndex);
            this.greenIndex = getValidColumnIndex(path, table, "ElementBody", "green");
            indicesMap.put("green", this.greenIndex);
            this.blueIndex = getValidColumnIndex(path, table, "ElementBody", "blue");
            indicesMap.put("blue", this.blueIndex);
            this.alphaIndex = getValidColumnIndex(path, table, "ElementBody", "alpha");
            indicesMap.put("alpha", this.alphaIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Supplied once by the constructor and read by every getter and setter to find its column.
     */
    private final ElementBodyColumnInfo columnInfo;

    /**
     * Holds the field names in declaration order. It is wrapped as unmodifiable because
     * getFieldNames hands this one shared list to every caller.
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
     * The cast throws ClassCastException if any other ColumnInfo subtype is passed.
     */
    ElementBodyRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ElementBodyColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getRed() {
        // Every accessor calls realm.checkIfValid() before it touches the row.
        realm.checkIfValid();
        // The column holds a long, and narrowing it to int keeps only the low 32 bits, so a stored
        // 4294967296 (2^32) reads back as 0.
        return (int) row.getLong(columnInfo.redIndex);
    }

    @Override
    public void setRed(int value) {
        realm.checkIfValid();
        // Widening int to long loses nothing, so any int written here reads back unchanged through
        // getRed.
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
    @SuppressWarnings("cast")
    public double getAlpha() {
        realm.checkIfValid();
        // alpha uses a double column, so no narrowing or widening takes place, unlike the integer
        // fields.
        return (double) row.getDouble(columnInfo.alphaIndex);
    }

    @Override
    public void setAlpha(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.alphaIndex, (double) value);
    }

    /**
     * Creates the table and its four columns only when the table is absent. An existing table is
     * returned as it is, with its columns unchecked; checking them is the job of validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_ElementBody")) {
            Table table = transaction.getTable("class_ElementBody");
            // The last argument false makes the column non-nullable, which matches the primitive
            // field type and the non-null rule validateTable enforces.
            table.addColumn(RealmFieldType.INTEGER, "red", false);
            table.addColumn(RealmFieldType.INTEGER, "green", false);
            table.addColumn(RealmFieldType.INTEGER, "blue", false);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_ElementBody");
    }

    /**
     * Checks the table in order: it exists, it has exactly four columns, then for each field its
     * presence, its type and that it is not nullable. The first mismatch throws
     * RealmMigrationNeededException carrying the file path. For example, a table with a fifth
     * column fails the count check before any name is looked at.
     */
    public static ElementBodyColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ElementBody")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                           "The ElementBody class is missing from the schema for this Realm."); 
        }
        Table table = transaction.getTable("class_ElementBody");
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // The count check above guarantees that positions 0 to 3 exist, so this map covers every
        // column.
        for (long i = 0; i <  4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks below need its resolved
        // indexes.
        final ElementBodyColumnInfo columnInfo = new ElementBodyColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("red")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                           "Missing field 'red' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn()."); 
        }
        // A column with the right name but the wrong type stops here, for example red stored as
        // DOUBLE.
        if (columnTypes.get("red") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                           "Invalid type 'int' for field 'red' in existing Realm file."); 
        }
        // A nullable column is rejected because the int field cannot represent null.
        if (table.isColumnNullable(columnInfo.redIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                           "Field 'red' does support null values in the existing Realm file. Use corresponding boxed type for field 'red' or migrate using io.realm.internal.Table.convertColumnToNotNullable()."); 
        }
        if (!columnTypes.containsKey("green")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                           "Missing field 'green' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn()."); 
        }
        if (columnTypes.get("green") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                           "Invalid type 'int' for field 'green' in existing Realm file."); 
        }
        if (table.isColumnNullable(columnInfo.greenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                           "Field 'green' does support null values in the existing Realm file. Use corresponding boxed type for field 'green' or migrate using io.realm.internal.Table.convertColumnToNotNullable()."); 
        }
        if (!columnTypes.containsKey("blue")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                           "Missing field 'blue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn()."); 
        }
        if (columnTypes.get("blue") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                           "Invalid type 'int' for field 'blue' in existing Realm file."); 
        }
        if (table.isColumnNullable(columnInfo.blueIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                           "Field 'blue' does support null values in the existing Realm file. Use corresponding boxed type for field 'blue' or migrate using io.realm.internal.Table.convertColumnToNotNullable()."); 
        }
        if (!columnTypes.containsKey("alpha")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                           "Missing field 'alpha' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn()."); 
        }
        // alpha alone must be DOUBLE, so an INTEGER alpha column fails at this point.
        if (columnTypes.get("alpha") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                           "Invalid type 'double' for field 'alpha' in existing Realm file."); 
        }
        if (table.isColumnNullable(columnInfo.alphaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                           "Field 'alpha' does support null values in the existing Realm file. Use corresponding boxed type for field 'alpha' or migrate using io.realm.internal.Table.convertColumnToNotNullable()."); 
        }
        return columnInfo;
    }

    /**
     * Must match the literal used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_ElementBody";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The managed object is created before any key is read, so a JSON error raised later happens
     * after the object exists. A missing key leaves that field at the new row's starting value. A
     * key that is present but null throws IllegalArgumentException.
     */
    public static ElementBody createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ElementBody obj = realm.createObject(ElementBody.class);
        if (json.has("red")) {
            if (json.isNull("red")) {
                throw new IllegalArgumentException("Trying to set non-nullable field red to null.");
            } else {
                // JSONObject.getInt coerces numbers, so a value such as 12.7 is stored as 12.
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
     * The reader must sit at the start of an object. Keys are matched by exact name in any order,
     * and a later duplicate key overwrites the earlier value.
     */
    public static ElementBody createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ElementBody obj = realm.createObject(ElementBody.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("red")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown, so the reader has
                    // already moved past that value.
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
                // Skips the whole value of an unknown key, nested objects and arrays included, so
                // the next nextName call lines up on a key.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, which leaves the reader just after this object.
        reader.endObject();
        return obj;
    }

    public static ElementBody copyOrUpdate(Realm realm, ElementBody object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a realm with the same path is returned unchanged. An
        // unmanaged object (realm null), or one from a different file, is copied into a new row.
        return (object.realm != null && object.realm.getPath().equals(realm.getPath())) ? object : copy(realm, object, update, cache);
    }

    public static ElementBody copy(Realm realm, ElementBody newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        ElementBody realmObject = realm.createObject(ElementBody.class);
        // Records the new managed object under its source in the caller's cache before the field
        // values are copied over.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setRed(newObject.getRed());
        realmObject.setGreen(newObject.getGreen());
        realmObject.setBlue(newObject.getBlue());
        realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    /**
     * Returns an unmanaged ElementBody holding the four values, or null when the input is null or
     * currentDepth exceeds maxDepth. For example, depth 3 with maxDepth 2 gives null. The cache
     * keeps one copy per managed source along with the lowest depth at which it was met. If that
     * source was cached at depth 1 and is met again at depth 2, the cached copy is returned
     * untouched. Met again at depth 0, the same instance is refilled and its minDepth drops to 0.
     */
    public static ElementBody createDetachedCopy(ElementBody realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        ElementBody standaloneObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        } else {
            // A raw cast, so the stored entry's type is not checked here.
            CacheData<ElementBody> cachedObject = (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // Reuse cached object or recreate it because it was encountered at a lower depth.
                if (currentDepth >= cachedObject.minDepth) {
                    return (ElementBody)cachedObject.object;
                } else {
                    standaloneObject = cachedObject.object;
                    cachedObject.minDepth = currentDepth;
                }
            } else {
                standaloneObject = new ElementBody();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
            }
            // Each value comes from a getter on the managed source, so each read goes through
            // checkIfValid and the row.
            standaloneObject.setRed(((ElementBody)realmObject).getRed());
            standaloneObject.setGreen(((ElementBody)realmObject).getGreen());
            standaloneObject.setBlue(((ElementBody)realmObject).getBlue());
            standaloneObject.setAlpha(((ElementBody)realmObject).getAlpha());
            return standaloneObject;
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns early so that the getters, which run checkIfValid, are not called on an invalid
        // object. A valid object prints as, for example, ElementBody =
        // [{red:255},{green:0},{blue:0},{alpha:1.0}].
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ElementBody = [");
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
        // Built only from the realm path, table name and row index. Proxies for the same row
        // therefore hash alike whatever their field values, and writing a field leaves the hash
        // unchanged.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR-ing its high and low halves. Index 5
        // contributes 5, and index 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes means an unmanaged ElementBody never equals a proxy, even when all
        // four values match.
        if (o == null || getClass() != o.getClass()) return false;

        ElementBodyRealmProxy aElementBody = (ElementBodyRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aElementBody.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aElementBody.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal only when they share the path, the table name and the row index.
        // Field values are never compared.
        if (row.getIndex() != aElementBody.row.getIndex()) return false;

        return true;
    }

}
