/*
 * Maps DemoModel onto a four-column Realm table: an int primary key id, a nullable string
 * demoCode, and two non-null ints clientId and instanceId. initTable creates that table, and
 * validateTable checks an existing one and returns the column indices that a proxy reads and
 * writes its row through. Rows are filled from a JSONObject, from a streamed JsonReader, or from
 * an unmanaged object through copyOrUpdate. copyOrUpdate either updates the row with the same id
 * or copies the object into a new row. createDetachedCopy works the other way and builds a plain
 * DemoModel, while equals and hashCode compare row identity, not field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.demo.DemoModel;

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
 * Managed view of one DemoModel row. Every accessor reads or writes the row through the column
 * indices in columnInfo, never fields of the superclass.
 */
public class DemoModelRealmProxy extends DemoModel
        implements RealmObjectProxy {

    /**
     * Looks up each column's index once, by name, so the accessors follow the file's real column
     * order. The same indices also go to setIndicesMap under their field names.
     */
    static final class DemoModelColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long demoCodeIndex;
        public final long clientIdIndex;
        public final long instanceIdIndex;

        DemoModelColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.idIndex = getValidColumnIndex(path, table, "DemoModel", "id");
            indicesMap.put("id", this.idIndex);
            this.demoCodeIndex = getValidColumnIndex(path, table, "DemoModel", "demoCode");
            indicesMap.put("demoCode", this.demoCodeIndex);
            this.clientIdIndex = getValidColumnIndex(path, table, "DemoModel", "clientId");
            indicesMap.put("clientId", this.clientIdIndex);
            this.instanceIdIndex = getValidColumnIndex(path, table, "DemoModel", "instanceId");
            indicesMap.put("instanceId", this.instanceIdIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices for this proxy's table, fixed when the proxy is built. Every getter and
     * setter reaches the row through these indices.
     */
    private final DemoModelColumnInfo columnInfo;

    /**
     * Keeps the order in which initTable adds the columns. The list is unmodifiable, so
     * getFieldNames can return it without copying.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("demoCode");
        fieldNames.add("clientId");
        fieldNames.add("instanceId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must pass the DemoModelColumnInfo built for this table, or the cast
     * throws ClassCastException.
     */
    DemoModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (DemoModelColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getId() {
        // All eight accessors call this check before they touch row.
        realm.checkIfValid();
        // The column holds a long, and the cast keeps its low 32 bits. That is the whole value for
        // anything written through setId.
        return (int) row.getLong(columnInfo.idIndex);
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        // The int widens to a long without loss. The column is non-nullable, so unlike setDemoCode
        // this setter has no null branch.
        row.setLong(columnInfo.idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getDemoCode() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.demoCodeIndex);
    }

    @Override
    public void setDemoCode(String value) {
        realm.checkIfValid();
        // A null demoCode is stored as a real null, which the nullable column accepts, and
        // getDemoCode then returns null.
        if (value == null) {
            row.setNull(columnInfo.demoCodeIndex);
            return;
        }
        row.setString(columnInfo.demoCodeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getClientId() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.clientIdIndex);
    }

    @Override
    public void setClientId(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.clientIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getInstanceId() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.instanceIdIndex);
    }

    @Override
    public void setInstanceId(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.instanceIdIndex, value);
    }

    /**
     * Columns are added only when the table does not exist yet; a link column needs its target
     * table, so a missing target is created first. An existing table comes back unchanged, with
     * its shape left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // getTable is called only after hasTable reports the name as absent, and the table it
        // returns is treated as new and given its columns.
        if (!transaction.hasTable("class_DemoModel")) {
            Table table = transaction.getTable("class_DemoModel");
            // These nullable flags, false for the three ints and true for demoCode, are the same
            // ones validateTable later demands.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "demoCode", true);
            table.addColumn(RealmFieldType.INTEGER, "clientId", false);
            table.addColumn(RealmFieldType.INTEGER, "instanceId", false);
            // Rows are looked up by this key when an object is copied with update.
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_DemoModel");
    }

    public static DemoModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_DemoModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The DemoModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_DemoModel");
        // The count must be exactly four, so a table with the four expected columns plus one extra
        // still fails here.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reads columns by position. Because the count was just fixed at four, this covers every
        // column, and each containsKey check below sees the whole table.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved before the name and type checks, because the nullability tests
        // below look columns up through these indices.
        final DemoModelColumnInfo columnInfo = new DemoModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // Each int column must be non-nullable and demoCode must be nullable, so a nullability
        // mismatch fails just as a wrong name or type does.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("demoCode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'demoCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("demoCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'demoCode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.demoCodeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'demoCode' is required. Either set @Required to field 'demoCode' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("clientId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("clientId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'clientId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.clientIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'clientId' does support null values in the existing Realm file. Use corresponding boxed type for field 'clientId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("instanceId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'instanceId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("instanceId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'instanceId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.instanceIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'instanceId' does support null values in the existing Realm file. Use corresponding boxed type for field 'instanceId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reached only when all four fields have the expected name, type and nullability.
        return columnInfo;
    }

    public static String getTableName() {
        return "class_DemoModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set and a "id" key present, the row holding that key is filled in place;
     * otherwise a new row is created. Absent keys leave their fields as they are.
     */
    public static DemoModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        DemoModel obj = null;
        // The lookup runs only with update set and a non-null id. A null id skips it, so a new row
        // is created and the null check below then throws with that row already added.
        if (update && json.has("id") && !json.isNull("id")) {
            obj = realm.where(DemoModel.class).equalTo("id", json.getInt("id")).findFirst();
        }
        if (obj == null) {
            // Reached when update is false, when id is absent or null, or when no row holds that
            // id.
            obj = realm.createObject(DemoModel.class);
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                // On a row found by the lookup, this writes back the id it already has. For
                // example, {"id":7,"demoCode":null} with update refills row 7, clears its demoCode
                // and leaves clientId and instanceId as they were.
                obj.setId((int) json.getInt("id"));
            }
        }
        if (json.has("demoCode")) {
            if (json.isNull("demoCode")) {
                // demoCode is the only key that accepts JSON null; a null for any of the three int
                // keys throws instead.
                obj.setDemoCode(null);
            } else {
                obj.setDemoCode((String) json.getString("demoCode"));
            }
        }
        if (json.has("clientId")) {
            if (json.isNull("clientId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field clientId to null.");
            } else {
                obj.setClientId((int) json.getInt("clientId"));
            }
        }
        if (json.has("instanceId")) {
            if (json.isNull("instanceId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field instanceId to null.");
            } else {
                obj.setInstanceId((int) json.getInt("instanceId"));
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object. Keys may come in any order, and unknown keys are skipped along
     * with their values.
     */
    @SuppressWarnings("cast")
    public static DemoModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unlike the JSONObject path, this never looks up an existing id. The row exists before
        // the first key is read, so a failure part way through leaves a partly filled row.
        DemoModel obj = realm.createObject(DemoModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, so the reader is already past
                    // that value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((int) reader.nextInt());
                }
            } else if (name.equals("demoCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDemoCode(null);
                } else {
                    obj.setDemoCode((String) reader.nextString());
                }
            } else if (name.equals("clientId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field clientId to null.");
                } else {
                    obj.setClientId((int) reader.nextInt());
                }
            } else if (name.equals("instanceId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field instanceId to null.");
                } else {
                    obj.setInstanceId((int) reader.nextInt());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm at the same path is returned as is. With update set, a
     * row holding the same id is overwritten from the object; otherwise a new row is copied.
     */
    public static DemoModel copyOrUpdate(Realm realm, DemoModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        DemoModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // Matches on the unmanaged object's id: id 7 finds the stored row 7 if there is one.
            realmObject = realm.where(DemoModel.class).equalTo("id", object.getId()).findFirst();
            if (realmObject != null) {
                // The match is cached before update runs, so the unmanaged object maps to the
                // stored row for the rest of this pass.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row holds this id, so the object is copied into a new row instead.
                canUpdate = false;
            }
        }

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
    public static DemoModel copy(Realm realm, DemoModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        DemoModel realmObject = realm.createObject(DemoModel.class);
        // The copy is registered before its fields are set, so a later lookup of newObject in the
        // same pass finds this row instead of adding another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // The copy writes the id, unlike update, because the new row starts without the source's
        // key.
        realmObject.setId(newObject.getId());
        realmObject.setDemoCode(newObject.getDemoCode());
        realmObject.setClientId(newObject.getClientId());
        realmObject.setInstanceId(newObject.getInstanceId());
        return realmObject;
    }

    /**
     * Overwrites every field of the stored row except the primary key from newObject. Links are
     * copied with update, and lists are replaced.
     */
    static DemoModel update(Realm realm, DemoModel realmObject, DemoModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // id is left alone, because copyOrUpdate found this row by that same id.
        realmObject.setDemoCode(newObject.getDemoCode());
        realmObject.setClientId(newObject.getClientId());
        realmObject.setInstanceId(newObject.getInstanceId());
        return realmObject;
    }

    public static DemoModel createDetachedCopy(DemoModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // A depth beyond maxDepth, or a null source, yields null rather than an object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        DemoModel standaloneObject;
        CacheData<DemoModel> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DemoModel) cachedObject.object;
            }
            standaloneObject = (DemoModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new DemoModel();
            // The object is cached before its fields are set, so a path that leads back to the
            // same source returns this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        // DemoModel has no links, so depth only decides whether the object is copied at all, and a
        // copy gets all four fields.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setDemoCode(realmObject.getDemoCode());
        standaloneObject.setClientId(realmObject.getClientId());
        standaloneObject.setInstanceId(realmObject.getInstanceId());
        return standaloneObject;
    }

    /**
     * Links are shown only by type name and lists only by size, so cycles cannot make it loop.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DemoModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{demoCode:");
        // An unset demoCode prints as the text null, giving for example DemoModel =
        // [{id:7},{demoCode:null},{clientId:2},{instanceId:3}].
        stringBuilder.append(getDemoCode() != null ? getDemoCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientId:");
        stringBuilder.append(getClientId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{instanceId:");
        stringBuilder.append(getInstanceId());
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

        // Starts at 17 and multiplies by 31 before adding each part, so the same path, table and
        // index always give the same hash, and the order of the parts matters.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index into an int by xoring its high and low halves. For index 5 the high
        // half is 0, so 5 is added.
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
        // Uses getClass rather than instanceof, so an unmanaged DemoModel never equals a proxy,
        // even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;
        DemoModelRealmProxy aDemoModel = (DemoModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aDemoModel.realm.getPath();
        // Paths are compared in a null-safe way, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aDemoModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table but a different row index means a different object, whatever the
        // field values are.
        if (row.getIndex() != aDemoModel.row.getIndex()) return false;

        return true;
    }

}
