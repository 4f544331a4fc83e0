/*
 * Maps the RealmVariation model onto the Realm table class_RealmVariation, which has three
 * columns: a non-nullable string uid, a non-nullable integer serverStock and a nullable string
 * description. For a new file, initTable creates the table. For an existing file, validateTable
 * checks the table and returns the column indices that the proxy constructor expects. Rows can be
 * created from a JSONObject, from a streaming JsonReader or by copying an unmanaged object.
 * createDetachedCopy goes the other way and reads a managed row into a plain RealmVariation.
 * equals and hashCode compare row identity rather than field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.modules.webshop.model.RealmVariation;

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
 * Managed view of one RealmVariation row. Every accessor reads or writes the row through the column
 * indices in columnInfo, never fields of the superclass.
 */
public class RealmVariationRealmProxy extends RealmVariation
        implements RealmObjectProxy {

    /**
     * Looks up the column index for each of the three field names once, so the accessors can use
     * plain long indices instead of searching by name on every call. The map passed to
     * setIndicesMap holds the same name-to-index pairs as the three fields.
     */
    static final class RealmVariationColumnInfo extends ColumnInfo {

        public final long uidIndex;
        public final long serverStockIndex;
        public final long descriptionIndex;

        RealmVariationColumnInfo(String path, Table table) {
            // The capacity of 3 matches the three entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.uidIndex = getValidColumnIndex(path, table, "RealmVariation", "uid");
            indicesMap.put("uid", this.uidIndex);
            this.serverStockIndex = getValidColumnIndex(path, table, "RealmVariation", "serverStock");
            indicesMap.put("serverStock", this.serverStockIndex);
            this.descriptionIndex = getValidColumnIndex(path, table, "RealmVariation", "description");
            indicesMap.put("description", this.descriptionIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Index lookup for this proxy's row; every getter and setter below reads one of its three
     * fields to reach a cell.
     */
    private final RealmVariationColumnInfo columnInfo;

    /**
     * Lists the fields in the order uid, serverStock, description, which is also the order in
     * which initTable adds the columns. The list is wrapped unmodifiable because getFieldNames
     * hands out this one shared instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uid");
        fieldNames.add("serverStock");
        fieldNames.add("description");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must pass the RealmVariationColumnInfo built for this table, or the cast
     * throws ClassCastException.
     */
    RealmVariationRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmVariationColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String getUid() {
        // Each accessor calls realm.checkIfValid() before touching row, so the Realm is checked
        // before any cell is read or written.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.uidIndex);
    }

    @Override
    public void setUid(String value) {
        realm.checkIfValid();
        // uid is added as Table.NOT_NULLABLE in initTable, and validateTable rejects a nullable
        // uid column, so null is refused here before the row is written.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field uid to null.");
        }
        row.setString(columnInfo.uidIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getServerStock() {
        realm.checkIfValid();
        // The column stores a long. setServerStock widens the int on write, and this cast narrows
        // it back on read.
        return (int) row.getLong(columnInfo.serverStockIndex);
    }

    @Override
    public void setServerStock(int value) {
        realm.checkIfValid();
        // The int is widened to long, so any int value, including negatives, is stored unchanged.
        row.setLong(columnInfo.serverStockIndex, value);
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
        // description is the only nullable column of the three, so null clears the cell with
        // setNull instead of throwing.
        if (value == null) {
            row.setNull(columnInfo.descriptionIndex);
            return;
        }
        row.setString(columnInfo.descriptionIndex, value);
    }

    /**
     * Columns are added only when the table does not exist yet; a link column needs its target
     * table, so a missing target is created first. An existing table comes back unchanged, with
     * its shape left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // Only a file that lacks this table gets columns added; getTable on a missing name gives
        // the new empty table that the following lines fill.
        if (!transaction.hasTable("class_RealmVariation")) {
            Table table = transaction.getTable("class_RealmVariation");
            table.addColumn(RealmFieldType.STRING, "uid", Table.NOT_NULLABLE);
            // serverStock is created non-nullable, which matches the nullability check
            // validateTable applies to it.
            table.addColumn(RealmFieldType.INTEGER, "serverStock", false);
            // Passing true makes description nullable, which validateTable later requires and
            // setDescription(null) depends on.
            table.addColumn(RealmFieldType.STRING, "description", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_RealmVariation");
    }

    /**
     * Every failure is a RealmMigrationNeededException carrying the file path. The count must be
     * exactly 3, so an extra column fails just as a missing one does.
     */
    public static RealmVariationColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmVariation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmVariation class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmVariation");
        // Checked before any names are read, so the loop below reads only columns 0, 1 and 2, all
        // of which exist.
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map so the checks below do not depend on column order; for
        // example, a file that stores description, uid, serverStock still passes.
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The indices resolved here are what the nullability checks below use to find each column.
        final RealmVariationColumnInfo columnInfo = new RealmVariationColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'uid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'uid' in existing Realm file.");
        }
        // A nullable uid column is rejected to match setUid, which never writes null.
        if (table.isColumnNullable(columnInfo.uidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'uid' does support null values in the existing Realm file. Remove @Required from field 'uid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("serverStock")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'serverStock' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serverStock") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'serverStock' in existing Realm file.");
        }
        // The field is a primitive int, which cannot hold null, so a nullable column fails.
        if (table.isColumnNullable(columnInfo.serverStockIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'serverStock' does support null values in the existing Realm file. Use corresponding boxed type for field 'serverStock' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        // This check is the reverse of the others: description must allow null, since
        // setDescription and the JSON loaders write null into it.
        if (!table.isColumnNullable(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_RealmVariation";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The object is created before any key is read, so a null value for a primitive throws after
     * the row already exists. Absent keys leave their fields at the column defaults.
     */
    public static RealmVariation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row is added before any key is examined, so every key check below runs against an
        // object that already exists.
        RealmVariation obj = realm.createObject(RealmVariation.class);
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field uid to null.");
            } else {
                obj.setUid((String) json.getString("uid"));
            }
        }
        if (json.has("serverStock")) {
            if (json.isNull("serverStock")) {
                throw new IllegalArgumentException("Trying to set non-nullable field serverStock to null.");
            } else {
                obj.setServerStock((int) json.getInt("serverStock"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                // An explicit JSON null clears description. An absent key skips this block and
                // leaves the value untouched.
                obj.setDescription(null);
            } else {
                obj.setDescription((String) json.getString("description"));
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object. Keys may come in any order, and unknown keys are skipped along
     * with their values.
     */
    @SuppressWarnings("cast")
    public static RealmVariation createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RealmVariation obj = realm.createObject(RealmVariation.class);
        // beginObject expects the reader to be on an object start. The loop then consumes
        // name/value pairs until hasNext reports the end of the object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is already past
                    // the value when the exception leaves this method.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field uid to null.");
                } else {
                    obj.setUid((String) reader.nextString());
                }
            } else if (name.equals("serverStock")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field serverStock to null.");
                } else {
                    obj.setServerStock((int) reader.nextInt());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDescription(null);
                } else {
                    obj.setDescription((String) reader.nextString());
                }
            } else {
                // Skipping the whole value, including any nested object or array, keeps the reader
                // on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so a caller reading an enclosing array or object can continue
        // from the right place.
        reader.endObject();
        return obj;
    }

    public static RealmVariation copyOrUpdate(Realm realm, RealmVariation object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object that is already managed by a Realm with the same file path is returned as is,
        // without copying. An unmanaged object has a null realm and goes to copy.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Always adds a new row. Linked objects already in the cache are reused, so an object shared
     * by several parents is copied once.
     */
    public static RealmVariation copy(Realm realm, RealmVariation newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // A fresh row is created for each call, even when another row already holds the same uid.
        RealmVariation realmObject = realm.createObject(RealmVariation.class);
        // The source is registered in the cache before its fields are copied, so other copy
        // methods sharing this map find the managed result for newObject.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // The getters read the unmanaged source and the proxy's setters write the new row, so a
        // null uid in the source throws IllegalArgumentException from setUid.
        realmObject.setUid(newObject.getUid());
        realmObject.setServerStock(newObject.getServerStock());
        realmObject.setDescription(newObject.getDescription());
        return realmObject;
    }

    public static RealmVariation createDetachedCopy(RealmVariation realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Returns null once the depth limit is passed or when there is no object. For example,
        // with maxDepth 0 only the object at depth 0 is copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmVariation standaloneObject;
        // The cache maps each managed object to its detached copy and to the shallowest depth at
        // which it was copied.
        CacheData<RealmVariation> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmVariation) cachedObject.object;
            }
            // Example: an object first copied at depth 2 and met again at depth 1 keeps the same
            // copy. That copy is refilled and minDepth drops to 1.
            standaloneObject = (RealmVariation) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new RealmVariation();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        // All three fields are plain values, so refilling them at a lower depth yields the same
        // data.
        standaloneObject.setUid(realmObject.getUid());
        standaloneObject.setServerStock(realmObject.getServerStock());
        standaloneObject.setDescription(realmObject.getDescription());
        return standaloneObject;
    }

    /**
     * Links are shown only by type name and lists only by size, so cycles cannot make it loop.
     */
    @Override
    public String toString() {
        // Checked first so that the getters below, which each call checkIfValid, are reached only
        // for a valid row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmVariation = [");
        stringBuilder.append("{uid:");
        stringBuilder.append(getUid() != null ? getUid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverStock:");
        stringBuilder.append(getServerStock());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash of the row's identity, not its values: Realm path, table name and row index.
     */
    @Override
    public int hashCode() {
        // All three parts come from the managed row, so the hash stays the same when field values
        // change. For example, two proxies on row 5 of class_RealmVariation in one file hash
        // alike.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its high and low halves.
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
        // The getClass comparison means a plain RealmVariation never equals a proxy, even when all
        // field values match.
        if (o == null || getClass() != o.getClass()) return false;
        RealmVariationRealmProxy aRealmVariation = (RealmVariationRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmVariation.realm.getPath();
        // Null-safe comparison: two null paths count as equal, and a null path never equals a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmVariation.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After the path and table match, the row index alone decides equality.
        if (row.getIndex() != aRealmVariation.row.getIndex()) return false;

        return true;
    }

}
