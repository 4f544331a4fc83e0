/*
 * Binds a colour record, made of integer red, green and blue channels and a double alpha, to rows
 * of the "class_ButtonForegroundInactive" table. Instance accessors read and write the bound row
 * through column indices held in a column-info object, which is built from the table and passed to
 * the constructor. Static helpers create the table when it is absent (initTable) and check an
 * existing table's shape (validateTable, which also returns the column info). Other helpers build
 * managed objects from a JSONObject, a streaming JsonReader or another instance, and
 * createDetachedCopy turns a managed object into a plain, unmanaged one. Identity for equals and
 * hashCode is the realm path, the table name and the row index, not the colour values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.colorscheme.button.ButtonForegroundInactive;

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

public class ButtonForegroundInactiveRealmProxy extends ButtonForegroundInactive
    implements RealmObjectProxy {

    /**
     * Holds each field's column position, read once per table, so accessors index the row directly
     * instead of looking columns up by name on every call.
     */
    static final class ButtonForegroundInactiveColumnInfo extends ColumnInfo {

        public final long redIndex;
        public final long greenIndex;
        public final long blueIndex;
        public final long alphaIndex;

        ButtonForegroundInactiveColumnInfo(String path, Table table) {
            // The same four positions go into this name-keyed map and the final fields, so lookups
            // by name through setIndicesMap agree with the direct indices used by the accessors.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.redIndex = getValidColumnIndex(path, table, "ButtonForegroundInactive", "red");
            indicesMap.put("red", this.redIndex);
            this.greenIndex = getValidColumnIndex(path, table, "ButtonForegroundInactive", "green");
            indicesMap.put("green", this.greenIndex);
            this.blueIndex = getValidColumnIndex(path, table, "ButtonForegroundInactive", "blue");
            indicesMap.put("blue", this.blueIndex);
            this.alphaIndex = getValidColumnIndex(path, table, "ButtonForegroundInactive", "alpha");
            indicesMap.put("alpha", this.alphaIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * The constructor casts its argument to this type, so passing any other ColumnInfo subclass
     * fails at once with ClassCastException.
     */
    private final ButtonForegroundInactiveColumnInfo columnInfo;

    /**
     * Lists the fields in the same order initTable adds their columns; the list is unmodifiable,
     * so callers of getFieldNames cannot change it.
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

    ButtonForegroundInactiveRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ButtonForegroundInactiveColumnInfo) columnInfo;
    }

    /**
     * Every accessor first calls checkIfValid on the owning realm before touching the row; this
     * getter narrows the stored long to int, so a stored value beyond the int range would be
     * truncated by the cast.
     */
    @SuppressWarnings("cast")
    public int getRed() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.redIndex);
    }

    /**
     * Widening int to long loses nothing, so any int written here reads back unchanged through
     * getRed.
     */
    public void setRed(int value) {
        realm.checkIfValid();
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

    /**
     * Alpha lives in a DOUBLE column; the casts here and in setAlpha change nothing.
     */
    public double getAlpha() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.alphaIndex);
    }

    public void setAlpha(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.alphaIndex, (double) value);
    }

    /**
     * Adds the four non-nullable columns only when the table does not exist yet, which fixes their
     * order as red, green, blue, alpha; an existing table is returned without inspecting its
     * columns, so validateTable is what catches a mismatched layout.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ButtonForegroundInactive")) {
            Table table = transaction.getTable("class_ButtonForegroundInactive");
            table.addColumn(RealmFieldType.INTEGER, "red", false);
            table.addColumn(RealmFieldType.INTEGER, "green", false);
            table.addColumn(RealmFieldType.INTEGER, "blue", false);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_ButtonForegroundInactive");
    }

    /**
     * Checks, in this order, that the table exists, that it has exactly four columns, and that
     * each field is present, has the right type and is not nullable; the first mismatch throws
     * RealmMigrationNeededException carrying the realm path, and success returns the column info.
     */
    public static ButtonForegroundInactiveColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ButtonForegroundInactive")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ButtonForegroundInactive class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ButtonForegroundInactive");
        // Extra columns are rejected as well as missing ones: a table with five columns fails here
        // with "expected 4 but was 5".
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects column names and types into a map so the checks below match fields by name,
        // whatever position each column has.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The nullability checks below query the table through this object's indices, so it is
        // built before those checks run.
        final ButtonForegroundInactiveColumnInfo columnInfo = new ButtonForegroundInactiveColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("red")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'red' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Each colour channel must be an INTEGER column; a DOUBLE or STRING column named red is
        // rejected here.
        if (columnTypes.get("red") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'red' in existing Realm file.");
        }
        // Nullable columns are refused because the accessors use primitive int and cannot
        // represent a missing value.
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
        // Alpha, unlike the channels, must be DOUBLE; an INTEGER alpha column is rejected.
        if (columnTypes.get("alpha") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'alpha' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.alphaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'alpha' does support null values in the existing Realm file. Use corresponding boxed type for field 'alpha' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_ButtonForegroundInactive";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed row first, then copies only the keys present in json, so absent keys
     * keep the new row's initial values. A key that is present but null throws
     * IllegalArgumentException after the row has already been created.
     */
    public static ButtonForegroundInactive createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ButtonForegroundInactive obj = realm.createObject(ButtonForegroundInactive.class);
        if (json.has("red")) {
            if (json.isNull("red")) {
                throw new IllegalArgumentException("Trying to set non-nullable field red to null.");
            } else {
                // JSONObject.getInt accepts a number or a numeric string and throws JSONException
                // for anything else, for example "red": "bright".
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
     * Reads a single JSON object from the stream into a newly created row, matching keys one at a
     * time; unknown keys are skipped with skipValue so extra properties do not stop parsing.
     */
    public static ButtonForegroundInactive createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ButtonForegroundInactive obj = realm.createObject(ButtonForegroundInactive.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("red")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, leaving the reader positioned
                    // after the offending value rather than on it.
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
        // Consumes the closing brace; the loop above exits only when hasNext reports no more
        // names, so the reader is at the object's end here.
        reader.endObject();
        return obj;
    }

    /**
     * An object already bound to a realm with the same path is returned unchanged; anything else,
     * including an unmanaged object whose realm is null, is copied into this realm.
     */
    public static ButtonForegroundInactive copyOrUpdate(Realm realm, ButtonForegroundInactive object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Registers the new managed object in the cache, keyed by the source object, before its fields
     * are filled, then copies all four values through the accessors.
     */
    public static ButtonForegroundInactive copy(Realm realm, ButtonForegroundInactive newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        ButtonForegroundInactive realmObject = realm.createObject(ButtonForegroundInactive.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setRed(newObject.getRed());
        realmObject.setGreen(newObject.getGreen());
        realmObject.setBlue(newObject.getBlue());
        realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    /**
     * Returns null for a null input or when currentDepth exceeds maxDepth. If the object was
     * cached at a depth no deeper than the current one, that copy is reused as is. Otherwise the
     * cached copy is refilled and its minDepth lowered: an entry with minDepth 3 reached again at
     * depth 1 is rewritten and gets minDepth 1, and a later visit at depth 2 then returns it
     * directly.
     */
    public static ButtonForegroundInactive createDetachedCopy(ButtonForegroundInactive realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        ButtonForegroundInactive standaloneObject;
        if (currentDepth > maxDepth || realmObject == null) {
            standaloneObject = null;
        } else {
            CacheData<ButtonForegroundInactive> cachedObject = (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                if (currentDepth >= cachedObject.minDepth) {
                    @SuppressWarnings("unchecked")
                    ButtonForegroundInactive result = (ButtonForegroundInactive) cachedObject.object;
                    return result;
                }
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            } else {
                standaloneObject = new ButtonForegroundInactive();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
            }
            // Each read here goes through the managed getters, so a realm that is no longer valid
            // fails the copy partway rather than returning stale values.
            standaloneObject.setRed(realmObject.getRed());
            standaloneObject.setGreen(realmObject.getGreen());
            standaloneObject.setBlue(realmObject.getBlue());
            standaloneObject.setAlpha(realmObject.getAlpha());
        }
        return standaloneObject;
    }

    /**
     * Produces, for example, "ButtonForegroundInactive =
     * [{red:255},{green:0},{blue:0},{alpha:0.5}]", or "Invalid object" when isValid reports the
     * object is no longer usable.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ButtonForegroundInactive = [");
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
     * Hashes the same three parts that equals compares (realm path, table name, row index), so
     * equal proxies always share a hash code; colour values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high and low halves; row 5 adds
        // 5, and row 2^32 also adds 1 because its high bit lands in the low half.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when both have exactly this class and point at the same row of
     * the same table in a realm with the same path; two different rows holding identical colours
     * are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ButtonForegroundInactiveRealmProxy aButtonForegroundInactive = (ButtonForegroundInactiveRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aButtonForegroundInactive.realm.getPath();
        // Compares the paths in a null-safe way: two null paths count as equal, and a null path
        // never equals a non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aButtonForegroundInactive.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aButtonForegroundInactive.row.getIndex()) return false;

        return true;
    }

}
