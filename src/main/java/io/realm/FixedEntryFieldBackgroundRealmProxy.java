/*
 * Binds a colour record with three int channels (red, green, blue) and a double alpha to rows of
 * the Realm table class_FixedEntryFieldBackground. Static helpers create or check that table's
 * schema. validateTable returns the column-index holder the constructor needs, so the schema must
 * be validated before a proxy is built, and the accessors then read through those indices. Objects
 * enter the database from a JSON object, a JSON stream or a copy of another instance, and leave it
 * as standalone copies through createDetachedCopy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedEntryFieldBackground;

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

public class FixedEntryFieldBackgroundRealmProxy extends FixedEntryFieldBackground
        implements RealmObjectProxy {

    /**
     * Field names in declaration order, wrapped read-only so callers of getFieldNames cannot alter
     * the shared list.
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
     * Column positions resolved once per schema; every accessor indexes the row through these
     * instead of looking up column names on each call.
     */
    private final FixedEntryFieldBackgroundColumnInfo columnInfo;

    /**
     * The argument is cast without a check, so passing any ColumnInfo other than the one built by
     * validateTable fails with ClassCastException.
     */
    FixedEntryFieldBackgroundRealmProxy(ColumnInfo columnInfo) {
        super();
        this.columnInfo = (FixedEntryFieldBackgroundColumnInfo)columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getRed() {
        // Validity is checked before each row access so that a stale Realm is reported by
        // checkIfValid rather than surfacing from the row read itself.
        realm.checkIfValid();
        // Integer columns hold 64-bit longs; the narrowing cast keeps only the low 32 bits, so a
        // stored 4294967297 would read back as 1.
        return (int) row.getLong(columnInfo.redIndex);
    }

    @Override
    public void setRed(int value) {
        realm.checkIfValid();
        // Widening int to long is lossless, so any value written here reads back unchanged through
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
    public double getAlpha() {
        realm.checkIfValid();
        // Alpha is stored as a native double column, so no narrowing or widening happens on either
        // path.
        return (double) row.getDouble(columnInfo.alphaIndex);
    }

    @Override
    public void setAlpha(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.alphaIndex, (double) value);
    }

    /**
     * Creates the table with four non-nullable columns only when it is absent; an existing table
     * is returned as it is, with its columns left unchecked, since that is validateTable's job.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FixedEntryFieldBackground")) {
            Table table = transaction.getTable("class_FixedEntryFieldBackground");
            // Columns are added in the same order as FIELD_NAMES, and the false flag makes each
            // one non-nullable, matching what validateTable later demands.
            table.addColumn(RealmFieldType.INTEGER, "red", false);
            table.addColumn(RealmFieldType.INTEGER, "green", false);
            table.addColumn(RealmFieldType.INTEGER, "blue", false);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_FixedEntryFieldBackground");
    }

    /**
     * Checks an existing file's table against this model and returns the resolved column indices;
     * each mismatch raises RealmMigrationNeededException carrying the file path, so the file must
     * be migrated before this class can be used with it.
     */
    public static FixedEntryFieldBackgroundColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FixedEntryFieldBackground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The FixedEntryFieldBackground class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_FixedEntryFieldBackground");
        // Exactly four columns are required, so an extra column is as fatal as a missing one.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        // The name-to-type map lets each field be checked by name, independent of where its column
        // sits in the file.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because nullability below is queried by column index;
        // the constructor resolves each index by name.
        final FixedEntryFieldBackgroundColumnInfo columnInfo = new FixedEntryFieldBackgroundColumnInfo(transaction.getPath(), table);

        // Each field passes three checks in turn: present, of the expected type, and not nullable.
        // A file whose red column is a nullable INTEGER passes the first two and fails the third.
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
        return "class_FixedEntryFieldBackground";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed object first, then copies only the keys present in the JSON; absent
     * keys leave the new row's default values. An explicit null throws, because none of the four
     * columns accepts null, and the row created at the top already exists when that happens.
     */
    @SuppressWarnings("cast")
    public static FixedEntryFieldBackground createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        FixedEntryFieldBackground obj = realm.createObject(FixedEntryFieldBackground.class);
        if (json.has("red")) {
            if (json.isNull("red")) {
                throw new IllegalArgumentException("Trying to set non-nullable field red to null.");
            } else {
                // getInt accepts numbers and numeric strings and drops fractions, so a JSON value
                // of 12.7 is stored as 12.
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
     * Reads one JSON object from the stream. Fields are applied in the order they appear, a
     * repeated key overwrites the earlier value, and unknown keys are skipped.
     */
    public static FixedEntryFieldBackground createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        FixedEntryFieldBackground obj = realm.createObject(FixedEntryFieldBackground.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("red")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is not left
                    // positioned on it.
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
                // Skipping the value of an unrecognised key keeps the reader aligned on the next
                // name, nested objects included.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader sits just after this object, for
        // example at the next element of an array.
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm at the same path is returned unchanged. Anything else,
     * including an unmanaged instance whose realm is null, is copied into a new row.
     */
    public static FixedEntryFieldBackground copyOrUpdate(Realm realm, FixedEntryFieldBackground object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static FixedEntryFieldBackground copy(Realm realm, FixedEntryFieldBackground newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        FixedEntryFieldBackground realmObject = realm.createObject(FixedEntryFieldBackground.class);
        // The source is mapped to its new managed proxy before the fields are copied, so the cache
        // can link each source object to the row created for it.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setRed(newObject.getRed());
        realmObject.setGreen(newObject.getGreen());
        realmObject.setBlue(newObject.getBlue());
        realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    /**
     * Builds an unmanaged copy holding plain field values, and returns null past maxDepth or for a
     * null input. The cache maps each source to its copy together with the shallowest depth it was
     * copied at, so a copy made at the same or a shallower depth is reused as it is.
     */
    public static FixedEntryFieldBackground createDetachedCopy(FixedEntryFieldBackground realmObject, int currentDepth, int maxDepth,  Map<RealmObject, CacheData<RealmObject>> cache) {
        FixedEntryFieldBackground standaloneObject;
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<FixedEntryFieldBackground> cachedObject = (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // Suppose the entry was cached at minDepth 2 and is reached again at depth 1: 1 is
                // not >= 2, so the cached instance is refilled and its minDepth lowered to 1. A
                // visit at depth 3 simply returns the cached copy.
                if (currentDepth >= (cachedObject).minDepth) {
                    return  (cachedObject).object;
                }
                standaloneObject = (cachedObject).object;
                (cachedObject).minDepth = currentDepth;
            } else {
                standaloneObject = new FixedEntryFieldBackground();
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
        // An invalid object's row can no longer be read, so a placeholder is returned instead of
        // calling the getters, which would fail their validity check.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces text such as FixedEntryFieldBackground =
        // [{red:255},{green:0},{blue:0},{alpha:1.0}].
        StringBuilder stringBuilder = new StringBuilder("FixedEntryFieldBackground = [");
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
        // Identity is the Realm path, table name and row index, not the colour values. Two proxies
        // of the same row therefore hash equally, while equal colours stored in different rows
        // generally do not.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high half into its low half; for
        // index 5 the high half is zero and this term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes rather than using instanceof means only proxies of this exact class
        // can be equal, so a standalone FixedEntryFieldBackground never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        FixedEntryFieldBackgroundRealmProxy aFixedEntryFieldBackground = (FixedEntryFieldBackgroundRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aFixedEntryFieldBackground.realm.getPath();
        // Null-tolerant comparison: two null paths count as equal, while a null path never equals
        // a non-null one. The table-name check below follows the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aFixedEntryFieldBackground.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Path and table alone would match every row of the table, so the row index is what
        // finally separates one record from another.
        if (row.getIndex() != aFixedEntryFieldBackground.row.getIndex()) return false;

        return true;
    }

    /**
     * Holds the column index of each field for one table. The indices are resolved once at
     * construction and also published through setIndicesMap as a name-to-index map.
     */
    static final class FixedEntryFieldBackgroundColumnInfo extends ColumnInfo {

        public final long redIndex;
        public final long greenIndex;
        public final long blueIndex;
        public final long alphaIndex;

        FixedEntryFieldBackgroundColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            // getValidColumnIndex receives the path and class name so that a column missing from
            // the file can be reported against that file and model.
            this.redIndex = getValidColumnIndex(path, table, "FixedEntryFieldBackground", "red");
            indicesMap.put("red", this.redIndex);
            this.greenIndex = getValidColumnIndex(path, table, "FixedEntryFieldBackground", "green");
            indicesMap.put("green", this.greenIndex);
            this.blueIndex = getValidColumnIndex(path, table, "FixedEntryFieldBackground", "blue");
            indicesMap.put("blue", this.blueIndex);
            this.alphaIndex = getValidColumnIndex(path, table, "FixedEntryFieldBackground", "alpha");
            indicesMap.put("alpha", this.alphaIndex);

            // The map is handed over only after all four indices are resolved, so it holds every
            // field at once.
            setIndicesMap(indicesMap);
        }
    }
}
