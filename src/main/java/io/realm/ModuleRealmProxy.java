/*
 * Maps the Module model onto a Realm table named class_Module: the overridden getters and setters
 * read and write the current row through column indices held in a ModuleColumnInfo, not through
 * Java fields. Table setup runs in two static steps. initTable adds the eleven columns when the
 * table does not yet exist, and validateTable checks an existing table and returns a
 * ModuleColumnInfo of the kind the constructor expects. validateTable fails unless the table
 * already exists, so initTable or an existing file must come first. New rows come from a
 * JSONObject, from a JsonReader, or from copying another Module into this Realm, while
 * createDetachedCopy goes the other way into a plain Module. equals and hashCode use the Realm
 * path, table name and row index, never the field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;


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
 * Managed view of one Module row. Every accessor reads or writes the row through the column
 * indices in columnInfo, never fields of the superclass.
 */
public class ModuleRealmProxy extends com.tormelio.kurzbyjaco.api.module.Module
        implements RealmObjectProxy {

    /**
     * Column indices are looked up by name once per table, so the accessors keep working whatever
     * column order the file holds.
     */
    static final class ModuleColumnInfo extends ColumnInfo {

        /**
         * Each index is set once in the constructor and never changes, so the accessors read it
         * without any further check.
         */
        public final long idIndex;
        public final long nameIndex;
        public final long typeIndex;
        public final long partnerIndex;
        public final long positionIndex;
        public final long nativePriorityIndex;
        public final long castIdIndex;
        public final long iconIdIndex;
        /**
         * The three boolean columns below back the isX getters rather than getX ones.
         */
        public final long enabledIndex;
        public final long nativeModuleIndex;
        public final long offlineIndex;

        /**
         * Resolves the eleven names in the same order as FIELD_NAMES and initTable.
         * getValidColumnIndex gets the file path and the class name "Module" so it can report a
         * column it cannot find against the right file.
         */
        ModuleColumnInfo(String path, Table table) {
            // A capacity of 11 holds every entry without a resize: HashMap rounds it up to 16
            // buckets, and the default 0.75 load factor allows 12 entries before growing.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            this.idIndex = getValidColumnIndex(path, table, "Module", "id");
            indicesMap.put("id", this.idIndex);
            this.nameIndex = getValidColumnIndex(path, table, "Module", "name");
            indicesMap.put("name", this.nameIndex);
            this.typeIndex = getValidColumnIndex(path, table, "Module", "type");
            indicesMap.put("type", this.typeIndex);
            this.partnerIndex = getValidColumnIndex(path, table, "Module", "partner");
            indicesMap.put("partner", this.partnerIndex);
            this.positionIndex = getValidColumnIndex(path, table, "Module", "position");
            indicesMap.put("position", this.positionIndex);
            this.nativePriorityIndex = getValidColumnIndex(path, table, "Module", "nativePriority");
            indicesMap.put("nativePriority", this.nativePriorityIndex);
            this.castIdIndex = getValidColumnIndex(path, table, "Module", "castId");
            indicesMap.put("castId", this.castIdIndex);
            this.iconIdIndex = getValidColumnIndex(path, table, "Module", "iconId");
            indicesMap.put("iconId", this.iconIdIndex);
            this.enabledIndex = getValidColumnIndex(path, table, "Module", "enabled");
            indicesMap.put("enabled", this.enabledIndex);
            this.nativeModuleIndex = getValidColumnIndex(path, table, "Module", "nativeModule");
            indicesMap.put("nativeModule", this.nativeModuleIndex);
            this.offlineIndex = getValidColumnIndex(path, table, "Module", "offline");
            indicesMap.put("offline", this.offlineIndex);

            // Publishes the same eleven name-to-index pairs through the ColumnInfo base, so a
            // lookup by field name gets the same index the typed accessors use.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Every accessor goes through this object, so a proxy built with indices from a different
     * table would read and write the wrong columns.
     */
    private final ModuleColumnInfo columnInfo;

    /**
     * Unmodifiable and in the same order as the columns added in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The mutable list stays local to this static block and is wrapped only after the last
        // add, so no reference to the changeable list escapes.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("type");
        fieldNames.add("partner");
        fieldNames.add("position");
        fieldNames.add("nativePriority");
        fieldNames.add("castId");
        fieldNames.add("iconId");
        fieldNames.add("enabled");
        fieldNames.add("nativeModule");
        fieldNames.add("offline");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must pass the ModuleColumnInfo built for this table, or the cast
     * throws ClassCastException.
     */
    ModuleRealmProxy(ColumnInfo columnInfo) {
        // The downcast is stored once, so the accessors reach the typed index fields without
        // casting on each call.
        this.columnInfo = (ModuleColumnInfo) columnInfo;
    }

    /**
     * Every getter first calls checkIfValid on the inherited Realm, so a read after that Realm is
     * closed, or from another thread, fails before the row is touched. The int getters narrow the
     * stored long: a stored 4294967301 (2^32 + 5) would read back as 5.
     */
    @Override
    @SuppressWarnings("cast")
    public int getId() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.idIndex);
    }

    /**
     * The int is widened to long for storage, so any int value set here reads back unchanged
     * through getId.
     */
    @Override
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    /**
     * A null is written with setNull rather than setString. This is why initTable makes the string
     * columns nullable and validateTable rejects a string column that is not.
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

    @Override
    @SuppressWarnings("cast")
    public String getType() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.typeIndex);
    }

    /**
     * Same null handling as setName; only the target column differs.
     */
    @Override
    public void setType(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.typeIndex);
            return;
        }
        row.setString(columnInfo.typeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getPartner() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.partnerIndex);
    }

    /**
     * Same null handling as setName, writing the partner column.
     */
    @Override
    public void setPartner(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.partnerIndex);
            return;
        }
        row.setString(columnInfo.partnerIndex, value);
    }

    /**
     * Same narrowing from long to int as getId.
     */
    @Override
    @SuppressWarnings("cast")
    public int getPosition() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.positionIndex);
    }

    /**
     * Widened to long like setId; position shares the non-null integer column rules.
     */
    @Override
    public void setPosition(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.positionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getNativePriority() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.nativePriorityIndex);
    }

    @Override
    public void setNativePriority(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.nativePriorityIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getCastId() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.castIdIndex);
    }

    @Override
    public void setCastId(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.castIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getIconId() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.iconIdIndex);
    }

    @Override
    public void setIconId(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.iconIdIndex, value);
    }

    /**
     * The boolean is read straight from the row; the (boolean) cast does not change the returned
     * primitive.
     */
    @Override
    public boolean isEnabled() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.enabledIndex);
    }

    /**
     * Boolean setters mirror the int ones, with no null handling because the column cannot hold
     * null.
     */
    @Override
    public void setEnabled(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.enabledIndex, value);
    }

    @Override
    public boolean isNativeModule() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.nativeModuleIndex);
    }

    @Override
    public void setNativeModule(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.nativeModuleIndex, value);
    }

    @Override
    public boolean isOffline() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.offlineIndex);
    }

    @Override
    public void setOffline(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.offlineIndex, value);
    }

    /**
     * Columns are added only when the table does not exist yet; a link column needs its target
     * table, so a missing target is created first. An existing table comes back unchanged, with
     * its shape left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // Checking hasTable first matters, because getTable here is relied on to hand back a fresh
        // table when none exists. The columns below are therefore added once, to a new empty
        // table.
        if (!transaction.hasTable("class_Module")) {
            Table table = transaction.getTable("class_Module");
            // The third argument is nullability. The three String columns are nullable and the
            // eight int and boolean columns are not, which is exactly what validateTable later
            // demands.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "type", true);
            table.addColumn(RealmFieldType.STRING, "partner", true);
            table.addColumn(RealmFieldType.INTEGER, "position", false);
            table.addColumn(RealmFieldType.INTEGER, "nativePriority", false);
            table.addColumn(RealmFieldType.INTEGER, "castId", false);
            table.addColumn(RealmFieldType.INTEGER, "iconId", false);
            table.addColumn(RealmFieldType.BOOLEAN, "enabled", false);
            table.addColumn(RealmFieldType.BOOLEAN, "nativeModule", false);
            table.addColumn(RealmFieldType.BOOLEAN, "offline", false);
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned without any column check.
        return transaction.getTable("class_Module");
    }

    /**
     * Every failure is a RealmMigrationNeededException carrying the file path. The count must be
     * exactly 11, so an extra column fails just as a missing one does.
     */
    public static ModuleColumnInfo validateTable(ImplicitTransaction transaction) {
        // This is the first check, so a file without the table fails before any column is looked
        // at.
        if (!transaction.hasTable("class_Module")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Module class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Module");
        // Example: a file holding these eleven columns plus one more reports "expected 11 but was
        // 12", even if all eleven are correct.
        if (table.getColumnCount() != 11) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 11 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a map from column name to column type. The bound of 11 is in range because the
        // count was just checked to be exactly 11.
        for (long i = 0; i < 11; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built after the count check but before the per-field checks, because the
        // isColumnNullable calls below need the indices it resolves by name.
        final ModuleColumnInfo columnInfo = new ModuleColumnInfo(transaction.getPath(), table);

        // Each field goes through the same three steps in order: present by name, expected
        // RealmFieldType, then the nullability its Java type needs.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The message names the Java type int, while the test compares against the column type
        // INTEGER.
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // A primitive field needs a non-nullable column, since a stored null would have no int
        // value for getId to return.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // The reverse rule for strings: the column must be nullable so that setName(null) can
        // store a null.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' is required. Either set @Required to field 'type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("partner")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'partner' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("partner") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'partner' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.partnerIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'partner' is required. Either set @Required to field 'partner' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // The remaining int fields repeat the id pattern: INTEGER type and no nulls.
        if (!columnTypes.containsKey("position")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'position' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("position") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'position' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.positionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'position' does support null values in the existing Realm file. Use corresponding boxed type for field 'position' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("nativePriority")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'nativePriority' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nativePriority") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'nativePriority' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.nativePriorityIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'nativePriority' does support null values in the existing Realm file. Use corresponding boxed type for field 'nativePriority' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("castId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'castId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("castId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'castId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.castIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'castId' does support null values in the existing Realm file. Use corresponding boxed type for field 'castId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("iconId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'iconId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("iconId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'iconId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.iconIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'iconId' does support null values in the existing Realm file. Use corresponding boxed type for field 'iconId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The boolean fields follow the same pattern with type BOOLEAN.
        if (!columnTypes.containsKey("enabled")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'enabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("enabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'enabled' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.enabledIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'enabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'enabled' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("nativeModule")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'nativeModule' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nativeModule") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'nativeModule' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.nativeModuleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'nativeModule' does support null values in the existing Realm file. Use corresponding boxed type for field 'nativeModule' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("offline")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'offline' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("offline") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'offline' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.offlineIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'offline' does support null values in the existing Realm file. Use corresponding boxed type for field 'offline' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reached only when all eleven fields pass, so the returned indices describe a table
        // shaped as initTable builds it.
        return columnInfo;
    }

    /**
     * Must match the name used in initTable and validateTable.
     */
    public static String getTableName() {
        // The "class_" prefix plus the model name forms the table's name inside the file.
        return "class_Module";
    }

    /**
     * Returns the shared list itself rather than a copy; an attempt to change it throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The object is created before any key is read, so a null value for a primitive throws after
     * the row already exists. Absent keys leave their fields at the column defaults.
     */
    public static com.tormelio.kurzbyjaco.api.module.Module createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // createObject appends a row and returns a managed Module, so each setter below writes
        // straight into that row; each call adds one new row.
        com.tormelio.kurzbyjaco.api.module.Module obj = realm.createObject(com.tormelio.kurzbyjaco.api.module.Module.class);
        // Keys are handled in a fixed order, id first and offline last, whatever their order in
        // the JSON. With {"id":3,"position":null}, id is written as 3 and the call then throws on
        // position, leaving a row with id 3.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                // getInt coerces its value: the string "7" gives 7 and the double 7.9 is truncated
                // to 7. A value that cannot be read as a number throws JSONException.
                obj.setId((int) json.getInt("id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                // For the nullable string fields, an explicit JSON null clears the column instead
                // of throwing.
                obj.setName(null);
            } else {
                // getString also accepts non-string values and stores their text form, so 42 is
                // stored as "42".
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.setType(null);
            } else {
                obj.setType((String) json.getString("type"));
            }
        }
        if (json.has("partner")) {
            if (json.isNull("partner")) {
                obj.setPartner(null);
            } else {
                obj.setPartner((String) json.getString("partner"));
            }
        }
        if (json.has("position")) {
            if (json.isNull("position")) {
                throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
            } else {
                obj.setPosition((int) json.getInt("position"));
            }
        }
        if (json.has("nativePriority")) {
            if (json.isNull("nativePriority")) {
                throw new IllegalArgumentException("Trying to set non-nullable field nativePriority to null.");
            } else {
                obj.setNativePriority((int) json.getInt("nativePriority"));
            }
        }
        if (json.has("castId")) {
            if (json.isNull("castId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field castId to null.");
            } else {
                obj.setCastId((int) json.getInt("castId"));
            }
        }
        if (json.has("iconId")) {
            if (json.isNull("iconId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field iconId to null.");
            } else {
                obj.setIconId((int) json.getInt("iconId"));
            }
        }
        if (json.has("enabled")) {
            if (json.isNull("enabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field enabled to null.");
            } else {
                // getBoolean accepts a JSON boolean or the strings "true" and "false" in any
                // letter case; anything else throws JSONException.
                obj.setEnabled((boolean) json.getBoolean("enabled"));
            }
        }
        if (json.has("nativeModule")) {
            if (json.isNull("nativeModule")) {
                throw new IllegalArgumentException("Trying to set non-nullable field nativeModule to null.");
            } else {
                obj.setNativeModule((boolean) json.getBoolean("nativeModule"));
            }
        }
        if (json.has("offline")) {
            if (json.isNull("offline")) {
                throw new IllegalArgumentException("Trying to set non-nullable field offline to null.");
            } else {
                obj.setOffline((boolean) json.getBoolean("offline"));
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object. Keys may come in any order, and unknown keys are skipped along
     * with their values.
     */
    @SuppressWarnings("cast")
    public static com.tormelio.kurzbyjaco.api.module.Module createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // As in the JSONObject variant, the row exists before the stream is read, so a parse error
        // partway through leaves a partly filled row.
        com.tormelio.kurzbyjaco.api.module.Module obj = realm.createObject(com.tormelio.kurzbyjaco.api.module.Module.class);
        // The reader must be positioned at the start of an object; beginObject throws
        // IllegalStateException otherwise.
        reader.beginObject();
        // A key that appears twice is written twice, so the later value wins: {"id":1,"id":2}
        // stores 2.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek detects the null without consuming it. skipValue then moves past it, so the
                // reader sits after the value even though the exception follows.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    // nextInt also accepts a numeric string such as "5", but a number like 1.5
                    // that is not an exact int throws NumberFormatException.
                    obj.setId((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Here the null is consumed and then stored, unlike the primitive fields,
                    // which throw.
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setType(null);
                } else {
                    obj.setType((String) reader.nextString());
                }
            } else if (name.equals("partner")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPartner(null);
                } else {
                    obj.setPartner((String) reader.nextString());
                }
            } else if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
                } else {
                    obj.setPosition((int) reader.nextInt());
                }
            } else if (name.equals("nativePriority")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field nativePriority to null.");
                } else {
                    obj.setNativePriority((int) reader.nextInt());
                }
            } else if (name.equals("castId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field castId to null.");
                } else {
                    obj.setCastId((int) reader.nextInt());
                }
            } else if (name.equals("iconId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field iconId to null.");
                } else {
                    obj.setIconId((int) reader.nextInt());
                }
            } else if (name.equals("enabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field enabled to null.");
                } else {
                    obj.setEnabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("nativeModule")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field nativeModule to null.");
                } else {
                    obj.setNativeModule((boolean) reader.nextBoolean());
                }
            } else if (name.equals("offline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field offline to null.");
                } else {
                    obj.setOffline((boolean) reader.nextBoolean());
                }
            } else {
                // skipValue consumes a whole nested object or array, so an unknown key with a
                // structured value does not upset the loop.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, which leaves the reader ready for whatever follows, such as
        // the next element of an enclosing array.
        reader.endObject();
        return obj;
    }

    /**
     * Only the Realm file path is compared. An object managed by another Realm instance on the
     * same file comes back as is, while a standalone object (realm null) or one from another file
     * goes to copy along with update and cache.
     */
    public static com.tormelio.kurzbyjaco.api.module.Module copyOrUpdate(Realm realm, com.tormelio.kurzbyjaco.api.module.Module object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Always adds a new row. Linked objects already in the cache are reused, so an object shared
     * by several parents is copied once.
     */
    public static com.tormelio.kurzbyjaco.api.module.Module copy(Realm realm, com.tormelio.kurzbyjaco.api.module.Module newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        com.tormelio.kurzbyjaco.api.module.Module realmObject = realm.createObject(com.tormelio.kurzbyjaco.api.module.Module.class);
        // The cache maps the source object to its new managed copy, and the entry is added before
        // any field is set.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Values are read through the source's getters, so a managed source from another file is
        // read from its own row. All eleven fields are copied, id included.
        realmObject.setId(newObject.getId());
        realmObject.setName(newObject.getName());
        realmObject.setType(newObject.getType());
        realmObject.setPartner(newObject.getPartner());
        realmObject.setPosition(newObject.getPosition());
        realmObject.setNativePriority(newObject.getNativePriority());
        realmObject.setCastId(newObject.getCastId());
        realmObject.setIconId(newObject.getIconId());
        realmObject.setEnabled(newObject.isEnabled());
        realmObject.setNativeModule(newObject.isNativeModule());
        realmObject.setOffline(newObject.isOffline());
        return realmObject;
    }

    /**
     * Returns a standalone copy, or null when the input is null or currentDepth exceeds maxDepth.
     * The cache keeps one copy per source object.
     */
    public static com.tormelio.kurzbyjaco.api.module.Module createDetachedCopy(com.tormelio.kurzbyjaco.api.module.Module realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Example with maxDepth 0: a call at depth 0 copies the object, while a call at depth 1
        // returns null. Because the null check sits in the same condition, a null input returns
        // null at any depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        com.tormelio.kurzbyjaco.api.module.Module standaloneObject;
        // The lookup is keyed by the source object, so a hit means the same cache already holds a
        // detached copy of it.
        CacheData<com.tormelio.kurzbyjaco.api.module.Module> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.tormelio.kurzbyjaco.api.module.Module) cachedObject.object;
            }
            standaloneObject = (com.tormelio.kurzbyjaco.api.module.Module) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new com.tormelio.kurzbyjaco.api.module.Module();
            // A new entry records the depth at which this source was first detached.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        // When the source is managed, each getter checks its Realm, so that Realm must stay open
        // and usable for the whole copy.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setType(realmObject.getType());
        standaloneObject.setPartner(realmObject.getPartner());
        standaloneObject.setPosition(realmObject.getPosition());
        standaloneObject.setNativePriority(realmObject.getNativePriority());
        standaloneObject.setCastId(realmObject.getCastId());
        standaloneObject.setIconId(realmObject.getIconId());
        standaloneObject.setEnabled(realmObject.isEnabled());
        standaloneObject.setNativeModule(realmObject.isNativeModule());
        standaloneObject.setOffline(realmObject.isOffline());
        return standaloneObject;
    }

    /**
     * Links are shown only by type name and lists only by size, so cycles cannot make it loop.
     */
    @Override
    public String toString() {
        // An invalid row is reported as fixed text, so no column is read from it.
        if (!isValid()) {
            return "Invalid object";
        }
        // Example output: Module =
        // [{id:3},{name:null},{type:a},{partner:null},{position:0},{nativePriority:0},{castId:0},{iconId:0},{enabled:true},{nativeModule:false},{offline:false}].
        StringBuilder stringBuilder = new StringBuilder("Module = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // A null string prints as the word null, so a name holding the text null prints the same
        // way.
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType() != null ? getType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partner:");
        stringBuilder.append(getPartner() != null ? getPartner() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nativePriority:");
        stringBuilder.append(getNativePriority());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{castId:");
        stringBuilder.append(getCastId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iconId:");
        stringBuilder.append(getIconId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enabled:");
        stringBuilder.append(isEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nativeModule:");
        stringBuilder.append(isNativeModule());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offline:");
        stringBuilder.append(isOffline());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash of the row's identity, not its values: Realm path, table name and row index.
     */
    @Override
    public int hashCode() {
        // All three inputs come from the inherited realm and row, so this needs a managed proxy.
        // Nothing stored in the row's columns takes part.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // 17 and 31 are the usual seed and multiplier of the Java hash recipe; a null path or
        // table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits the way Long.hashCode does: for row 5 the high half
        // is 0, so the step adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Matches hashCode. Two proxies are equal only when they point at the same row of the same
     * table in the same file.
     */
    @Override
    public boolean equals(Object o) {
        // Same instance short-circuits. Exact class equality means a plain Module or any other
        // subclass never equals a proxy, even with identical data.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ModuleRealmProxy aModule = (ModuleRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aModule.realm.getPath();
        // Null-safe comparison: two null paths count as equal, while a null against a non-null
        // path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aModule.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last. Two Realm instances opened on the same file can still be
        // equal here when they point at the same row.
        if (row.getIndex() != aModule.row.getIndex()) return false;

        return true;
    }

}
