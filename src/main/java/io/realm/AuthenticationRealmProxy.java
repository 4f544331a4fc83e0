package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.user.Authentication;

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
 * Managed view of one Authentication row. Every accessor reads or writes the row through the column
 * indices in columnInfo, never fields of the superclass.
 */
public class AuthenticationRealmProxy extends Authentication
        implements RealmObjectProxy {

    /**
     * Column indices are looked up by name once per table, so the accessors keep working whatever
     * column order the file holds.
     */
    static final class AuthenticationColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long apiTokenIndex;

        AuthenticationColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.idIndex = getValidColumnIndex(path, table, "Authentication", "id");
            indicesMap.put("id", this.idIndex);
            this.apiTokenIndex = getValidColumnIndex(path, table, "Authentication", "apiToken");
            indicesMap.put("apiToken", this.apiTokenIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final AuthenticationColumnInfo columnInfo;

    /**
     * Unmodifiable and in the same order as the columns added in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("apiToken");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must pass the AuthenticationColumnInfo built for this table, or the cast
     * throws ClassCastException.
     */
    AuthenticationRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (AuthenticationColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getId() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.idIndex);
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getApiToken() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.apiTokenIndex);
    }

    @Override
    public void setApiToken(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.apiTokenIndex);
            return;
        }
        row.setString(columnInfo.apiTokenIndex, value);
    }

    /**
     * Columns are added only when the table does not exist yet; a link column needs its target
     * table, so a missing target is created first. An existing table comes back unchanged, with
     * its shape left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Authentication")) {
            Table table = transaction.getTable("class_Authentication");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "apiToken", true);
            // Rows are looked up by this key when an object is copied with update.
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_Authentication");
    }

    /**
     * Every failure is a RealmMigrationNeededException carrying the file path. The count must be
     * exactly 2, so an extra column fails just as a missing one does.
     */
    public static AuthenticationColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Authentication")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Authentication class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Authentication");
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final AuthenticationColumnInfo columnInfo = new AuthenticationColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("apiToken")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'apiToken' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("apiToken") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'apiToken' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.apiTokenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'apiToken' is required. Either set @Required to field 'apiToken' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    /**
     * Must match the name used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_Authentication";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set and a "id" key present, the row holding that key is filled in place;
     * otherwise a new row is created. Absent keys leave their fields as they are.
     */
    public static Authentication createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        Authentication obj = null;
        if (update && json.has("id") && !json.isNull("id")) {
            obj = realm.where(Authentication.class).equalTo("id", json.getInt("id")).findFirst();
        }
        if (obj == null) {
            obj = realm.createObject(Authentication.class);
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((int) json.getInt("id"));
            }
        }
        if (json.has("apiToken")) {
            if (json.isNull("apiToken")) {
                obj.setApiToken(null);
            } else {
                obj.setApiToken((String) json.getString("apiToken"));
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object. Keys may come in any order, and unknown keys are skipped along
     * with their values.
     */
    @SuppressWarnings("cast")
    public static Authentication createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Authentication obj = realm.createObject(Authentication.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((int) reader.nextInt());
                }
            } else if (name.equals("apiToken")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setApiToken(null);
                } else {
                    obj.setApiToken((String) reader.nextString());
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
    public static Authentication copyOrUpdate(Realm realm, Authentication object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        Authentication realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            realmObject = realm.where(Authentication.class).equalTo("id", object.getId()).findFirst();
            if (realmObject != null) {
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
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
    public static Authentication copy(Realm realm, Authentication newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        Authentication realmObject = realm.createObject(Authentication.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setApiToken(newObject.getApiToken());
        return realmObject;
    }

    /**
     * Overwrites every field of the stored row except the primary key from newObject. Links are
     * copied with update, and lists are replaced.
     */
    static Authentication update(Realm realm, Authentication realmObject, Authentication newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setApiToken(newObject.getApiToken());
        return realmObject;
    }

    /**
     * Returns a standalone copy, or null when the input is null or currentDepth exceeds maxDepth.
     * The cache keeps one copy per source object.
     */
    public static Authentication createDetachedCopy(Authentication realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Authentication standaloneObject;
        CacheData<Authentication> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Authentication) cachedObject.object;
            }
            standaloneObject = (Authentication) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new Authentication();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setApiToken(realmObject.getApiToken());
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
        StringBuilder stringBuilder = new StringBuilder("Authentication = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apiToken:");
        stringBuilder.append(getApiToken() != null ? getApiToken() : "null");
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

        int result = 17;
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
        if (o == null || getClass() != o.getClass()) return false;
        AuthenticationRealmProxy aAuthentication = (AuthenticationRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aAuthentication.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aAuthentication.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aAuthentication.row.getIndex()) return false;

        return true;
    }

}
