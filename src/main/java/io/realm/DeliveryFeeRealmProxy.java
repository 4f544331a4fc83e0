package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.modules.webshop.model.DeliveryFee;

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
 * Managed view of one DeliveryFee row. Every accessor reads or writes the row through the column
 * indices in columnInfo, never fields of the superclass.
 */
public class DeliveryFeeRealmProxy extends DeliveryFee
        implements RealmObjectProxy {

    /**
     * Column indices are looked up by name once per table, so the accessors keep working whatever
     * column order the file holds.
     */
    static final class DeliveryFeeColumnInfo extends ColumnInfo {

        public final long minIndex;
        public final long feeIndex;

        DeliveryFeeColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.minIndex = getValidColumnIndex(path, table, "DeliveryFee", "min");
            indicesMap.put("min", this.minIndex);
            this.feeIndex = getValidColumnIndex(path, table, "DeliveryFee", "fee");
            indicesMap.put("fee", this.feeIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final DeliveryFeeColumnInfo columnInfo;

    /**
     * Unmodifiable and in the same order as the columns added in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("min");
        fieldNames.add("fee");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must pass the DeliveryFeeColumnInfo built for this table, or the cast
     * throws ClassCastException.
     */
    DeliveryFeeRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (DeliveryFeeColumnInfo) columnInfo;
    }

    @Override
    public double getMin() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.minIndex);
    }

    @Override
    public void setMin(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.minIndex, value);
    }

    @Override
    public double getFee() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.feeIndex);
    }

    @Override
    public void setFee(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.feeIndex, value);
    }

    /**
     * Columns are added only when the table does not exist yet; a link column needs its target
     * table, so a missing target is created first. An existing table comes back unchanged, with
     * its shape left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_DeliveryFee")) {
            Table table = transaction.getTable("class_DeliveryFee");
            table.addColumn(RealmFieldType.DOUBLE, "min", false);
            table.addColumn(RealmFieldType.DOUBLE, "fee", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_DeliveryFee");
    }

    /**
     * Every failure is a RealmMigrationNeededException carrying the file path. The count must be
     * exactly 2, so an extra column fails just as a missing one does.
     */
    public static DeliveryFeeColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_DeliveryFee")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The DeliveryFee class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_DeliveryFee");
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final DeliveryFeeColumnInfo columnInfo = new DeliveryFeeColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("min")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'min' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("min") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'min' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.minIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'min' does support null values in the existing Realm file. Use corresponding boxed type for field 'min' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("fee")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fee' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fee") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'fee' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.feeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'fee' does support null values in the existing Realm file. Use corresponding boxed type for field 'fee' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    /**
     * Must match the name used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_DeliveryFee";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The object is created before any key is read, so a null value for a primitive throws after
     * the row already exists. Absent keys leave their fields at the column defaults.
     */
    public static DeliveryFee createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        DeliveryFee obj = realm.createObject(DeliveryFee.class);
        if (json.has("min")) {
            if (json.isNull("min")) {
                throw new IllegalArgumentException("Trying to set non-nullable field min to null.");
            } else {
                obj.setMin((double) json.getDouble("min"));
            }
        }
        if (json.has("fee")) {
            if (json.isNull("fee")) {
                throw new IllegalArgumentException("Trying to set non-nullable field fee to null.");
            } else {
                obj.setFee((double) json.getDouble("fee"));
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object. Keys may come in any order, and unknown keys are skipped along
     * with their values.
     */
    @SuppressWarnings("cast")
    public static DeliveryFee createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        DeliveryFee obj = realm.createObject(DeliveryFee.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("min")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field min to null.");
                } else {
                    obj.setMin((double) reader.nextDouble());
                }
            } else if (name.equals("fee")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field fee to null.");
                } else {
                    obj.setFee((double) reader.nextDouble());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static DeliveryFee copyOrUpdate(Realm realm, DeliveryFee object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Always adds a new row. Linked objects already in the cache are reused, so an object shared
     * by several parents is copied once.
     */
    public static DeliveryFee copy(Realm realm, DeliveryFee newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        DeliveryFee realmObject = realm.createObject(DeliveryFee.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setMin(newObject.getMin());
        realmObject.setFee(newObject.getFee());
        return realmObject;
    }

    /**
     * Returns a standalone copy, or null when the input is null or currentDepth exceeds maxDepth.
     * The cache keeps one copy per source object.
     */
    public static DeliveryFee createDetachedCopy(DeliveryFee realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        DeliveryFee standaloneObject;
        CacheData<DeliveryFee> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DeliveryFee) cachedObject.object;
            }
            standaloneObject = (DeliveryFee) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new DeliveryFee();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        standaloneObject.setMin(realmObject.getMin());
        standaloneObject.setFee(realmObject.getFee());
        return standaloneObject;
    }

    /**
     * Links are shown only by type name and lists only by size, so cycles cannot make it loop.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DeliveryFee = [");
        stringBuilder.append("{min:");
        stringBuilder.append(getMin());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fee:");
        stringBuilder.append(getFee());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash of the row's identity, not its values: Realm path, table name and row index.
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
     * Matches hashCode. Two proxies are equal only when they point at the same row of the same
     * table in the same file.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeliveryFeeRealmProxy aDeliveryFee = (DeliveryFeeRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aDeliveryFee.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aDeliveryFee.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aDeliveryFee.row.getIndex()) return false;

        return true;
    }

}
