/*
 * Maps the Payment model onto a Realm table with two link-list columns: methods points to
 * RealmString rows and methodfeelist to RealmDouble rows. initTable creates the table and, when
 * needed, the target tables, and validateTable checks column count, list types and link targets
 * before returning the indices the accessors use. Creating from a JSONObject, a JsonReader or a
 * standalone object builds a new Payment row and hands each list element to the RealmString or
 * RealmDouble proxy, then links what that proxy returns. The getters keep one RealmList per proxy,
 * the setters replace the whole link list, and equals and hashCode go by row identity.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.modules.webshop.model.Payment;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmDouble;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmString;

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
 * Managed view of one Payment row. Every accessor reads or writes the row through the column
 * indices in columnInfo, never fields of the superclass.
 */
public class PaymentRealmProxy extends Payment
        implements RealmObjectProxy {

    /**
     * Column indices are looked up by name once per table, so the accessors keep working whatever
     * column order the file holds.
     */
    static final class PaymentColumnInfo extends ColumnInfo {

        /**
         * Indices of the two link-list columns, found by name so that column order in the file
         * does not matter.
         */
        public final long methodsIndex;
        public final long methodfeelistIndex;

        PaymentColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.methodsIndex = getValidColumnIndex(path, table, "Payment", "methods");
            indicesMap.put("methods", this.methodsIndex);
            this.methodfeelistIndex = getValidColumnIndex(path, table, "Payment", "methodfeelist");
            indicesMap.put("methodfeelist", this.methodfeelistIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final PaymentColumnInfo columnInfo;
    /**
     * Built on the first getter call and then returned on every later call instead of being
     * wrapped again.
     */
    private RealmList<RealmString> methodsRealmList;
    private RealmList<RealmDouble> methodfeelistRealmList;

    /**
     * Unmodifiable and in the same order as the columns added in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("methods");
        fieldNames.add("methodfeelist");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must pass the PaymentColumnInfo built for this table, or the cast
     * throws ClassCastException.
     */
    PaymentRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (PaymentColumnInfo) columnInfo;
    }

    @Override
    public RealmList<RealmString> getMethods() {
        realm.checkIfValid();
        // use the cached value if available
        if (methodsRealmList != null) {
            return methodsRealmList;
        } else {
            // The first call wraps the row's link list in a RealmList typed to RealmString and
            // bound to this proxy's Realm.
            LinkView linkView = row.getLinkList(columnInfo.methodsIndex);
            methodsRealmList = new RealmList<RealmString>(RealmString.class, linkView, realm);
            return methodsRealmList;
        }
    }

    @Override
    public void setMethods(RealmList<RealmString> value) {
        realm.checkIfValid();
        // The setter works on the row's LinkView directly, not through the cached RealmList.
        LinkView links = row.getLinkList(columnInfo.methodsIndex);
        // Existing links are cleared first, so null or an empty list leaves the column empty. For
        // example, setMethods(null) on a row with three links leaves zero.
        links.clear();
        if (value == null) {
            return;
        }
        // Elements are checked one by one as they are linked, so a bad element throws with the old
        // links gone and the earlier elements already linked.
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // This is a reference comparison: the element must be managed by this exact Realm
            // instance, not just by one open on the same file.
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // A link stores only the target row's index within its own table.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmList<RealmDouble> getMethodfeelist() {
        realm.checkIfValid();
        // use the cached value if available
        if (methodfeelistRealmList != null) {
            return methodfeelistRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.methodfeelistIndex);
            methodfeelistRealmList = new RealmList<RealmDouble>(RealmDouble.class, linkView, realm);
            return methodfeelistRealmList;
        }
    }

    @Override
    public void setMethodfeelist(RealmList<RealmDouble> value) {
        realm.checkIfValid();
        // Same steps as setMethods: clear the links, then link each valid element of this Realm by
        // its row index.
        LinkView links = row.getLinkList(columnInfo.methodfeelistIndex);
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
        if (!transaction.hasTable("class_Payment")) {
            Table table = transaction.getTable("class_Payment");
            if (!transaction.hasTable("class_RealmString")) {
                RealmStringRealmProxy.initTable(transaction);
            }
            // The link column targets the RealmString table, which exists at this point because of
            // the check just above.
            table.addColumnLink(RealmFieldType.LIST, "methods", transaction.getTable("class_RealmString"));
            if (!transaction.hasTable("class_RealmDouble")) {
                RealmDoubleRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "methodfeelist", transaction.getTable("class_RealmDouble"));
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_Payment");
    }

    /**
     * Every failure is a RealmMigrationNeededException carrying the file path. The count must be
     * exactly 2, so an extra column fails just as a missing one does.
     */
    public static PaymentColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Payment")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Payment class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Payment");
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Names and types of positions 0 and 1 are collected into a map, so the checks below do
        // not depend on column order.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the checks because the link-target comparisons below need its indices.
        final PaymentColumnInfo columnInfo = new PaymentColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("methods")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'methods'");
        }
        if (columnTypes.get("methods") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmString' for field 'methods'");
        }
        // A list column also needs its target class in the file, so a missing target table fails
        // even when the column itself is right.
        if (!transaction.hasTable("class_RealmString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmString' for field 'methods'");
        }
        Table table_1 = transaction.getTable("class_RealmString");
        // hasSameSchema compares the table the column actually links to with the RealmString
        // table, so a link to a table of a different shape fails.
        if (!table.getLinkTarget(columnInfo.methodsIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'methods': '" + table.getLinkTarget(columnInfo.methodsIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("methodfeelist")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'methodfeelist'");
        }
        if (columnTypes.get("methodfeelist") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmDouble' for field 'methodfeelist'");
        }
        if (!transaction.hasTable("class_RealmDouble")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmDouble' for field 'methodfeelist'");
        }
        Table table_2 = transaction.getTable("class_RealmDouble");
        if (!table.getLinkTarget(columnInfo.methodfeelistIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'methodfeelist': '" + table.getLinkTarget(columnInfo.methodfeelistIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        return columnInfo;
    }

    /**
     * Must match the name used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_Payment";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The object is created before any key is read, so a null value for a primitive throws after
     * the row already exists. Absent keys leave their fields at the column defaults.
     */
    public static Payment createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A new Payment row is created on every call. The update flag only reaches the element
        // proxies below.
        Payment obj = realm.createObject(Payment.class);
        if (json.has("methods")) {
            if (json.isNull("methods")) {
                // A JSON null empties the list through the setter.
                obj.setMethods(null);
            } else {
                // Clearing first makes the JSON array the whole new content. For example, an array
                // of two objects yields a list of exactly two links.
                obj.getMethods().clear();
                JSONArray array = json.getJSONArray("methods");
                for (int i = 0; i < array.length(); i++) {
                    // Each array entry must be a JSON object, or getJSONObject throws. Its row
                    // comes from the RealmString proxy with the same update flag and is then
                    // linked.
                    RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getMethods().add(item);
                }
            }
        }
        if (json.has("methodfeelist")) {
            if (json.isNull("methodfeelist")) {
                obj.setMethodfeelist(null);
            } else {
                obj.getMethodfeelist().clear();
                JSONArray array = json.getJSONArray("methodfeelist");
                for (int i = 0; i < array.length(); i++) {
                    RealmDouble item = RealmDoubleRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getMethodfeelist().add(item);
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
    public static Payment createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Payment obj = realm.createObject(Payment.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("methods")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMethods(null);
                } else {
                    // Each array element is read as one object by the element proxy's stream
                    // parser, which leaves the reader just after it, ready for the next element or
                    // the closing bracket.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element comes from RealmStringRealmProxy.createUsingJsonStream and
                        // is appended in stream order.
                        RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getMethods().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("methodfeelist")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMethodfeelist(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmDouble item = RealmDoubleRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getMethodfeelist().add(item);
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

    public static Payment copyOrUpdate(Realm realm, Payment object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        // Apart from the same-path case there is no lookup, so the source is always copied into a
        // new row, and update is only passed on for the list elements.
        return copy(realm, object, update, cache);
    }

    /**
     * Always adds a new row. Linked objects already in the cache are reused, so an object shared
     * by several parents is copied once.
     */
    public static Payment copy(Realm realm, Payment newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        Payment realmObject = realm.createObject(Payment.class);
        // The new row is put in the cache before the lists are filled, so the mapping exists
        // before any element is copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        RealmList<RealmString> methodsList = newObject.getMethods();
        // A null list on the source leaves the new row's list empty.
        if (methodsList != null) {
            RealmList<RealmString> methodsRealmList = realmObject.getMethods();
            for (int i = 0; i < methodsList.size(); i++) {
                RealmString methodsItem = methodsList.get(i);
                // The cache is looked up by the source element, and a hit is linked directly
                // instead of going through the element proxy.
                RealmString cachemethods = (RealmString) cache.get(methodsItem);
                if (cachemethods != null) {
                    methodsRealmList.add(cachemethods);
                } else {
                    // On a miss, the element and the update flag go to
                    // RealmStringRealmProxy.copyOrUpdate, and its result is linked in list order.
                    methodsRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, methodsItem, update, cache));
                }
            }
        }
        RealmList<RealmDouble> methodfeelistList = newObject.getMethodfeelist();
        if (methodfeelistList != null) {
            RealmList<RealmDouble> methodfeelistRealmList = realmObject.getMethodfeelist();
            for (int i = 0; i < methodfeelistList.size(); i++) {
                RealmDouble methodfeelistItem = methodfeelistList.get(i);
                // Same cache lookup as for methods, here for RealmDouble elements.
                RealmDouble cachemethodfeelist = (RealmDouble) cache.get(methodfeelistItem);
                if (cachemethodfeelist != null) {
                    methodfeelistRealmList.add(cachemethodfeelist);
                } else {
                    methodfeelistRealmList.add(RealmDoubleRealmProxy.copyOrUpdate(realm, methodfeelistItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Returns a standalone copy, or null when the input is null or currentDepth exceeds maxDepth.
     * The cache keeps one copy per source object.
     */
    public static Payment createDetachedCopy(Payment realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Depth is checked first. For example, maxDepth 0 allows only the Payment itself at depth
        // 0.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Payment standaloneObject;
        CacheData<Payment> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Payment) cachedObject.object;
            }
            // The cached instance is refilled in place, so earlier references to it see the new
            // lists.
            standaloneObject = (Payment) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new Payment();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        // Deep copy of methods
        if (currentDepth == maxDepth) {
            standaloneObject.setMethods(null);
        } else {
            RealmList<RealmString> managedmethodsList = realmObject.getMethods();
            RealmList<RealmString> standalonemethodsList = new RealmList<RealmString>();
            // A fresh standalone list is attached before it is filled, replacing any list the
            // cached instance held.
            standaloneObject.setMethods(standalonemethodsList);
            int nextDepth = currentDepth + 1;
            int size = managedmethodsList.size();
            for (int i = 0 ; i < size ; i++) {
                // Elements are copied one level deeper through the same cache map. An element the
                // callee returns null for is still added to the list.
                RealmString item = RealmStringRealmProxy.createDetachedCopy(managedmethodsList.get(i), nextDepth, maxDepth, cache);
                standalonemethodsList.add(item);
            }
        }
        // Deep copy of methodfeelist
        if (currentDepth == maxDepth) {
            standaloneObject.setMethodfeelist(null);
        } else {
            RealmList<RealmDouble> managedmethodfeelistList = realmObject.getMethodfeelist();
            RealmList<RealmDouble> standalonemethodfeelistList = new RealmList<RealmDouble>();
            standaloneObject.setMethodfeelist(standalonemethodfeelistList);
            int nextDepth = currentDepth + 1;
            int size = managedmethodfeelistList.size();
            for (int i = 0 ; i < size ; i++) {
                // Same depth and cache handling as for methods, with RealmDouble elements.
                RealmDouble item = RealmDoubleRealmProxy.createDetachedCopy(managedmethodfeelistList.get(i), nextDepth, maxDepth, cache);
                standalonemethodfeelistList.add(item);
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
        StringBuilder stringBuilder = new StringBuilder("Payment = [");
        stringBuilder.append("{methods:");
        // Only the size is printed. Calling getMethods here also builds the cached RealmList if
        // this is its first use.
        stringBuilder.append("RealmList<RealmString>[").append(getMethods().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{methodfeelist:");
        stringBuilder.append("RealmList<RealmDouble>[").append(getMethodfeelist().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash of the row's identity, not its values: Realm path, table name and row index.
     */
    @Override
    public int hashCode() {
        // Only identity goes into the hash: Realm path, table name and row index, none of the list
        // contents.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its high and low halves.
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
        // Comparing getClass means a plain Payment never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        PaymentRealmProxy aPayment = (PaymentRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aPayment.realm.getPath();
        // The comparison allows null: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aPayment.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same file and table with a different row index means a different stored Payment.
        if (row.getIndex() != aPayment.row.getIndex()) return false;

        return true;
    }

}
