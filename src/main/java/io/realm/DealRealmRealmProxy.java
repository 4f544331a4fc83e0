/*
 * Maps the DealRealm model onto one table row and moves data into and out of that row. Table setup
 * (initTable) and schema checking (validateTable) come first; validateTable yields the
 * DealRealmColumnInfo that the constructor needs, and every getter and setter then reads or writes
 * the row through those column indices after realm.checkIfValid. The static helpers build or
 * refresh rows from a JSONObject, from a streaming JsonReader, or from a plain DealRealm object.
 * createDetachedCopy does the reverse and produces plain objects down to a depth limit. Each path
 * hands the single src link to the matching RQImageRealmRealmProxy helper and shares one cache
 * with it, so linked objects are copied once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.user.DealRealm;
import com.tormelio.kurzbyjaco.api.user.RQImageRealm;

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
 * Managed view of one DealRealm row. Every accessor reads or writes the row through the column
 * indices in columnInfo, never fields of the superclass.
 */
public class DealRealmRealmProxy extends DealRealm
        implements RealmObjectProxy {

    /**
     * Column indices are looked up by name once per table, so the accessors keep working whatever
     * column order the file holds.
     */
    static final class DealRealmColumnInfo extends ColumnInfo {

        /**
         * Each index field holds the position of the same-named column in the table. The positions
         * are resolved once in the constructor and never change afterwards, so a proxy built with
         * this info stays tied to the column layout it was validated against.
         */
        public final long idIndex;
        public final long addedIndex;
        public final long startIndex;
        public final long endIndex;
        public final long expirationIndex;
        public final long removedIndex;
        public final long enabledIndex;
        public final long nameIndex;
        public final long descriptionIndex;
        public final long disclaimerIndex;
        public final long priceIndex;
        public final long creditsIndex;
        public final long srcIndex;

        /**
         * path is passed to every lookup so that any error raised while resolving a column can
         * name the file. Each index is stored in its field and also paired with its column name in
         * indicesMap, which is sized for the 13 columns.
         */
        DealRealmColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(13);
            this.idIndex = getValidColumnIndex(path, table, "DealRealm", "id");
            indicesMap.put("id", this.idIndex);
            this.addedIndex = getValidColumnIndex(path, table, "DealRealm", "added");
            indicesMap.put("added", this.addedIndex);
            this.startIndex = getValidColumnIndex(path, table, "DealRealm", "start");
            indicesMap.put("start", this.startIndex);
            this.endIndex = getValidColumnIndex(path, table, "DealRealm", "end");
            indicesMap.put("end", this.endIndex);
            this.expirationIndex = getValidColumnIndex(path, table, "DealRealm", "expiration");
            indicesMap.put("expiration", this.expirationIndex);
            this.removedIndex = getValidColumnIndex(path, table, "DealRealm", "removed");
            indicesMap.put("removed", this.removedIndex);
            this.enabledIndex = getValidColumnIndex(path, table, "DealRealm", "enabled");
            indicesMap.put("enabled", this.enabledIndex);
            this.nameIndex = getValidColumnIndex(path, table, "DealRealm", "name");
            indicesMap.put("name", this.nameIndex);
            this.descriptionIndex = getValidColumnIndex(path, table, "DealRealm", "description");
            indicesMap.put("description", this.descriptionIndex);
            this.disclaimerIndex = getValidColumnIndex(path, table, "DealRealm", "disclaimer");
            indicesMap.put("disclaimer", this.disclaimerIndex);
            this.priceIndex = getValidColumnIndex(path, table, "DealRealm", "price");
            indicesMap.put("price", this.priceIndex);
            this.creditsIndex = getValidColumnIndex(path, table, "DealRealm", "credits");
            indicesMap.put("credits", this.creditsIndex);
            this.srcIndex = getValidColumnIndex(path, table, "DealRealm", "src");
            indicesMap.put("src", this.srcIndex);

            // The map is registered only after all 13 lookups have succeeded, so it never holds a
            // partial set of columns.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once in the constructor and held for the proxy's lifetime. Each accessor below turns a
     * field name into a column position through this object.
     */
    private final DealRealmColumnInfo columnInfo;

    /**
     * Unmodifiable and in the same order as the columns added in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The names are added in the same order initTable adds columns: id first and src
        // thirteenth.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("added");
        fieldNames.add("start");
        fieldNames.add("end");
        fieldNames.add("expiration");
        fieldNames.add("removed");
        fieldNames.add("enabled");
        fieldNames.add("name");
        fieldNames.add("description");
        fieldNames.add("disclaimer");
        fieldNames.add("price");
        fieldNames.add("credits");
        fieldNames.add("src");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must pass the DealRealmColumnInfo built for this table, or the cast
     * throws ClassCastException.
     */
    DealRealmRealmProxy(ColumnInfo columnInfo) {
        // The cast narrows the general ColumnInfo to this class's typed index fields.
        this.columnInfo = (DealRealmColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getId() {
        // Every accessor runs this check before it touches row, so reads and writes go through the
        // owning Realm's validity check.
        realm.checkIfValid();
        // The column stores a long, and the cast keeps only its low 32 bits. For example, a stored
        // 4294967297 (2^32 + 1) is read back as 1. Values written by setId always fit, because
        // they start as int.
        return (int) row.getLong(columnInfo.idIndex);
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        // The int widens to long without loss, and that is the form the INTEGER column stores.
        row.setLong(columnInfo.idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getAdded() {
        realm.checkIfValid();
        // The value comes straight from the row; a null cell is returned as Java null.
        return (java.lang.String) row.getString(columnInfo.addedIndex);
    }

    @Override
    public void setAdded(String value) {
        realm.checkIfValid();
        // A null argument becomes a null cell rather than an empty string. This depends on the
        // column being nullable, which initTable sets for every String column and validateTable
        // requires.
        if (value == null) {
            row.setNull(columnInfo.addedIndex);
            return;
        }
        row.setString(columnInfo.addedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getStart() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.startIndex);
    }

    @Override
    public void setStart(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.startIndex);
            return;
        }
        row.setString(columnInfo.startIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getEnd() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.endIndex);
    }

    @Override
    public void setEnd(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.endIndex);
            return;
        }
        row.setString(columnInfo.endIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getExpiration() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.expirationIndex);
    }

    @Override
    public void setExpiration(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.expirationIndex);
            return;
        }
        row.setString(columnInfo.expirationIndex, value);
    }

    @Override
    public boolean isRemoved() {
        realm.checkIfValid();
        // The (boolean) cast does nothing. The column is non-nullable, so a value is always there
        // to read.
        return (boolean) row.getBoolean(columnInfo.removedIndex);
    }

    @Override
    public void setRemoved(boolean value) {
        realm.checkIfValid();
        // Booleans have no null branch, because the column is created and validated as
        // non-nullable.
        row.setBoolean(columnInfo.removedIndex, value);
    }

    @Override
    public boolean isEnabled() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.enabledIndex);
    }

    @Override
    public void setEnabled(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.enabledIndex, value);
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
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getDescription() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.descriptionIndex);
    }

    @Override
    public void setDescription(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.descriptionIndex);
            return;
        }
        row.setString(columnInfo.descriptionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getDisclaimer() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.disclaimerIndex);
    }

    @Override
    public void setDisclaimer(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.disclaimerIndex);
            return;
        }
        row.setString(columnInfo.disclaimerIndex, value);
    }

    @Override
    public double getPrice() {
        realm.checkIfValid();
        // The value is read directly as a double, with no conversion.
        return (double) row.getDouble(columnInfo.priceIndex);
    }

    @Override
    public void setPrice(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.priceIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getCredits() {
        realm.checkIfValid();
        // This has the same long-to-int narrowing as getId: only the low 32 bits of the stored
        // long are kept.
        return (int) row.getLong(columnInfo.creditsIndex);
    }

    @Override
    public void setCredits(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.creditsIndex, value);
    }

    @Override
    public RQImageRealm getSrc() {
        realm.checkIfValid();
        // An empty link is checked first so that getLink is called only when a target row exists,
        // and the getter returns null in that case.
        if (row.isNullLink(columnInfo.srcIndex)) {
            return null;
        }
        // The link holds the target's row index in the RQImageRealm table, and realm.get builds
        // the object for that row.
        return realm.get(RQImageRealm.class, row.getLink(columnInfo.srcIndex));
    }

    @Override
    public void setSrc(RQImageRealm value) {
        realm.checkIfValid();
        if (value == null) {
            // Passing null clears the link. The linked RQImageRealm row itself is left in place.
            row.nullifyLink(columnInfo.srcIndex);
            return;
        }
        // Only a valid managed object can be linked, because the link stores value.row's index and
        // a standalone object has no row.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // The Realm instances are compared by reference, not by path, so an object from a
        // different instance is rejected even when both open the same file.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // The link records the target's current row index in its own table.
        row.setLink(columnInfo.srcIndex, value.row.getIndex());
    }

    /**
     * Columns are added only when the table does not exist yet; a link column needs its target
     * table, so a missing target is created first. An existing table comes back unchanged, with
     * its shape left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_DealRealm")) {
            Table table = transaction.getTable("class_DealRealm");
            // The nullable flags follow the Java types: String columns accept null, while int,
            // boolean and double columns do not. validateTable checks these same flags later.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "added", true);
            table.addColumn(RealmFieldType.STRING, "start", true);
            table.addColumn(RealmFieldType.STRING, "end", true);
            table.addColumn(RealmFieldType.STRING, "expiration", true);
            table.addColumn(RealmFieldType.BOOLEAN, "removed", false);
            table.addColumn(RealmFieldType.BOOLEAN, "enabled", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "description", true);
            table.addColumn(RealmFieldType.STRING, "disclaimer", true);
            table.addColumn(RealmFieldType.DOUBLE, "price", false);
            table.addColumn(RealmFieldType.INTEGER, "credits", false);
            if (!transaction.hasTable("class_RQImageRealm")) {
                RQImageRealmRealmProxy.initTable(transaction);
            }
            // src is added after the target table is known to exist, and it is added last so that
            // the table's column order matches FIELD_NAMES.
            table.addColumnLink(RealmFieldType.OBJECT, "src", transaction.getTable("class_RQImageRealm"));
            // Rows are looked up by this key when an object is copied with update.
            table.setPrimaryKey("id");
            return table;
        }
        // When the table already exists, getTable simply returns it, with no column changes.
        return transaction.getTable("class_DealRealm");
    }

    /**
     * Every failure is a RealmMigrationNeededException carrying the file path. The count must be
     * exactly 13, so an extra column fails just as a missing one does.
     */
    public static DealRealmColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_DealRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The DealRealm class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_DealRealm");
        // This count check runs before any name lookup, so the loop below can safely read column
        // indices 0 through 12.
        if (table.getColumnCount() != 13) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 13 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Column names are mapped to their types here, so the presence and type checks below work
        // by name and do not depend on column order.
        for (long i = 0; i < 13; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks because the nullability checks
        // below need its indices. It is returned only if every check passes.
        final DealRealmColumnInfo columnInfo = new DealRealmColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Presence is checked before type, so a missing column is reported as missing rather than
        // as a type mismatch.
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // The primitive fields (id, removed, enabled, price, credits) must have non-nullable
        // columns. The String fields must have nullable columns, as the checks below show.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("added")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'added' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("added") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'added' in existing Realm file.");
        }
        // For a String field the check is reversed: a column that does not accept null is
        // rejected.
        if (!table.isColumnNullable(columnInfo.addedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'added' is required. Either set @Required to field 'added' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("start")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'start' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("start") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'start' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.startIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'start' is required. Either set @Required to field 'start' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("end")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'end' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("end") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'end' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.endIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'end' is required. Either set @Required to field 'end' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("expiration")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'expiration' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expiration") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'expiration' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.expirationIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'expiration' is required. Either set @Required to field 'expiration' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("removed")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'removed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("removed") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'removed' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.removedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'removed' does support null values in the existing Realm file. Use corresponding boxed type for field 'removed' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("enabled")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'enabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("enabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'enabled' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.enabledIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'enabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'enabled' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("disclaimer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'disclaimer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("disclaimer") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'disclaimer' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.disclaimerIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'disclaimer' is required. Either set @Required to field 'disclaimer' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("price")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'price' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.priceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'price' does support null values in the existing Realm file. Use corresponding boxed type for field 'price' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("credits")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'credits' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("credits") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'credits' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.creditsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'credits' does support null values in the existing Realm file. Use corresponding boxed type for field 'credits' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("src")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'src' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("src") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RQImageRealm' for field 'src'");
        }
        // Besides the column type, the link needs its target table to exist before the two schemas
        // can be compared.
        if (!transaction.hasTable("class_RQImageRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RQImageRealm' for field 'src'");
        }
        Table table_1 = transaction.getTable("class_RQImageRealm");
        // The table that the src column actually links to must have the same schema as the
        // RQImageRealm table. If it does not, both table names are reported.
        if (!table.getLinkTarget(columnInfo.srcIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'src': '" + table.getLinkTarget(columnInfo.srcIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        return columnInfo;
    }

    /**
     * Must match the name used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_DealRealm";
    }

    public static List<String> getFieldNames() {
        // The same unmodifiable list is returned on every call, so callers cannot reorder or
        // change it.
        return FIELD_NAMES;
    }

    /**
     * With update set and a "id" key present, the row holding that key is filled in place;
     * otherwise a new row is created. Absent keys leave their fields as they are.
     */
    public static DealRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        DealRealm obj = null;
        // A lookup by id happens only when update is requested and id is present and not null. For
        // example, update=true with {"id":5} finds the row with id 5 if there is one; update=false
        // never queries.
        if (update && json.has("id") && !json.isNull("id")) {
            obj = realm.where(DealRealm.class).equalTo("id", json.getInt("id")).findFirst();
        }
        if (obj == null) {
            // A new row is created when no row matched or when no lookup was made.
            obj = realm.createObject(DealRealm.class);
        }
        // id is written even on a matched row; it gets the same value, because that row was found
        // by this id.
        if (json.has("id")) {
            if (json.isNull("id")) {
                // A present but null key for a primitive field throws right away. Fields set
                // before this point stay on the row.
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((int) json.getInt("id"));
            }
        }
        if (json.has("added")) {
            if (json.isNull("added")) {
                obj.setAdded(null);
            } else {
                // Each nullable String key has three cases. An absent key leaves the field as it
                // is, a JSON null clears it, and any other value is read with getString.
                obj.setAdded((String) json.getString("added"));
            }
        }
        if (json.has("start")) {
            if (json.isNull("start")) {
                obj.setStart(null);
            } else {
                obj.setStart((String) json.getString("start"));
            }
        }
        if (json.has("end")) {
            if (json.isNull("end")) {
                obj.setEnd(null);
            } else {
                obj.setEnd((String) json.getString("end"));
            }
        }
        if (json.has("expiration")) {
            if (json.isNull("expiration")) {
                obj.setExpiration(null);
            } else {
                obj.setExpiration((String) json.getString("expiration"));
            }
        }
        if (json.has("removed")) {
            if (json.isNull("removed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field removed to null.");
            } else {
                // getBoolean and the other typed getters throw JSONException when a value cannot
                // be converted to the needed type.
                obj.setRemoved((boolean) json.getBoolean("removed"));
            }
        }
        if (json.has("enabled")) {
            if (json.isNull("enabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field enabled to null.");
            } else {
                obj.setEnabled((boolean) json.getBoolean("enabled"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                obj.setDescription(null);
            } else {
                obj.setDescription((String) json.getString("description"));
            }
        }
        if (json.has("disclaimer")) {
            if (json.isNull("disclaimer")) {
                obj.setDisclaimer(null);
            } else {
                obj.setDisclaimer((String) json.getString("disclaimer"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field price to null.");
            } else {
                obj.setPrice((double) json.getDouble("price"));
            }
        }
        if (json.has("credits")) {
            if (json.isNull("credits")) {
                throw new IllegalArgumentException("Trying to set non-nullable field credits to null.");
            } else {
                obj.setCredits((int) json.getInt("credits"));
            }
        }
        if (json.has("src")) {
            if (json.isNull("src")) {
                obj.setSrc(null);
            } else {
                // The nested object is built or updated by its own proxy, with the same update
                // flag, and the result is then linked.
                RQImageRealm srcObj = RQImageRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("src"), update);
                obj.setSrc(srcObj);
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object. Keys may come in any order, and unknown keys are skipped along
     * with their values.
     */
    @SuppressWarnings("cast")
    public static DealRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any input is read, and no lookup by id is made, so this path
        // always adds a row.
        DealRealm obj = realm.createObject(DealRealm.class);
        // The reader must be positioned at an object's start. The loop then reads name/value pairs
        // until that object's closing brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is already past
                    // the value when the exception propagates.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((int) reader.nextInt());
                }
            } else if (name.equals("added")) {
                if (reader.peek() == JsonToken.NULL) {
                    // For nullable fields, the null token is consumed with skipValue and the field
                    // is cleared. Without this step, the next nextName would find the null instead
                    // of a name.
                    reader.skipValue();
                    obj.setAdded(null);
                } else {
                    obj.setAdded((String) reader.nextString());
                }
            } else if (name.equals("start")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStart(null);
                } else {
                    obj.setStart((String) reader.nextString());
                }
            } else if (name.equals("end")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEnd(null);
                } else {
                    obj.setEnd((String) reader.nextString());
                }
            } else if (name.equals("expiration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setExpiration(null);
                } else {
                    obj.setExpiration((String) reader.nextString());
                }
            } else if (name.equals("removed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field removed to null.");
                } else {
                    // nextBoolean and the other typed reads throw if the next token is not of the
                    // requested type.
                    obj.setRemoved((boolean) reader.nextBoolean());
                }
            } else if (name.equals("enabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field enabled to null.");
                } else {
                    obj.setEnabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDescription(null);
                } else {
                    obj.setDescription((String) reader.nextString());
                }
            } else if (name.equals("disclaimer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDisclaimer(null);
                } else {
                    obj.setDisclaimer((String) reader.nextString());
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field price to null.");
                } else {
                    obj.setPrice((double) reader.nextDouble());
                }
            } else if (name.equals("credits")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field credits to null.");
                } else {
                    obj.setCredits((int) reader.nextInt());
                }
            } else if (name.equals("src")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSrc(null);
                } else {
                    // The nested call reads the entire src object, including both of its braces,
                    // so this loop continues at the next key of the outer object.
                    RQImageRealm srcObj = RQImageRealmRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setSrc(srcObj);
                }
            } else {
                // An unknown key's value is skipped whole, even when it is a nested object or
                // array, so parsing can continue.
                reader.skipValue();
            }
        }
        // This consumes the closing brace once hasNext reports that no pairs are left.
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm at the same path is returned as is. With update set, a
     * row holding the same id is overwritten from the object; otherwise a new row is copied.
     */
    public static DealRealm copyOrUpdate(Realm realm, DealRealm object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // A non-null realm marks the object as managed. If it is managed by a Realm with the same
        // path, it is returned without copying. Otherwise, standalone objects and objects from
        // other paths are written into this Realm.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        DealRealm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // The row is matched by the primary key value held by the incoming object.
            realmObject = realm.where(DealRealm.class).equalTo("id", object.getId()).findFirst();
            if (realmObject != null) {
                // The pair is cached before update runs, so a link cycle that leads back to this
                // object resolves to the existing row instead of copying it again.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // When no row holds this id, the call falls back to inserting a new row.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            // copy receives the caller's update flag, not canUpdate, so linked objects can still
            // be matched and updated even when this row is new.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Always adds a new row. Linked objects already in the cache are reused, so an object shared
     * by several parents is copied once.
     */
    public static DealRealm copy(Realm realm, DealRealm newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        DealRealm realmObject = realm.createObject(DealRealm.class);
        // The new row is cached before any field is copied. If the src chain leads back to
        // newObject, the lookup then returns this row and stops the recursion.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setAdded(newObject.getAdded());
        realmObject.setStart(newObject.getStart());
        realmObject.setEnd(newObject.getEnd());
        realmObject.setExpiration(newObject.getExpiration());
        realmObject.setRemoved(newObject.isRemoved());
        realmObject.setEnabled(newObject.isEnabled());
        realmObject.setName(newObject.getName());
        realmObject.setDescription(newObject.getDescription());
        realmObject.setDisclaimer(newObject.getDisclaimer());
        realmObject.setPrice(newObject.getPrice());
        realmObject.setCredits(newObject.getCredits());
        RQImageRealm srcObj = newObject.getSrc();
        if (srcObj != null) {
            // The cache maps source objects to the managed rows already made for them during this
            // operation.
            RQImageRealm cachesrc = (RQImageRealm) cache.get(srcObj);
            if (cachesrc != null) {
                realmObject.setSrc(cachesrc);
            } else {
                // A src not seen yet goes through RQImageRealmRealmProxy.copyOrUpdate with the
                // same update flag and the same cache.
                realmObject.setSrc(RQImageRealmRealmProxy.copyOrUpdate(realm, srcObj, update, cache));
            }
        } else {
            realmObject.setSrc(null);
        }
        return realmObject;
    }

    /**
     * Overwrites every field of the stored row except the primary key from newObject. Links are
     * copied with update, and lists are replaced.
     */
    static DealRealm update(Realm realm, DealRealm realmObject, DealRealm newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // setId is not called because the row was found by this same id, so the key already
        // matches.
        realmObject.setAdded(newObject.getAdded());
        realmObject.setStart(newObject.getStart());
        realmObject.setEnd(newObject.getEnd());
        realmObject.setExpiration(newObject.getExpiration());
        realmObject.setRemoved(newObject.isRemoved());
        realmObject.setEnabled(newObject.isEnabled());
        realmObject.setName(newObject.getName());
        realmObject.setDescription(newObject.getDescription());
        realmObject.setDisclaimer(newObject.getDisclaimer());
        realmObject.setPrice(newObject.getPrice());
        realmObject.setCredits(newObject.getCredits());
        RQImageRealm srcObj = newObject.getSrc();
        if (srcObj != null) {
            RQImageRealm cachesrc = (RQImageRealm) cache.get(srcObj);
            if (cachesrc != null) {
                realmObject.setSrc(cachesrc);
            } else {
                // Here update is passed as true, so a linked image is matched against existing
                // rows whenever copyOrUpdate can match it.
                realmObject.setSrc(RQImageRealmRealmProxy.copyOrUpdate(realm, srcObj, true, cache));
            }
        } else {
            realmObject.setSrc(null);
        }
        return realmObject;
    }

    /**
     * Returns a standalone copy, or null when the input is null or currentDepth exceeds maxDepth.
     * The cache keeps one copy per source object.
     */
    public static DealRealm createDetachedCopy(DealRealm realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Depth counts links followed from the first object. With maxDepth 1, the DealRealm at
        // depth 0 is copied and its src at depth 1 is copied, but src's own links at depth 2 come
        // back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        DealRealm standaloneObject;
        CacheData<DealRealm> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DealRealm) cachedObject.object;
            }
            standaloneObject = (DealRealm) cachedObject.object;
            // The existing copy is refilled from this shallower visit. Lowering minDepth records
            // that it now holds links to the deeper limit.
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new DealRealm();
            // New copies are cached before their fields are filled, so a cycle back to realmObject
            // finds this entry and does not recurse without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setAdded(realmObject.getAdded());
        standaloneObject.setStart(realmObject.getStart());
        standaloneObject.setEnd(realmObject.getEnd());
        standaloneObject.setExpiration(realmObject.getExpiration());
        standaloneObject.setRemoved(realmObject.isRemoved());
        standaloneObject.setEnabled(realmObject.isEnabled());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setDescription(realmObject.getDescription());
        standaloneObject.setDisclaimer(realmObject.getDisclaimer());
        standaloneObject.setPrice(realmObject.getPrice());
        standaloneObject.setCredits(realmObject.getCredits());
        // Deep copy of src
        standaloneObject.setSrc(RQImageRealmRealmProxy.createDetachedCopy(realmObject.getSrc(), currentDepth + 1, maxDepth, cache));
        return standaloneObject;
    }

    /**
     * Links are shown only by type name and lists only by size, so cycles cannot make it loop.
     */
    @Override
    public String toString() {
        // An invalid object returns a fixed string, and no field is read from it.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DealRealm = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{added:");
        // Null Strings are written as the text "null", so each field shows up as {name:value}.
        stringBuilder.append(getAdded() != null ? getAdded() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start:");
        stringBuilder.append(getStart() != null ? getStart() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end:");
        stringBuilder.append(getEnd() != null ? getEnd() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expiration:");
        stringBuilder.append(getExpiration() != null ? getExpiration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{removed:");
        stringBuilder.append(isRemoved());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enabled:");
        stringBuilder.append(isEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{disclaimer:");
        stringBuilder.append(getDisclaimer() != null ? getDisclaimer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(getPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{credits:");
        stringBuilder.append(getCredits());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{src:");
        // src is shown only as its type name when the link is set, so a cycle through it cannot
        // repeat the text.
        stringBuilder.append(getSrc() != null ? "RQImageRealm" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash of the row's identity, not its values: Realm path, table name and row index.
     */
    @Override
    public int hashCode() {
        // Because the hash comes from the path, the table name and the row index, two proxies for
        // the same row hash the same even if they are different instances.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // This uses the 17/31 pattern: each part multiplies the running result by 31 and adds its
        // own hash, and a null part adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into an int by XOR of its upper and lower halves. For
        // example, index 5 gives 5 ^ 0 = 5, and index 2^32 gives 0 ^ 1 = 1.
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
        // The classes must match exactly, so a standalone DealRealm or any other class is never
        // equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        DealRealmRealmProxy aDealRealm = (DealRealmRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aDealRealm.realm.getPath();
        // The paths are compared in a null-safe way: two null paths count as equal, and a null
        // path never equals a non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aDealRealm.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last. Together with the path and table checks, this makes
        // equal proxies exactly the ones that hash the same in hashCode.
        if (row.getIndex() != aDealRealm.row.getIndex()) return false;

        return true;
    }

}
