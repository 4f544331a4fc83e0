/*
 * Stores a colour record with three integer channels and a double alpha in a Realm table row
 * instead of Java fields. The overridden getters and setters read and write the proxy's bound row
 * through column indexes held in a column-info object, which validateTable builds after checking
 * the table's schema. initTable creates the four non-nullable columns when the table is absent.
 * The static factories fill a new managed object from a JSONObject, a streaming JsonReader or an
 * unmanaged instance, and createDetachedCopy copies the other way into a plain object. equals and
 * hashCode compare realm path, table name and row index, not field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedColorGrey;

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
 * Subclass of the model whose accessors are rerouted to the row, so each get or set touches the
 * database, and each one first calls realm.checkIfValid.
 */
public class FixedColorGreyRealmProxy extends FixedColorGrey implements RealmObjectProxy {

    /**
     * Resolved column indexes shared by every accessor; the constructor casts whatever ColumnInfo
     * it receives, so anything other than a FixedColorGreyColumnInfo fails there with a
     * ClassCastException.
     */
    private final FixedColorGreyColumnInfo columnInfo;

    /**
     * Field names in the same order as the columns initTable adds; the list is wrapped as
     * unmodifiable so callers of getFieldNames cannot alter it.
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
     * Package-private; the column info passed in is expected to come from validateTable for the
     * same table.
     */
    FixedColorGreyRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (FixedColorGreyColumnInfo) columnInfo;
    }

    @Override
    public int getRed() {
        realm.checkIfValid();
        // Integer columns hold 64-bit longs, so the cast keeps only the low 32 bits; values
        // written through setRed fit in an int and come back unchanged.
        return (int) row.getLong(columnInfo.redIndex);
    }

    @Override
    public void setRed(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.redIndex, value);
    }

    @Override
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
        return (double) row.getDouble(columnInfo.alphaIndex);
    }

    @Override
    public void setAlpha(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.alphaIndex, value);
    }

    /**
     * Builds the table only when it is absent; an existing table is returned as it is with no
     * schema check, which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FixedColorGrey")) {
            Table table = transaction.getTable("class_FixedColorGrey");
            // The third argument false makes each column non-nullable, matching the primitive int
            // and double fields and the nullability checks in validateTable.
            table.addColumn(RealmFieldType.INTEGER, "red", false);
            table.addColumn(RealmFieldType.INTEGER, "green", false);
            table.addColumn(RealmFieldType.INTEGER, "blue", false);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_FixedColorGrey");
    }

    /**
     * Fails with RealmMigrationNeededException on the first mismatch: the table is absent, the
     * column count is not exactly 4, or a field is missing, has the wrong type or is nullable. On
     * success it returns the column info used to construct proxies.
     */
    public static FixedColorGreyColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FixedColorGrey")) {
            throw new RealmMigrationNeededException(transaction.getPath(),"The FixedColorGrey class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_FixedColorGrey");
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reading exactly four columns is safe because the count was just checked; a column under
        // any other name leaves one expected name absent from the map, which the checks below
        // report.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indexes are resolved here, before the per-field name and type checks below, and
        // those checks then use the resolved indexes for their nullability tests.
        final FixedColorGreyColumnInfo columnInfo = new FixedColorGreyColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("red")) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Missing field 'red' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("red") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Invalid type 'int' for field 'red' in existing Realm file.");
        }
        // A nullable column cannot map onto the primitive int field, so it is rejected even though
        // its name and type match.
        if (table.isColumnNullable(columnInfo.redIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Field 'red' does support null values in the existing Realm file. Use corresponding boxed type for field 'red' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("green")) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Missing field 'green' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("green") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Invalid type 'int' for field 'green' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.greenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Field 'green' does support null values in the existing Realm file. Use corresponding boxed type for field 'green' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("blue")) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Missing field 'blue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("blue") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Invalid type 'int' for field 'blue' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.blueIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Field 'blue' does support null values in the existing Realm file. Use corresponding boxed type for field 'blue' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("alpha")) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Missing field 'alpha' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("alpha") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Invalid type 'double' for field 'alpha' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.alphaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),"Field 'alpha' does support null values in the existing Realm file. Use corresponding boxed type for field 'alpha' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_FixedColorGrey";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new object, whatever the value of update. Absent keys leave that field as
     * createObject initialised it. An explicit JSON null throws, but by then the object exists and
     * any earlier fields in the order red, green, blue, alpha have been written.
     */
    @SuppressWarnings("cast")
    public static FixedColorGrey createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The object is created before any key is read, so every call adds a row even if parsing
        // later fails.
        FixedColorGrey obj = realm.createObject(FixedColorGrey.class);
        if (json.has("red")) {
            if (json.isNull("red")) {
                throw new IllegalArgumentException("Trying to set non-nullable field red to null.");
            } else {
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
     * The reader must be positioned at the start of a JSON object; the whole object is consumed,
     * and names other than the four fields are skipped with their values.
     */
    public static FixedColorGrey createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        FixedColorGrey obj = realm.createObject(FixedColorGrey.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("red")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is past that value
                    // when the exception leaves.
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
                // Unknown keys are skipped whole, including nested objects or arrays, so the loop
                // stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a realm with the same path is returned as is; an unmanaged
     * object (realm null) or one from another realm file is copied into this realm.
     */
    public static FixedColorGrey copyOrUpdate(Realm realm, FixedColorGrey object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Always adds a new row and copies all four values into it from the source's getters.
     */
    public static FixedColorGrey copy(Realm realm, FixedColorGrey newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        FixedColorGrey realmObject = realm.createObject(FixedColorGrey.class);
        // The source is mapped to its managed copy before its fields are copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setRed(newObject.getRed());
        realmObject.setGreen(newObject.getGreen());
        realmObject.setBlue(newObject.getBlue());
        realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    /**
     * Produces a plain unmanaged FixedColorGrey; the depth arguments and cache bound the copy and
     * reuse results for objects already seen.
     */
    public static FixedColorGrey createDetachedCopy(FixedColorGrey realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        FixedColorGrey standaloneObject;
        // Beyond the depth limit the result is null; for example with maxDepth 0, depth 0 copies
        // and depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        } else {
            CacheData<FixedColorGrey> cachedObject = (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // A cached copy made at an equal or shallower depth is reused without rereading;
                // if it was cached at depth 2 and is reached again at depth 1, the same instance
                // is refilled and its minDepth lowered to 1.
                if (currentDepth >= cachedObject.minDepth) {
                    return cachedObject.object;
                }
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            } else {
                standaloneObject = new FixedColorGrey();
                cache.put(realmObject, new CacheData<RealmObject>(currentDepth, standaloneObject));
            }
            standaloneObject.setRed(realmObject.getRed());
            standaloneObject.setGreen(realmObject.getGreen());
            standaloneObject.setBlue(realmObject.getBlue());
            standaloneObject.setAlpha(realmObject.getAlpha());
            return standaloneObject;
        }
    }

    @Override
    public String toString() {
        // Avoids calling the getters, which begin with realm.checkIfValid, on an object that is no
        // longer valid.
        if (!isValid()) {
            return "Invalid object";
        }
        return "FixedColorGrey = [" +
                "{red:" + getRed() +
                "}," +
                "{green:" + getGreen() +
                "}," +
                "{blue:" + getBlue() +
                "}," +
                "{alpha:" + getAlpha() +
                "}]";
    }

    /**
     * Identity-based hash matching equals: two rows holding the same colour hash differently,
     * while two proxies for the same row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its high and low halves, so a row index of
        // 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared, so a proxy never equals a plain FixedColorGrey or any other
        // subclass, whatever their values.
        if (o == null || getClass() != o.getClass()) return false;

        FixedColorGreyRealmProxy aFixedColorGrey = (FixedColorGreyRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aFixedColorGrey.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aFixedColorGrey.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal only when path, table name and row index all match, which is what hashCode
        // combines.
        if (row.getIndex() != aFixedColorGrey.row.getIndex()) return false;

        return true;
    }

    /**
     * Looks up each field's column index by name once per table, so the accessors can use fixed
     * longs instead of name lookups.
     */
    static final class FixedColorGreyColumnInfo extends ColumnInfo {

        public final long redIndex;
        public final long greenIndex;
        public final long blueIndex;
        public final long alphaIndex;

        FixedColorGreyColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);

            this.redIndex = getValidColumnIndex(path, table, "FixedColorGrey", "red");
            indicesMap.put("red", redIndex);

            this.greenIndex = getValidColumnIndex(path, table, "FixedColorGrey", "green");
            indicesMap.put("green", greenIndex);

            this.blueIndex = getValidColumnIndex(path, table, "FixedColorGrey", "blue");
            indicesMap.put("blue", blueIndex);

            this.alphaIndex = getValidColumnIndex(path, table, "FixedColorGrey", "alpha");
            indicesMap.put("alpha", alphaIndex);

            // Registers the name-to-index map with the base class; the individual index fields
            // above are what the accessors read.
            setIndicesMap(indicesMap);
        }
    }
}
