/*
 * Maps the Shop model onto a Realm table named class_Shop, with an int id, a nullable country
 * string and single links to Delivery and Payment rows. initTable creates the table, and its link
 * targets, in a fresh file, while validateTable checks an existing file and returns the
 * ShopColumnInfo that the proxy constructor needs. The accessors then read and write the inherited
 * row through those indices, after checking the inherited realm. The JSON readers, copy and
 * createDetachedCopy fill a new row or standalone Shop field by field and recurse into the
 * Delivery and Payment proxies for the links. A cache shared through that recursion lets an object
 * reached twice be handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.modules.webshop.model.Delivery;
import com.tormelio.kurzbyjaco.modules.webshop.model.Payment;
import com.tormelio.kurzbyjaco.modules.webshop.model.Shop;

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
 * Managed view of one Shop row. Every accessor reads or writes the row through the column
 * indices in columnInfo, never fields of the superclass.
 */
public class ShopRealmProxy extends Shop
        implements RealmObjectProxy {

    /**
     * Column indices are looked up by name once per table, so the accessors keep working whatever
     * column order the file holds.
     */
    static final class ShopColumnInfo extends ColumnInfo {

        /**
         * Position of each column in the table, filled once in the constructor and read by every
         * accessor and by validateTable's nullability and link checks.
         */
        public final long idIndex;
        public final long countryIndex;
        public final long deliveryIndex;
        public final long paymentIndex;

        ShopColumnInfo(String path, Table table) {
            // The same four name-to-index pairs also go into the base class's map, so code that
            // only knows a field name can find its column.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.idIndex = getValidColumnIndex(path, table, "Shop", "id");
            indicesMap.put("id", this.idIndex);
            this.countryIndex = getValidColumnIndex(path, table, "Shop", "country");
            indicesMap.put("country", this.countryIndex);
            this.deliveryIndex = getValidColumnIndex(path, table, "Shop", "delivery");
            indicesMap.put("delivery", this.deliveryIndex);
            this.paymentIndex = getValidColumnIndex(path, table, "Shop", "payment");
            indicesMap.put("payment", this.paymentIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Fixed at construction; every getter and setter indexes the row through it.
     */
    private final ShopColumnInfo columnInfo;

    /**
     * Unmodifiable and in the same order as the columns added in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The order id, country, delivery, payment matches the order of the addColumn calls in
        // initTable.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("country");
        fieldNames.add("delivery");
        fieldNames.add("payment");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must pass the ShopColumnInfo built for this table, or the cast
     * throws ClassCastException.
     */
    ShopRealmProxy(ColumnInfo columnInfo) {
        // The incoming ColumnInfo is normally the one returned by validateTable for class_Shop.
        this.columnInfo = (ShopColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getId() {
        // Each accessor first checks that the owning Realm is still usable before it touches the
        // row.
        realm.checkIfValid();
        // The column holds a long; the int cast keeps only the low 32 bits, so a stored value
        // outside int range comes back changed.
        return (int) row.getLong(columnInfo.idIndex);
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        // The int widens to long without loss, so any int written here reads back unchanged
        // through getId.
        row.setLong(columnInfo.idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getCountry() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.countryIndex);
    }

    @Override
    public void setCountry(String value) {
        realm.checkIfValid();
        // country was added as a nullable column, so null is stored as a real null rather than as
        // an empty string.
        if (value == null) {
            row.setNull(columnInfo.countryIndex);
            return;
        }
        row.setString(columnInfo.countryIndex, value);
    }

    @Override
    public Delivery getDelivery() {
        realm.checkIfValid();
        // An unset link yields null instead of a Delivery proxy.
        if (row.isNullLink(columnInfo.deliveryIndex)) {
            return null;
        }
        // The link holds a row index in class_Delivery, which the Realm wraps in a managed
        // Delivery object.
        return realm.get(Delivery.class, row.getLink(columnInfo.deliveryIndex));
    }

    @Override
    public void setDelivery(Delivery value) {
        realm.checkIfValid();
        if (value == null) {
            // Passing null clears the link; the Delivery row it pointed at is left in place.
            row.nullifyLink(columnInfo.deliveryIndex);
            return;
        }
        // Only a managed object has a row whose index can be stored, so a standalone Delivery is
        // refused here; copy it into the Realm first.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // This compares Realm instances by reference, not by path, unlike copyOrUpdate, so an
        // object from another instance on the same file is still refused.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Only the target's row index is stored, so later edits to that Delivery show through this
        // link.
        row.setLink(columnInfo.deliveryIndex, value.row.getIndex());
    }

    @Override
    public Payment getPayment() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.paymentIndex)) {
            return null;
        }
        return realm.get(Payment.class, row.getLink(columnInfo.paymentIndex));
    }

    @Override
    public void setPayment(Payment value) {
        realm.checkIfValid();
        if (value == null) {
            // Same rules as setDelivery: null clears the link, and a non-null value must be valid
            // and belong to this exact Realm instance.
            row.nullifyLink(columnInfo.paymentIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.paymentIndex, value.row.getIndex());
    }

    /**
     * Columns are added only when the table does not exist yet; a link column needs its target
     * table, so a missing target is created first. An existing table comes back unchanged, with
     * its shape left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // The columns are added only on this branch, so the file's first run decides the table's
        // shape.
        if (!transaction.hasTable("class_Shop")) {
            Table table = transaction.getTable("class_Shop");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "country", true);
            if (!transaction.hasTable("class_Delivery")) {
                // The link column below needs the Delivery table to exist; initTable on the
                // Delivery proxy creates it, along with any tables it links to in turn.
                DeliveryRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "delivery", transaction.getTable("class_Delivery"));
            if (!transaction.hasTable("class_Payment")) {
                PaymentRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "payment", transaction.getTable("class_Payment"));
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned as is, even if its columns differ; validateTable is what
        // detects that.
        return transaction.getTable("class_Shop");
    }

    /**
     * Every failure is a RealmMigrationNeededException carrying the file path. The count must be
     * exactly 4, so an extra column fails just as a missing one does.
     */
    public static ShopColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Shop")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Shop class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Shop");
        // Checking the count first also makes the loop below, which reads only columns 0 to 3,
        // cover every column.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        // The map is keyed by column name, so each check below finds a field by name wherever it
        // sits.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The index lookups happen before the name and type checks, and the nullability checks
        // below use these indices.
        final ShopColumnInfo columnInfo = new ShopColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // id maps to a primitive int, so its column must not allow null.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("country")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'country' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("country") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'country' in existing Realm file.");
        }
        // country maps to String, which can hold null, so its column must allow null.
        if (!table.isColumnNullable(columnInfo.countryIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'country' is required. Either set @Required to field 'country' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("delivery")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'delivery' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("delivery") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Delivery' for field 'delivery'");
        }
        if (!transaction.hasTable("class_Delivery")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Delivery' for field 'delivery'");
        }
        Table table_1 = transaction.getTable("class_Delivery");
        // Beyond the column type, the table the link actually points to must have the same schema
        // as class_Delivery in this file.
        if (!table.getLinkTarget(columnInfo.deliveryIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'delivery': '" + table.getLinkTarget(columnInfo.deliveryIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("payment")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'payment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("payment") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Payment' for field 'payment'");
        }
        if (!transaction.hasTable("class_Payment")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Payment' for field 'payment'");
        }
        Table table_2 = transaction.getTable("class_Payment");
        // The payment link gets the same target-schema comparison against class_Payment.
        if (!table.getLinkTarget(columnInfo.paymentIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'payment': '" + table.getLinkTarget(columnInfo.paymentIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        return columnInfo;
    }

    /**
     * Must match the name used in initTable and validateTable.
     */
    public static String getTableName() {
        // initTable and validateTable use the same literal, so a change here has to be made in all
        // three.
        return "class_Shop";
    }

    /**
     * The list is unmodifiable, so callers cannot reorder or extend it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The object is created before any key is read, so a null value for a primitive throws after
     * the row already exists. Absent keys leave their fields at the column defaults.
     */
    public static Shop createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The update flag is only passed on to the nested Delivery and Payment calls; the Shop row
        // itself is always newly created.
        Shop obj = realm.createObject(Shop.class);
        if (json.has("id")) {
            if (json.isNull("id")) {
                // An explicit null for id is rejected, while a missing id key leaves the new row's
                // default.
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((int) json.getInt("id"));
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                obj.setCountry(null);
            } else {
                obj.setCountry((String) json.getString("country"));
            }
        }
        if (json.has("delivery")) {
            if (json.isNull("delivery")) {
                obj.setDelivery(null);
            } else {
                // A nested object becomes its own new Delivery row, which is then linked here.
                Delivery deliveryObj = DeliveryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("delivery"), update);
                obj.setDelivery(deliveryObj);
            }
        }
        if (json.has("payment")) {
            if (json.isNull("payment")) {
                obj.setPayment(null);
            } else {
                Payment paymentObj = PaymentRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("payment"), update);
                obj.setPayment(paymentObj);
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object. Keys may come in any order, and unknown keys are skipped along
     * with their values.
     */
    @SuppressWarnings("cast")
    public static Shop createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row exists before parsing starts, so malformed input can leave a partly filled Shop
        // behind.
        Shop obj = realm.createObject(Shop.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader's position is past
                    // the value when the exception leaves.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((int) reader.nextInt());
                }
            } else if (name.equals("country")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCountry(null);
                } else {
                    obj.setCountry((String) reader.nextString());
                }
            } else if (name.equals("delivery")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDelivery(null);
                } else {
                    // The nested call consumes the whole Delivery object, leaving the reader at
                    // the next key of this Shop.
                    Delivery deliveryObj = DeliveryRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setDelivery(deliveryObj);
                }
            } else if (name.equals("payment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPayment(null);
                } else {
                    Payment paymentObj = PaymentRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setPayment(paymentObj);
                }
            } else {
                // Unknown keys have their whole value skipped, including nested objects or arrays,
                // so parsing carries on at the next key.
                reader.skipValue();
            }
        }
        // This closes the Shop object, which lets a caller reading an array go on to the next
        // element.
        reader.endObject();
        return obj;
    }

    public static Shop copyOrUpdate(Realm realm, Shop object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm on the same file path is returned unchanged; a
        // standalone object, whose realm is null, or one from another file is copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Always adds a new row. Linked objects already in the cache are reused, so an object shared
     * by several parents is copied once.
     */
    public static Shop copy(Realm realm, Shop newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        Shop realmObject = realm.createObject(Shop.class);
        // The source is registered before its links are followed, so a nested copy that reaches
        // newObject again can find this row in the cache.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // The setters on the new managed row run the same checks as any other write to it.
        realmObject.setId(newObject.getId());
        realmObject.setCountry(newObject.getCountry());
        Delivery deliveryObj = newObject.getDelivery();
        if (deliveryObj != null) {
            // The cache is keyed by source object, so a Delivery already copied for another parent
            // is linked again rather than copied twice.
            Delivery cachedelivery = (Delivery) cache.get(deliveryObj);
            if (cachedelivery != null) {
                realmObject.setDelivery(cachedelivery);
            } else {
                // copyOrUpdate on the Delivery proxy returns a Delivery already in this Realm as
                // is, and copies it otherwise.
                realmObject.setDelivery(DeliveryRealmProxy.copyOrUpdate(realm, deliveryObj, update, cache));
            }
        } else {
            // Setting null explicitly leaves the new row's delivery link cleared.
            realmObject.setDelivery(null);
        }
        Payment paymentObj = newObject.getPayment();
        if (paymentObj != null) {
            Payment cachepayment = (Payment) cache.get(paymentObj);
            if (cachepayment != null) {
                realmObject.setPayment(cachepayment);
            } else {
                // Payment follows the same cache-then-copyOrUpdate path as delivery.
                realmObject.setPayment(PaymentRealmProxy.copyOrUpdate(realm, paymentObj, update, cache));
            }
        } else {
            realmObject.setPayment(null);
        }
        return realmObject;
    }

    /**
     * Returns a standalone copy, or null when the input is null or currentDepth exceeds maxDepth.
     * The cache keeps one copy per source object.
     */
    public static Shop createDetachedCopy(Shop realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Example with maxDepth 1: the Shop at depth 0 is copied, its Delivery and Payment at
        // depth 1 are copied, and their own links at depth 2 come back as null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Shop standaloneObject;
        // Entries are keyed by the managed source object and hold the shallowest depth at which
        // its copy was filled.
        CacheData<Shop> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy filled at the same or a shallower depth already reaches at least as far,
                // so it is reused as is.
                return (Shop) cachedObject.object;
            }
            standaloneObject = (Shop) cachedObject.object;
            // Example: first seen at depth 2 with maxDepth 2, its links were cut off; seen again
            // at depth 1, the same object is refilled so its links reach one level deeper.
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new Shop();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        // Fields are written on every fill, including a refill of a cached copy, so the copy
        // reflects the latest source values.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setCountry(realmObject.getCountry());
        // Deep copy of delivery
        standaloneObject.setDelivery(DeliveryRealmProxy.createDetachedCopy(realmObject.getDelivery(), currentDepth + 1, maxDepth, cache));
        // Deep copy of payment
        standaloneObject.setPayment(PaymentRealmProxy.createDetachedCopy(realmObject.getPayment(), currentDepth + 1, maxDepth, cache));
        return standaloneObject;
    }

    /**
     * Links are shown only by type name and lists only by size, so cycles cannot make it loop.
     */
    @Override
    public String toString() {
        // An invalid object, such as one whose row has been removed, is not read.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Shop = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        // Example output: Shop = [{id:3},{country:DE},{delivery:Delivery},{payment:null}].
        stringBuilder.append(getCountry() != null ? getCountry() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{delivery:");
        stringBuilder.append(getDelivery() != null ? "Delivery" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payment:");
        stringBuilder.append(getPayment() != null ? "Payment" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash of the row's identity, not its values: Realm path, table name and row index.
     */
    @Override
    public int hashCode() {
        // Path, table name and row index are the same three values equals compares, so equal
        // proxies get equal hashes.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded into an int; for example rowIndex 5 gives 5, and 4294967297
        // gives (4294967297 ^ 1) cast to int, which is 0.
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
        // The exact class must match, so a standalone Shop is never equal to a proxy, even with
        // the same field values.
        if (o == null || getClass() != o.getClass()) return false;
        ShopRealmProxy aShop = (ShopRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aShop.realm.getPath();
        // The paths are compared by value, so proxies from two Realm instances on the same file
        // can be equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aShop.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file, same table and same row index means the same row, whatever the field values
        // are.
        if (row.getIndex() != aShop.row.getIndex()) return false;

        return true;
    }

}
