/*
 * Maps one shop item element onto a Realm table row. Each getter and setter calls
 * realm.checkIfValid, then reads or writes the row through column indices kept in
 * RealmItemElementColumnInfo; two link-list columns point at variation rows and option rows. The
 * static schema helpers are initTable, which creates the table and any missing link target tables,
 * and validateTable, which checks an existing file and returns the index info the constructor
 * needs. Other static helpers build rows from a JSONObject or a streaming JsonReader, copy a
 * standalone object into a Realm, or make a standalone copy down to a depth limit, calling the
 * variation and option proxies for linked elements.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.modules.webshop.model.RealmItemElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmOption;
import com.tormelio.kurzbyjaco.modules.webshop.model.RealmVariation;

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
 * Managed view of one RealmItemElement row. Every accessor reads or writes the row through the column
 * indices in columnInfo, never fields of the superclass.
 */
public class RealmItemElementRealmProxy extends RealmItemElement
        implements RealmObjectProxy {

    /**
     * Column indices are looked up by name once per table, so the accessors keep working whatever
     * column order the file holds.
     */
    static final class RealmItemElementColumnInfo extends ColumnInfo {

        /**
         * Column positions in the table, each set once in the constructor. Every getter and setter
         * of the proxy passes one of these to row instead of a fixed number.
         */
        public final long uidIndex;
        public final long nameIndex;
        public final long descriptionIndex;
        public final long countIndex;
        public final long priceIndex;
        public final long imageThumbUrlIndex;
        public final long imageUrlIndex;
        /**
         * The two link-list columns; their cells hold row indices in the variation and option
         * tables, not values.
         */
        public final long variationsIndex;
        public final long optionsIndex;

        RealmItemElementColumnInfo(String path, Table table) {
            // The capacity of 9 matches the nine fields. Each lookup is paired with a put, so a
            // field added above without its put would be missing from the map given to
            // setIndicesMap.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            this.uidIndex = getValidColumnIndex(path, table, "RealmItemElement", "uid");
            indicesMap.put("uid", this.uidIndex);
            this.nameIndex = getValidColumnIndex(path, table, "RealmItemElement", "name");
            indicesMap.put("name", this.nameIndex);
            this.descriptionIndex = getValidColumnIndex(path, table, "RealmItemElement", "description");
            indicesMap.put("description", this.descriptionIndex);
            this.countIndex = getValidColumnIndex(path, table, "RealmItemElement", "count");
            indicesMap.put("count", this.countIndex);
            this.priceIndex = getValidColumnIndex(path, table, "RealmItemElement", "price");
            indicesMap.put("price", this.priceIndex);
            this.imageThumbUrlIndex = getValidColumnIndex(path, table, "RealmItemElement", "imageThumbUrl");
            indicesMap.put("imageThumbUrl", this.imageThumbUrlIndex);
            this.imageUrlIndex = getValidColumnIndex(path, table, "RealmItemElement", "imageUrl");
            indicesMap.put("imageUrl", this.imageUrlIndex);
            this.variationsIndex = getValidColumnIndex(path, table, "RealmItemElement", "variations");
            indicesMap.put("variations", this.variationsIndex);
            this.optionsIndex = getValidColumnIndex(path, table, "RealmItemElement", "options");
            indicesMap.put("options", this.optionsIndex);

            // Registers the name-to-index map on the base ColumnInfo, and only after all nine
            // lookups have run.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once by the constructor; every accessor reads its column positions from here.
     */
    private final RealmItemElementColumnInfo columnInfo;
    /**
     * Built on the first getVariations call and returned on each later call; setVariations does
     * not reset it.
     */
    private RealmList<RealmVariation> variationsRealmList;
    /**
     * Same lazy wrapper as variationsRealmList, for the options column.
     */
    private RealmList<RealmOption> optionsRealmList;

    /**
     * Unmodifiable and in the same order as the columns added in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uid");
        fieldNames.add("name");
        fieldNames.add("description");
        fieldNames.add("count");
        fieldNames.add("price");
        fieldNames.add("imageThumbUrl");
        fieldNames.add("imageUrl");
        fieldNames.add("variations");
        fieldNames.add("options");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must pass the RealmItemElementColumnInfo built for this table, or the cast
     * throws ClassCastException.
     */
    RealmItemElementRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmItemElementColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String getUid() {
        // The same validity check opens every getter and setter below, before the row is touched.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.uidIndex);
    }

    @Override
    public void setUid(String value) {
        realm.checkIfValid();
        // The string columns are created nullable in initTable, so null is stored with setNull
        // rather than passed to setString. The early return keeps the setString call from running.
        if (value == null) {
            row.setNull(columnInfo.uidIndex);
            return;
        }
        row.setString(columnInfo.uidIndex, value);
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
    public int getCount() {
        realm.checkIfValid();
        // The column holds a 64-bit integer and the cast keeps only its low 32 bits, so a stored
        // 4294967297 (2^32 + 1) would read back as 1.
        return (int) row.getLong(columnInfo.countIndex);
    }

    @Override
    public void setCount(int value) {
        realm.checkIfValid();
        // The int widens to long without loss, so any int written here reads back unchanged
        // through getCount.
        row.setLong(columnInfo.countIndex, value);
    }

    @Override
    public double getPrice() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.priceIndex);
    }

    @Override
    public void setPrice(double value) {
        realm.checkIfValid();
        // price is a non-nullable double column, so unlike the string setters there is no null
        // branch.
        row.setDouble(columnInfo.priceIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getImageThumbUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.imageThumbUrlIndex);
    }

    @Override
    public void setImageThumbUrl(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.imageThumbUrlIndex);
            return;
        }
        row.setString(columnInfo.imageThumbUrlIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getImageUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.imageUrlIndex);
    }

    @Override
    public void setImageUrl(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.imageUrlIndex);
            return;
        }
        row.setString(columnInfo.imageUrlIndex, value);
    }

    @Override
    public RealmList<RealmVariation> getVariations() {
        realm.checkIfValid();
        // use the cached value if available
        if (variationsRealmList != null) {
            return variationsRealmList;
        } else {
            // The wrapper is bound to this row's link column and this proxy's realm, so adds and
            // removes through it change the stored list.
            LinkView linkView = row.getLinkList(columnInfo.variationsIndex);
            variationsRealmList = new RealmList<RealmVariation>(RealmVariation.class, linkView, realm);
            return variationsRealmList;
        }
    }

    @Override
    public void setVariations(RealmList<RealmVariation> value) {
        realm.checkIfValid();
        // The stored list is emptied before any element is checked. Null therefore ends as an
        // empty list, and an element that fails a check leaves only the elements before it linked:
        // for [a, b, c] with b invalid, only a remains.
        LinkView links = row.getLinkList(columnInfo.variationsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            // Only a valid managed object has a row to link to, so a standalone object fails here.
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Reference comparison, so an element held by a different Realm instance fails even
            // when that instance has the same file open.
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the target's row index is stored; the linked object itself is not copied.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmList<RealmOption> getOptions() {
        realm.checkIfValid();
        // use the cached value if available
        if (optionsRealmList != null) {
            return optionsRealmList;
        } else {
            // Same binding as in getVariations, for the options link column.
            LinkView linkView = row.getLinkList(columnInfo.optionsIndex);
            optionsRealmList = new RealmList<RealmOption>(RealmOption.class, linkView, realm);
            return optionsRealmList;
        }
    }

    @Override
    public void setOptions(RealmList<RealmOption> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.optionsIndex);
        // Same clear-then-check order as setVariations: null leaves the list empty, and a failing
        // element keeps the elements added before it.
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
        if (!transaction.hasTable("class_RealmItemElement")) {
            // The table is absent at this point, so this getTable yields the new empty table that
            // the columns below are added to.
            Table table = transaction.getTable("class_RealmItemElement");
            // The third argument is the nullable flag: true for the five string columns, false for
            // count and price, the same settings validateTable later demands.
            table.addColumn(RealmFieldType.STRING, "uid", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "description", true);
            table.addColumn(RealmFieldType.INTEGER, "count", false);
            table.addColumn(RealmFieldType.DOUBLE, "price", false);
            table.addColumn(RealmFieldType.STRING, "imageThumbUrl", true);
            table.addColumn(RealmFieldType.STRING, "imageUrl", true);
            // A link column needs its target table to exist, so the variation table is set up
            // first; when it already exists its initTable is not called.
            if (!transaction.hasTable("class_RealmVariation")) {
                RealmVariationRealmProxy.initTable(transaction);
            }
            // A LIST link column stores an ordered list of row indices into the target table.
            table.addColumnLink(RealmFieldType.LIST, "variations", transaction.getTable("class_RealmVariation"));
            // Same target-first order for the options link.
            if (!transaction.hasTable("class_RealmOption")) {
                RealmOptionRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "options", transaction.getTable("class_RealmOption"));
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_RealmItemElement");
    }

    /**
     * Every failure is a RealmMigrationNeededException carrying the file path. The count must be
     * exactly 9, so an extra column fails just as a missing one does.
     */
    public static RealmItemElementColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmItemElement")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmItemElement class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmItemElement");
        // Because the count is exactly 9, the loop below reads every column. A file with 8 columns
        // fails here with "expected 9 but was 8" before any name is checked.
        if (table.getColumnCount() != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + table.getColumnCount());
        }
        // Maps each column name in the file to its type, so the checks below go by name and do not
        // depend on where a column sits.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 9; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved here, ahead of the per-field checks, because the nullability
        // checks below read them.
        final RealmItemElementColumnInfo columnInfo = new RealmItemElementColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'uid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Each scalar field is checked in three steps (present, right type, right nullability),
        // and the first step that fails throws.
        if (columnTypes.get("uid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'uid' in existing Realm file.");
        }
        // String fields must be nullable in the file; a non-nullable string column fails with the
        // "required" message.
        if (!table.isColumnNullable(columnInfo.uidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'uid' is required. Either set @Required to field 'uid' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("count")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("count") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'count' in existing Realm file.");
        }
        // For the primitive fields the rule is reversed: count must not be nullable, since the int
        // getter has no null to return.
        if (table.isColumnNullable(columnInfo.countIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'count' does support null values in the existing Realm file. Use corresponding boxed type for field 'count' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("imageThumbUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imageThumbUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imageThumbUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'imageThumbUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imageThumbUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'imageThumbUrl' is required. Either set @Required to field 'imageThumbUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("imageUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imageUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imageUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'imageUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imageUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'imageUrl' is required. Either set @Required to field 'imageUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("variations")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'variations'");
        }
        if (columnTypes.get("variations") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmVariation' for field 'variations'");
        }
        // For a link field the target table must also exist; that is checked before its schema is
        // compared.
        if (!transaction.hasTable("class_RealmVariation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmVariation' for field 'variations'");
        }
        Table table_1 = transaction.getTable("class_RealmVariation");
        // Compares the link column's actual target with the variation table, so a list pointing at
        // a table of differing shape fails here.
        if (!table.getLinkTarget(columnInfo.variationsIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'variations': '" + table.getLinkTarget(columnInfo.variationsIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("options")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'options'");
        }
        if (columnTypes.get("options") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmOption' for field 'options'");
        }
        if (!transaction.hasTable("class_RealmOption")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmOption' for field 'options'");
        }
        Table table_2 = transaction.getTable("class_RealmOption");
        // Same target comparison for the options link.
        if (!table.getLinkTarget(columnInfo.optionsIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'options': '" + table.getLinkTarget(columnInfo.optionsIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        // Returned only after all nine fields pass. This is the info the proxy constructor casts
        // to.
        return columnInfo;
    }

    /**
     * Must match the name used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_RealmItemElement";
    }

    public static List<String> getFieldNames() {
        // The same unmodifiable list is returned on every call, so callers can read it but cannot
        // reorder or change it.
        return FIELD_NAMES;
    }

    /**
     * The object is created before any key is read, so a null value for a primitive throws after
     * the row already exists. Absent keys leave their fields at the column defaults.
     */
    public static RealmItemElement createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A new row is created on every call, whatever update holds; update is only passed on to
        // the nested variation and option calls.
        RealmItemElement obj = realm.createObject(RealmItemElement.class);
        // has() separates three cases: an absent key leaves the field at its column default, an
        // explicit null stores null, and anything else is read as a string. For example
        // {"uid":null} stores null, while {} leaves uid untouched.
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                obj.setUid(null);
            } else {
                obj.setUid((String) json.getString("uid"));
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
        // count and price cannot hold null, so an explicit null throws. By then the row and the
        // fields read before this one already exist.
        if (json.has("count")) {
            if (json.isNull("count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field count to null.");
            } else {
                obj.setCount((int) json.getInt("count"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field price to null.");
            } else {
                obj.setPrice((double) json.getDouble("price"));
            }
        }
        if (json.has("imageThumbUrl")) {
            if (json.isNull("imageThumbUrl")) {
                obj.setImageThumbUrl(null);
            } else {
                obj.setImageThumbUrl((String) json.getString("imageThumbUrl"));
            }
        }
        if (json.has("imageUrl")) {
            if (json.isNull("imageUrl")) {
                obj.setImageUrl(null);
            } else {
                obj.setImageUrl((String) json.getString("imageUrl"));
            }
        }
        if (json.has("variations")) {
            if (json.isNull("variations")) {
                obj.setVariations(null);
            } else {
                // The list is cleared, then each array element becomes a variation through the
                // nested call and is appended in array order. An element that is not a JSON object
                // makes getJSONObject throw partway through.
                obj.getVariations().clear();
                JSONArray array = json.getJSONArray("variations");
                for (int i = 0; i < array.length(); i++) {
                    RealmVariation item = RealmVariationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getVariations().add(item);
                }
            }
        }
        if (json.has("options")) {
            // setOptions(null) clears the stored list, so a null options key leaves the new row
            // with no options.
            if (json.isNull("options")) {
                obj.setOptions(null);
            } else {
                obj.getOptions().clear();
                JSONArray array = json.getJSONArray("options");
                for (int i = 0; i < array.length(); i++) {
                    RealmOption item = RealmOptionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getOptions().add(item);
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
    public static RealmItemElement createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before beginObject, so input that fails at the first token still
        // leaves a new row behind.
        RealmItemElement obj = realm.createObject(RealmItemElement.class);
        reader.beginObject();
        // Reads name/value pairs until the closing brace. Each branch must consume exactly one
        // value, or the next nextName call would be out of step.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // A JSON null has to be consumed with skipValue, because nextString does not read
                // a null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUid(null);
                } else {
                    obj.setUid((String) reader.nextString());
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
            } else if (name.equals("count")) {
                // As in the JSONObject path, a null for a primitive aborts with
                // IllegalArgumentException after the row exists; skipValue still runs first.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field count to null.");
                } else {
                    obj.setCount((int) reader.nextInt());
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field price to null.");
                } else {
                    obj.setPrice((double) reader.nextDouble());
                }
            } else if (name.equals("imageThumbUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setImageThumbUrl(null);
                } else {
                    obj.setImageThumbUrl((String) reader.nextString());
                }
            } else if (name.equals("imageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setImageUrl(null);
                } else {
                    obj.setImageUrl((String) reader.nextString());
                }
            } else if (name.equals("variations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setVariations(null);
                } else {
                    // Each array element is passed to the nested stream reader, which consumes one
                    // whole object; endArray then expects the closing bracket.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmVariation item = RealmVariationRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getVariations().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("options")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setOptions(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmOption item = RealmOptionRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getOptions().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // An unknown key is skipped together with its whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static RealmItemElement copyOrUpdate(Realm realm, RealmItemElement object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm with the same file path comes back as is, with no
        // copy and no cache entry. A standalone object (realm null) or one from another file goes
        // to copy.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Always adds a new row. Linked objects already in the cache are reused, so an object shared
     * by several parents is copied once.
     */
    public static RealmItemElement copy(Realm realm, RealmItemElement newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        RealmItemElement realmObject = realm.createObject(RealmItemElement.class);
        // Recorded before the links are copied, so a linked object that leads back to newObject
        // finds this row in the cache instead of making another copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setUid(newObject.getUid());
        realmObject.setName(newObject.getName());
        realmObject.setDescription(newObject.getDescription());
        realmObject.setCount(newObject.getCount());
        realmObject.setPrice(newObject.getPrice());
        realmObject.setImageThumbUrl(newObject.getImageThumbUrl());
        realmObject.setImageUrl(newObject.getImageUrl());
        RealmList<RealmVariation> variationsList = newObject.getVariations();
        // A null source list is skipped, which leaves the new row's list empty.
        if (variationsList != null) {
            RealmList<RealmVariation> variationsRealmList = realmObject.getVariations();
            for (int i = 0; i < variationsList.size(); i++) {
                RealmVariation variationsItem = variationsList.get(i);
                // The cache is keyed by the source object, so a hit links the copy already made. A
                // variation shared by two items is created once and linked twice.
                RealmVariation cachevariations = (RealmVariation) cache.get(variationsItem);
                if (cachevariations != null) {
                    variationsRealmList.add(cachevariations);
                } else {
                    // copyOrUpdate returns the item itself when it already belongs to this Realm's
                    // file, and otherwise copies it and adds it to the cache.
                    variationsRealmList.add(RealmVariationRealmProxy.copyOrUpdate(realm, variationsItem, update, cache));
                }
            }
        }
        RealmList<RealmOption> optionsList = newObject.getOptions();
        if (optionsList != null) {
            RealmList<RealmOption> optionsRealmList = realmObject.getOptions();
            for (int i = 0; i < optionsList.size(); i++) {
                RealmOption optionsItem = optionsList.get(i);
                RealmOption cacheoptions = (RealmOption) cache.get(optionsItem);
                if (cacheoptions != null) {
                    optionsRealmList.add(cacheoptions);
                } else {
                    optionsRealmList.add(RealmOptionRealmProxy.copyOrUpdate(realm, optionsItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Returns a standalone copy, or null when the input is null or currentDepth exceeds maxDepth.
     * The cache keeps one copy per source object.
     */
    public static RealmItemElement createDetachedCopy(RealmItemElement realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // With maxDepth 0, only the top object is copied: its scalar fields are filled and both of
        // its lists come out null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmItemElement standaloneObject;
        // The cache maps each managed object to its standalone copy and the shallowest depth at
        // which it was filled.
        CacheData<RealmItemElement> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmItemElement) cachedObject.object;
            }
            standaloneObject = (RealmItemElement) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new RealmItemElement();
            // The new entry records currentDepth as the minimum depth seen so far.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        standaloneObject.setUid(realmObject.getUid());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setDescription(realmObject.getDescription());
        standaloneObject.setCount(realmObject.getCount());
        standaloneObject.setPrice(realmObject.getPrice());
        standaloneObject.setImageThumbUrl(realmObject.getImageThumbUrl());
        standaloneObject.setImageUrl(realmObject.getImageUrl());
        // Deep copy of variations
        if (currentDepth == maxDepth) {
            standaloneObject.setVariations(null);
        } else {
            RealmList<RealmVariation> managedvariationsList = realmObject.getVariations();
            // A fresh list replaces whatever a reused object held, so refilling it does not append
            // to its old entries.
            RealmList<RealmVariation> standalonevariationsList = new RealmList<RealmVariation>();
            standaloneObject.setVariations(standalonevariationsList);
            // Children are copied at one level deeper. With maxDepth 1, the children of a depth-0
            // object are filled at depth 1, and their own lists are null.
            int nextDepth = currentDepth + 1;
            int size = managedvariationsList.size();
            for (int i = 0 ; i < size ; i++) {
                RealmVariation item = RealmVariationRealmProxy.createDetachedCopy(managedvariationsList.get(i), nextDepth, maxDepth, cache);
                standalonevariationsList.add(item);
            }
        }
        // Deep copy of options
        if (currentDepth == maxDepth) {
            standaloneObject.setOptions(null);
        } else {
            RealmList<RealmOption> managedoptionsList = realmObject.getOptions();
            // Same deep-copy pattern as variations: a fresh list, children filled at currentDepth
            // + 1, and the shared cache.
            RealmList<RealmOption> standaloneoptionsList = new RealmList<RealmOption>();
            standaloneObject.setOptions(standaloneoptionsList);
            int nextDepth = currentDepth + 1;
            int size = managedoptionsList.size();
            for (int i = 0 ; i < size ; i++) {
                RealmOption item = RealmOptionRealmProxy.createDetachedCopy(managedoptionsList.get(i), nextDepth, maxDepth, cache);
                standaloneoptionsList.add(item);
            }
        }
        return standaloneObject;
    }

    /**
     * Links are shown only by type name and lists only by size, so cycles cannot make it loop.
     */
    @Override
    public String toString() {
        // An invalid row gets a fixed string before any getter runs, because the getters would
        // fail their validity check.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmItemElement = [");
        stringBuilder.append("{uid:");
        stringBuilder.append(getUid() != null ? getUid() : "null");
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
        stringBuilder.append("{count:");
        // count and price are primitives and are appended directly, with no null branch.
        stringBuilder.append(getCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(getPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageThumbUrl:");
        stringBuilder.append(getImageThumbUrl() != null ? getImageThumbUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(getImageUrl() != null ? getImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{variations:");
        // Only the element count is shown, e.g. "RealmList<RealmVariation>[3]"; the linked rows
        // are not read.
        stringBuilder.append("RealmList<RealmVariation>[").append(getVariations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{options:");
        stringBuilder.append("RealmList<RealmOption>[").append(getOptions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash of the row's identity, not its values: Realm path, table name and row index.
     */
    @Override
    public int hashCode() {
        // Field values do not enter the hash, so changing a field keeps the hash the same while
        // the row stays put.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        // A null path or table name contributes 0. For row index 5 the upper 32 bits are zero, so
        // the last step adds 5 to 31 times the running result.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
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
        // Exact class comparison: only another RealmItemElementRealmProxy can be equal, so a
        // standalone RealmItemElement never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        RealmItemElementRealmProxy aRealmItemElement = (RealmItemElementRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmItemElement.realm.getPath();
        // Null-safe path comparison: two null paths count as equal, while null and non-null do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmItemElement.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table but a different row index means a different object, which is the
        // same triple hashCode combines.
        if (row.getIndex() != aRealmItemElement.row.getIndex()) return false;

        return true;
    }

}
