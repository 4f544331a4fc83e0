/*
 * Maps the ButtonBackgroundActive color model (three int channels and a double alpha) onto a Realm
 * table named "class_ButtonBackgroundActive". initTable creates that table when it is absent, and
 * validateTable checks an existing table and returns a ButtonBackgroundActiveColumnInfo holding
 * the column indices. The constructor needs such a column info, and every accessor uses its
 * indices to reach the bound row after confirming the realm is still valid. Static helpers fill
 * managed objects from a JSONObject, from a streaming JsonReader or from another object, and
 * createDetachedCopy builds an unmanaged copy. Equality and hashing depend on realm path, table
 * name and row index, not on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.colorscheme.button.ButtonBackgroundActive;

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
 * Overrides every accessor of ButtonBackgroundActive so that reads and writes go to the Realm row
 * instead of plain fields.
 */
public class ButtonBackgroundActiveRealmProxy extends ButtonBackgroundActive
    implements RealmObjectProxy {

    /**
     * Resolves the column index of each of the four fields once, by name, against a given table,
     * so accessors never look columns up by name.
     */
    static final class ButtonBackgroundActiveColumnInfo extends ColumnInfo {

        public final long redIndex;
        public final long greenIndex;
        public final long blueIndex;
        public final long alphaIndex;

        ButtonBackgroundActiveColumnInfo(String path, Table table) {
            // Sized for the four fields; the map passed to setIndicesMap pairs each field name
            // with the same index stored in the matching field.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);

            this.redIndex = getValidColumnIndex(path, table, "ButtonBackgroundActive", "red");
            indicesMap.put("red", this.redIndex);

            this.greenIndex = getValidColumnIndex(path, table, "ButtonBackgroundActive", "green");
            indicesMap.put("green", this.greenIndex);

            this.blueIndex = getValidColumnIndex(path, table, "ButtonBackgroundActive", "blue");
            indicesMap.put("blue", this.blueIndex);

            this.alphaIndex = getValidColumnIndex(path, table, "ButtonBackgroundActive", "alpha");
            indicesMap.put("alpha", this.alphaIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Supplies the column indices that every getter and setter passes to row.
     */
    private final ButtonBackgroundActiveColumnInfo columnInfo;

    /**
     * Lists the four fields in the same order that initTable adds their columns; callers share
     * this one unmodifiable list.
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
     * The cast throws ClassCastException if a ColumnInfo of any other subtype is passed, so
     * callers must hand over the object that validateTable returned.
     */
    ButtonBackgroundActiveRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ButtonBackgroundActiveColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getRed() {
        // Every accessor calls checkIfValid before it touches row.
        realm.checkIfValid();
        // The column holds a long, and the cast keeps only its low 32 bits: a stored 4294967296
        // would read back as 0. Values written through setRed always fit, because they start as
        // int.
        return (int) row.getLong(columnInfo.redIndex);
    }

    @Override
    public void setRed(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.redIndex, value);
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
        row.setLong(columnInfo.greenIndex, value);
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
        row.setLong(columnInfo.blueIndex, value);
    }

    @Override
    public double getAlpha() {
        realm.checkIfValid();
        // Alpha lives in a DOUBLE column, so no narrowing happens here, unlike the color channels.
        return (double) row.getDouble(columnInfo.alphaIndex);
    }

    @Override
    public void setAlpha(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.alphaIndex, value);
    }

    /**
     * Creates the table and its four columns only when it does not exist yet; an existing table is
     * returned untouched, and its shape is checked only by validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ButtonBackgroundActive")) {
            Table table = transaction.getTable("class_ButtonBackgroundActive");
            // Passing false makes each column non-nullable, which validateTable later demands of
            // existing files.
            table.addColumn(RealmFieldType.INTEGER, "red", false);
            table.addColumn(RealmFieldType.INTEGER, "green", false);
            table.addColumn(RealmFieldType.INTEGER, "blue", false);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_ButtonBackgroundActive");
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch it finds, so a file with several
     * problems reports only one per call.
     */
    public static ButtonBackgroundActiveColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ButtonBackgroundActive")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ButtonBackgroundActive class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ButtonBackgroundActive");
        // An exact count is required, so a table with a fifth column fails here even when all four
        // expected columns are present and correct.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reading only columns 0 to 3 is enough because the check above guarantees exactly four.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks below need its resolved
        // indices.
        final ButtonBackgroundActiveColumnInfo columnInfo = new ButtonBackgroundActiveColumnInfo(transaction.getPath(), table);

        // Each field goes through the same three checks in turn: the column exists, it has the
        // expected type, and it is not nullable.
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
        return "class_ButtonBackgroundActive";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new row on every call, then copies whichever of the four keys are present; absent
     * keys leave the new row's starting values. A JSON null throws IllegalArgumentException after
     * the row has been created, and fields set before that point keep their values.
     */
    @SuppressWarnings("cast")
    public static ButtonBackgroundActive createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ButtonBackgroundActive obj = realm.createObject(ButtonBackgroundActive.class);
        if (json.has("red")) {
            if (json.isNull("red")) {
                throw new IllegalArgumentException("Trying to set non-nullable field red to null.");
            } else {
                // JSONObject.getInt converts numeric values, so 12.7 is stored as 12.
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
     * Reads one JSON object from the stream into a new row. Unknown names are skipped, and a
     * repeated name overwrites the earlier value because each occurrence calls the setter again.
     */
    @SuppressWarnings("cast")
    public static ButtonBackgroundActive createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ButtonBackgroundActive obj = realm.createObject(ButtonBackgroundActive.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("red")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null before throwing, so the reader is positioned after that
                    // value if the caller catches the exception.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field red to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException when the value is not an
                    // exact int, for example 1.5.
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
                // Skips the whole value, including nested objects or arrays, so the loop stays
                // aligned on the next name.
                reader.skipValue();
            }
        }
        // Required to consume the closing brace; returning without it would leave the reader
        // inside the object.
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a realm at the same path is returned as is; an unmanaged object
     * (realm null) or one from another file is copied into this realm.
     */
    public static ButtonBackgroundActive copyOrUpdate(Realm realm, ButtonBackgroundActive object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        return object.realm != null && object.realm.getPath().equals(realm.getPath())
            ? object
            : copy(realm, object, update, cache);
    }

    /**
     * Always adds a new row, even when update is true, and reads values through the source
     * object's getters, which works for both unmanaged objects and proxies.
     */
    public static ButtonBackgroundActive copy(Realm realm, ButtonBackgroundActive newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        ButtonBackgroundActive realmObject = realm.createObject(ButtonBackgroundActive.class);
        // Records the mapping from source to new object before any values are set.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setRed(newObject.getRed());
        realmObject.setGreen(newObject.getGreen());
        realmObject.setBlue(newObject.getBlue());
        realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    /**
     * Returns null when realmObject is null or currentDepth exceeds maxDepth. The cache keys each
     * source object to its copy and the shallowest depth at which it was copied.
     */
    public static ButtonBackgroundActive createDetachedCopy(ButtonBackgroundActive realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        ButtonBackgroundActive standaloneObject;
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<ButtonBackgroundActive> cachedObject = (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // For example, with a cached minDepth of 2, a request at depth 3 returns the
                // cached copy unchanged. A request at depth 1 falls through, lowers minDepth to 1
                // and refills the values.
                if (currentDepth >= cachedObject.minDepth) { // Already copied at the same or a shallower depth
                    return cachedObject.object;
                }

                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;

            } else {
                standaloneObject = new ButtonBackgroundActive();
                // Add to cache before assigning any real values as the object graph might contain cycles
                cache.put(realmObject, new CacheData(currentDepth, standaloneObject));
            }
            // Runs for a new copy and for a reused one that is being revisited at a shallower
            // depth, so both end up with the row's current values.
            standaloneObject.setRed(realmObject.getRed());
            standaloneObject.setGreen(realmObject.getGreen());
            standaloneObject.setBlue(realmObject.getBlue());
            standaloneObject.setAlpha(realmObject.getAlpha());
            return standaloneObject;
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        // Checks validity first because the getters below would fail checkIfValid on a deleted or
        // closed object.
        if (!isValid()) {
            return "Invalid object";
        }
        // For example, it yields "ButtonBackgroundActive =
        // [{red:255},{green:0},{blue:0},{alpha:1.0}]".
        return "ButtonBackgroundActive = [" +
            "{red:" + getRed() + "}" +
            ",{green:" + getGreen() + "}" +
            ",{blue:" + getBlue() + "}" +
            ",{alpha:" + getAlpha() + "}" +
            "]";
    }

    /**
     * Two proxies bound to the same row in the same file hash alike whatever their field values,
     * which keeps this consistent with equals.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high and low halves; any index
        // below 2^32, such as 5, contributes itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact runtime class, so a plain unmanaged ButtonBackgroundActive never
        // equals a proxy, even with identical colors.
        if (o == null || getClass() != o.getClass()) return false;

        ButtonBackgroundActiveRealmProxy aButtonBackgroundActive = (ButtonBackgroundActiveRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aButtonBackgroundActive.realm.getPath();
        // Null-tolerant comparison: two null paths count as equal, and a null path never equals a
        // non-null one.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aButtonBackgroundActive.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Field values are never compared; two proxies on different rows with the same colors are
        // unequal.
        if (row.getIndex() != aButtonBackgroundActive.row.getIndex()) return false;

        return true;
    }

}
