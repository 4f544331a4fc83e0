package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.modules.webshop.model.Delivery;
import com.tormelio.kurzbyjaco.modules.webshop.model.DeliveryFee;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one Delivery row. Every accessor reads or writes the row through the column
 * indices in columnInfo, never fields of the superclass.
 */
public class DeliveryRealmProxy extends Delivery
        implements RealmObjectProxy {

    /**
     * Column indices are looked up by name once per table, so the accessors keep working whatever
     * column order the file holds.
     */
    static final class DeliveryColumnInfo extends ColumnInfo {

        public final long feesIndex;

        DeliveryColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
            this.feesIndex = getValidColumnIndex(path, table, "Delivery", "fees");
            indicesMap.put("fees", this.feesIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final DeliveryColumnInfo columnInfo;
    private RealmList<DeliveryFee> feesRealmList;

    /**
     * Unmodifiable and in the same order as the columns added in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("fees");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must pass the DeliveryColumnInfo built for this table, or the cast
     * throws ClassCastException.
     */
    DeliveryRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (DeliveryColumnInfo) columnInfo;
    }

    @Override
    public RealmList<DeliveryFee> getFees() {
        realm.checkIfValid();
        // use the cached value if available
        if (feesRealmList != null) {
            return feesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.feesIndex);
            feesRealmList = new RealmList<DeliveryFee>(DeliveryFee.class, linkView, realm);
            return feesRealmList;
        }
    }

    @Override
    public void setFees(RealmList<DeliveryFee> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.feesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Columns are added only when the table does not exist yet; a link column needs its target
     * table, so a missing target is created first. An existing table comes back unchanged, with
     * its shape left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Delivery")) {
            Table table = transaction.getTable("class_Delivery");
            if (!transaction.hasTable("class_DeliveryFee")) {
                DeliveryFeeRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "fees", transaction.getTable("class_DeliveryFee"));
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_Delivery");
    }

    /**
     * Every failure is a RealmMigrationNeededException carrying the file path. The count must be
     * exactly 1, so an extra column fails just as a missing one does.
     */
    public static DeliveryColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Delivery")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Delivery class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Delivery");
        if (table.getColumnCount() != 1) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 1 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 1; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final DeliveryColumnInfo columnInfo = new DeliveryColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("fees")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fees'");
        }
        if (columnTypes.get("fees") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'DeliveryFee' for field 'fees'");
        }
        if (!transaction.hasTable("class_DeliveryFee")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_DeliveryFee' for field 'fees'");
        }
        Table table_1 = transaction.getTable("class_DeliveryFee");
        if (!table.getLinkTarget(columnInfo.feesIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'fees': '" + table.getLinkTarget(columnInfo.feesIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        return columnInfo;
    }

    /**
     * Must match the name used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_Delivery";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The object is created before any key is read, so a null value for a primitive throws after
     * the row already exists. Absent keys leave their fields at the column defaults.
     */
    public static Delivery createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        Delivery obj = realm.createObject(Delivery.class);
        if (json.has("fees")) {
            if (json.isNull("fees")) {
                obj.setFees(null);
            } else {
                obj.getFees().clear();
                JSONArray array = json.getJSONArray("fees");
                for (int i = 0; i < array.length(); i++) {
                    DeliveryFee item = DeliveryFeeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getFees().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object. Keys may come in any order, and unknown keys are skipped along
     * with their values.
     */
    @SuppressWarnings("cast")
    public static Delivery createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Delivery obj = realm.createObject(Delivery.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("fees")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFees(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DeliveryFee item = DeliveryFeeRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getFees().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static Delivery copyOrUpdate(Realm realm, Delivery object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Always adds a new row. Linked objects already in the cache are reused, so an object shared
     * by several parents is copied once.
     */
    public static Delivery copy(Realm realm, Delivery newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        Delivery realmObject = realm.createObject(Delivery.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        RealmList<DeliveryFee> feesList = newObject.getFees();
        if (feesList != null) {
            RealmList<DeliveryFee> feesRealmList = realmObject.getFees();
            for (int i = 0; i < feesList.size(); i++) {
                DeliveryFee feesItem = feesList.get(i);
                DeliveryFee cachefees = (DeliveryFee) cache.get(feesItem);
                if (cachefees != null) {
                    feesRealmList.add(cachefees);
                } else {
                    feesRealmList.add(DeliveryFeeRealmProxy.copyOrUpdate(realm, feesItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Returns a standalone copy, or null when the input is null or currentDepth exceeds maxDepth.
     * The cache keeps one copy per source object.
     */
    public static Delivery createDetachedCopy(Delivery realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Delivery standaloneObject;
        CacheData<Delivery> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Delivery) cachedObject.object;
            }
            standaloneObject = (Delivery) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new Delivery();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        // Deep copy of fees
        if (currentDepth == maxDepth) {
            standaloneObject.setFees(null);
        } else {
            RealmList<DeliveryFee> managedfeesList = realmObject.getFees();
            RealmList<DeliveryFee> standalonefeesList = new RealmList<DeliveryFee>();
            standaloneObject.setFees(standalonefeesList);
            int nextDepth = currentDepth + 1;
            int size = managedfeesList.size();
            for (int i = 0 ; i < size ; i++) {
                DeliveryFee item = DeliveryFeeRealmProxy.createDetachedCopy(managedfeesList.get(i), nextDepth, maxDepth, cache);
                standalonefeesList.add(item);
            }
        }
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
        StringBuilder stringBuilder = new StringBuilder("Delivery = [");
        stringBuilder.append("{fees:");
        stringBuilder.append("RealmList<DeliveryFee>[").append(getFees().size()).append("]");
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
        DeliveryRealmProxy aDelivery = (DeliveryRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aDelivery.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aDelivery.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aDelivery.row.getIndex()) return false;

        return true;
    }

}
