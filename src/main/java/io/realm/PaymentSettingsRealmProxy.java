package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.instance.payment.PaymentSettings;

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
 * Managed view of one PaymentSettings row. Every accessor reads or writes the row through the column
 * indices in columnInfo, never fields of the superclass.
 */
public class PaymentSettingsRealmProxy extends PaymentSettings
        implements RealmObjectProxy {

    /**
     * Column indices are looked up by name once per table, so the accessors keep working whatever
     * column order the file holds.
     */
    static final class PaymentSettingsColumnInfo extends ColumnInfo {

        public final long symbolIndex;

        PaymentSettingsColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
            this.symbolIndex = getValidColumnIndex(path, table, "PaymentSettings", "symbol");
            indicesMap.put("symbol", this.symbolIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final PaymentSettingsColumnInfo columnInfo;

    /**
     * Unmodifiable and in the same order as the columns added in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("symbol");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must pass the PaymentSettingsColumnInfo built for this table, or the cast
     * throws ClassCastException.
     */
    PaymentSettingsRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (PaymentSettingsColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String getSymbol() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.symbolIndex);
    }

    @Override
    public void setSymbol(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.symbolIndex);
            return;
        }
        row.setString(columnInfo.symbolIndex, value);
    }

    /**
     * Columns are added only when the table does not exist yet; a link column needs its target
     * table, so a missing target is created first. An existing table comes back unchanged, with
     * its shape left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_PaymentSettings")) {
            Table table = transaction.getTable("class_PaymentSettings");
            table.addColumn(RealmFieldType.STRING, "symbol", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_PaymentSettings");
    }

    /**
     * Every failure is a RealmMigrationNeededException carrying the file path. The count must be
     * exactly 1, so an extra column fails just as a missing one does.
     */
    public static PaymentSettingsColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_PaymentSettings")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The PaymentSettings class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_PaymentSettings");
        if (table.getColumnCount() != 1) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 1 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 1; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final PaymentSettingsColumnInfo columnInfo = new PaymentSettingsColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("symbol")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'symbol' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("symbol") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'symbol' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.symbolIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'symbol' is required. Either set @Required to field 'symbol' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    /**
     * Must match the name used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_PaymentSettings";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The object is created before any key is read, so a null value for a primitive throws after
     * the row already exists. Absent keys leave their fields at the column defaults.
     */
    public static PaymentSettings createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        PaymentSettings obj = realm.createObject(PaymentSettings.class);
        if (json.has("symbol")) {
            if (json.isNull("symbol")) {
                obj.setSymbol(null);
            } else {
                obj.setSymbol((String) json.getString("symbol"));
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object. Keys may come in any order, and unknown keys are skipped along
     * with their values.
     */
    @SuppressWarnings("cast")
    public static PaymentSettings createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        PaymentSettings obj = realm.createObject(PaymentSettings.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("symbol")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSymbol(null);
                } else {
                    obj.setSymbol((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static PaymentSettings copyOrUpdate(Realm realm, PaymentSettings object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Always adds a new row. Linked objects already in the cache are reused, so an object shared
     * by several parents is copied once.
     */
    public static PaymentSettings copy(Realm realm, PaymentSettings newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        PaymentSettings realmObject = realm.createObject(PaymentSettings.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setSymbol(newObject.getSymbol());
        return realmObject;
    }

    /**
     * Returns a standalone copy, or null when the input is null or currentDepth exceeds maxDepth.
     * The cache keeps one copy per source object.
     */
    public static PaymentSettings createDetachedCopy(PaymentSettings realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        PaymentSettings standaloneObject;
        CacheData<PaymentSettings> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PaymentSettings) cachedObject.object;
            }
            standaloneObject = (PaymentSettings) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new PaymentSettings();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        standaloneObject.setSymbol(realmObject.getSymbol());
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
        StringBuilder stringBuilder = new StringBuilder("PaymentSettings = [");
        stringBuilder.append("{symbol:");
        stringBuilder.append(getSymbol() != null ? getSymbol() : "null");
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
        PaymentSettingsRealmProxy aPaymentSettings = (PaymentSettingsRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aPaymentSettings.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aPaymentSettings.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aPaymentSettings.row.getIndex()) return false;

        return true;
    }

}
