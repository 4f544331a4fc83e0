/*
 * Backs the ButtonForegroundActive model with a row in the Realm table
 * class_ButtonForegroundActive, which holds three int colour channels (red, green, blue) and a
 * double alpha. initTable creates that table when it is absent. validateTable checks the table's
 * shape and resolves its column indices into a ButtonForegroundActiveColumnInfo, which the
 * constructor takes so each accessor can read or write its column on the row after calling
 * realm.checkIfValid(). Objects enter the Realm from a JSONObject, from a streaming JsonReader, or
 * by copying another instance, and createDetachedCopy turns a row back into a standalone object.
 * equals and hashCode identify a proxy by Realm path, table name and row index, not by field
 * values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.colorscheme.button.ButtonForegroundActive;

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

public class ButtonForegroundActiveRealmProxy extends ButtonForegroundActive
        implements RealmObjectProxy {

    /**
     * Holds the column index of each of the four fields so the accessors never look columns up by
     * name; an instance is built from an existing table and passed into the proxy constructor.
     */
    static final class ButtonForegroundActiveColumnInfo extends ColumnInfo {

        public final long redIndex;
        public final long greenIndex;
        public final long blueIndex;
        public final long alphaIndex;

        ButtonForegroundActiveColumnInfo(String path, Table table) {
            // Capacity 4 matches the four fields; each entry pairs a field name with the index
            // resolved just above it, and the finished map goes to the base class through
            // setIndicesMap.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.redIndex = getValidColumnIndex(path, table, "ButtonForegroundActive", "red");
            indicesMap.put("red", this.redIndex);

            this.greenIndex = getValidColumnIndex(path, table, "ButtonForegroundActive", "green");
            indicesMap.put("green", this.greenIndex);

            this.blueIndex = getValidColumnIndex(path, table, "ButtonForegroundActive", "blue");
            indicesMap.put("blue", this.blueIndex);

            this.alphaIndex = getValidColumnIndex(path, table, "ButtonForegroundActive", "alpha");
            indicesMap.put("alpha", this.alphaIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once by the constructor; every getter and setter takes its column index from here.
     */
    private final ButtonForegroundActiveColumnInfo columnInfo;

    /**
     * Field names in declaration order, wrapped unmodifiable so that callers of getFieldNames
     * cannot change the shared list.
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
     * The cast requires the ButtonForegroundActiveColumnInfo built by validateTable; any other
     * ColumnInfo subtype fails here with a ClassCastException.
     */
    ButtonForegroundActiveRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ButtonForegroundActiveColumnInfo) columnInfo;
    }

    /**
     * The column stores a long and the cast keeps only its low 32 bits, so a stored 4294967297
     * would read back as 1; realm.checkIfValid() is called before every row access in these
     * accessors.
     */
    @SuppressWarnings("cast")
    public int getRed() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.redIndex);
    }

    /**
     * The int widens to long without loss, so any int written here reads back unchanged through
     * getRed.
     */
    public void setRed(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.redIndex, value);
    }

    /**
     * Same narrowing from long to int as getRed, on the green column.
     */
    @SuppressWarnings("cast")
    public int getGreen() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.greenIndex);
    }

    /**
     * Same widening store as setRed, on the green column.
     */
    public void setGreen(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.greenIndex, value);
    }

    /**
     * Same narrowing from long to int as getRed, on the blue column.
     */
    @SuppressWarnings("cast")
    public int getBlue() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.blueIndex);
    }

    /**
     * Same widening store as setRed, on the blue column.
     */
    public void setBlue(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.blueIndex, value);
    }

    /**
     * Alpha is the only double field; it uses the row's double accessors, so no narrowing takes
     * place.
     */
    public double getAlpha() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.alphaIndex);
    }

    public void setAlpha(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.alphaIndex, value);
    }

    /**
     * Creates the table with four columns in the order red, green, blue, alpha when it is absent,
     * and otherwise returns the existing table without inspecting its columns; checking those is
     * left to validateTable, which rejects nullable columns, consistent with the false flag passed
     * here.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ButtonForegroundActive")) {
            // Since hasTable just returned false, this getTable call yields a fresh table that the
            // following lines fill with columns.
            Table table = transaction.getTable("class_ButtonForegroundActive");
            table.addColumn(RealmFieldType.INTEGER, "red", false);
            table.addColumn(RealmFieldType.INTEGER, "green", false);
            table.addColumn(RealmFieldType.INTEGER, "blue", false);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_ButtonForegroundActive");
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch: a missing table, a column count
     * other than 4, or, for each field, a missing name, a wrong type or a nullable column. Fields
     * are checked in the order red, green, blue, alpha, so only the first problem found is
     * reported.
     */
    public static ButtonForegroundActiveColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ButtonForegroundActive")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ButtonForegroundActive class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ButtonForegroundActive");
        // An exact count is required, so one extra column fails here even when all four expected
        // fields exist.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        // Mapping each column name to its type lets the per-field checks below work whatever order
        // the columns are in.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below need its resolved
        // indices.
        final ButtonForegroundActiveColumnInfo columnInfo = new ButtonForegroundActiveColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("red")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'red' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The stored type must be INTEGER; the message names 'int', the Java type of the model
        // field.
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
        // Alpha must be stored as DOUBLE, unlike the three integer channels.
        if (columnTypes.get("alpha") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'alpha' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.alphaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'alpha' does support null values in the existing Realm file. Use corresponding boxed type for field 'alpha' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_ButtonForegroundActive";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new row first and then fills it from the keys present. A missing key leaves that
     * field at the new row's initial value, while a key holding JSON null throws
     * IllegalArgumentException after the row already exists. For example, {"red":255,"alpha":0.5}
     * sets red and alpha and leaves green and blue untouched.
     */
    @SuppressWarnings("cast")
    public static ButtonForegroundActive createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        ButtonForegroundActive obj = realm.createObject(ButtonForegroundActive.class);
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

    /**
     * Reads a single JSON object one name at a time, and the keys may come in any order. A
     * repeated key overwrites the earlier value, so {"red":1,"red":2} leaves red at 2. As in the
     * JSONObject variant, the row is created before any value is read.
     */
    @SuppressWarnings("cast")
    public static ButtonForegroundActive createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        ButtonForegroundActive obj = realm.createObject(ButtonForegroundActive.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("red")) {
                // skipValue consumes the null token before the exception is thrown, leaving the
                // reader positioned past the offending value.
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
                // Unknown names have their values skipped, so extra keys in the input are
                // tolerated rather than rejected.
                reader.skipValue();
            }
        }
        // Closes the object opened by beginObject; the stream must hold exactly one object here.
        reader.endObject();
        return obj;
    }

    /**
     * An object already bound to a Realm with the same path is returned as it is. Anything else,
     * including a standalone object whose realm is null, is copied into this Realm. The null test
     * comes first so that getPath is never called on a missing Realm.
     */
    public static ButtonForegroundActive copyOrUpdate(Realm realm, ButtonForegroundActive object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Registers the source-to-proxy mapping in the cache before copying the fields, then copies
     * all four values as plain values. The cast relies on realm.createObject returning a
     * RealmObjectProxy.
     */
    public static ButtonForegroundActive copy(Realm realm, ButtonForegroundActive newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        ButtonForegroundActive realmObject = realm.createObject(ButtonForegroundActive.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setRed(newObject.getRed());
        realmObject.setGreen(newObject.getGreen());
        realmObject.setBlue(newObject.getBlue());
        realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    /**
     * Returns null past maxDepth or for null input. A copy cached at the same or a shallower depth
     * is returned untouched; one cached deeper is reused, its minDepth lowered and its fields
     * refilled. For example, a copy cached at depth 2 and requested at depth 1 gets minDepth 1 and
     * fresh values, while a request at depth 3 returns the cached object directly.
     */
    public static ButtonForegroundActive createDetachedCopy(ButtonForegroundActive realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        ButtonForegroundActive standaloneObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<ButtonForegroundActive> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new ButtonForegroundActive();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        standaloneObject.setRed(realmObject.getRed());
        standaloneObject.setGreen(realmObject.getGreen());
        standaloneObject.setBlue(realmObject.getBlue());
        standaloneObject.setAlpha(realmObject.getAlpha());
        return standaloneObject;
    }

    /**
     * An invalid object yields a fixed string because the getters would touch its row; otherwise
     * the output looks like ButtonForegroundActive = [{red:255},{green:0},{blue:0},{alpha:1.0}].
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ButtonForegroundActive = [");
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
     * Combines the Realm path, the table name and the row index with the 17/31 scheme, matching
     * equals, so field contents never affect the hash. The long index is folded to an int by
     * XORing its upper and lower halves; a row index of 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * The getClass test means a standalone ButtonForegroundActive never equals a proxy. Two
     * proxies are equal only when they share a Realm path, table name and row index, and the
     * null-tolerant comparisons treat two null paths or two null names as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ButtonForegroundActiveRealmProxy aButtonForegroundActive = (ButtonForegroundActiveRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aButtonForegroundActive.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aButtonForegroundActive.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aButtonForegroundActive.row.getIndex()) return false;

        return true;
    }

}
