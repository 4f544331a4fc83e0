/*
 * Maps Instance objects onto rows of the "class_Instance" table, including a list of links to
 * Keyword rows. initTable creates the table, creating the Keyword table first if it is absent.
 * validateTable checks an existing file's columns and builds the InstanceColumnInfo that each
 * proxy then uses to find its columns by index. Accessors check the Realm before reading or
 * writing the row, and the keywords list is wrapped once and cached per proxy. The static helpers
 * build rows from JSON or from unmanaged objects, handing each keyword to KeywordRealmProxy with
 * the same update flag and cache, while createDetachedCopy copies rows out into plain objects down
 * to a depth limit; equality and hashing use file path, table name and row index rather than field
 * values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.api.instance.Keyword;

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
 * Managed view of one Instance row. Every accessor reads or writes the row through the column
 * indices in columnInfo, never fields of the superclass.
 */
public class InstanceRealmProxy extends Instance
        implements RealmObjectProxy {

    /**
     * Column indices are looked up by name once per table, so the accessors keep working whatever
     * column order the file holds.
     */
    static final class InstanceColumnInfo extends ColumnInfo {

        /**
         * The eleven indices are final and set only in the constructor, and every getter and
         * setter below addresses its column through one of them, so a proxy given another table's
         * info would read and write the wrong columns.
         */
        public final long idIndex;
        public final long appIdIndex;
        public final long nameIndex;
        public final long shortNameIndex;
        public final long connectIndex;
        public final long defaultLocaleIndex;
        public final long formalityIndex;
        public final long demoIndex;
        public final long androidVersionIndex;
        public final long googleStoreIndex;
        /**
         * This index points at a LIST link column, which is reached through row.getLinkList rather
         * than getLong or getString.
         */
        public final long keywordsIndex;

        /**
         * Each field name is passed with the file path and the class name "Instance" to
         * getValidColumnIndex; the lookups follow FIELD_NAMES order, and the map capacity of 11
         * equals the number of entries put.
         */
        InstanceColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            this.idIndex = getValidColumnIndex(path, table, "Instance", "id");
            indicesMap.put("id", this.idIndex);
            this.appIdIndex = getValidColumnIndex(path, table, "Instance", "appId");
            indicesMap.put("appId", this.appIdIndex);
            this.nameIndex = getValidColumnIndex(path, table, "Instance", "name");
            indicesMap.put("name", this.nameIndex);
            this.shortNameIndex = getValidColumnIndex(path, table, "Instance", "shortName");
            indicesMap.put("shortName", this.shortNameIndex);
            this.connectIndex = getValidColumnIndex(path, table, "Instance", "connect");
            indicesMap.put("connect", this.connectIndex);
            this.defaultLocaleIndex = getValidColumnIndex(path, table, "Instance", "defaultLocale");
            indicesMap.put("defaultLocale", this.defaultLocaleIndex);
            this.formalityIndex = getValidColumnIndex(path, table, "Instance", "formality");
            indicesMap.put("formality", this.formalityIndex);
            this.demoIndex = getValidColumnIndex(path, table, "Instance", "demo");
            indicesMap.put("demo", this.demoIndex);
            this.androidVersionIndex = getValidColumnIndex(path, table, "Instance", "androidVersion");
            indicesMap.put("androidVersion", this.androidVersionIndex);
            this.googleStoreIndex = getValidColumnIndex(path, table, "Instance", "googleStore");
            indicesMap.put("googleStore", this.googleStoreIndex);
            this.keywordsIndex = getValidColumnIndex(path, table, "Instance", "keywords");
            indicesMap.put("keywords", this.keywordsIndex);

            // Hands the name-to-index map to the ColumnInfo base class, so lookups by name agree
            // with the typed index fields above.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared by all accessors of this proxy and fixed at construction.
     */
    private final InstanceColumnInfo columnInfo;
    /**
     * Null until getKeywords first runs; after that getKeywords returns this same instance.
     */
    private RealmList<Keyword> keywordsRealmList;

    /**
     * Unmodifiable and in the same order as the columns added in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // One name per column that validateTable checks, eleven in all.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("appId");
        fieldNames.add("name");
        fieldNames.add("shortName");
        fieldNames.add("connect");
        fieldNames.add("defaultLocale");
        fieldNames.add("formality");
        fieldNames.add("demo");
        fieldNames.add("androidVersion");
        fieldNames.add("googleStore");
        fieldNames.add("keywords");
        // Wrapped read-only, so getFieldNames can hand out the same list to every caller without
        // any of them changing it.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must pass the InstanceColumnInfo built for this table, or the cast
     * throws ClassCastException.
     */
    InstanceRealmProxy(ColumnInfo columnInfo) {
        // The cast happens once here, so the accessors can use the typed index fields without
        // casting again.
        this.columnInfo = (InstanceColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getId() {
        // Every read and write in this class calls checkIfValid first, so a proxy whose Realm can
        // no longer be used fails before the row is touched.
        realm.checkIfValid();
        // The column holds a long and the cast keeps only its low 32 bits, so a value above
        // Integer.MAX_VALUE written by other means reads back wrapped; 2147483648 comes back as
        // -2147483648.
        return (int) row.getLong(columnInfo.idIndex);
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        // The int widens to long without loss, so every int written here reads back unchanged
        // through getId.
        row.setLong(columnInfo.idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getAppId() {
        realm.checkIfValid();
        // Narrowed from long to int in the same way as getId.
        return (int) row.getLong(columnInfo.appIdIndex);
    }

    @Override
    public void setAppId(int value) {
        realm.checkIfValid();
        // No null branch is needed: the parameter is a primitive int, and initTable creates this
        // column as non-nullable.
        row.setLong(columnInfo.appIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        // The column is nullable, so an empty cell comes back as null; the cast to String changes
        // nothing at run time.
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        realm.checkIfValid();
        // A null value is written with setNull, and the early return keeps setString from ever
        // being called with null.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getShortName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.shortNameIndex);
    }

    @Override
    public void setShortName(String value) {
        realm.checkIfValid();
        // Same null handling as setName; initTable creates every string column of this table as
        // nullable, which is what lets setNull succeed.
        if (value == null) {
            row.setNull(columnInfo.shortNameIndex);
            return;
        }
        row.setString(columnInfo.shortNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getConnect() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.connectIndex);
    }

    @Override
    public void setConnect(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.connectIndex);
            return;
        }
        row.setString(columnInfo.connectIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getDefaultLocale() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultLocaleIndex);
    }

    @Override
    public void setDefaultLocale(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.defaultLocaleIndex);
            return;
        }
        row.setString(columnInfo.defaultLocaleIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getFormality() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.formalityIndex);
    }

    @Override
    public void setFormality(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.formalityIndex);
            return;
        }
        row.setString(columnInfo.formalityIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getDemo() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.demoIndex);
    }

    @Override
    public void setDemo(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.demoIndex);
            return;
        }
        row.setString(columnInfo.demoIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getAndroidVersion() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.androidVersionIndex);
    }

    @Override
    public void setAndroidVersion(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.androidVersionIndex);
            return;
        }
        row.setString(columnInfo.androidVersionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getGoogleStore() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.googleStoreIndex);
    }

    @Override
    public void setGoogleStore(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.googleStoreIndex);
            return;
        }
        row.setString(columnInfo.googleStoreIndex, value);
    }

    @Override
    public RealmList<Keyword> getKeywords() {
        // The list is built on the first call and stored in keywordsRealmList, so later calls
        // return the same RealmList instance.
        realm.checkIfValid();
        // use the cached value if available
        if (keywordsRealmList != null) {
            return keywordsRealmList;
        } else {
            // getLinkList returns the LinkView for this row's keywords column, and the RealmList
            // wraps it together with the Keyword class and this Realm.
            LinkView linkView = row.getLinkList(columnInfo.keywordsIndex);
            keywordsRealmList = new RealmList<Keyword>(Keyword.class, linkView, realm);
            return keywordsRealmList;
        }
    }

    @Override
    public void setKeywords(RealmList<Keyword> value) {
        realm.checkIfValid();
        // Existing links are cleared before the new value is checked. A null value therefore
        // leaves the list empty, and an element that fails a check below throws after the elements
        // before it have already been linked.
        LinkView links = row.getLinkList(columnInfo.keywordsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            // Only managed objects have a row index to link to, so an unmanaged or deleted Keyword
            // is rejected.
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // This is a reference comparison, so an element managed by another Realm instance is
            // rejected even when that instance is open on the same file.
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Each element adds one link by its row index in the Keyword table, in iteration
            // order, so an element that appears twice in value is linked twice.
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Columns are added only when the table does not exist yet; a link column needs its target
     * table, so a missing target is created first. An existing table comes back unchanged, with
     * its shape left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // Columns are added only on this branch. The order of the addColumn calls sets the column
        // positions that FIELD_NAMES mirrors.
        if (!transaction.hasTable("class_Instance")) {
            Table table = transaction.getTable("class_Instance");
            // The third argument is nullability. The two int columns pass false and each string
            // column passes true, which is exactly what validateTable later requires.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "appId", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "shortName", true);
            table.addColumn(RealmFieldType.STRING, "connect", true);
            table.addColumn(RealmFieldType.STRING, "defaultLocale", true);
            table.addColumn(RealmFieldType.STRING, "formality", true);
            table.addColumn(RealmFieldType.STRING, "demo", true);
            table.addColumn(RealmFieldType.STRING, "androidVersion", true);
            table.addColumn(RealmFieldType.STRING, "googleStore", true);
            // addColumnLink needs the target Table, so the Keyword table has to exist before the
            // link column is added.
            if (!transaction.hasTable("class_Keyword")) {
                KeywordRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "keywords", transaction.getTable("class_Keyword"));
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned without any check of its columns.
        return transaction.getTable("class_Instance");
    }

    /**
     * Every failure is a RealmMigrationNeededException carrying the file path. The count must be
     * exactly 11, so an extra column fails just as a missing one does.
     */
    public static InstanceColumnInfo validateTable(ImplicitTransaction transaction) {
        // The checks run in a fixed order and the first failure throws, so each exception reports
        // only one problem.
        if (!transaction.hasTable("class_Instance")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Instance class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Instance");
        // For example, a table with 12 columns fails here with "expected 11 but was 12" before any
        // column name is looked at.
        if (table.getColumnCount() != 11) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 11 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // The loop bound is the fixed count 11, which matches the table only because the count
        // check above has already passed.
        for (long i = 0; i < 11; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks need the column indices
        // it resolves.
        final InstanceColumnInfo columnInfo = new InstanceColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Each type check compares the stored RealmFieldType with the type initTable would have
        // created for that field.
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // A primitive int field needs a non-nullable column, so a nullable id column is rejected;
        // the string columns below need the opposite.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("appId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'appId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("appId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'appId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.appIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'appId' does support null values in the existing Realm file. Use corresponding boxed type for field 'appId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // String fields without a required marker need nullable columns, so a non-nullable name
        // column fails here. The same three checks follow for each remaining string column.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("shortName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'shortName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shortName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'shortName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.shortNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'shortName' is required. Either set @Required to field 'shortName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("connect")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'connect' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("connect") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'connect' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.connectIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'connect' is required. Either set @Required to field 'connect' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("defaultLocale")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultLocale' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultLocale") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultLocale' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.defaultLocaleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultLocale' is required. Either set @Required to field 'defaultLocale' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("formality")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'formality' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("formality") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'formality' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.formalityIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'formality' is required. Either set @Required to field 'formality' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("demo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'demo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("demo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'demo' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.demoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'demo' is required. Either set @Required to field 'demo' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("androidVersion")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'androidVersion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("androidVersion") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'androidVersion' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.androidVersionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'androidVersion' is required. Either set @Required to field 'androidVersion' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("googleStore")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'googleStore' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("googleStore") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'googleStore' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.googleStoreIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'googleStore' is required. Either set @Required to field 'googleStore' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // The keywords column is checked differently: besides its name and its LIST type, the
        // Keyword table must exist and the link target must match it.
        if (!columnTypes.containsKey("keywords")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'keywords'");
        }
        if (columnTypes.get("keywords") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Keyword' for field 'keywords'");
        }
        if (!transaction.hasTable("class_Keyword")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Keyword' for field 'keywords'");
        }
        Table table_1 = transaction.getTable("class_Keyword");
        // hasSameSchema compares the column's current link target with the class_Keyword table in
        // this file; the message names both tables.
        if (!table.getLinkTarget(columnInfo.keywordsIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'keywords': '" + table.getLinkTarget(columnInfo.keywordsIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        return columnInfo;
    }

    /**
     * Must match the name used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_Instance";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The object is created before any key is read, so a null value for a primitive throws after
     * the row already exists. Absent keys leave their fields at the column defaults.
     */
    public static Instance createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The update flag is never used to look up an existing Instance; it only reaches the
        // keyword items further down.
        Instance obj = realm.createObject(Instance.class);
        // has tests whether the key is present at all, and isNull catches an explicit JSON null,
        // which an int field cannot hold, so it throws instead of writing.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as an int.
                obj.setId((int) json.getInt("id"));
            }
        }
        if (json.has("appId")) {
            if (json.isNull("appId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field appId to null.");
            } else {
                obj.setAppId((int) json.getInt("appId"));
            }
        }
        // For string fields, an explicit JSON null clears the column through the setter's null
        // branch.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("shortName")) {
            if (json.isNull("shortName")) {
                obj.setShortName(null);
            } else {
                obj.setShortName((String) json.getString("shortName"));
            }
        }
        if (json.has("connect")) {
            if (json.isNull("connect")) {
                obj.setConnect(null);
            } else {
                obj.setConnect((String) json.getString("connect"));
            }
        }
        if (json.has("defaultLocale")) {
            if (json.isNull("defaultLocale")) {
                obj.setDefaultLocale(null);
            } else {
                obj.setDefaultLocale((String) json.getString("defaultLocale"));
            }
        }
        if (json.has("formality")) {
            if (json.isNull("formality")) {
                obj.setFormality(null);
            } else {
                obj.setFormality((String) json.getString("formality"));
            }
        }
        if (json.has("demo")) {
            if (json.isNull("demo")) {
                obj.setDemo(null);
            } else {
                obj.setDemo((String) json.getString("demo"));
            }
        }
        if (json.has("androidVersion")) {
            if (json.isNull("androidVersion")) {
                obj.setAndroidVersion(null);
            } else {
                obj.setAndroidVersion((String) json.getString("androidVersion"));
            }
        }
        if (json.has("googleStore")) {
            if (json.isNull("googleStore")) {
                obj.setGoogleStore(null);
            } else {
                obj.setGoogleStore((String) json.getString("googleStore"));
            }
        }
        // A JSON null empties the list through setKeywords(null), while an array replaces its
        // contents.
        if (json.has("keywords")) {
            if (json.isNull("keywords")) {
                obj.setKeywords(null);
            } else {
                // Clearing first makes the array replace any earlier links instead of adding to
                // them.
                obj.getKeywords().clear();
                JSONArray array = json.getJSONArray("keywords");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object. It becomes a Keyword through
                    // KeywordRealmProxy with the same update flag, and that method decides whether
                    // an existing Keyword row is reused.
                    Keyword item = KeywordRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // getKeywords returns the cached list, so each pass of the loop adds to the
                    // same RealmList.
                    obj.getKeywords().add(item);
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
    public static Instance createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before the first token is read, so it already exists when parsing
        // fails partway through.
        Instance obj = realm.createObject(Instance.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek tests for a JSON null without consuming it; skipValue then consumes the
                // null before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    // nextInt fails with an exception on a value that is not a whole number, such
                    // as 3.5, rather than truncating it.
                    obj.setId((int) reader.nextInt());
                }
            } else if (name.equals("appId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field appId to null.");
                } else {
                    obj.setAppId((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("shortName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setShortName(null);
                } else {
                    obj.setShortName((String) reader.nextString());
                }
            } else if (name.equals("connect")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setConnect(null);
                } else {
                    obj.setConnect((String) reader.nextString());
                }
            } else if (name.equals("defaultLocale")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDefaultLocale(null);
                } else {
                    obj.setDefaultLocale((String) reader.nextString());
                }
            } else if (name.equals("formality")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFormality(null);
                } else {
                    obj.setFormality((String) reader.nextString());
                }
            } else if (name.equals("demo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDemo(null);
                } else {
                    obj.setDemo((String) reader.nextString());
                }
            } else if (name.equals("androidVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAndroidVersion(null);
                } else {
                    obj.setAndroidVersion((String) reader.nextString());
                }
            } else if (name.equals("googleStore")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setGoogleStore(null);
                } else {
                    obj.setGoogleStore((String) reader.nextString());
                }
            } else if (name.equals("keywords")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A JSON null leaves the keyword list empty.
                    obj.setKeywords(null);
                } else {
                    // The list is not cleared first, unlike the JSONObject path. The row was
                    // created at the start of this method, so the items are appended to a list
                    // that starts out empty.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // KeywordRealmProxy reads one object from the same reader, which leaves
                        // the reader at the next array element or at the end of the array.
                        Keyword item = KeywordRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getKeywords().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        // endObject closes the object opened by beginObject, after the loop has consumed every
        // name and value in it.
        reader.endObject();
        return obj;
    }

    /**
     * Instance has no primary-key lookup here, so update is never used to find an existing row; it
     * is only passed on through copy to the keyword copies.
     */
    public static Instance copyOrUpdate(Realm realm, Instance object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object managed by any Realm open on the same path is returned unchanged, even when it
        // belongs to a different Realm instance.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        // Any other object, whether unmanaged or from a Realm at another path, is copied into a
        // new row.
        return copy(realm, object, update, cache);
    }

    /**
     * Always adds a new row. Linked objects already in the cache are reused, so an object shared
     * by several parents is copied once.
     */
    public static Instance copy(Realm realm, Instance newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        Instance realmObject = realm.createObject(Instance.class);
        // The source is mapped to its new row in cache before the fields are filled, and copy
        // consults the same cache below to decide whether a Keyword still needs copying.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setAppId(newObject.getAppId());
        realmObject.setName(newObject.getName());
        realmObject.setShortName(newObject.getShortName());
        realmObject.setConnect(newObject.getConnect());
        realmObject.setDefaultLocale(newObject.getDefaultLocale());
        realmObject.setFormality(newObject.getFormality());
        realmObject.setDemo(newObject.getDemo());
        realmObject.setAndroidVersion(newObject.getAndroidVersion());
        realmObject.setGoogleStore(newObject.getGoogleStore());
        RealmList<Keyword> keywordsList = newObject.getKeywords();
        // An unmanaged source may hold a null list, and in that case the new row's keyword list
        // stays empty.
        if (keywordsList != null) {
            RealmList<Keyword> keywordsRealmList = realmObject.getKeywords();
            for (int i = 0; i < keywordsList.size(); i++) {
                Keyword keywordsItem = keywordsList.get(i);
                // cache is keyed by source object. If an earlier step already put this source
                // Keyword into it, its managed counterpart is linked instead of being copied
                // again.
                Keyword cachekeywords = (Keyword) cache.get(keywordsItem);
                if (cachekeywords != null) {
                    keywordsRealmList.add(cachekeywords);
                } else {
                    // Otherwise KeywordRealmProxy decides between copying and updating, using the
                    // same update flag and cache.
                    keywordsRealmList.add(KeywordRealmProxy.copyOrUpdate(realm, keywordsItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Returns a standalone copy, or null when the input is null or currentDepth exceeds maxDepth.
     * The cache keeps one copy per source object.
     */
    public static Instance createDetachedCopy(Instance realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Instance standaloneObject;
        // The cache holds one CacheData per managed source, recording the standalone copy and the
        // smallest depth at which it has been filled.
        CacheData<Instance> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Instance) cachedObject.object;
            }
            // The object was found again at a smaller depth, so the same standalone object is
            // filled again from the shallower position. With maxDepth 2, a copy first reached at
            // depth 2 has null keywords; reached later at depth 1, it is refilled and gets its
            // keywords down to depth 2.
            standaloneObject = (Instance) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new Instance();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setAppId(realmObject.getAppId());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setShortName(realmObject.getShortName());
        standaloneObject.setConnect(realmObject.getConnect());
        standaloneObject.setDefaultLocale(realmObject.getDefaultLocale());
        standaloneObject.setFormality(realmObject.getFormality());
        standaloneObject.setDemo(realmObject.getDemo());
        standaloneObject.setAndroidVersion(realmObject.getAndroidVersion());
        standaloneObject.setGoogleStore(realmObject.getGoogleStore());
        // Deep copy of keywords
        if (currentDepth == maxDepth) {
            standaloneObject.setKeywords(null);
        } else {
            RealmList<Keyword> managedkeywordsList = realmObject.getKeywords();
            RealmList<Keyword> standalonekeywordsList = new RealmList<Keyword>();
            standaloneObject.setKeywords(standalonekeywordsList);
            // Children are copied one level deeper. With maxDepth 0, the top object keeps its
            // scalar fields and its keywords stay null.
            int nextDepth = currentDepth + 1;
            int size = managedkeywordsList.size();
            for (int i = 0 ; i < size ; i++) {
                // The same cache is passed down, so a Keyword reached through several paths maps
                // to one standalone object.
                Keyword item = KeywordRealmProxy.createDetachedCopy(managedkeywordsList.get(i), nextDepth, maxDepth, cache);
                standalonekeywordsList.add(item);
            }
        }
        return standaloneObject;
    }

    /**
     * Links are shown only by type name and lists only by size, so cycles cannot make it loop.
     */
    @Override
    public String toString() {
        // An invalid proxy, for example one whose row was deleted, returns this text without
        // reading any column.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Instance = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appId:");
        stringBuilder.append(getAppId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shortName:");
        stringBuilder.append(getShortName() != null ? getShortName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{connect:");
        stringBuilder.append(getConnect() != null ? getConnect() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultLocale:");
        stringBuilder.append(getDefaultLocale() != null ? getDefaultLocale() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formality:");
        stringBuilder.append(getFormality() != null ? getFormality() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{demo:");
        stringBuilder.append(getDemo() != null ? getDemo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{androidVersion:");
        stringBuilder.append(getAndroidVersion() != null ? getAndroidVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{googleStore:");
        stringBuilder.append(getGoogleStore() != null ? getGoogleStore() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keywords:");
        // Only the list's size is printed, so a long list does not produce a long string.
        stringBuilder.append("RealmList<Keyword>[").append(getKeywords().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash of the row's identity, not its values: Realm path, table name and row index.
     */
    @Override
    public int hashCode() {
        // Only the row's location goes into the hash, so a proxy's hash stays the same after its
        // fields change.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // The seeds 17 and 31 combine the parts in the usual Java style, and a null path or table
        // name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded into an int. Index 5 gives 5 ^ 0 = 5, while index 4294967296
        // gives 4294967297, whose low 32 bits are 1.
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
        // The exact class must match, so an unmanaged Instance or any subclass of this proxy is
        // never equal to it.
        if (o == null || getClass() != o.getClass()) return false;
        InstanceRealmProxy aInstance = (InstanceRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aInstance.realm.getPath();
        // A null-safe comparison: two null paths count as equal, while a null path and a non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aInstance.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Once the path and table match, the row index alone decides equality, which agrees with
        // hashCode.
        if (row.getIndex() != aInstance.row.getIndex()) return false;

        return true;
    }

}
