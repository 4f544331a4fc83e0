/*
 * Maps VoucherRealm objects onto rows of the class_VoucherRealm table. Instance accessors read and
 * write one row through the inherited realm and row fields, using column indices held in a
 * VoucherRealmColumnInfo. validateTable returns that column info, and the constructor requires it,
 * so the table must exist and pass validation before proxies can be built. The static methods
 * create or check the table, build rows from JSON, copy standalone objects into the Realm, and
 * copy managed rows out again. Each of these paths hands the deal link to DealRealmRealmProxy and
 * passes along the same cache map, so an object reached twice is handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.user.DealRealm;
import com.tormelio.kurzbyjaco.api.user.VoucherRealm;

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
 * Managed view of one VoucherRealm row. Every accessor reads or writes the row through the column
 * indices in columnInfo, never fields of the superclass.
 */
public class VoucherRealmRealmProxy extends VoucherRealm
        implements RealmObjectProxy {

    /**
     * Column indices are looked up by name once per table, so the accessors keep working whatever
     * column order the file holds.
     */
    static final class VoucherRealmColumnInfo extends ColumnInfo {

        /**
         * Positions of each field's column in this table, filled by name in the constructor below
         * and read by every accessor of the proxy.
         */
        public final long idIndex;
        public final long codeIndex;
        public final long createdIndex;
        public final long activeIndex;
        public final long dealIndex;

        VoucherRealmColumnInfo(String path, Table table) {
            // Sized for the five fields, and keyed by field name rather than column name prefix,
            // so lookups use the same strings as FIELD_NAMES.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.idIndex = getValidColumnIndex(path, table, "VoucherRealm", "id");
            indicesMap.put("id", this.idIndex);
            this.codeIndex = getValidColumnIndex(path, table, "VoucherRealm", "code");
            indicesMap.put("code", this.codeIndex);
            this.createdIndex = getValidColumnIndex(path, table, "VoucherRealm", "created");
            indicesMap.put("created", this.createdIndex);
            this.activeIndex = getValidColumnIndex(path, table, "VoucherRealm", "active");
            indicesMap.put("active", this.activeIndex);
            this.dealIndex = getValidColumnIndex(path, table, "VoucherRealm", "deal");
            indicesMap.put("deal", this.dealIndex);

            // Hands the name-to-index map to the ColumnInfo base, after all five indices have been
            // resolved.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared by every proxy of the same table, since the caller supplies the instance rather than
     * each proxy resolving indices itself.
     */
    private final VoucherRealmColumnInfo columnInfo;

    /**
     * Unmodifiable and in the same order as the columns added in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The order here matches the addColumn calls in initTable: id, code, created, active,
        // deal.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("code");
        fieldNames.add("created");
        fieldNames.add("active");
        fieldNames.add("deal");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must pass the VoucherRealmColumnInfo built for this table, or the cast
     * throws ClassCastException.
     */
    VoucherRealmRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (VoucherRealmColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getId() {
        realm.checkIfValid();
        // The column holds a long, and the cast keeps only the low 32 bits, so a stored 4294967297
        // (2^32 + 1) would read back as 1.
        return (int) row.getLong(columnInfo.idIndex);
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        // The int widens to long without loss, so every id written here reads back unchanged
        // through getId.
        row.setLong(columnInfo.idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getCode() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.codeIndex);
    }

    @Override
    public void setCode(String value) {
        realm.checkIfValid();
        // Null is written as an explicit null cell, which works only because initTable adds code
        // as a nullable column and validateTable insists it stays nullable.
        if (value == null) {
            row.setNull(columnInfo.codeIndex);
            return;
        }
        row.setString(columnInfo.codeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getCreated() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.createdIndex);
    }

    @Override
    public void setCreated(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.createdIndex);
            return;
        }
        row.setString(columnInfo.createdIndex, value);
    }

    @Override
    public boolean isActive() {
        realm.checkIfValid();
        // The active column is not nullable, so there is no null case to handle here, unlike code
        // and created.
        return (boolean) row.getBoolean(columnInfo.activeIndex);
    }

    @Override
    public void setActive(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.activeIndex, value);
    }

    @Override
    public DealRealm getDeal() {
        realm.checkIfValid();
        // An empty link is reported as null instead of being passed to realm.get.
        if (row.isNullLink(columnInfo.dealIndex)) {
            return null;
        }
        // The link stores a row index in the DealRealm table, and realm.get wraps that row in a
        // managed DealRealm.
        return realm.get(DealRealm.class, row.getLink(columnInfo.dealIndex));
    }

    @Override
    public void setDeal(DealRealm value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.dealIndex);
            return;
        }
        // A standalone or removed DealRealm has no row to link to, so it is rejected before its
        // row is read.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Compares Realm instances by reference, not by path, because the stored link is just a
        // row index and means nothing in another instance.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Only the target's row index is stored, so the link follows that row rather than holding
        // a copy of the deal.
        row.setLink(columnInfo.dealIndex, value.row.getIndex());
    }

    /**
     * Columns are added only when the table does not exist yet; a link column needs its target
     * table, so a missing target is created first. An existing table comes back unchanged, with
     * its shape left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // The column layout here must agree with validateTable, which demands exactly these five
        // columns with these types and nullability.
        if (!transaction.hasTable("class_VoucherRealm")) {
            Table table = transaction.getTable("class_VoucherRealm");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "code", true);
            table.addColumn(RealmFieldType.STRING, "created", true);
            table.addColumn(RealmFieldType.BOOLEAN, "active", false);
            // addColumnLink needs the target table to exist, so DealRealm's table is created first
            // when it is missing.
            if (!transaction.hasTable("class_DealRealm")) {
                DealRealmRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "deal", transaction.getTable("class_DealRealm"));
            // Rows are looked up by this key when an object is copied with update.
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_VoucherRealm");
    }

    /**
     * Every failure is a RealmMigrationNeededException carrying the file path. The count must be
     * exactly 5, so an extra column fails just as a missing one does.
     */
    public static VoucherRealmColumnInfo validateTable(ImplicitTransaction transaction) {
        // Checks run in a fixed order and stop at the first mismatch, so only one problem is
        // reported per call.
        if (!transaction.hasTable("class_VoucherRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The VoucherRealm class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_VoucherRealm");
        // A count mismatch fails before any name is checked; a table with six columns reports
        // "expected 5 but was 6".
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reading only the first five columns is enough here, because the count check above has
        // already proved there are exactly five.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks so that the nullability tests below can address
        // columns by their resolved indices.
        final VoucherRealmColumnInfo columnInfo = new VoucherRealmColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The Java field is an int, so the column must be INTEGER; any other stored type fails
        // here.
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // A primitive int cannot hold null, so the column has to be non-nullable.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("code")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("code") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'code' in existing Realm file.");
        }
        // The String field accepts null through setCode, so its column must be nullable; a
        // non-nullable column fails here.
        if (!table.isColumnNullable(columnInfo.codeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'code' is required. Either set @Required to field 'code' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("created")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'created' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("created") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'created' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.createdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'created' is required. Either set @Required to field 'created' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("active")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'active' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("active") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'active' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.activeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'active' does support null values in the existing Realm file. Use corresponding boxed type for field 'active' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("deal")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'deal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Only the column type is checked here; the linked table's schema is compared separately
        // below.
        if (columnTypes.get("deal") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'DealRealm' for field 'deal'");
        }
        // The deal column links to DealRealm rows, so that table must be present before its schema
        // can be compared.
        if (!transaction.hasTable("class_DealRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_DealRealm' for field 'deal'");
        }
        Table table_1 = transaction.getTable("class_DealRealm");
        // The link column's target table must have the same schema as class_DealRealm; otherwise
        // the message names both tables.
        if (!table.getLinkTarget(columnInfo.dealIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'deal': '" + table.getLinkTarget(columnInfo.dealIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        return columnInfo;
    }

    /**
     * Must match the name used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_VoucherRealm";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot change the field names another
     * caller sees.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set and a "id" key present, the row holding that key is filled in place;
     * otherwise a new row is created. Absent keys leave their fields as they are.
     */
    public static VoucherRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        VoucherRealm obj = null;
        // The lookup runs only when update is set and id is present and not null; otherwise the
        // method goes straight to creating a row.
        if (update && json.has("id") && !json.isNull("id")) {
            obj = realm.where(VoucherRealm.class).equalTo("id", json.getInt("id")).findFirst();
        }
        // Reached both when update is off and when no row has that id, so an update call with an
        // unknown id still adds a row.
        if (obj == null) {
            obj = realm.createObject(VoucherRealm.class);
        }
        // Id is written again even on a row that was just found by it; the value is the same,
        // since the lookup matched on it.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((int) json.getInt("id"));
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                obj.setCode(null);
            } else {
                obj.setCode((String) json.getString("code"));
            }
        }
        if (json.has("created")) {
            if (json.isNull("created")) {
                obj.setCreated(null);
            } else {
                obj.setCreated((String) json.getString("created"));
            }
        }
        if (json.has("active")) {
            if (json.isNull("active")) {
                // Unlike code and created, a JSON null for active is an error, because the boolean
                // column cannot hold null.
                throw new IllegalArgumentException("Trying to set non-nullable field active to null.");
            } else {
                obj.setActive((boolean) json.getBoolean("active"));
            }
        }
        if (json.has("deal")) {
            if (json.isNull("deal")) {
                obj.setDeal(null);
            } else {
                // The nested object goes through the same method with the same update flag, so a
                // nested deal with a known key is updated rather than duplicated.
                DealRealm dealObj = DealRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("deal"), update);
                obj.setDeal(dealObj);
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object. Keys may come in any order, and unknown keys are skipped along
     * with their values.
     */
    @SuppressWarnings("cast")
    public static VoucherRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any key is read, so an exception partway through leaves a row
        // with only some fields set.
        VoucherRealm obj = realm.createObject(VoucherRealm.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is not left
                    // pointing at a value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((int) reader.nextInt());
                }
            } else if (name.equals("code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCode(null);
                } else {
                    obj.setCode((String) reader.nextString());
                }
            } else if (name.equals("created")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCreated(null);
                } else {
                    obj.setCreated((String) reader.nextString());
                }
            } else if (name.equals("active")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field active to null.");
                } else {
                    obj.setActive((boolean) reader.nextBoolean());
                }
            } else if (name.equals("deal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDeal(null);
                } else {
                    // The nested call consumes the whole deal object, including its braces, so
                    // this loop resumes at the next key.
                    DealRealm dealObj = DealRealmRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setDeal(dealObj);
                }
            } else {
                // Skipping the value, and not just the name, keeps the reader aligned for the next
                // key even when the unknown value is an object or array.
                reader.skipValue();
            }
        }
        // Closes the object opened above; the caller's reader is left just past this voucher's
        // closing brace.
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm at the same path is returned as is. With update set, a
     * row holding the same id is overwritten from the object; otherwise a new row is copied.
     */
    public static VoucherRealm copyOrUpdate(Realm realm, VoucherRealm object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // A null realm marks a standalone object. Matching is by file path, so an object managed
        // by another instance on the same file is also returned unchanged.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        VoucherRealm realmObject = null;
        // Starts from the caller's flag and drops to false when no row has this id, which turns
        // the call into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            realmObject = realm.where(VoucherRealm.class).equalTo("id", object.getId()).findFirst();
            if (realmObject != null) {
                // Caching the found row means later references to this same object resolve to this
                // row instead of another lookup or copy.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        // For example, with update set and id 7 already stored, that row is overwritten; with id 7
        // absent, a new row with id 7 is copied.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Always adds a new row. Linked objects already in the cache are reused, so an object shared
     * by several parents is copied once.
     */
    public static VoucherRealm copy(Realm realm, VoucherRealm newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        VoucherRealm realmObject = realm.createObject(VoucherRealm.class);
        // The cache entry is made before the deal is copied, so a link that leads back to this
        // object finds this row instead of copying it again.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Scalar fields are copied before the link, and the primary key id is set first, right
        // after the row is created.
        realmObject.setId(newObject.getId());
        realmObject.setCode(newObject.getCode());
        realmObject.setCreated(newObject.getCreated());
        realmObject.setActive(newObject.isActive());
        DealRealm dealObj = newObject.getDeal();
        if (dealObj != null) {
            // The cache is keyed by the source object, so a deal shared with an object copied
            // earlier maps to that earlier row.
            DealRealm cachedeal = (DealRealm) cache.get(dealObj);
            if (cachedeal != null) {
                realmObject.setDeal(cachedeal);
            } else {
                // The caller's update flag is passed on, so a deal is updated by key only when
                // this copy was asked to update.
                realmObject.setDeal(DealRealmRealmProxy.copyOrUpdate(realm, dealObj, update, cache));
            }
        } else {
            // A null deal on the source writes an empty link, clearing any link the new row might
            // otherwise hold.
            realmObject.setDeal(null);
        }
        return realmObject;
    }

    /**
     * Overwrites every field of the stored row except the primary key from newObject. Links are
     * copied with update, and lists are replaced.
     */
    static VoucherRealm update(Realm realm, VoucherRealm realmObject, VoucherRealm newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // Id is skipped because the row was found by that id, so it already holds the same value.
        realmObject.setCode(newObject.getCode());
        realmObject.setCreated(newObject.getCreated());
        realmObject.setActive(newObject.isActive());
        DealRealm dealObj = newObject.getDeal();
        if (dealObj != null) {
            DealRealm cachedeal = (DealRealm) cache.get(dealObj);
            if (cachedeal != null) {
                realmObject.setDeal(cachedeal);
            } else {
                // Always passes true, since this path runs only when an update was requested.
                realmObject.setDeal(DealRealmRealmProxy.copyOrUpdate(realm, dealObj, true, cache));
            }
        } else {
            realmObject.setDeal(null);
        }
        return realmObject;
    }

    /**
     * Returns a standalone copy, or null when the input is null or currentDepth exceeds maxDepth.
     * The cache keeps one copy per source object.
     */
    public static VoucherRealm createDetachedCopy(VoucherRealm realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Depth counts link steps from the starting object; with maxDepth 1 the voucher at depth 0
        // copies its deal at depth 1, and the deal's own links at depth 2 come back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        VoucherRealm standaloneObject;
        // The raw CacheData cast is needed because the map stores CacheData of RealmObject, while
        // this method works with VoucherRealm.
        CacheData<VoucherRealm> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (VoucherRealm) cachedObject.object;
            }
            standaloneObject = (VoucherRealm) cachedObject.object;
            // For example, an object first reached at depth 2 and now at depth 1 is refilled and
            // its minDepth becomes 1, so links one step deeper can now be copied.
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new VoucherRealm();
            // Registered before the fields are filled, so a link cycle back to this row finds this
            // copy and does not recurse without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        // Fields are read from the managed row each time, so a refill from a lower depth
        // overwrites the copy's values with current ones.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setCode(realmObject.getCode());
        standaloneObject.setCreated(realmObject.getCreated());
        standaloneObject.setActive(realmObject.isActive());
        // Deep copy of deal
        standaloneObject.setDeal(DealRealmRealmProxy.createDetachedCopy(realmObject.getDeal(), currentDepth + 1, maxDepth, cache));
        return standaloneObject;
    }

    /**
     * Links are shown only by type name and lists only by size, so cycles cannot make it loop.
     */
    @Override
    public String toString() {
        // An invalid object's row cannot be read, so a fixed text is returned before any getter
        // runs.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VoucherRealm = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        // Null strings are printed as the word null so that the output shape stays the same for
        // every row.
        stringBuilder.append(getCode() != null ? getCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created:");
        stringBuilder.append(getCreated() != null ? getCreated() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(isActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deal:");
        // Only the link's presence is shown, so printing never reads into the DealRealm row.
        stringBuilder.append(getDeal() != null ? "DealRealm" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash of the row's identity, not its values: Realm path, table name and row index.
     */
    @Override
    public int hashCode() {
        // Path, table name and row index are read on each call, so the hash follows the row's
        // identity and not its field values.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Each part is mixed in with the usual 31 multiplier, and a null path or table name adds
        // 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its halves; a small index such as 5
        // adds just 5.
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
        // Comparing classes means a standalone VoucherRealm never equals a proxy, even with the
        // same field values.
        if (o == null || getClass() != o.getClass()) return false;
        VoucherRealmRealmProxy aVoucherRealm = (VoucherRealmRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aVoucherRealm.realm.getPath();
        // Null-safe: two null paths count as equal, and a null on only one side does not match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aVoucherRealm.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is checked last; it only decides equality once file and table are already
        // known to match.
        if (row.getIndex() != aVoucherRealm.row.getIndex()) return false;

        return true;
    }

}
