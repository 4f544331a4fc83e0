/*
 * Maps ModelContactModule objects onto the Realm table "class_ModelContactModule", which has
 * twelve columns: integer id, corporationId and castId, boolean offline and released, and seven
 * nullable strings. initTable creates the table when it is absent, and validateTable checks an
 * existing table's column count, names, types and nullability. validateTable returns the
 * column-index holder whose type the proxy constructor casts to, so a proxy reads and writes
 * columns by position without looking names up again. Every accessor first calls
 * realm.checkIfValid and then goes through row. The static methods build managed rows from a
 * JSONObject, a streaming JsonReader or an unmanaged instance, and build standalone copies of
 * managed rows; toString, hashCode and equals report on the underlying row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.modules.contact.ModelContactModule;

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
 * Managed view of one ModelContactModule row. Every accessor reads or writes the row through the column
 * indices in columnInfo, never fields of the superclass.
 */
public class ModelContactModuleRealmProxy extends ModelContactModule
        implements RealmObjectProxy {

    /**
     * Column indices are looked up by name once per table, so the accessors keep working whatever
     * column order the file holds.
     */
    static final class ModelContactModuleColumnInfo extends ColumnInfo {

        /**
         * Each field holds the table position of the column named in its prefix. The constructor
         * sets it once, and the proxy passes it straight to the row getters and setters, so a
         * wrong value here would silently read or write another column.
         */
        public final long idIndex;
        public final long nameIndex;
        public final long typeIndex;
        public final long iconIndex;
        public final long uidIndex;
        public final long slugIndex;
        public final long corporationIdIndex;
        public final long colorschemeIndex;
        public final long offlineIndex;
        public final long releasedIndex;
        public final long modifiedIndex;
        public final long castIdIndex;

        /**
         * Resolves all twelve names against the given table through getValidColumnIndex, passing
         * the class name and the file path along with each name. This works whatever order the
         * columns sit in, so it keeps working on a file whose columns were added in another order
         * than initTable uses.
         */
        ModelContactModuleColumnInfo(String path, Table table) {
            // A requested capacity of 12 becomes a table of 16 buckets, and with the default load
            // factor of 0.75 the resize threshold is 12. The twelve puts below therefore fill the
            // map without a rehash.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(12);
            this.idIndex = getValidColumnIndex(path, table, "ModelContactModule", "id");
            indicesMap.put("id", this.idIndex);
            this.nameIndex = getValidColumnIndex(path, table, "ModelContactModule", "name");
            indicesMap.put("name", this.nameIndex);
            this.typeIndex = getValidColumnIndex(path, table, "ModelContactModule", "type");
            indicesMap.put("type", this.typeIndex);
            this.iconIndex = getValidColumnIndex(path, table, "ModelContactModule", "icon");
            indicesMap.put("icon", this.iconIndex);
            this.uidIndex = getValidColumnIndex(path, table, "ModelContactModule", "uid");
            indicesMap.put("uid", this.uidIndex);
            this.slugIndex = getValidColumnIndex(path, table, "ModelContactModule", "slug");
            indicesMap.put("slug", this.slugIndex);
            this.corporationIdIndex = getValidColumnIndex(path, table, "ModelContactModule", "corporationId");
            indicesMap.put("corporationId", this.corporationIdIndex);
            this.colorschemeIndex = getValidColumnIndex(path, table, "ModelContactModule", "colorscheme");
            indicesMap.put("colorscheme", this.colorschemeIndex);
            this.offlineIndex = getValidColumnIndex(path, table, "ModelContactModule", "offline");
            indicesMap.put("offline", this.offlineIndex);
            this.releasedIndex = getValidColumnIndex(path, table, "ModelContactModule", "released");
            indicesMap.put("released", this.releasedIndex);
            this.modifiedIndex = getValidColumnIndex(path, table, "ModelContactModule", "modified");
            indicesMap.put("modified", this.modifiedIndex);
            this.castIdIndex = getValidColumnIndex(path, table, "ModelContactModule", "castId");
            indicesMap.put("castId", this.castIdIndex);

            // Called only after all twelve entries are in place, so the map is handed over
            // complete.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once in the constructor and shared by every accessor of this proxy; it is never
     * replaced, so all reads and writes use the indices resolved for one table.
     */
    private final ModelContactModuleColumnInfo columnInfo;

    /**
     * Unmodifiable and in the same order as the columns added in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Adding a field means changing this list, initTable, validateTable, the column-info class
        // and every copy and JSON method together. If any of them is left out, the count check
        // against 12 or a name lookup fails.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("type");
        fieldNames.add("icon");
        fieldNames.add("uid");
        fieldNames.add("slug");
        fieldNames.add("corporationId");
        fieldNames.add("colorscheme");
        fieldNames.add("offline");
        fieldNames.add("released");
        fieldNames.add("modified");
        fieldNames.add("castId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must pass the ModelContactModuleColumnInfo built for this table, or the cast
     * throws ClassCastException.
     */
    ModelContactModuleRealmProxy(ColumnInfo columnInfo) {
        // The cast happens here, so a wrong column-info type fails when the proxy is built, before
        // any accessor can use it.
        this.columnInfo = (ModelContactModuleColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getId() {
        realm.checkIfValid();
        // Integer columns are stored as long and narrowed here to int, which keeps only the low 32
        // bits. A stored value of 4294967297 would read back as 1, while anything written through
        // setId round-trips exactly.
        return (int) row.getLong(columnInfo.idIndex);
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        // The int widens to long without loss. The column is non-nullable, so there is no null
        // branch, unlike the String setters.
        row.setLong(columnInfo.idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        realm.checkIfValid();
        // String columns are created nullable in initTable, so a null value is stored as a real
        // null through setNull rather than being passed to setString.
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
        // Returns null when the cell holds null; callers of getType must handle that, because
        // every String column here accepts null.
        return (java.lang.String) row.getString(columnInfo.typeIndex);
    }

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
    public String getIcon() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.iconIndex);
    }

    @Override
    public void setIcon(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.iconIndex);
            return;
        }
        row.setString(columnInfo.iconIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getUid() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.uidIndex);
    }

    @Override
    public void setUid(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.uidIndex);
            return;
        }
        row.setString(columnInfo.uidIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getSlug() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.slugIndex);
    }

    @Override
    public void setSlug(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.slugIndex);
            return;
        }
        row.setString(columnInfo.slugIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getCorporationId() {
        realm.checkIfValid();
        // Narrowed from long in the same way as getId, so only values written through
        // setCorporationId are certain to survive unchanged.
        return (int) row.getLong(columnInfo.corporationIdIndex);
    }

    @Override
    public void setCorporationId(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.corporationIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getColorscheme() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.colorschemeIndex);
    }

    @Override
    public void setColorscheme(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.colorschemeIndex);
            return;
        }
        row.setString(columnInfo.colorschemeIndex, value);
    }

    @Override
    public boolean isOffline() {
        realm.checkIfValid();
        // Boolean columns are non-nullable, so this always yields true or false; the cast to
        // boolean changes nothing.
        return (boolean) row.getBoolean(columnInfo.offlineIndex);
    }

    @Override
    public void setOffline(boolean value) {
        realm.checkIfValid();
        // The primitive parameter means null cannot reach this column through the setter.
        row.setBoolean(columnInfo.offlineIndex, value);
    }

    @Override
    public boolean isReleased() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.releasedIndex);
    }

    @Override
    public void setReleased(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.releasedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getModified() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.modifiedIndex);
    }

    @Override
    public void setModified(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.modifiedIndex);
            return;
        }
        row.setString(columnInfo.modifiedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getCastId() {
        realm.checkIfValid();
        // Narrowed from the stored long in the same way as the other int getters.
        return (int) row.getLong(columnInfo.castIdIndex);
    }

    @Override
    public void setCastId(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.castIdIndex, value);
    }

    /**
     * Columns are added only when the table does not exist yet; a link column needs its target
     * table, so a missing target is created first. An existing table comes back unchanged, with
     * its shape left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // The columns are added only on the branch where hasTable reported no table, so running
        // initTable again on an existing file adds nothing.
        if (!transaction.hasTable("class_ModelContactModule")) {
            Table table = transaction.getTable("class_ModelContactModule");
            // The third argument is nullability: false for every int and boolean column and true
            // for every String column. validateTable demands exactly this pattern later, so
            // changing a flag here without changing the matching check there makes new files fail
            // validation.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "type", true);
            table.addColumn(RealmFieldType.STRING, "icon", true);
            table.addColumn(RealmFieldType.STRING, "uid", true);
            table.addColumn(RealmFieldType.STRING, "slug", true);
            table.addColumn(RealmFieldType.INTEGER, "corporationId", false);
            table.addColumn(RealmFieldType.STRING, "colorscheme", true);
            table.addColumn(RealmFieldType.BOOLEAN, "offline", false);
            table.addColumn(RealmFieldType.BOOLEAN, "released", false);
            table.addColumn(RealmFieldType.STRING, "modified", true);
            table.addColumn(RealmFieldType.INTEGER, "castId", false);
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned as it stands; a table with missing or extra columns passes
        // through here and is only rejected by validateTable.
        return transaction.getTable("class_ModelContactModule");
    }

    /**
     * Every failure is a RealmMigrationNeededException carrying the file path. The count must be
     * exactly 12, so an extra column fails just as a missing one does.
     */
    public static ModelContactModuleColumnInfo validateTable(ImplicitTransaction transaction) {
        // A missing table is reported before any column is inspected, so the later checks can
        // assume the table exists.
        if (!transaction.hasTable("class_ModelContactModule")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ModelContactModule class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ModelContactModule");
        // The exact count is checked before the name map is built, so the loop below reads every
        // column and no more. A file with 13 columns fails here even if all twelve expected ones
        // are present.
        if (table.getColumnCount() != 12) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 12 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Positions 0 to 11 are collected into a name-to-type map, so the per-field checks below
        // do not depend on column order.
        for (long i = 0; i < 12; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks need the resolved
        // positions; it is also the value returned on success.
        final ModelContactModuleColumnInfo columnInfo = new ModelContactModuleColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The type is checked before nullability, so a String column named "id" is reported as a
        // type mismatch rather than as a nullability problem.
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // The nullability test is inverted for primitive fields: an int column must not be
        // nullable, because getId cannot return null. For example, an INTEGER "id" column that
        // allows null fails here.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // For String fields the column must be nullable. A STRING "name" column created as
        // non-nullable fails here, because setName(null) would otherwise have no valid way to
        // store the value.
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
        if (!columnTypes.containsKey("icon")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'icon' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.iconIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'icon' is required. Either set @Required to field 'icon' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'uid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'uid' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.uidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'uid' is required. Either set @Required to field 'uid' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("slug")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'slug' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("slug") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'slug' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.slugIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'slug' is required. Either set @Required to field 'slug' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("corporationId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'corporationId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("corporationId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'corporationId' in existing Realm file.");
        }
        // Same rule as for id: corporationId is a primitive int, so a nullable column is rejected.
        if (table.isColumnNullable(columnInfo.corporationIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'corporationId' does support null values in the existing Realm file. Use corresponding boxed type for field 'corporationId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("colorscheme")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'colorscheme' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("colorscheme") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'colorscheme' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.colorschemeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'colorscheme' is required. Either set @Required to field 'colorscheme' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("offline")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'offline' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Boolean fields follow the primitive rule: they must be BOOLEAN and, as the next check
        // requires, non-nullable.
        if (columnTypes.get("offline") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'offline' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.offlineIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'offline' does support null values in the existing Realm file. Use corresponding boxed type for field 'offline' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("released")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'released' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("released") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'released' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.releasedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'released' does support null values in the existing Realm file. Use corresponding boxed type for field 'released' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("modified")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'modified' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("modified") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'modified' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.modifiedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'modified' is required. Either set @Required to field 'modified' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        // Reached only when all twelve fields pass the name, type and nullability checks, so
        // callers receive indices that match the expected schema.
        return columnInfo;
    }

    /**
     * Must match the name used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_ModelContactModule";
    }

    /**
     * Returns the same unmodifiable instance on every call, so callers share it but cannot change
     * it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The object is created before any key is read, so a null value for a primitive throws after
     * the row already exists. Absent keys leave their fields at the column defaults.
     */
    public static ModelContactModule createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A row is added at once, so each call adds a row even when the JSON has none of the
        // twelve keys.
        ModelContactModule obj = realm.createObject(ModelContactModule.class);
        // The keys are checked in a fixed order, so if castId is null, the eleven fields before it
        // have already been written to the new row when the exception is thrown.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                // JSONObject.getInt converts any JSON number, so 7.9 is stored as 7 here, and a
                // numeric string such as "7" is accepted too.
                obj.setId((int) json.getInt("id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                // JSONObject.getString turns non-string values into their text, so a JSON number 5
                // is stored as the string "5".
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
        if (json.has("icon")) {
            if (json.isNull("icon")) {
                obj.setIcon(null);
            } else {
                obj.setIcon((String) json.getString("icon"));
            }
        }
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                obj.setUid(null);
            } else {
                obj.setUid((String) json.getString("uid"));
            }
        }
        if (json.has("slug")) {
            if (json.isNull("slug")) {
                obj.setSlug(null);
            } else {
                obj.setSlug((String) json.getString("slug"));
            }
        }
        if (json.has("corporationId")) {
            if (json.isNull("corporationId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field corporationId to null.");
            } else {
                obj.setCorporationId((int) json.getInt("corporationId"));
            }
        }
        if (json.has("colorscheme")) {
            if (json.isNull("colorscheme")) {
                obj.setColorscheme(null);
            } else {
                obj.setColorscheme((String) json.getString("colorscheme"));
            }
        }
        if (json.has("offline")) {
            if (json.isNull("offline")) {
                throw new IllegalArgumentException("Trying to set non-nullable field offline to null.");
            } else {
                // JSONObject.getBoolean accepts a JSON boolean or the strings "true" and "false"
                // in any letter case; any other value throws JSONException.
                obj.setOffline((boolean) json.getBoolean("offline"));
            }
        }
        if (json.has("released")) {
            if (json.isNull("released")) {
                throw new IllegalArgumentException("Trying to set non-nullable field released to null.");
            } else {
                obj.setReleased((boolean) json.getBoolean("released"));
            }
        }
        if (json.has("modified")) {
            if (json.isNull("modified")) {
                obj.setModified(null);
            } else {
                obj.setModified((String) json.getString("modified"));
            }
        }
        if (json.has("castId")) {
            if (json.isNull("castId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field castId to null.");
            } else {
                obj.setCastId((int) json.getInt("castId"));
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object. Keys may come in any order, and unknown keys are skipped along
     * with their values.
     */
    @SuppressWarnings("cast")
    public static ModelContactModule createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before beginObject, so if the reader is not positioned at an object,
        // the row already exists when the reader throws.
        ModelContactModule obj = realm.createObject(ModelContactModule.class);
        reader.beginObject();
        // Each pass takes exactly one name and then exactly one value, whether that value is read,
        // skipped or null, which keeps the reader aligned on the next name.
        while (reader.hasNext()) {
            // A key that appears twice is applied twice, so the later value overwrites the earlier
            // one.
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception, and the row created above
                    // stays in place with the fields read so far.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    // JsonReader.nextInt accepts a number or numeric string only when it is an
                    // exact int. 7.5 throws NumberFormatException here, while the JSONObject path
                    // would store 7.
                    obj.setId((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    // JsonReader.nextString throws on a NULL token, so a null is first consumed
                    // with skipValue and then written as a null cell.
                    reader.skipValue();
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
            } else if (name.equals("icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setIcon(null);
                } else {
                    obj.setIcon((String) reader.nextString());
                }
            } else if (name.equals("uid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUid(null);
                } else {
                    obj.setUid((String) reader.nextString());
                }
            } else if (name.equals("slug")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSlug(null);
                } else {
                    obj.setSlug((String) reader.nextString());
                }
            } else if (name.equals("corporationId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field corporationId to null.");
                } else {
                    obj.setCorporationId((int) reader.nextInt());
                }
            } else if (name.equals("colorscheme")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setColorscheme(null);
                } else {
                    obj.setColorscheme((String) reader.nextString());
                }
            } else if (name.equals("offline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field offline to null.");
                } else {
                    // JsonReader.nextBoolean requires a real boolean token; the string "true"
                    // throws IllegalStateException here, unlike JSONObject.getBoolean.
                    obj.setOffline((boolean) reader.nextBoolean());
                }
            } else if (name.equals("released")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field released to null.");
                } else {
                    obj.setReleased((boolean) reader.nextBoolean());
                }
            } else if (name.equals("modified")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setModified(null);
                } else {
                    obj.setModified((String) reader.nextString());
                }
            } else if (name.equals("castId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field castId to null.");
                } else {
                    obj.setCastId((int) reader.nextInt());
                }
            } else {
                // skipValue consumes a whole nested object or array, so an unknown key with a
                // complex value does not break the name-value alignment.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just after this object; a caller reading
        // an array can go on to the next element.
        reader.endObject();
        return obj;
    }

    public static ModelContactModule copyOrUpdate(Realm realm, ModelContactModule object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object that belongs to a Realm with the same file path is returned unchanged, without
        // a new row. An object with no realm, or with a realm on another path, goes to copy.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Always adds a new row. Linked objects already in the cache are reused, so an object shared
     * by several parents is copied once.
     */
    public static ModelContactModule copy(Realm realm, ModelContactModule newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Each call adds a new row, so copying the same unmanaged object twice yields two separate
        // rows.
        ModelContactModule realmObject = realm.createObject(ModelContactModule.class);
        // The cache entry maps the source object to its new managed counterpart before any field
        // is set. The cast expects createObject to return a proxy instance.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Fields are copied in column-list order. Primitives go straight across, and a null String
        // reaches a setter that stores a null cell.
        realmObject.setId(newObject.getId());
        realmObject.setName(newObject.getName());
        realmObject.setType(newObject.getType());
        realmObject.setIcon(newObject.getIcon());
        realmObject.setUid(newObject.getUid());
        realmObject.setSlug(newObject.getSlug());
        realmObject.setCorporationId(newObject.getCorporationId());
        realmObject.setColorscheme(newObject.getColorscheme());
        realmObject.setOffline(newObject.isOffline());
        realmObject.setReleased(newObject.isReleased());
        realmObject.setModified(newObject.getModified());
        realmObject.setCastId(newObject.getCastId());
        return realmObject;
    }

    /**
     * Returns a standalone copy, or null when the input is null or currentDepth exceeds maxDepth.
     * The cache keeps one copy per source object.
     */
    public static ModelContactModule createDetachedCopy(ModelContactModule realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // The depth test comes first, so an object past maxDepth yields null without touching the
        // cache.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        ModelContactModule standaloneObject;
        // The raw cast is needed because the cache is typed on RealmObject; an entry for this key
        // is assumed to hold a ModelContactModule copy.
        CacheData<ModelContactModule> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ModelContactModule) cachedObject.object;
            }
            standaloneObject = (ModelContactModule) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A plain instance with no realm or row, so later changes to it do not reach the
            // database.
            standaloneObject = new ModelContactModule();
            // The entry is stored before the fields are filled, so a repeat of the same source
            // within this traversal finds the existing copy instead of making a second one.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        // When the source is a proxy, each getter checks realm validity, so a closed realm throws
        // partway through and leaves the cached copy half filled.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setType(realmObject.getType());
        standaloneObject.setIcon(realmObject.getIcon());
        standaloneObject.setUid(realmObject.getUid());
        standaloneObject.setSlug(realmObject.getSlug());
        standaloneObject.setCorporationId(realmObject.getCorporationId());
        standaloneObject.setColorscheme(realmObject.getColorscheme());
        standaloneObject.setOffline(realmObject.isOffline());
        standaloneObject.setReleased(realmObject.isReleased());
        standaloneObject.setModified(realmObject.getModified());
        standaloneObject.setCastId(realmObject.getCastId());
        return standaloneObject;
    }

    /**
     * Links are shown only by type name and lists only by size, so cycles cannot make it loop.
     */
    @Override
    public String toString() {
        // Checked first so that no getter runs on a removed or closed row; such an object prints
        // as "Invalid object".
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ModelContactModule = [");
        stringBuilder.append("{id:");
        // Ints and booleans are appended directly. Strings are guarded and print as the text null,
        // giving output such as "ModelContactModule = [{id:3},{name:null},...]".
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // A non-null value is read from the row twice, once for the test and once for the append.
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType() != null ? getType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon:");
        stringBuilder.append(getIcon() != null ? getIcon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        stringBuilder.append(getUid() != null ? getUid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{slug:");
        stringBuilder.append(getSlug() != null ? getSlug() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{corporationId:");
        stringBuilder.append(getCorporationId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{colorscheme:");
        stringBuilder.append(getColorscheme() != null ? getColorscheme() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offline:");
        stringBuilder.append(isOffline());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{released:");
        stringBuilder.append(isReleased());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modified:");
        stringBuilder.append(getModified() != null ? getModified() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{castId:");
        stringBuilder.append(getCastId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash of the row's identity, not its values: Realm path, table name and row index.
     */
    @Override
    public int hashCode() {
        // The hash uses only location (path, table name and row index), never field values, so
        // editing a field does not change it.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The XOR folds the long index into 32 bits. Index 5 contributes 5, and index 4294967301,
        // which is 2^32 plus 5, contributes 5 XOR 1, which is 4.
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
        // getClass equality means that only another proxy of exactly this class can be equal; a
        // plain ModelContactModule with the same values never is.
        if (o == null || getClass() != o.getClass()) return false;
        ModelContactModuleRealmProxy aModelContactModule = (ModelContactModuleRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aModelContactModule.realm.getPath();
        // Paths are compared null-safely, so two proxies whose paths are both null pass this step.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aModelContactModule.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after file and table have already matched.
        if (row.getIndex() != aModelContactModule.row.getIndex()) return false;

        return true;
    }

}
