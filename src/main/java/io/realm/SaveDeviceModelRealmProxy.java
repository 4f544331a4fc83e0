/*
 * Maps the SaveDeviceModel model onto the table class_SaveDeviceModel, whose two columns are
 * object links: device points to class_Device and authentication to class_Authentication.
 * initTable creates this table, first creating any missing target table through DeviceRealmProxy
 * and AuthenticationRealmProxy. validateTable checks an existing file and returns the column
 * indices the proxy constructor expects. Getters follow the links through realm.get, and setters
 * accept only valid managed objects from the same Realm instance. JSON loading, copy and
 * createDetachedCopy each recurse into the two linked proxy classes, passing along the same Realm,
 * reader or cache so that nested objects are handled in one pass.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.user.Authentication;
import com.tormelio.kurzbyjaco.api.user.Device;
import com.tormelio.kurzbyjaco.api.user.SaveDeviceModel;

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
 * Managed view of one SaveDeviceModel row. Every accessor reads or writes the row through the column
 * indices in columnInfo, never fields of the superclass.
 */
public class SaveDeviceModelRealmProxy extends SaveDeviceModel
        implements RealmObjectProxy {

    /**
     * Looks up the indices of the two link columns once, so the link accessors can address cells
     * by long index.
     */
    static final class SaveDeviceModelColumnInfo extends ColumnInfo {

        public final long deviceIndex;
        public final long authenticationIndex;

        SaveDeviceModelColumnInfo(String path, Table table) {
            // The capacity of 2 matches the two link columns registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.deviceIndex = getValidColumnIndex(path, table, "SaveDeviceModel", "device");
            indicesMap.put("device", this.deviceIndex);
            this.authenticationIndex = getValidColumnIndex(path, table, "SaveDeviceModel", "authentication");
            indicesMap.put("authentication", this.authenticationIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Index lookup used by the four link accessors to reach the device and authentication cells of
     * row.
     */
    private final SaveDeviceModelColumnInfo columnInfo;

    /**
     * The order device, authentication matches the order in which initTable adds the link columns.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("device");
        fieldNames.add("authentication");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must pass the SaveDeviceModelColumnInfo built for this table, or the cast
     * throws ClassCastException.
     */
    SaveDeviceModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (SaveDeviceModelColumnInfo) columnInfo;
    }

    @Override
    public Device getDevice() {
        realm.checkIfValid();
        // An empty link is detected first and returns null instead of asking getLink for a target
        // row.
        if (row.isNullLink(columnInfo.deviceIndex)) {
            return null;
        }
        // getLink yields the target's row index in class_Device, and realm.get wraps that row as a
        // Device belonging to this Realm.
        return realm.get(Device.class, row.getLink(columnInfo.deviceIndex));
    }

    @Override
    public void setDevice(Device value) {
        realm.checkIfValid();
        if (value == null) {
            // null clears the link; the Device row it pointed at is left in place.
            row.nullifyLink(columnInfo.deviceIndex);
            return;
        }
        // Only a valid managed object has a row whose index can be stored in the link.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // This is a reference comparison, so a Device from another Realm instance is rejected even
        // when that instance opened the same file.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // The link cell holds only the target's row index, which getDevice later resolves through
        // class_Device.
        row.setLink(columnInfo.deviceIndex, value.row.getIndex());
    }

    @Override
    public Authentication getAuthentication() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.authenticationIndex)) {
            return null;
        }
        // Same path as getDevice: the stored row index in class_Authentication is wrapped by
        // realm.get.
        return realm.get(Authentication.class, row.getLink(columnInfo.authenticationIndex));
    }

    @Override
    public void setAuthentication(Authentication value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.authenticationIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores only the Authentication row index, once the same validity and same-Realm checks
        // as setDevice have passed.
        row.setLink(columnInfo.authenticationIndex, value.row.getIndex());
    }

    /**
     * Columns are added only when the table does not exist yet; a link column needs its target
     * table, so a missing target is created first. An existing table comes back unchanged, with
     * its shape left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_SaveDeviceModel")) {
            Table table = transaction.getTable("class_SaveDeviceModel");
            // addColumnLink needs the target table to exist, so the Device table is created first
            // when it is absent.
            if (!transaction.hasTable("class_Device")) {
                DeviceRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "device", transaction.getTable("class_Device"));
            // The same ordering rule applies to the Authentication table, which must exist before
            // its link column is added.
            if (!transaction.hasTable("class_Authentication")) {
                AuthenticationRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "authentication", transaction.getTable("class_Authentication"));
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_SaveDeviceModel");
    }

    /**
     * Every failure is a RealmMigrationNeededException carrying the file path. The count must be
     * exactly 2, so an extra column fails just as a missing one does.
     */
    public static SaveDeviceModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_SaveDeviceModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The SaveDeviceModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_SaveDeviceModel");
        // Checked before names are read, so the loop below reads only columns 0 and 1.
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // The name-to-type map lets the checks below pass whichever order the two link columns are
        // stored in.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final SaveDeviceModelColumnInfo columnInfo = new SaveDeviceModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("device")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'device' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("device") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Device' for field 'device'");
        }
        // For a link column, the target class must exist in the file before its schema can be
        // compared.
        if (!transaction.hasTable("class_Device")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Device' for field 'device'");
        }
        Table table_1 = transaction.getTable("class_Device");
        // hasSameSchema compares the table the link actually points at with class_Device, which
        // catches a link column that targets some other class.
        if (!table.getLinkTarget(columnInfo.deviceIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'device': '" + table.getLinkTarget(columnInfo.deviceIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("authentication")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'authentication' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("authentication") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Authentication' for field 'authentication'");
        }
        if (!transaction.hasTable("class_Authentication")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Authentication' for field 'authentication'");
        }
        Table table_2 = transaction.getTable("class_Authentication");
        // Same target check for authentication, this time against class_Authentication.
        if (!table.getLinkTarget(columnInfo.authenticationIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'authentication': '" + table.getLinkTarget(columnInfo.authenticationIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_SaveDeviceModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The object is created before any key is read, so a null value for a primitive throws after
     * the row already exists. Absent keys leave their fields at the column defaults.
     */
    public static SaveDeviceModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        SaveDeviceModel obj = realm.createObject(SaveDeviceModel.class);
        if (json.has("device")) {
            // An explicit JSON null clears the link. Otherwise the nested object becomes a new
            // Device row through DeviceRealmProxy, which receives the same update flag.
            if (json.isNull("device")) {
                obj.setDevice(null);
            } else {
                // getJSONObject throws JSONException when the value is not an object, and at that
                // point the SaveDeviceModel row already exists.
                Device deviceObj = DeviceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("device"), update);
                obj.setDevice(deviceObj);
            }
        }
        if (json.has("authentication")) {
            if (json.isNull("authentication")) {
                obj.setAuthentication(null);
            } else {
                Authentication authenticationObj = AuthenticationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("authentication"), update);
                obj.setAuthentication(authenticationObj);
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object. Keys may come in any order, and unknown keys are skipped along
     * with their values.
     */
    @SuppressWarnings("cast")
    public static SaveDeviceModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        SaveDeviceModel obj = realm.createObject(SaveDeviceModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("device")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDevice(null);
                } else {
                    // The nested call consumes the whole nested object, so this loop resumes at
                    // the next name in the outer object.
                    Device deviceObj = DeviceRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setDevice(deviceObj);
                }
            } else if (name.equals("authentication")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAuthentication(null);
                } else {
                    Authentication authenticationObj = AuthenticationRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setAuthentication(authenticationObj);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static SaveDeviceModel copyOrUpdate(Realm realm, SaveDeviceModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // A managed object from a Realm with the same path is returned unchanged; any other
        // object, including an unmanaged one, is copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Always adds a new row. Linked objects already in the cache are reused, so an object shared
     * by several parents is copied once.
     */
    public static SaveDeviceModel copy(Realm realm, SaveDeviceModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created and cached before the links are followed, so a cycle that leads back
        // to newObject finds this row in the cache instead of recursing again.
        SaveDeviceModel realmObject = realm.createObject(SaveDeviceModel.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        Device deviceObj = newObject.getDevice();
        if (deviceObj != null) {
            // Cache values are the managed proxies stored by earlier copy calls, and the cast
            // works because each proxy extends its model class.
            Device cachedevice = (Device) cache.get(deviceObj);
            if (cachedevice != null) {
                realmObject.setDevice(cachedevice);
            } else {
                // copyOrUpdate returns a Device that is already managed in a Realm with the same
                // path unchanged; otherwise it copies the Device into a new row.
                realmObject.setDevice(DeviceRealmProxy.copyOrUpdate(realm, deviceObj, update, cache));
            }
        } else {
            // Explicitly clears the link so that a null in the source gives an empty link on the
            // new row.
            realmObject.setDevice(null);
        }
        Authentication authenticationObj = newObject.getAuthentication();
        if (authenticationObj != null) {
            Authentication cacheauthentication = (Authentication) cache.get(authenticationObj);
            if (cacheauthentication != null) {
                realmObject.setAuthentication(cacheauthentication);
            } else {
                realmObject.setAuthentication(AuthenticationRealmProxy.copyOrUpdate(realm, authenticationObj, update, cache));
            }
        } else {
            realmObject.setAuthentication(null);
        }
        return realmObject;
    }

    public static SaveDeviceModel createDetachedCopy(SaveDeviceModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Returns null past maxDepth or for a missing object. The nested calls below rely on this
        // to stop the recursion and to handle absent links.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        SaveDeviceModel standaloneObject;
        CacheData<SaveDeviceModel> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SaveDeviceModel) cachedObject.object;
            }
            standaloneObject = (SaveDeviceModel) cachedObject.object;
            // Lowering minDepth before the nested calls lets the refill below copy links one level
            // deeper than the earlier pass did.
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new SaveDeviceModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        // Deep copy of device
        standaloneObject.setDevice(DeviceRealmProxy.createDetachedCopy(realmObject.getDevice(), currentDepth + 1, maxDepth, cache));
        // Deep copy of authentication
        standaloneObject.setAuthentication(AuthenticationRealmProxy.createDetachedCopy(realmObject.getAuthentication(), currentDepth + 1, maxDepth, cache));
        // With maxDepth 0, both nested calls start at depth 1 and return null, so the copy carries
        // no links. With maxDepth 1, the linked objects themselves are copied at depth 1.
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
        StringBuilder stringBuilder = new StringBuilder("SaveDeviceModel = [");
        stringBuilder.append("{device:");
        // Only the linked type name is printed, never the linked object's fields, so printing does
        // not follow links.
        stringBuilder.append(getDevice() != null ? "Device" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authentication:");
        stringBuilder.append(getAuthentication() != null ? "Authentication" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash of the row's identity, not its values: Realm path, table name and row index.
     */
    @Override
    public int hashCode() {
        // Uses row identity only; relinking device or authentication does not change the hash of
        // this proxy.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The XOR of the high and low halves keeps both parts of the 64-bit row index in the
        // 32-bit result.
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
        // An unmanaged SaveDeviceModel is a different class from this proxy, so it never compares
        // equal here.
        if (o == null || getClass() != o.getClass()) return false;
        SaveDeviceModelRealmProxy aSaveDeviceModel = (SaveDeviceModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aSaveDeviceModel.realm.getPath();
        // Two null paths compare equal; a null and a non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aSaveDeviceModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and same table, so the row index decides whether both proxies view one row.
        if (row.getIndex() != aSaveDeviceModel.row.getIndex()) return false;

        return true;
    }

}
