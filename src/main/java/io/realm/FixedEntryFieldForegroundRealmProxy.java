/*
 * Maps FixedEntryFieldForeground objects onto a Realm table with three non-null integer columns
 * and one non-null double column: red, green, blue and alpha. The static methods create or check
 * that table, and validateTable returns the column indices that each proxy is built with and uses
 * for every getter and setter. Objects enter the table from JSON (an org.json object or an Android
 * stream) or by copying a standalone instance into a Realm, and leave it as detached standalone
 * copies. Each accessor first asks the owning Realm to confirm it is still valid, and equality and
 * hashing go by Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedEntryFieldForeground;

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

public class FixedEntryFieldForegroundRealmProxy extends FixedEntryFieldForeground
    implements RealmObjectProxy{

    /**
     * Column names in the same order initTable adds them, wrapped as unmodifiable so callers of
     * getFieldNames cannot change the shared list.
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
     * Indices resolved by validateTable for the open file; the getters and setters find column
     * positions only here, never by name.
     */
    private final FixedEntryFieldForegroundColumnInfo columnInfo;

    /**
     * The cast throws ClassCastException for any ColumnInfo other than
     * FixedEntryFieldForegroundColumnInfo.
     */
    FixedEntryFieldForegroundRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (FixedEntryFieldForegroundColumnInfo)columnInfo;
    }

    /**
     * Reads the red column of the backing row after the Realm confirms it is still usable; setRed
     * widens int to long, so every value written through it fits back into int when narrowed here.
     */
    @SuppressWarnings("cast")
    public int getRed() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.redIndex);
    }

    /**
     * Widening to long loses nothing; the column is declared INTEGER and non-nullable, so there is
     * no null case to handle.
     */
    public void setRed(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.redIndex, (long) value);
    }

    /**
     * Same pattern as getRed, on the green column index.
     */
    @SuppressWarnings("cast")
    public int getGreen() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.greenIndex);
    }

    public void setGreen(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.greenIndex, (long) value);
    }

    /**
     * Same pattern as getRed, on the blue column index.
     */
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
     * Alpha is the only DOUBLE column; the cast on the returned double changes nothing.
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
     * Creates the table with its four non-nullable columns only when the transaction does not
     * already hold it; an existing table is returned untouched, without checking its columns,
     * which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_FixedEntryFieldForeground")) {
            Table table = transaction.getTable("class_FixedEntryFieldForeground");
            table.addColumn(RealmFieldType.INTEGER, "red", false);
            table.addColumn(RealmFieldType.INTEGER, "green", false);
            table.addColumn(RealmFieldType.INTEGER, "blue", false);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_FixedEntryFieldForeground");
    }

    /**
     * Accepts an existing table only if it has exactly four columns, each with the expected name,
     * type and non-null setting; any mismatch, or a missing table, throws
     * RealmMigrationNeededException carrying the file path.
     */
    public static FixedEntryFieldForegroundColumnInfo validateTable(ImplicitTransaction transaction) {
        if(transaction.hasTable("class_FixedEntryFieldForeground")) {
            Table table = transaction.getTable("class_FixedEntryFieldForeground");
            // Checked first, so an extra column fails here even when all four expected ones are
            // present.
            if (table.getColumnCount() != 4) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
            }
            // Name-to-type map over positions 0 to 3, a count already proven above, so the checks
            // below find columns by name whatever their order in the file.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < 4; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Indices are resolved before the per-field checks because the nullability tests below
            // take a column index, not a name.
            final FixedEntryFieldForegroundColumnInfo columnInfo = new FixedEntryFieldForegroundColumnInfo(transaction.getPath(), table);

            if (!columnTypes.containsKey("red")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'red' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            // Example: a file where red was stored as DOUBLE passes the presence check and stops
            // here.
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
            // Alpha alone must be DOUBLE; red, green and blue must each be INTEGER.
            if (columnTypes.get("alpha") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'alpha' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.alphaIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'alpha' does support null values in the existing Realm file. Use corresponding boxed type for field 'alpha' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }
            return columnInfo;
        }
        // Reached only when the table is absent from the transaction.
        throw new RealmMigrationNeededException(transaction.getPath(), "The FixedEntryFieldForeground class is missing from the schema for this Realm.");
    }

    public static String getTableName() {
        return "class_FixedEntryFieldForeground";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new row first, then sets only the keys present in json; an absent key leaves that
     * field as createObject left it. A JSON null for any field throws, but by then the row exists
     * and keeps whatever fields were set before the null.
     */
    public static FixedEntryFieldForeground createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        FixedEntryFieldForeground obj = realm.createObject(FixedEntryFieldForeground.class);
            if (json.has("red")) {
                if (json.isNull("red")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field red to null.");
                } else {
                    // The org.json getInt throws JSONException for a value that cannot be read as
                    // a number.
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
     * Streams one JSON object: names may come in any order, each known name sets its field, and
     * values under unknown names are skipped, so extra keys are tolerated. The reader must sit
     * just before the object's opening brace, and the row is created before anything is read.
     */
    public static FixedEntryFieldForeground createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        FixedEntryFieldForeground obj = realm.createObject(FixedEntryFieldForeground.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("red")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token before throwing, so the reader is not left in the
                    // middle of a value.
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
                // skipValue consumes the whole value, including nested objects or arrays, which
                // keeps the reader aligned on the next name.
                reader.skipValue();
            }
        }
        // Matches beginObject and is reached only when every name was handled without a throw.
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm at the same path is returned as is; anything else,
     * whether standalone or from another file, is copied into realm as a new row.
     */
    public static FixedEntryFieldForeground copyOrUpdate(Realm realm, FixedEntryFieldForeground object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Adds a new row on every call, with no lookup of an existing one; the cast on the next line
     * relies on createObject returning a proxy instance.
     */
    public static FixedEntryFieldForeground copy(Realm realm, FixedEntryFieldForeground newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        FixedEntryFieldForeground realmObject = realm.createObject(FixedEntryFieldForeground.class);
        // The source is registered in cache, mapped to the new managed object, before its fields
        // are copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
            realmObject.setRed(newObject.getRed());
            realmObject.setGreen(newObject.getGreen());
            realmObject.setBlue(newObject.getBlue());
            realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    /**
     * Builds a plain standalone FixedEntryFieldForeground holding the row's values, returning null
     * for a null input or when currentDepth exceeds maxDepth. The cache maps each managed object
     * to its copy and to the shallowest depth at which it was copied.
     */
    public static FixedEntryFieldForeground createDetachedCopy(FixedEntryFieldForeground realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        FixedEntryFieldForeground standaloneObject;
        if ((currentDepth > maxDepth) || (realmObject == null)) {
            return null;
        }
        CacheData<FixedEntryFieldForeground> cachedObject = (CacheData<FixedEntryFieldForeground>) (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Example: first reached at depth 3, the copy is cached with minDepth 3; reached again
            // at depth 4, it is returned as is, but at depth 1 the same instance is reused,
            // minDepth drops to 1 and its fields are filled again.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            }
            standaloneObject = cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new FixedEntryFieldForeground();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
            // Runs for a new copy and for a cached one reached at a shallower depth, so anyone
            // holding the cached instance sees the refilled values.
            standaloneObject.setRed(realmObject.getRed());
            standaloneObject.setGreen(realmObject.getGreen());
            standaloneObject.setBlue(realmObject.getBlue());
            standaloneObject.setAlpha(realmObject.getAlpha());
        return standaloneObject;
    }

    /**
     * Example output: FixedEntryFieldForeground = [{red:255},{green:0},{blue:0},{alpha:1.0}]; an
     * invalid object is reported without reading the row.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FixedEntryFieldForeground = [");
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
     * Hashes the row's identity, not its field values, matching equals: start at 17, then times 31
     * plus the path hash, times 31 plus the table-name hash, times 31 plus the folded row index; a
     * null path or name adds 0.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the high and low 32 bits folds the long index into an int; example: index 5 gives
        // 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index in the same table of the same
     * Realm file; their field values never take part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a standalone FixedEntryFieldForeground is never equal
        // to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        FixedEntryFieldForegroundRealmProxy aFixedEntryFieldForeground = (FixedEntryFieldForegroundRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aFixedEntryFieldForeground.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aFixedEntryFieldForeground.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aFixedEntryFieldForeground.row.getIndex()) return false;

        return true;
    }

    /**
     * Holds the column index of each of the four fields for one opened file, each looked up
     * through getValidColumnIndex with the path, table, class name and field name.
     */
    static final class FixedEntryFieldForegroundColumnInfo extends ColumnInfo {

        public final long redIndex;
        public final long greenIndex;
        public final long blueIndex;
        public final long alphaIndex;

        FixedEntryFieldForegroundColumnInfo(String path, Table table) {
            // Sized for the four fields registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);

            this.redIndex = getValidColumnIndex(path, table, "FixedEntryFieldForeground", "red");
            indicesMap.put("red", this.redIndex);

            this.greenIndex = getValidColumnIndex(path, table, "FixedEntryFieldForeground", "green");
            indicesMap.put("green", this.greenIndex);

            this.blueIndex = getValidColumnIndex(path, table, "FixedEntryFieldForeground", "blue");
            indicesMap.put("blue", this.blueIndex);

            this.alphaIndex = getValidColumnIndex(path, table, "FixedEntryFieldForeground", "alpha");
            indicesMap.put("alpha", this.alphaIndex);

            // Hands the name-to-index pairs to the ColumnInfo base only after all four indices are
            // resolved.
            setIndicesMap(indicesMap);
        }
    }
}
