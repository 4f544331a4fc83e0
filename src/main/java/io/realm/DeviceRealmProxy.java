/*
 * Maps the Device model onto one table in a Realm file, with fourteen columns: integer id, width,
 * height and instanceId, the boolean notifications, and nine nullable strings. initTable creates
 * the table and its columns on first use, and validateTable checks an existing file against the
 * same schema before handing back the column positions. A DeviceRealmProxy is built from the
 * DeviceColumnInfo that validateTable returns, and each of its getters and setters uses those
 * positions to read or write its row. The static helpers fill rows from a JSONObject, from a
 * streaming JsonReader or from an unmanaged Device, and createDetachedCopy turns a row back into a
 * plain Device. A source object and the row made for it are recorded in a caller-supplied map
 * before the row's fields are filled.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.user.Device;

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
 * Managed view of one Device row. Every accessor reads or writes the row through the column
 * indices in columnInfo, never fields of the superclass.
 */
public class DeviceRealmProxy extends Device
        implements RealmObjectProxy {

    /**
     * Column indices are looked up by name once per table, so the accessors keep working whatever
     * column order the file holds.
     */
    static final class DeviceColumnInfo extends ColumnInfo {

        /**
         * One position per column, set once in the constructor; each getter and setter pair of the
         * proxy uses only its own index.
         */
        public final long idIndex;
        public final long typeIndex;
        public final long modelIndex;
        public final long manufacturerIndex;
        public final long platformIndex;
        public final long versionIndex;
        public final long widthIndex;
        public final long heightIndex;
        public final long appVersionIndex;
        public final long instanceIdIndex;
        public final long countryIndex;
        public final long localeIndex;
        public final long tokenIndex;
        public final long notificationsIndex;

        DeviceColumnInfo(String path, Table table) {
            // Sized for the fourteen columns looked up below, so the map holds every field name
            // once.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(14);
            // Each lookup passes the file path and the class name, so a lookup that cannot resolve
            // a column has both to report.
            this.idIndex = getValidColumnIndex(path, table, "Device", "id");
            indicesMap.put("id", this.idIndex);
            this.typeIndex = getValidColumnIndex(path, table, "Device", "type");
            indicesMap.put("type", this.typeIndex);
            this.modelIndex = getValidColumnIndex(path, table, "Device", "model");
            indicesMap.put("model", this.modelIndex);
            this.manufacturerIndex = getValidColumnIndex(path, table, "Device", "manufacturer");
            indicesMap.put("manufacturer", this.manufacturerIndex);
            this.platformIndex = getValidColumnIndex(path, table, "Device", "platform");
            indicesMap.put("platform", this.platformIndex);
            this.versionIndex = getValidColumnIndex(path, table, "Device", "version");
            indicesMap.put("version", this.versionIndex);
            this.widthIndex = getValidColumnIndex(path, table, "Device", "width");
            indicesMap.put("width", this.widthIndex);
            this.heightIndex = getValidColumnIndex(path, table, "Device", "height");
            indicesMap.put("height", this.heightIndex);
            this.appVersionIndex = getValidColumnIndex(path, table, "Device", "appVersion");
            indicesMap.put("appVersion", this.appVersionIndex);
            this.instanceIdIndex = getValidColumnIndex(path, table, "Device", "instanceId");
            indicesMap.put("instanceId", this.instanceIdIndex);
            this.countryIndex = getValidColumnIndex(path, table, "Device", "country");
            indicesMap.put("country", this.countryIndex);
            this.localeIndex = getValidColumnIndex(path, table, "Device", "locale");
            indicesMap.put("locale", this.localeIndex);
            this.tokenIndex = getValidColumnIndex(path, table, "Device", "token");
            indicesMap.put("token", this.tokenIndex);
            this.notificationsIndex = getValidColumnIndex(path, table, "Device", "notifications");
            indicesMap.put("notifications", this.notificationsIndex);

            // Called only after all fourteen names are in the map, so it sees the complete
            // name-to-index table.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Final and set only by the constructor, so one proxy keeps the same column layout for its
     * whole life.
     */
    private final DeviceColumnInfo columnInfo;

    /**
     * Unmodifiable and in the same order as the columns added in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The names are added in the same order as initTable's addColumn calls, so position i in
        // this list matches the column created i-th in a new table.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("type");
        fieldNames.add("model");
        fieldNames.add("manufacturer");
        fieldNames.add("platform");
        fieldNames.add("version");
        fieldNames.add("width");
        fieldNames.add("height");
        fieldNames.add("appVersion");
        fieldNames.add("instanceId");
        fieldNames.add("country");
        fieldNames.add("locale");
        fieldNames.add("token");
        fieldNames.add("notifications");
        // Wrapping the list makes getFieldNames callers unable to change the shared static list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must pass the DeviceColumnInfo built for this table, or the cast
     * throws ClassCastException.
     */
    DeviceRealmProxy(ColumnInfo columnInfo) {
        // The cast runs once here, so the accessors reach the typed index fields without casting
        // on every call.
        this.columnInfo = (DeviceColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getId() {
        // Every accessor in this class checks the Realm first, before the row is touched, so a
        // read on an unusable Realm fails at this call rather than inside the row.
        realm.checkIfValid();
        // The column holds a long; the cast keeps only the low 32 bits, so a stored 4294967297
        // would read back as 1. Values written through setId always fit, since they start as int.
        return (int) row.getLong(columnInfo.idIndex);
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        // The int widens to long with its sign kept, so -1 is stored as -1 and getId returns it
        // unchanged.
        row.setLong(columnInfo.idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getType() {
        realm.checkIfValid();
        // Null comes back when the column holds null, which setType(null) writes; the column is
        // created nullable for that reason.
        return (java.lang.String) row.getString(columnInfo.typeIndex);
    }

    @Override
    public void setType(String value) {
        realm.checkIfValid();
        // A null value goes through setNull instead of setString, so null stays distinct from the
        // empty string in the stored row.
        if (value == null) {
            row.setNull(columnInfo.typeIndex);
            return;
        }
        row.setString(columnInfo.typeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getModel() {
        realm.checkIfValid();
        // Same nullable-string pattern as type; a null from the row is passed straight to the
        // caller.
        return (java.lang.String) row.getString(columnInfo.modelIndex);
    }

    @Override
    public void setModel(String value) {
        realm.checkIfValid();
        // Null is stored as a real null cell, which validateTable requires the column to allow.
        if (value == null) {
            row.setNull(columnInfo.modelIndex);
            return;
        }
        row.setString(columnInfo.modelIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getManufacturer() {
        realm.checkIfValid();
        // Returns the stored text or null; nothing is trimmed or defaulted.
        return (java.lang.String) row.getString(columnInfo.manufacturerIndex);
    }

    @Override
    public void setManufacturer(String value) {
        realm.checkIfValid();
        // Null clears the cell through setNull; any other string, including an empty one, is
        // stored as given.
        if (value == null) {
            row.setNull(columnInfo.manufacturerIndex);
            return;
        }
        row.setString(columnInfo.manufacturerIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getPlatform() {
        realm.checkIfValid();
        // Read straight from the row each call, so a change made through another proxy of the same
        // row is seen here.
        return (java.lang.String) row.getString(columnInfo.platformIndex);
    }

    @Override
    public void setPlatform(String value) {
        realm.checkIfValid();
        // Null is written as a null cell, not as the text "null".
        if (value == null) {
            row.setNull(columnInfo.platformIndex);
            return;
        }
        row.setString(columnInfo.platformIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getVersion() {
        realm.checkIfValid();
        // Read from the row each time; nothing is cached in this proxy.
        return (java.lang.String) row.getString(columnInfo.versionIndex);
    }

    @Override
    public void setVersion(String value) {
        realm.checkIfValid();
        // Same null split as the other string setters in this class.
        if (value == null) {
            row.setNull(columnInfo.versionIndex);
            return;
        }
        row.setString(columnInfo.versionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getWidth() {
        realm.checkIfValid();
        // Narrowing from the stored long, like getId; a value set through setWidth reads back
        // unchanged.
        return (int) row.getLong(columnInfo.widthIndex);
    }

    @Override
    public void setWidth(int value) {
        realm.checkIfValid();
        // Stored in a column created non-nullable, so there is no null path here, unlike the
        // string setters.
        row.setLong(columnInfo.widthIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getHeight() {
        realm.checkIfValid();
        // Same long-to-int narrowing as getWidth.
        return (int) row.getLong(columnInfo.heightIndex);
    }

    @Override
    public void setHeight(int value) {
        realm.checkIfValid();
        // Widened to long; negative heights are stored as given, since no range check is made.
        row.setLong(columnInfo.heightIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getAppVersion() {
        realm.checkIfValid();
        // May be null when the row was filled from a null or absent value.
        return (java.lang.String) row.getString(columnInfo.appVersionIndex);
    }

    @Override
    public void setAppVersion(String value) {
        realm.checkIfValid();
        // Null becomes a null cell, matching the nullable column created in initTable.
        if (value == null) {
            row.setNull(columnInfo.appVersionIndex);
            return;
        }
        row.setString(columnInfo.appVersionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getInstanceId() {
        realm.checkIfValid();
        // Narrowed from the stored long, as with the other int fields.
        return (int) row.getLong(columnInfo.instanceIdIndex);
    }

    @Override
    public void setInstanceId(int value) {
        realm.checkIfValid();
        // No null case: the column is non-nullable and the parameter is a primitive.
        row.setLong(columnInfo.instanceIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getCountry() {
        realm.checkIfValid();
        // Returns null for a null cell.
        return (java.lang.String) row.getString(columnInfo.countryIndex);
    }

    @Override
    public void setCountry(String value) {
        realm.checkIfValid();
        // Null is stored through setNull so the column keeps null distinct from the empty string.
        if (value == null) {
            row.setNull(columnInfo.countryIndex);
            return;
        }
        row.setString(columnInfo.countryIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getLocale() {
        realm.checkIfValid();
        // Returns the stored text or null.
        return (java.lang.String) row.getString(columnInfo.localeIndex);
    }

    @Override
    public void setLocale(String value) {
        realm.checkIfValid();
        // Same null split as the other string setters.
        if (value == null) {
            row.setNull(columnInfo.localeIndex);
            return;
        }
        row.setString(columnInfo.localeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getToken() {
        realm.checkIfValid();
        // Returns null when no token is stored.
        return (java.lang.String) row.getString(columnInfo.tokenIndex);
    }

    @Override
    public void setToken(String value) {
        realm.checkIfValid();
        // A null token clears the cell; any other string replaces it.
        if (value == null) {
            row.setNull(columnInfo.tokenIndex);
            return;
        }
        row.setString(columnInfo.tokenIndex, value);
    }

    @Override
    public boolean isNotifications() {
        // Boolean column, non-nullable, so this never sees a null cell in a file that passed
        // validateTable.
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.notificationsIndex);
    }

    @Override
    public void setNotifications(boolean value) {
        realm.checkIfValid();
        // Written directly; there is no null case for a primitive boolean.
        row.setBoolean(columnInfo.notificationsIndex, value);
    }

    /**
     * Columns are added only when the table does not exist yet; a link column needs its target
     * table, so a missing target is created first. An existing table comes back unchanged, with
     * its shape left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // getTable is only reached in this branch for a name that hasTable reported absent, and
        // the columns below are added to the table it returns.
        if (!transaction.hasTable("class_Device")) {
            Table table = transaction.getTable("class_Device");
            // The third argument is the nullable flag: false for the int and boolean columns, true
            // for every string column. validateTable checks the same flags, so the two must be
            // changed together.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "type", true);
            table.addColumn(RealmFieldType.STRING, "model", true);
            table.addColumn(RealmFieldType.STRING, "manufacturer", true);
            table.addColumn(RealmFieldType.STRING, "platform", true);
            table.addColumn(RealmFieldType.STRING, "version", true);
            table.addColumn(RealmFieldType.INTEGER, "width", false);
            table.addColumn(RealmFieldType.INTEGER, "height", false);
            table.addColumn(RealmFieldType.STRING, "appVersion", true);
            table.addColumn(RealmFieldType.INTEGER, "instanceId", false);
            table.addColumn(RealmFieldType.STRING, "country", true);
            table.addColumn(RealmFieldType.STRING, "locale", true);
            table.addColumn(RealmFieldType.STRING, "token", true);
            table.addColumn(RealmFieldType.BOOLEAN, "notifications", false);
            // Rows are looked up by this key when an object is copied with update.
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is returned without adding or checking anything.
        return transaction.getTable("class_Device");
    }

    /**
     * Every failure is a RealmMigrationNeededException carrying the file path. The count must be
     * exactly 14, so an extra column fails just as a missing one does.
     */
    public static DeviceColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Device")) {
            // Checked first, so a file without the table fails before any column is read.
            throw new RealmMigrationNeededException(transaction.getPath(), "The Device class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Device");
        // Only the count is checked here; names and types are checked below through the map.
        if (table.getColumnCount() != 14) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 14 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // The map is keyed by column name, so the checks below do not depend on column order; with
        // exactly 14 columns this loop reads every one.
        for (long i = 0; i < 14; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks below need its column
        // positions.
        final DeviceColumnInfo columnInfo = new DeviceColumnInfo(transaction.getPath(), table);

        // For each field three checks run in order: the name exists, its type matches, then its
        // nullability. The first failing check throws, so the message names only the first problem
        // found.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // int fields must not be nullable: a nullable column could hold null, which a primitive
        // int getter cannot return.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        // String fields must be nullable, the reverse of the int rule, so a non-nullable string
        // column fails here.
        if (!table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' is required. Either set @Required to field 'type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("model")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'model' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("model") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'model' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.modelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'model' is required. Either set @Required to field 'model' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("manufacturer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'manufacturer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("manufacturer") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'manufacturer' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.manufacturerIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'manufacturer' is required. Either set @Required to field 'manufacturer' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("platform")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'platform' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("platform") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'platform' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.platformIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'platform' is required. Either set @Required to field 'platform' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("version")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'version' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.versionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'version' is required. Either set @Required to field 'version' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("width")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'width' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("width") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'width' in existing Realm file.");
        }
        // Same non-null rule as id, for width.
        if (table.isColumnNullable(columnInfo.widthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'width' does support null values in the existing Realm file. Use corresponding boxed type for field 'width' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("height")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'height' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("height") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'height' in existing Realm file.");
        }
        // Same non-null rule, for height.
        if (table.isColumnNullable(columnInfo.heightIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'height' does support null values in the existing Realm file. Use corresponding boxed type for field 'height' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("appVersion")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'appVersion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("appVersion") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'appVersion' in existing Realm file.");
        }
        // Same nullable-string rule, for appVersion.
        if (!table.isColumnNullable(columnInfo.appVersionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'appVersion' is required. Either set @Required to field 'appVersion' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("instanceId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'instanceId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("instanceId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'instanceId' in existing Realm file.");
        }
        // Same non-null rule, for instanceId.
        if (table.isColumnNullable(columnInfo.instanceIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'instanceId' does support null values in the existing Realm file. Use corresponding boxed type for field 'instanceId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("country")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'country' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("country") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'country' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.countryIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'country' is required. Either set @Required to field 'country' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("locale")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'locale' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("locale") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'locale' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.localeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'locale' is required. Either set @Required to field 'locale' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("token")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'token' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("token") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'token' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.tokenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'token' is required. Either set @Required to field 'token' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("notifications")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'notifications' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // notifications is the only boolean column, so it is the only check against BOOLEAN.
        if (columnTypes.get("notifications") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'notifications' in existing Realm file.");
        }
        // A nullable boolean column fails for the same reason as a nullable int column.
        if (table.isColumnNullable(columnInfo.notificationsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'notifications' does support null values in the existing Realm file. Use corresponding boxed type for field 'notifications' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reached only when all fourteen fields passed; the caller gives this object to each new
        // proxy.
        return columnInfo;
    }

    /**
     * Must match the name used in initTable and validateTable.
     */
    public static String getTableName() {
        // The table name carries a "class_" prefix before the model name.
        return "class_Device";
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list, not a copy.
        return FIELD_NAMES;
    }

    /**
     * With update set and a "id" key present, the row holding that key is filled in place;
     * otherwise a new row is created. Absent keys leave their fields as they are.
     */
    public static Device createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Stays null unless an existing row with the given id is found below.
        Device obj = null;
        // The lookup runs only when update is set and "id" holds a non-null value; a null id skips
        // it and then fails below.
        if (update && json.has("id") && !json.isNull("id")) {
            // findFirst returning null means no row has this id, which leads to a new row below.
            obj = realm.where(Device.class).equalTo("id", json.getInt("id")).findFirst();
        }
        if (obj == null) {
            // Reached when update is false, when id is absent or null, or when no row matched.
            // Example: update true with {"id":7} and no row 7 creates a new row.
            obj = realm.createObject(Device.class);
        }
        // The id is written even on a found row, where it sets the same value the row already
        // holds.
        if (json.has("id")) {
            if (json.isNull("id")) {
                // The throw comes after the object was obtained or created and before any later
                // field is written, so a new row keeps what earlier steps set.
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((int) json.getInt("id"));
            }
        }
        // A key holding JSON null clears the field; a key that is absent leaves the field as it
        // was, which matters when updating a found row.
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.setType(null);
            } else {
                obj.setType((String) json.getString("type"));
            }
        }
        if (json.has("model")) {
            if (json.isNull("model")) {
                obj.setModel(null);
            } else {
                obj.setModel((String) json.getString("model"));
            }
        }
        if (json.has("manufacturer")) {
            if (json.isNull("manufacturer")) {
                obj.setManufacturer(null);
            } else {
                obj.setManufacturer((String) json.getString("manufacturer"));
            }
        }
        if (json.has("platform")) {
            if (json.isNull("platform")) {
                obj.setPlatform(null);
            } else {
                obj.setPlatform((String) json.getString("platform"));
            }
        }
        if (json.has("version")) {
            if (json.isNull("version")) {
                obj.setVersion(null);
            } else {
                obj.setVersion((String) json.getString("version"));
            }
        }
        // An explicit null is rejected for int fields, since they cannot hold null.
        if (json.has("width")) {
            if (json.isNull("width")) {
                throw new IllegalArgumentException("Trying to set non-nullable field width to null.");
            } else {
                obj.setWidth((int) json.getInt("width"));
            }
        }
        if (json.has("height")) {
            if (json.isNull("height")) {
                throw new IllegalArgumentException("Trying to set non-nullable field height to null.");
            } else {
                obj.setHeight((int) json.getInt("height"));
            }
        }
        if (json.has("appVersion")) {
            if (json.isNull("appVersion")) {
                obj.setAppVersion(null);
            } else {
                obj.setAppVersion((String) json.getString("appVersion"));
            }
        }
        if (json.has("instanceId")) {
            if (json.isNull("instanceId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field instanceId to null.");
            } else {
                obj.setInstanceId((int) json.getInt("instanceId"));
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                obj.setCountry(null);
            } else {
                obj.setCountry((String) json.getString("country"));
            }
        }
        if (json.has("locale")) {
            if (json.isNull("locale")) {
                obj.setLocale(null);
            } else {
                obj.setLocale((String) json.getString("locale"));
            }
        }
        if (json.has("token")) {
            if (json.isNull("token")) {
                obj.setToken(null);
            } else {
                obj.setToken((String) json.getString("token"));
            }
        }
        // A JSON null for notifications throws like the int fields; a missing key keeps the row's
        // current value.
        if (json.has("notifications")) {
            if (json.isNull("notifications")) {
                throw new IllegalArgumentException("Trying to set non-nullable field notifications to null.");
            } else {
                obj.setNotifications((boolean) json.getBoolean("notifications"));
            }
        }
        // Returns the row that was found or created, now holding every present key's value.
        return obj;
    }

    /**
     * Reads exactly one JSON object. Keys may come in any order, and unknown keys are skipped along
     * with their values.
     */
    @SuppressWarnings("cast")
    public static Device createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any key is read, so it exists even if reading fails partway.
        Device obj = realm.createObject(Device.class);
        // The reader must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are matched exactly and case-sensitively; a key given twice is written twice,
            // and the later value wins.
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, so the reader is past the value
                    // when the exception leaves.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    // nextInt fails on a value that is not a whole number that fits in an int,
                    // such as 1.5.
                    obj.setId((int) reader.nextInt());
                }
            } else if (name.equals("type")) {
                // For string fields a null token is consumed and the field cleared; reading on
                // continues with the next key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setType(null);
                } else {
                    // Android's JsonReader also returns a number token as its text here, so a
                    // numeric value is stored as a string.
                    obj.setType((String) reader.nextString());
                }
            } else if (name.equals("model")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setModel(null);
                } else {
                    obj.setModel((String) reader.nextString());
                }
            } else if (name.equals("manufacturer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setManufacturer(null);
                } else {
                    obj.setManufacturer((String) reader.nextString());
                }
            } else if (name.equals("platform")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPlatform(null);
                } else {
                    obj.setPlatform((String) reader.nextString());
                }
            } else if (name.equals("version")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setVersion(null);
                } else {
                    obj.setVersion((String) reader.nextString());
                }
            } else if (name.equals("width")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // width follows the same non-null rule as id.
                    throw new IllegalArgumentException("Trying to set non-nullable field width to null.");
                } else {
                    obj.setWidth((int) reader.nextInt());
                }
            } else if (name.equals("height")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field height to null.");
                } else {
                    obj.setHeight((int) reader.nextInt());
                }
            } else if (name.equals("appVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAppVersion(null);
                } else {
                    obj.setAppVersion((String) reader.nextString());
                }
            } else if (name.equals("instanceId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field instanceId to null.");
                } else {
                    obj.setInstanceId((int) reader.nextInt());
                }
            } else if (name.equals("country")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCountry(null);
                } else {
                    obj.setCountry((String) reader.nextString());
                }
            } else if (name.equals("locale")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLocale(null);
                } else {
                    obj.setLocale((String) reader.nextString());
                }
            } else if (name.equals("token")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setToken(null);
                } else {
                    obj.setToken((String) reader.nextString());
                }
            } else if (name.equals("notifications")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field notifications to null.");
                } else {
                    // nextBoolean accepts only a JSON true or false token.
                    obj.setNotifications((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are consumed whole, nested objects and arrays included, so the loop
                // stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader after this object.
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm at the same path is returned as is. With update set, a
     * row holding the same id is overwritten from the object; otherwise a new row is copied.
     */
    public static Device copyOrUpdate(Realm realm, Device object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // A Device with a non-null realm whose path equals this Realm's path is returned
        // unchanged; one from a Realm at another path is copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        Device realmObject = null;
        // Starts as the caller's flag and drops to false when no row matches, so the copy path
        // still runs.
        boolean canUpdate = update;
        if (canUpdate) {
            // Matched by the source object's id, the table's primary key.
            realmObject = realm.where(Device.class).equalTo("id", object.getId()).findFirst();
            if (realmObject != null) {
                // The source is mapped to the found row before update runs.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // Overwrites the found row and returns it; no new row is made.
            return update(realm, realmObject, object, cache);
        } else {
            // Creates a new row; the original update flag is passed through to copy.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Always adds a new row. Linked objects already in the cache are reused, so an object shared
     * by several parents is copied once.
     */
    public static Device copy(Realm realm, Device newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // A new row is made even if one with the same id already exists in the table.
        Device realmObject = realm.createObject(Device.class);
        // Recorded before any field is copied, so the map already holds the source-to-row pair
        // while the fields are being written.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Copying the id here, after creating the row, is what gives the new row its key.
        realmObject.setId(newObject.getId());
        realmObject.setType(newObject.getType());
        realmObject.setModel(newObject.getModel());
        realmObject.setManufacturer(newObject.getManufacturer());
        realmObject.setPlatform(newObject.getPlatform());
        realmObject.setVersion(newObject.getVersion());
        realmObject.setWidth(newObject.getWidth());
        realmObject.setHeight(newObject.getHeight());
        realmObject.setAppVersion(newObject.getAppVersion());
        realmObject.setInstanceId(newObject.getInstanceId());
        realmObject.setCountry(newObject.getCountry());
        realmObject.setLocale(newObject.getLocale());
        realmObject.setToken(newObject.getToken());
        realmObject.setNotifications(newObject.isNotifications());
        return realmObject;
    }

    /**
     * Overwrites every field of the stored row except the primary key from newObject. Links are
     * copied with update, and lists are replaced.
     */
    static Device update(Realm realm, Device realmObject, Device newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // The id is not written: the row was found by that id, so it already holds it.
        realmObject.setType(newObject.getType());
        realmObject.setModel(newObject.getModel());
        realmObject.setManufacturer(newObject.getManufacturer());
        realmObject.setPlatform(newObject.getPlatform());
        realmObject.setVersion(newObject.getVersion());
        realmObject.setWidth(newObject.getWidth());
        realmObject.setHeight(newObject.getHeight());
        realmObject.setAppVersion(newObject.getAppVersion());
        realmObject.setInstanceId(newObject.getInstanceId());
        realmObject.setCountry(newObject.getCountry());
        realmObject.setLocale(newObject.getLocale());
        realmObject.setToken(newObject.getToken());
        // Every non-key field is written, so a null string in newObject clears the stored value.
        realmObject.setNotifications(newObject.isNotifications());
        return realmObject;
    }

    /**
     * Returns a standalone copy, or null when the input is null or currentDepth exceeds maxDepth.
     * The cache keeps one copy per source object.
     */
    public static Device createDetachedCopy(Device realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // A null input or a depth past maxDepth stops here. Example: maxDepth 0 copies only at
        // currentDepth 0; a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Device standaloneObject;
        // The cache maps each managed object to the plain copy made for it and the smallest depth
        // it was seen at.
        CacheData<Device> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Device) cachedObject.object;
            }
            standaloneObject = (Device) cachedObject.object;
            // Lowering minDepth before the fields are filled makes later calls at the same or
            // greater depth return the cached copy.
            cachedObject.minDepth = currentDepth;
        } else {
            // The new copy is a plain Device, with no row behind it.
            standaloneObject = new Device();
            // Cached before the fields are filled, at the depth it was first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        // Values are read through the proxy's getters, so each read checks the Realm and may fail
        // if it can no longer be used.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setType(realmObject.getType());
        standaloneObject.setModel(realmObject.getModel());
        standaloneObject.setManufacturer(realmObject.getManufacturer());
        standaloneObject.setPlatform(realmObject.getPlatform());
        standaloneObject.setVersion(realmObject.getVersion());
        standaloneObject.setWidth(realmObject.getWidth());
        standaloneObject.setHeight(realmObject.getHeight());
        standaloneObject.setAppVersion(realmObject.getAppVersion());
        standaloneObject.setInstanceId(realmObject.getInstanceId());
        standaloneObject.setCountry(realmObject.getCountry());
        standaloneObject.setLocale(realmObject.getLocale());
        standaloneObject.setToken(realmObject.getToken());
        standaloneObject.setNotifications(realmObject.isNotifications());
        // The same object is returned that the cache holds, so later changes to it show up in both
        // places.
        return standaloneObject;
    }

    /**
     * Links are shown only by type name and lists only by size, so cycles cannot make it loop.
     */
    @Override
    public String toString() {
        // An invalid proxy yields a fixed text without touching the row, so the getters below are
        // not called on it.
        if (!isValid()) {
            return "Invalid object";
        }
        // Example output: Device = [{id:5},{type:null},{model:X},...,{notifications:true}], with
        // fields in column-creation order.
        StringBuilder stringBuilder = new StringBuilder("Device = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        // A null string is shown as the word null.
        stringBuilder.append(getType() != null ? getType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{model:");
        stringBuilder.append(getModel() != null ? getModel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{manufacturer:");
        stringBuilder.append(getManufacturer() != null ? getManufacturer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{platform:");
        stringBuilder.append(getPlatform() != null ? getPlatform() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(getVersion() != null ? getVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{width:");
        // Primitive fields are appended with no null check, since they cannot be null.
        stringBuilder.append(getWidth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{height:");
        stringBuilder.append(getHeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appVersion:");
        stringBuilder.append(getAppVersion() != null ? getAppVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{instanceId:");
        stringBuilder.append(getInstanceId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(getCountry() != null ? getCountry() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locale:");
        stringBuilder.append(getLocale() != null ? getLocale() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{token:");
        stringBuilder.append(getToken() != null ? getToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notifications:");
        stringBuilder.append(isNotifications());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash of the row's identity, not its values: Realm path, table name and row index.
     */
    @Override
    public int hashCode() {
        // Only the path, table name and row index go into the hash; field values do not, so
        // writing a field leaves the hash unchanged.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Standard 17/31 combination: each part is folded in after multiplying the running result
        // by 31.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves; an index below 2^32, such as
        // 3, contributes itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Matches hashCode. Two proxies are equal only when they point at the same row of the same
     * table in the same file.
     */
    @Override
    public boolean equals(Object o) {
        // Same reference is equal without reading path or row.
        if (this == o) return true;
        // getClass must match exactly, so a plain Device is never equal to a proxy, even with the
        // same values.
        if (o == null || getClass() != o.getClass()) return false;
        DeviceRealmProxy aDevice = (DeviceRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aDevice.realm.getPath();
        // Paths are compared null-safely: both null counts as a match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aDevice.row.getTable().getName();
        // Table names are compared the same null-safe way as paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table but different row index means different rows, so not equal.
        if (row.getIndex() != aDevice.row.getIndex()) return false;

        return true;
    }

}
