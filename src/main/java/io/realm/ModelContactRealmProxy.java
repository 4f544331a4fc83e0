/*
 * Maps the ModelContact model onto a table named class_ModelContact, which has nine nullable
 * string columns and two non-null double columns. initTable creates that table in a file that
 * lacks it. validateTable checks an existing table and returns the column indices that each proxy
 * instance keeps for its accessors. Every accessor first checks the inherited realm and then reads
 * or writes the inherited row at one of those indices. The static JSON, copy and detached-copy
 * helpers call createObject or a plain constructor and fill the result through the same setters,
 * so their values pass through the accessor code.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.modules.contact.ModelContact;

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
 * Managed view of one ModelContact row. Every accessor reads or writes the row through the column
 * indices in columnInfo, never fields of the superclass.
 */
public class ModelContactRealmProxy extends ModelContact
        implements RealmObjectProxy {

    /**
     * Column indices are looked up by name once per table, so the accessors keep working whatever
     * column order the file holds.
     */
    static final class ModelContactColumnInfo extends ColumnInfo {

        /**
         * One index per persisted field, each fixed at construction; the accessors and the
         * nullability checks in validateTable read them by field.
         */
        public final long nameIndex;
        public final long addressIndex;
        public final long postalcodeIndex;
        public final long cityIndex;
        public final long countryIndex;
        public final long emailIndex;
        public final long mobileIndex;
        public final long phoneIndex;
        public final long commentIndex;
        public final long latitudeIndex;
        public final long longitudeIndex;

        /**
         * Each index is looked up by column name in the given table, and each name-to-index pair
         * is also stored in a map that goes to the ColumnInfo base. The path and class name are
         * passed along with each field name to getValidColumnIndex.
         */
        ModelContactColumnInfo(String path, Table table) {
            // The initial capacity of 11 matches the eleven fields added below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            this.nameIndex = getValidColumnIndex(path, table, "ModelContact", "name");
            indicesMap.put("name", this.nameIndex);
            this.addressIndex = getValidColumnIndex(path, table, "ModelContact", "address");
            indicesMap.put("address", this.addressIndex);
            this.postalcodeIndex = getValidColumnIndex(path, table, "ModelContact", "postalcode");
            indicesMap.put("postalcode", this.postalcodeIndex);
            this.cityIndex = getValidColumnIndex(path, table, "ModelContact", "city");
            indicesMap.put("city", this.cityIndex);
            this.countryIndex = getValidColumnIndex(path, table, "ModelContact", "country");
            indicesMap.put("country", this.countryIndex);
            this.emailIndex = getValidColumnIndex(path, table, "ModelContact", "email");
            indicesMap.put("email", this.emailIndex);
            this.mobileIndex = getValidColumnIndex(path, table, "ModelContact", "mobile");
            indicesMap.put("mobile", this.mobileIndex);
            this.phoneIndex = getValidColumnIndex(path, table, "ModelContact", "phone");
            indicesMap.put("phone", this.phoneIndex);
            this.commentIndex = getValidColumnIndex(path, table, "ModelContact", "comment");
            indicesMap.put("comment", this.commentIndex);
            this.latitudeIndex = getValidColumnIndex(path, table, "ModelContact", "latitude");
            indicesMap.put("latitude", this.latitudeIndex);
            this.longitudeIndex = getValidColumnIndex(path, table, "ModelContact", "longitude");
            indicesMap.put("longitude", this.longitudeIndex);

            // The map is handed over only after all eleven entries are in, so the base class never
            // sees a partial map.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once per proxy and shared by every getter and setter of this instance; it holds indices,
     * not values.
     */
    private final ModelContactColumnInfo columnInfo;

    /**
     * Unmodifiable and in the same order as the columns added in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The order here matches the column order in initTable and the order of the setters in
        // copy and createDetachedCopy, which helps keep all four in step when a field is added.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("name");
        fieldNames.add("address");
        fieldNames.add("postalcode");
        fieldNames.add("city");
        fieldNames.add("country");
        fieldNames.add("email");
        fieldNames.add("mobile");
        fieldNames.add("phone");
        fieldNames.add("comment");
        fieldNames.add("latitude");
        fieldNames.add("longitude");
        // Wrapping the list lets getFieldNames return the shared list directly, because any caller
        // that tries to modify it gets an UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must pass the ModelContactColumnInfo built for this table, or the cast
     * throws ClassCastException.
     */
    ModelContactRealmProxy(ColumnInfo columnInfo) {
        // The proxy does not get its row here; the inherited realm and row fields are used by
        // every accessor and must be set before the first call.
        this.columnInfo = (ModelContactColumnInfo) columnInfo;
    }

    /**
     * Calls realm.checkIfValid before touching the row, so a read never reaches row on an instance
     * that check rejects. The name column is created nullable, so the value can be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    /**
     * Null cannot go through setString, so it is written with setNull instead; the column was
     * created nullable in initTable, and validateTable rejects a file where it is not.
     */
    @Override
    public void setName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    /**
     * Same pattern as getName, using the address column index.
     */
    @Override
    @SuppressWarnings("cast")
    public String getAddress() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.addressIndex);
    }

    /**
     * Null is routed to setNull and returns early, so setString only ever receives a non-null
     * value.
     */
    @Override
    public void setAddress(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.addressIndex);
            return;
        }
        row.setString(columnInfo.addressIndex, value);
    }

    /**
     * Reads the postalcode column as a string; the column is a STRING column, not a number, so
     * leading zeros in stored values are kept.
     */
    @Override
    @SuppressWarnings("cast")
    public String getPostalcode() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.postalcodeIndex);
    }

    /**
     * Null goes to setNull; any other value, including an empty string, is stored as given.
     */
    @Override
    public void setPostalcode(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.postalcodeIndex);
            return;
        }
        row.setString(columnInfo.postalcodeIndex, value);
    }

    /**
     * Reads the city column at the index that validateTable resolved by name.
     */
    @Override
    @SuppressWarnings("cast")
    public String getCity() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.cityIndex);
    }

    /**
     * Null branch first, then setString, the same as every string setter in this class.
     */
    @Override
    public void setCity(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.cityIndex);
            return;
        }
        row.setString(columnInfo.cityIndex, value);
    }

    /**
     * Reads the country column; null comes back if the column holds null.
     */
    @Override
    @SuppressWarnings("cast")
    public String getCountry() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.countryIndex);
    }

    /**
     * Writes the country column, storing null through setNull.
     */
    @Override
    public void setCountry(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.countryIndex);
            return;
        }
        row.setString(columnInfo.countryIndex, value);
    }

    /**
     * Reads the email column as stored; this code does no format checks.
     */
    @Override
    @SuppressWarnings("cast")
    public String getEmail() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.emailIndex);
    }

    /**
     * Stores any string unchanged; null becomes a null cell through setNull.
     */
    @Override
    public void setEmail(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.emailIndex);
            return;
        }
        row.setString(columnInfo.emailIndex, value);
    }

    /**
     * Reads the mobile column at mobileIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String getMobile() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.mobileIndex);
    }

    /**
     * Same null handling as the other string setters, on mobileIndex.
     */
    @Override
    public void setMobile(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.mobileIndex);
            return;
        }
        row.setString(columnInfo.mobileIndex, value);
    }

    /**
     * Reads the phone column at phoneIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String getPhone() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.phoneIndex);
    }

    /**
     * Writes the phone column; setNull handles the null case before setString is reached.
     */
    @Override
    public void setPhone(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.phoneIndex);
            return;
        }
        row.setString(columnInfo.phoneIndex, value);
    }

    /**
     * Reads the comment column at commentIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String getComment() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.commentIndex);
    }

    /**
     * Writes the comment column; the early return keeps setString from seeing null.
     */
    @Override
    public void setComment(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.commentIndex);
            return;
        }
        row.setString(columnInfo.commentIndex, value);
    }

    /**
     * The latitude column is non-nullable DOUBLE, so the getter returns a primitive and never a
     * null.
     */
    @Override
    public double getLatitude() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.latitudeIndex);
    }

    /**
     * There is no null branch because a primitive double cannot be null; validateTable requires
     * the column to be non-nullable to match.
     */
    @Override
    public void setLatitude(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.latitudeIndex, value);
    }

    /**
     * Reads the non-null double column at longitudeIndex.
     */
    @Override
    public double getLongitude() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.longitudeIndex);
    }

    /**
     * Writes the double directly; no range is enforced, so any double value is stored.
     */
    @Override
    public void setLongitude(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.longitudeIndex, value);
    }

    /**
     * Columns are added only when the table does not exist yet; a link column needs its target
     * table, so a missing target is created first. An existing table comes back unchanged, with
     * its shape left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // Columns are added only when the table is absent. When the table already exists, the
        // method returns it at the last line without checking its shape.
        if (!transaction.hasTable("class_ModelContact")) {
            // On this branch getTable returns a new, empty table for the name, and the column adds
            // below give it its layout.
            Table table = transaction.getTable("class_ModelContact");
            // The third argument is the nullable flag: true for the nine string columns, false for
            // the two doubles below, which matches what validateTable later demands.
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "address", true);
            table.addColumn(RealmFieldType.STRING, "postalcode", true);
            table.addColumn(RealmFieldType.STRING, "city", true);
            table.addColumn(RealmFieldType.STRING, "country", true);
            table.addColumn(RealmFieldType.STRING, "email", true);
            table.addColumn(RealmFieldType.STRING, "mobile", true);
            table.addColumn(RealmFieldType.STRING, "phone", true);
            table.addColumn(RealmFieldType.STRING, "comment", true);
            // The two doubles are non-nullable, which matches the primitive double getters and
            // setters.
            table.addColumn(RealmFieldType.DOUBLE, "latitude", false);
            table.addColumn(RealmFieldType.DOUBLE, "longitude", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_ModelContact");
    }

    /**
     * Every failure is a RealmMigrationNeededException carrying the file path. The count must be
     * exactly 11, so an extra column fails just as a missing one does.
     */
    public static ModelContactColumnInfo validateTable(ImplicitTransaction transaction) {
        // Checks run in a fixed order: table presence, then column count, then for each field its
        // presence, its type and its nullability. The first failure throws.
        if (!transaction.hasTable("class_ModelContact")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ModelContact class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ModelContact");
        // A count check alone cannot tell a rename from a match; the per-name checks below catch a
        // renamed column even when the count is 11.
        if (table.getColumnCount() != 11) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 11 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map over columns 0 to 10; the count check above makes sure indices
        // 0 to 10 exist.
        for (long i = 0; i < 11; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The indices are resolved here so the nullability checks below can ask the table about
        // each column by its actual index.
        final ModelContactColumnInfo columnInfo = new ModelContactColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A column named name whose type is not STRING fails here, even when its position matches.
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // String fields must be nullable; a non-nullable column here fails even though its name
        // and type match.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // The address checks repeat the name pattern: presence, then STRING type, then nullable.
        if (!columnTypes.containsKey("address")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("address") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'address' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.addressIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'address' is required. Either set @Required to field 'address' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // postalcode must be a nullable STRING column like the other string fields.
        if (!columnTypes.containsKey("postalcode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'postalcode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("postalcode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'postalcode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.postalcodeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'postalcode' is required. Either set @Required to field 'postalcode' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // city follows the same three checks.
        if (!columnTypes.containsKey("city")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'city' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cityIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'city' is required. Either set @Required to field 'city' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // country follows the same three checks.
        if (!columnTypes.containsKey("country")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'country' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("country") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'country' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.countryIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'country' is required. Either set @Required to field 'country' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // email follows the same three checks.
        if (!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'email' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.emailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'email' is required. Either set @Required to field 'email' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // mobile follows the same three checks.
        if (!columnTypes.containsKey("mobile")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mobile' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mobile") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mobile' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mobileIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mobile' is required. Either set @Required to field 'mobile' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // phone follows the same three checks.
        if (!columnTypes.containsKey("phone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phone' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.phoneIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'phone' is required. Either set @Required to field 'phone' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // comment is the last string field; all nine string checks are the same in shape.
        if (!columnTypes.containsKey("comment")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'comment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("comment") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'comment' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.commentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'comment' is required. Either set @Required to field 'comment' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // latitude must exist, be DOUBLE and, unlike the string fields, be non-nullable.
        if (!columnTypes.containsKey("latitude")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'latitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("latitude") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'latitude' in existing Realm file.");
        }
        // The test is reversed from the string fields: here a nullable column is the failure,
        // because the field is a primitive double.
        if (table.isColumnNullable(columnInfo.latitudeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'latitude' does support null values in the existing Realm file. Use corresponding boxed type for field 'latitude' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // longitude gets the same three checks as latitude, including the reversed nullability
        // test.
        if (!columnTypes.containsKey("longitude")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'longitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("longitude") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'longitude' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.longitudeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'longitude' does support null values in the existing Realm file. Use corresponding boxed type for field 'longitude' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reached only when every check passes; the caller gets the indices that proxies of this
        // class need.
        return columnInfo;
    }

    /**
     * Must match the name used in initTable and validateTable.
     */
    public static String getTableName() {
        // The class_ prefix plus the model name gives the table name used in initTable and
        // validateTable.
        return "class_ModelContact";
    }

    /**
     * Returns the shared unmodifiable list from the static block, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The object is created before any key is read, so a null value for a primitive throws after
     * the row already exists. Absent keys leave their fields at the column defaults.
     */
    public static ModelContact createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row exists before the first key is read, so a JSON error or an
        // IllegalArgumentException below leaves a partly filled row in place.
        ModelContact obj = realm.createObject(ModelContact.class);
        // has decides whether a field is touched, and isNull decides null versus value. A missing
        // key leaves the column default, while an explicit JSON null writes null.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                // The org.json getString coerces non-string values, so a JSON number such as 3 is
                // stored as the string "3".
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                obj.setAddress(null);
            } else {
                obj.setAddress((String) json.getString("address"));
            }
        }
        if (json.has("postalcode")) {
            if (json.isNull("postalcode")) {
                obj.setPostalcode(null);
            } else {
                obj.setPostalcode((String) json.getString("postalcode"));
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                obj.setCity(null);
            } else {
                obj.setCity((String) json.getString("city"));
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                obj.setCountry(null);
            } else {
                obj.setCountry((String) json.getString("country"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                obj.setEmail(null);
            } else {
                obj.setEmail((String) json.getString("email"));
            }
        }
        if (json.has("mobile")) {
            if (json.isNull("mobile")) {
                obj.setMobile(null);
            } else {
                obj.setMobile((String) json.getString("mobile"));
            }
        }
        if (json.has("phone")) {
            if (json.isNull("phone")) {
                obj.setPhone(null);
            } else {
                obj.setPhone((String) json.getString("phone"));
            }
        }
        if (json.has("comment")) {
            if (json.isNull("comment")) {
                obj.setComment(null);
            } else {
                obj.setComment((String) json.getString("comment"));
            }
        }
        // The double fields have no null branch in their setters, so an explicit JSON null here is
        // rejected with an exception.
        if (json.has("latitude")) {
            if (json.isNull("latitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field latitude to null.");
            } else {
                // getDouble accepts a number or a numeric string; a value it cannot read as a
                // double throws JSONException.
                obj.setLatitude((double) json.getDouble("latitude"));
            }
        }
        // Same handling as latitude: a missing key keeps the default, an explicit null throws.
        if (json.has("longitude")) {
            if (json.isNull("longitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field longitude to null.");
            } else {
                obj.setLongitude((double) json.getDouble("longitude"));
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object. Keys may come in any order, and unknown keys are skipped along
     * with their values.
     */
    @SuppressWarnings("cast")
    public static ModelContact createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before the reader opens the object, so malformed input or a null
        // double leaves a partly filled row.
        ModelContact obj = realm.createObject(ModelContact.class);
        // Consumes the opening brace; the loop then reads name/value pairs until hasNext reports
        // the end of this object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // The null token must be consumed with skipValue before the next nextName call, or
                // the reader would still be positioned on the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    // The Android JsonReader nextString also returns a number token as its text,
                    // so numeric values are stored as strings.
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAddress(null);
                } else {
                    obj.setAddress((String) reader.nextString());
                }
            } else if (name.equals("postalcode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPostalcode(null);
                } else {
                    obj.setPostalcode((String) reader.nextString());
                }
            } else if (name.equals("city")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCity(null);
                } else {
                    obj.setCity((String) reader.nextString());
                }
            } else if (name.equals("country")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCountry(null);
                } else {
                    obj.setCountry((String) reader.nextString());
                }
            } else if (name.equals("email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEmail(null);
                } else {
                    obj.setEmail((String) reader.nextString());
                }
            } else if (name.equals("mobile")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMobile(null);
                } else {
                    obj.setMobile((String) reader.nextString());
                }
            } else if (name.equals("phone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPhone(null);
                } else {
                    obj.setPhone((String) reader.nextString());
                }
            } else if (name.equals("comment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setComment(null);
                } else {
                    obj.setComment((String) reader.nextString());
                }
            } else if (name.equals("latitude")) {
                // The null is consumed before the throw, but the exception still ends the parse,
                // so later keys are never read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field latitude to null.");
                } else {
                    // nextDouble reads a number token, or a string token that parses as a double.
                    obj.setLatitude((double) reader.nextDouble());
                }
            } else if (name.equals("longitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field longitude to null.");
                } else {
                    obj.setLongitude((double) reader.nextDouble());
                }
            } else {
                // Any key not in the schema has its whole value skipped, including nested objects
                // or arrays, so the loop stays in step.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for any caller that
        // reads more.
        reader.endObject();
        return obj;
    }

    /**
     * An object with a non-null realm whose path equals the target's is returned unchanged. A
     * standalone object (realm null) or one from a different file goes to copy and becomes a new
     * row. The update flag is passed along.
     */
    public static ModelContact copyOrUpdate(Realm realm, ModelContact object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Realms are matched by file path, so two Realm instances opened on the same file count as
        // the same here.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Always adds a new row. Linked objects already in the cache are reused, so an object shared
     * by several parents is copied once.
     */
    public static ModelContact copy(Realm realm, ModelContact newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // No lookup by key happens here, so each call adds one row.
        ModelContact realmObject = realm.createObject(ModelContact.class);
        // The source is mapped to the new row before the fields are copied, and the cast requires
        // createObject to return a RealmObjectProxy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Each getter is called on the source and its value is written through the managed setter,
        // so string nulls become null cells and doubles are copied as they are.
        realmObject.setName(newObject.getName());
        realmObject.setAddress(newObject.getAddress());
        realmObject.setPostalcode(newObject.getPostalcode());
        realmObject.setCity(newObject.getCity());
        realmObject.setCountry(newObject.getCountry());
        realmObject.setEmail(newObject.getEmail());
        realmObject.setMobile(newObject.getMobile());
        realmObject.setPhone(newObject.getPhone());
        realmObject.setComment(newObject.getComment());
        realmObject.setLatitude(newObject.getLatitude());
        realmObject.setLongitude(newObject.getLongitude());
        return realmObject;
    }

    /**
     * Returns a standalone copy, or null when the input is null or currentDepth exceeds maxDepth.
     * The cache keeps one copy per source object.
     */
    public static ModelContact createDetachedCopy(ModelContact realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Depth is checked before anything is cached. For example, with maxDepth 0, the call at
        // depth 0 copies and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        ModelContact standaloneObject;
        // The raw CacheData cast is unchecked; the map is expected to hold ModelContact entries
        // for ModelContact keys.
        CacheData<ModelContact> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: first seen at depth 2 gives minDepth 2. A later call at depth 3 returns
                // the cached copy as it is, while a call at depth 1 falls through and refills it.
                return (ModelContact) cachedObject.object;
            }
            standaloneObject = (ModelContact) cachedObject.object;
            // Lowering minDepth records the shallowest depth so far, so later calls at that depth
            // or deeper reuse the copy.
            cachedObject.minDepth = currentDepth;
        } else {
            // A new standalone instance is created and cached at currentDepth before its fields
            // are filled.
            standaloneObject = new ModelContact();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        // The plain ModelContact setters are used on the standalone copy, and values are read
        // through the source's getters.
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setAddress(realmObject.getAddress());
        standaloneObject.setPostalcode(realmObject.getPostalcode());
        standaloneObject.setCity(realmObject.getCity());
        standaloneObject.setCountry(realmObject.getCountry());
        standaloneObject.setEmail(realmObject.getEmail());
        standaloneObject.setMobile(realmObject.getMobile());
        standaloneObject.setPhone(realmObject.getPhone());
        standaloneObject.setComment(realmObject.getComment());
        standaloneObject.setLatitude(realmObject.getLatitude());
        standaloneObject.setLongitude(realmObject.getLongitude());
        return standaloneObject;
    }

    /**
     * Links are shown only by type name and lists only by size, so cycles cannot make it loop.
     */
    @Override
    public String toString() {
        // The getters call realm.checkIfValid, so checking isValid first gives a fixed text
        // instead of reaching those reads.
        if (!isValid()) {
            return "Invalid object";
        }
        // Output looks like ModelContact =
        // [{name:A},{address:null},...,{latitude:0.0},{longitude:0.0}], with a null string shown
        // as the word null.
        StringBuilder stringBuilder = new StringBuilder("ModelContact = [");
        stringBuilder.append("{name:");
        // The ternary makes the null case explicit; StringBuilder.append would also write null for
        // a null String.
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(getAddress() != null ? getAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postalcode:");
        stringBuilder.append(getPostalcode() != null ? getPostalcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(getCity() != null ? getCity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(getCountry() != null ? getCountry() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(getEmail() != null ? getEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobile:");
        stringBuilder.append(getMobile() != null ? getMobile() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(getPhone() != null ? getPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment:");
        stringBuilder.append(getComment() != null ? getComment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitude:");
        // Doubles are appended as primitives, so no null case is needed.
        stringBuilder.append(getLatitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        stringBuilder.append(getLongitude());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash of the row's identity, not its values: Realm path, table name and row index.
     */
    @Override
    public int hashCode() {
        // Only identity values are read, not field values, so changing a field does not change the
        // hash of a proxy.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        // A null path or table name adds 0 instead of calling hashCode on null.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit index is folded into 32 bits by XOR with its upper half. For example, an
        // index of 5 adds 5, and an index of 2^32 + 3 adds (2^32 + 3) ^ 1 = 2^32 + 2, which casts
        // to 2.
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
        // getClass must match exactly, so a plain ModelContact or any other class never equals a
        // proxy, even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;
        ModelContactRealmProxy aModelContact = (ModelContactRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aModelContact.realm.getPath();
        // Two null paths count as equal; a null and a non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aModelContact.row.getTable().getName();
        // Same null-safe comparison as the path, applied to the table names.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, once file and table already match.
        if (row.getIndex() != aModelContact.row.getIndex()) return false;

        return true;
    }

}
