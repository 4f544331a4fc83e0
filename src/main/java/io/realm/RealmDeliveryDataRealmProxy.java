/*
 * Maps a RealmDeliveryData object onto a table of eight nullable string columns in a Realm file.
 * validateTable checks an existing table's shape and builds the column-index holder that the
 * constructor receives, and initTable creates the table with those columns when it is absent. Each
 * accessor checks the Realm first and then reads or writes the inherited row at an index taken
 * from that holder. The static JSON, copy and detached-copy methods move values between JSON
 * input, standalone objects and managed rows through the same getters and setters. equals and
 * hashCode compare row identity, not field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.modules.webshop.model.RealmDeliveryData;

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
 * Managed view of one RealmDeliveryData row. Every accessor reads or writes the row through the column
 * indices in columnInfo, never fields of the superclass.
 */
public class RealmDeliveryDataRealmProxy extends RealmDeliveryData
        implements RealmObjectProxy {

    /**
     * Column indices are looked up by name once per table, so the accessors keep working whatever
     * column order the file holds.
     */
    static final class RealmDeliveryDataColumnInfo extends ColumnInfo {

        /**
         * Each index is the column's position as found by name in the open table, not its place in
         * initTable; each getter and setter pair below reads exactly one of these eight fields.
         */
        public final long firstNameIndex;
        public final long lastNameIndex;
        public final long emailIndex;
        public final long phoneIndex;
        public final long addressIndex;
        public final long housenrIndex;
        public final long cityIndex;
        public final long zipCodeIndex;

        /**
         * The eight lookups run in a fixed order, and each result is stored twice: in its final
         * field and, under the same field name, in the map handed on at the end.
         */
        RealmDeliveryDataColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.firstNameIndex = getValidColumnIndex(path, table, "RealmDeliveryData", "firstName");
            indicesMap.put("firstName", this.firstNameIndex);
            this.lastNameIndex = getValidColumnIndex(path, table, "RealmDeliveryData", "lastName");
            indicesMap.put("lastName", this.lastNameIndex);
            this.emailIndex = getValidColumnIndex(path, table, "RealmDeliveryData", "email");
            indicesMap.put("email", this.emailIndex);
            this.phoneIndex = getValidColumnIndex(path, table, "RealmDeliveryData", "phone");
            indicesMap.put("phone", this.phoneIndex);
            this.addressIndex = getValidColumnIndex(path, table, "RealmDeliveryData", "address");
            indicesMap.put("address", this.addressIndex);
            this.housenrIndex = getValidColumnIndex(path, table, "RealmDeliveryData", "housenr");
            indicesMap.put("housenr", this.housenrIndex);
            this.cityIndex = getValidColumnIndex(path, table, "RealmDeliveryData", "city");
            indicesMap.put("city", this.cityIndex);
            this.zipCodeIndex = getValidColumnIndex(path, table, "RealmDeliveryData", "zipCode");
            indicesMap.put("zipCode", this.zipCodeIndex);

            // setIndicesMap receives the map only after all eight entries are in it, so it never
            // sees a partial set.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once in the constructor and then only read, by every accessor on this proxy; it is the
     * only way the accessors find their columns.
     */
    private final RealmDeliveryDataColumnInfo columnInfo;

    /**
     * Unmodifiable and in the same order as the columns added in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The order here matches initTable's addColumn calls, firstName first and zipCode last.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("firstName");
        fieldNames.add("lastName");
        fieldNames.add("email");
        fieldNames.add("phone");
        fieldNames.add("address");
        fieldNames.add("housenr");
        fieldNames.add("city");
        fieldNames.add("zipCode");
        // Wrapping the list lets getFieldNames hand out this single instance without callers being
        // able to change it.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must pass the RealmDeliveryDataColumnInfo built for this table, or the cast
     * throws ClassCastException.
     */
    RealmDeliveryDataRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmDeliveryDataColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String getFirstName() {
        // The validity check runs before each row access, so a failing check stops the read before
        // the column is touched.
        realm.checkIfValid();
        // The column is nullable, so this can return null; the cast to String is redundant, which
        // is why the method suppresses cast warnings.
        return (java.lang.String) row.getString(columnInfo.firstNameIndex);
    }

    @Override
    public void setFirstName(String value) {
        realm.checkIfValid();
        // A null value is stored with setNull instead of setString and the method returns early;
        // the column can hold it because initTable creates it nullable and validateTable rejects a
        // non-nullable one.
        if (value == null) {
            row.setNull(columnInfo.firstNameIndex);
            return;
        }
        row.setString(columnInfo.firstNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getLastName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.lastNameIndex);
    }

    @Override
    public void setLastName(String value) {
        realm.checkIfValid();
        // Both JSON readers route an explicit JSON null for lastName into this branch.
        if (value == null) {
            row.setNull(columnInfo.lastNameIndex);
            return;
        }
        row.setString(columnInfo.lastNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getEmail() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.emailIndex);
    }

    @Override
    public void setEmail(String value) {
        realm.checkIfValid();
        // copy passes a null email straight from the source getter into this setter, so a null
        // survives the copy as a null column value.
        if (value == null) {
            row.setNull(columnInfo.emailIndex);
            return;
        }
        row.setString(columnInfo.emailIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getPhone() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.phoneIndex);
    }

    @Override
    public void setPhone(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.phoneIndex);
            return;
        }
        row.setString(columnInfo.phoneIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getAddress() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.addressIndex);
    }

    @Override
    public void setAddress(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.addressIndex);
            return;
        }
        row.setString(columnInfo.addressIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getHousenr() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.housenrIndex);
    }

    @Override
    public void setHousenr(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.housenrIndex);
            return;
        }
        row.setString(columnInfo.housenrIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getCity() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.cityIndex);
    }

    @Override
    public void setCity(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.cityIndex);
            return;
        }
        row.setString(columnInfo.cityIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getZipCode() {
        realm.checkIfValid();
        // Returns null when a JSON null or a copy wrote null; an absent JSON key leaves the new
        // row's default in place.
        return (java.lang.String) row.getString(columnInfo.zipCodeIndex);
    }

    @Override
    public void setZipCode(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.zipCodeIndex);
            return;
        }
        row.setString(columnInfo.zipCodeIndex, value);
    }

    /**
     * Columns are added only when the table does not exist yet; a link column needs its target
     * table, so a missing target is created first. An existing table comes back unchanged, with
     * its shape left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // getTable is called even when hasTable is false and columns are then added to its result,
        // so in this branch it yields a new empty table.
        if (!transaction.hasTable("class_RealmDeliveryData")) {
            Table table = transaction.getTable("class_RealmDeliveryData");
            // The third argument true makes each string column nullable, which the setters'
            // setNull path and validateTable's isColumnNullable checks both rely on.
            table.addColumn(RealmFieldType.STRING, "firstName", true);
            table.addColumn(RealmFieldType.STRING, "lastName", true);
            table.addColumn(RealmFieldType.STRING, "email", true);
            table.addColumn(RealmFieldType.STRING, "phone", true);
            table.addColumn(RealmFieldType.STRING, "address", true);
            table.addColumn(RealmFieldType.STRING, "housenr", true);
            table.addColumn(RealmFieldType.STRING, "city", true);
            table.addColumn(RealmFieldType.STRING, "zipCode", true);
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned as it is, even when its columns differ from the eight
        // above.
        return transaction.getTable("class_RealmDeliveryData");
    }

    /**
     * Every failure is a RealmMigrationNeededException carrying the file path. The count must be
     * exactly 8, so an extra column fails just as a missing one does.
     */
    public static RealmDeliveryDataColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmDeliveryData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmDeliveryData class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmDeliveryData");
        // The count is checked before any name, so a file with nine columns fails here with
        // "expected 8 but was 9" without reporting which column is extra.
        if (table.getColumnCount() != 8) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reading positions 0 to 7 covers every column because the count check above guarantees
        // exactly eight; the map is keyed by name so later lookups ignore column order.
        for (long i = 0; i < 8; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The holder is built before the per-field checks because the nullability tests below need
        // its indices.
        final RealmDeliveryDataColumnInfo columnInfo = new RealmDeliveryDataColumnInfo(transaction.getPath(), table);

        // Each field gets three checks in turn: present, STRING type, nullable. The first failing
        // check throws, so a file with several problems reports only the first one in this order,
        // starting from firstName.
        if (!columnTypes.containsKey("firstName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'firstName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("firstName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'firstName' in existing Realm file.");
        }
        // Here nullable is required, the opposite of a primitive column; a non-nullable string
        // column fails because the setters may write null.
        if (!table.isColumnNullable(columnInfo.firstNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'firstName' is required. Either set @Required to field 'firstName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("lastName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lastName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastName' is required. Either set @Required to field 'lastName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'email' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.emailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'email' is required. Either set @Required to field 'email' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("phone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phone' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.phoneIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'phone' is required. Either set @Required to field 'phone' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("address")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("address") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'address' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.addressIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'address' is required. Either set @Required to field 'address' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("housenr")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'housenr' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("housenr") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'housenr' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.housenrIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'housenr' is required. Either set @Required to field 'housenr' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("city")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'city' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cityIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'city' is required. Either set @Required to field 'city' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("zipCode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'zipCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("zipCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'zipCode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.zipCodeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'zipCode' is required. Either set @Required to field 'zipCode' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reached only when all 24 field checks pass; this holder is what the constructor must
        // receive.
        return columnInfo;
    }

    /**
     * Must match the name used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_RealmDeliveryData";
    }

    public static List<String> getFieldNames() {
        // Returns the same unmodifiable instance on every call.
        return FIELD_NAMES;
    }

    /**
     * The object is created before any key is read, so a null value for a primitive throws after
     * the row already exists. Absent keys leave their fields at the column defaults.
     */
    public static RealmDeliveryData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RealmDeliveryData obj = realm.createObject(RealmDeliveryData.class);
        // has separates an absent key from an explicit null: an absent key leaves the field
        // untouched, while {"firstName":null} calls setFirstName(null) and so setNull.
        if (json.has("firstName")) {
            if (json.isNull("firstName")) {
                obj.setFirstName(null);
            } else {
                obj.setFirstName((String) json.getString("firstName"));
            }
        }
        if (json.has("lastName")) {
            if (json.isNull("lastName")) {
                obj.setLastName(null);
            } else {
                obj.setLastName((String) json.getString("lastName"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                obj.setEmail(null);
            } else {
                obj.setEmail((String) json.getString("email"));
            }
        }
        if (json.has("phone")) {
            if (json.isNull("phone")) {
                obj.setPhone(null);
            } else {
                obj.setPhone((String) json.getString("phone"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                obj.setAddress(null);
            } else {
                obj.setAddress((String) json.getString("address"));
            }
        }
        if (json.has("housenr")) {
            if (json.isNull("housenr")) {
                obj.setHousenr(null);
            } else {
                obj.setHousenr((String) json.getString("housenr"));
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                obj.setCity(null);
            } else {
                obj.setCity((String) json.getString("city"));
            }
        }
        if (json.has("zipCode")) {
            if (json.isNull("zipCode")) {
                obj.setZipCode(null);
            } else {
                // On Android getString coerces non-string values, so a zipCode given as the number
                // 1234 is stored as the text "1234".
                obj.setZipCode((String) json.getString("zipCode"));
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object. Keys may come in any order, and unknown keys are skipped along
     * with their values.
     */
    @SuppressWarnings("cast")
    public static RealmDeliveryData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RealmDeliveryData obj = realm.createObject(RealmDeliveryData.class);
        // beginObject throws unless the next token starts an object, and the row has already been
        // created when it does.
        reader.beginObject();
        while (reader.hasNext()) {
            // A key that appears twice is handled twice, so the later value overwrites the earlier
            // one in the row.
            String name = reader.nextName();
            if (name.equals("firstName")) {
                // A JSON null must still be consumed with skipValue before storing null, or the
                // next nextName call would meet the null token instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFirstName(null);
                } else {
                    // nextString also accepts a number token and returns its text, so 1234 becomes
                    // "1234"; a boolean, array or object makes it throw.
                    obj.setFirstName((String) reader.nextString());
                }
            } else if (name.equals("lastName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLastName(null);
                } else {
                    obj.setLastName((String) reader.nextString());
                }
            } else if (name.equals("email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEmail(null);
                } else {
                    obj.setEmail((String) reader.nextString());
                }
            } else if (name.equals("phone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPhone(null);
                } else {
                    obj.setPhone((String) reader.nextString());
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAddress(null);
                } else {
                    obj.setAddress((String) reader.nextString());
                }
            } else if (name.equals("housenr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setHousenr(null);
                } else {
                    obj.setHousenr((String) reader.nextString());
                }
            } else if (name.equals("city")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCity(null);
                } else {
                    obj.setCity((String) reader.nextString());
                }
            } else if (name.equals("zipCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setZipCode(null);
                } else {
                    obj.setZipCode((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, leaving the reader just after this object for the
        // caller.
        reader.endObject();
        return obj;
    }

    public static RealmDeliveryData copyOrUpdate(Realm realm, RealmDeliveryData object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm with the same path is returned unchanged with no
        // new row; a standalone object has a null realm and always goes to copy. Because only
        // paths are compared, two Realm instances on the same file count as one.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Always adds a new row. Linked objects already in the cache are reused, so an object shared
     * by several parents is copied once.
     */
    public static RealmDeliveryData copy(Realm realm, RealmDeliveryData newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The new proxy goes into the cache under the source object before any field is set, so
        // the caller can map the source to its copy afterwards.
        RealmDeliveryData realmObject = realm.createObject(RealmDeliveryData.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Each value goes through the source's getter and the new row's setter, so a null string
        // reaches the setter's setNull branch.
        realmObject.setFirstName(newObject.getFirstName());
        realmObject.setLastName(newObject.getLastName());
        realmObject.setEmail(newObject.getEmail());
        realmObject.setPhone(newObject.getPhone());
        realmObject.setAddress(newObject.getAddress());
        realmObject.setHousenr(newObject.getHousenr());
        realmObject.setCity(newObject.getCity());
        realmObject.setZipCode(newObject.getZipCode());
        return realmObject;
    }

    /**
     * Returns a standalone copy, or null when the input is null or currentDepth exceeds maxDepth.
     * The cache keeps one copy per source object.
     */
    public static RealmDeliveryData createDetachedCopy(RealmDeliveryData realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // The depth check comes first: with maxDepth 0, a call at depth 0 copies and a call at
        // depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmDeliveryData standaloneObject;
        // The raw cast is needed because the cache is typed for RealmObject while this method
        // works with RealmDeliveryData.
        CacheData<RealmDeliveryData> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmDeliveryData) cachedObject.object;
            }
            standaloneObject = (RealmDeliveryData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A new standalone object is cached at the current depth before its fields are filled.
            standaloneObject = new RealmDeliveryData();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        // Both the new and the refilled case fall through to here, so all eight fields are copied
        // in either case.
        standaloneObject.setFirstName(realmObject.getFirstName());
        standaloneObject.setLastName(realmObject.getLastName());
        standaloneObject.setEmail(realmObject.getEmail());
        standaloneObject.setPhone(realmObject.getPhone());
        standaloneObject.setAddress(realmObject.getAddress());
        standaloneObject.setHousenr(realmObject.getHousenr());
        standaloneObject.setCity(realmObject.getCity());
        standaloneObject.setZipCode(realmObject.getZipCode());
        return standaloneObject;
    }

    /**
     * Links are shown only by type name and lists only by size, so cycles cannot make it loop.
     */
    @Override
    public String toString() {
        // An invalid proxy gets a fixed text, so the getters below are not called on it.
        if (!isValid()) {
            return "Invalid object";
        }
        // With only city set the result reads RealmDeliveryData =
        // [{firstName:null},{lastName:null},{email:null},{phone:null},{address:null},{housenr:null},{city:Berlin},{zipCode:null}].
        StringBuilder stringBuilder = new StringBuilder("RealmDeliveryData = [");
        stringBuilder.append("{firstName:");
        // Each getter runs twice, once for the null test and once for the value; a null field is
        // written as the text null.
        stringBuilder.append(getFirstName() != null ? getFirstName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastName:");
        stringBuilder.append(getLastName() != null ? getLastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(getEmail() != null ? getEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(getPhone() != null ? getPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(getAddress() != null ? getAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{housenr:");
        stringBuilder.append(getHousenr() != null ? getHousenr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(getCity() != null ? getCity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zipCode:");
        stringBuilder.append(getZipCode() != null ? getZipCode() : "null");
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

        // Multiply-by-31-and-add over a seed of 17; a null path or table name adds 0 for its term.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded into an int by XOR with its upper half: index 5 gives 5, while
        // index 4294967297 gives 4294967297 ^ 1 = 4294967296, which casts to 0.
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
        // getClass is compared instead of using instanceof, so a standalone RealmDeliveryData
        // never equals a proxy even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;
        RealmDeliveryDataRealmProxy aRealmDeliveryData = (RealmDeliveryDataRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmDeliveryData.realm.getPath();
        // Null-safe comparison: two null paths count as equal, one null and one non-null as
        // different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmDeliveryData.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name have matched.
        if (row.getIndex() != aRealmDeliveryData.row.getIndex()) return false;

        return true;
    }

}
