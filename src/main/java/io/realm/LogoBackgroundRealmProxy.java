/*
 * Binds a four-field color record to a row of the Realm table "class_LogoBackground": integer red,
 * green and blue, plus a double alpha. Static methods create or check that table, and
 * validateTable returns the column-index lookup that each proxy keeps in columnInfo. The accessors
 * then read and write the inherited row through those indexes, calling realm.checkIfValid first.
 * Objects enter the Realm from a JSONObject, a JsonReader stream or another LogoBackground, and
 * each of these paths starts with realm.createObject. createDetachedCopy goes the other way,
 * copying a row into a plain LogoBackground, and equals and hashCode identify an object by Realm
 * path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.colorscheme.logo.LogoBackground;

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

public class LogoBackgroundRealmProxy extends com.tormelio.kurzbyjaco.api.colorscheme.logo.LogoBackground
    implements RealmObjectProxy {

    /**
     * Resolves each field's column position once, so accessors can address row cells by number
     * instead of looking up names on every call.
     */
    static final class LogoBackgroundColumnInfo extends ColumnInfo{

        /**
         * Column position of "red", set by the constructor and read by getRed and setRed; the
         * three fields below do the same for their own names.
         */
        public final long redIndex;

        public final long greenIndex;

        public final long blueIndex;

        public final long alphaIndex;


        /**
         * Each index comes from getValidColumnIndex with the table name "LogoBackground" and the
         * field name, and is also recorded by name in indicesMap, which setIndicesMap hands to the
         * ColumnInfo base.
         */
        LogoBackgroundColumnInfo(String path, Table table){
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);

            this.redIndex = getValidColumnIndex(path, table, "LogoBackground", "red");
            indicesMap.put("red",this.redIndex);
            this.greenIndex = getValidColumnIndex(path, table, "LogoBackground", "green");
            indicesMap.put("green",this.greenIndex);
            this.blueIndex = getValidColumnIndex(path, table, "LogoBackground", "blue");
            indicesMap.put("blue",this.blueIndex);
            this.alphaIndex = getValidColumnIndex(path, table, "LogoBackground", "alpha");
            indicesMap.put("alpha",this.alphaIndex);

            setIndicesMap(indicesMap);
        }

    }
    /**
     * Shared per-table lookup set at construction; the accessors depend on it for every read and
     * write.
     */
    private final LogoBackgroundColumnInfo columnInfo;
    /**
     * Field names in declaration order, wrapped unmodifiable so callers of getFieldNames cannot
     * change the shared list.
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
     * The cast requires the ColumnInfo passed in to be a LogoBackgroundColumnInfo, such as the one
     * validateTable returns; any other subclass throws ClassCastException here.
     */
    LogoBackgroundRealmProxy(ColumnInfo columnInfo) {
        super();
        this.columnInfo = (LogoBackgroundColumnInfo)columnInfo;
    }

    @SuppressWarnings("cast")
    public int getRed() {
        // Every accessor checks validity first, so a read or write on an invalid Realm fails
        // before row is touched.
        realm.checkIfValid();
        // The column holds a long and the int cast keeps only the low 32 bits: a stored 4294967301
        // (2^32 + 5) reads back as 5. Values written through setRed start as int and so round-trip
        // unchanged.
        return (int) row.getLong(columnInfo.redIndex);
    }

    public void setRed(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.redIndex, value);
    }

    @SuppressWarnings("cast")
    public int getGreen() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.greenIndex);
    }

    public void setGreen(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.greenIndex, value);
    }

    @SuppressWarnings("cast")
    public int getBlue() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.blueIndex);
    }

    public void setBlue(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.blueIndex, value);
    }

    public double getAlpha() {
        realm.checkIfValid();
        // alpha lives in a DOUBLE column, so unlike the color channels it needs no narrowing.
        return (double) row.getDouble(columnInfo.alphaIndex);
    }

    public void setAlpha(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.alphaIndex, value);
    }

    /**
     * Adds the table and its four columns only when the table is absent; an existing table is
     * returned without checking its columns, which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_LogoBackground")) {
            Table table = transaction.getTable("class_LogoBackground");
            // The false argument makes the column non-nullable, matching the primitive field and
            // the nullability checks in validateTable.
            table.addColumn(RealmFieldType.INTEGER, "red", false);
            table.addColumn(RealmFieldType.INTEGER, "green", false);
            table.addColumn(RealmFieldType.INTEGER, "blue", false);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_LogoBackground");
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch, in this order: missing table,
     * wrong column count, then for each field a missing name, a wrong type or a nullable column.
     */
    public static LogoBackgroundColumnInfo validateTable(ImplicitTransaction transaction){
        if(!transaction.hasTable("class_LogoBackground")){
            throw new RealmMigrationNeededException(transaction.getPath(), "The LogoBackground class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_LogoBackground");
        // Exactly four columns are required, so an extra column fails here even when the four
        // expected ones are correct.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps column names to types so each field can be checked by name regardless of its
        // position.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests need each field's column
        // index.
        final LogoBackgroundColumnInfo columnInfo = new LogoBackgroundColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("red")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'red' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("red") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'red' in existing Realm file.");
        }
        // A nullable column is rejected because the primitive int field has no way to hold null.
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
        return "class_LogoBackground";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static com.tormelio.kurzbyjaco.api.colorscheme.logo.LogoBackground createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row exists before any key is read; keys absent from json leave that field at the new
        // row's initial value.
        com.tormelio.kurzbyjaco.api.colorscheme.logo.LogoBackground obj = realm.createObject(com.tormelio.kurzbyjaco.api.colorscheme.logo.LogoBackground.class);
        // Only an explicit JSON null throws; a missing key is simply skipped.
        if (json.has("red")) {
            if (json.isNull("red")) {
                throw new IllegalArgumentException("Trying to set non-nullable field red to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number.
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
    public static com.tormelio.kurzbyjaco.api.colorscheme.logo.LogoBackground createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.tormelio.kurzbyjaco.api.colorscheme.logo.LogoBackground obj = realm.createObject(com.tormelio.kurzbyjaco.api.colorscheme.logo.LogoBackground.class);
        // Consumes exactly one JSON object, so the reader must be positioned at its opening brace.
        reader.beginObject();
        while (reader.hasNext()) {
            // Names match case-sensitively, and any other key has its whole value skipped in the
            // final branch, nested objects included.
            String name = reader.nextName();
            if (name.equals("red")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before throwing, leaving the reader past that value.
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
        reader.endObject();
        return obj;
    }

    /**
     * An object already held by a Realm at the same path is returned as is. Otherwise, including a
     * standalone object whose realm is null, its values go into a new row.
     */
    public static com.tormelio.kurzbyjaco.api.colorscheme.logo.LogoBackground copyOrUpdate(Realm realm, com.tormelio.kurzbyjaco.api.colorscheme.logo.LogoBackground object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static com.tormelio.kurzbyjaco.api.colorscheme.logo.LogoBackground copy(Realm realm, com.tormelio.kurzbyjaco.api.colorscheme.logo.LogoBackground newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        com.tormelio.kurzbyjaco.api.colorscheme.logo.LogoBackground realmObject = realm.createObject(com.tormelio.kurzbyjaco.api.colorscheme.logo.LogoBackground.class);
        // The source is mapped to its new proxy before its fields are copied; the cast relies on
        // createObject returning a proxy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setRed(newObject.getRed());
        realmObject.setGreen(newObject.getGreen());
        realmObject.setBlue(newObject.getBlue());
        realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    /**
     * Copies a managed object into a standalone one, and the shared cache makes an object reached
     * twice yield a single copy. Going past maxDepth returns null: with maxDepth 1, a call at
     * currentDepth 2 gets null.
     */
    public static com.tormelio.kurzbyjaco.api.colorscheme.logo.LogoBackground createDetachedCopy(com.tormelio.kurzbyjaco.api.colorscheme.logo.LogoBackground realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        com.tormelio.kurzbyjaco.api.colorscheme.logo.LogoBackground standaloneObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<com.tormelio.kurzbyjaco.api.colorscheme.logo.LogoBackground> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an entry cached at minDepth 3 that is met again at depth 3 or
                // deeper is returned unchanged. Met at depth 1, the same copy is kept, minDepth
                // drops to 1, and its fields are refilled below.
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // Standalone object not in cache. Create a new object and update the cache.
            standaloneObject = new com.tormelio.kurzbyjaco.api.colorscheme.logo.LogoBackground();
            cache.put(realmObject, new CacheData<RealmObject>(currentDepth, standaloneObject));
        }
                // Runs both for a fresh copy and for a cached copy reached at a shallower depth.
                standaloneObject.setRed(realmObject.getRed());
                standaloneObject.setGreen(realmObject.getGreen());
                standaloneObject.setBlue(realmObject.getBlue());
                standaloneObject.setAlpha(realmObject.getAlpha());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // Checked first because the getters call checkIfValid and would throw on an invalid
        // object.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces, for example, LogoBackground = [{red:255},{green:0},{blue:0},{alpha:0.5}].
        StringBuilder stringBuilder = new StringBuilder("LogoBackground = [");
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
        // The hash comes from where the row lives, not from its colors, so two rows with equal
        // values hash differently, which agrees with equals.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long currentRowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its two halves; for index 5 the high
        // half is 0, so the term is 5.
        result = 31 * result + (int) (currentRowIndex ^ (currentRowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means only another LogoBackgroundRealmProxy can be equal; a standalone
        // LogoBackground with the same values never is.
        if (o == null || getClass() != o.getClass()) return false;

        LogoBackgroundRealmProxy aLogoBackground = (LogoBackgroundRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aLogoBackground.realm.getPath();
        // A null-tolerant comparison in which two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aLogoBackground.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same Realm and table but a different row index means a different stored object, even
        // when every field matches.
        if (row.getIndex() != aLogoBackground.row.getIndex()) return false;

        return true;
    }

}
