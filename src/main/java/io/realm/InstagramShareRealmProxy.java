/*
 * Binds the InstagramShare model to a Realm table holding one nullable string column, icon.
 * initTable creates the table when it is absent, and validateTable checks an existing one,
 * returning the index holder the proxy constructor needs. getIcon and setIcon then access the
 * bound row through it. Static helpers build managed objects from JSON or from another instance,
 * createDetachedCopy builds unmanaged ones, and hashCode and equals use the realm path, table name
 * and row index as identity.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.instance.share.InstagramShare;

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

public class InstagramShareRealmProxy extends InstagramShare
    implements RealmObjectProxy {

    /**
     * Holds the resolved index of the single icon column, looked up by name once.
     */
    static final class InstagramShareColumnInfo extends ColumnInfo {

        public final long iconIndex;

        InstagramShareColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
            this.iconIndex = getValidColumnIndex(path, table, "InstagramShare", "icon");
            indicesMap.put("icon", this.iconIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final InstagramShareColumnInfo columnInfo;

    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("icon");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    InstagramShareRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (InstagramShareColumnInfo) columnInfo;
    }

    public String getIcon() {
        realm.checkIfValid();
        // Returns whatever string the row holds. Because the column is nullable, this may be null.
        return (java.lang.String) row.getString(columnInfo.iconIndex);
    }

    public void setIcon(String value) {
        realm.checkIfValid();
        // A null value clears the cell with setNull, and the early return keeps it from reaching
        // setString.
        if (value == null) {
            row.setNull(columnInfo.iconIndex);
            return;
        }
        row.setString(columnInfo.iconIndex, (String) value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_InstagramShare")) {
            Table table = transaction.getTable("class_InstagramShare");
            // The true flag makes icon nullable, which validateTable later insists on.
            table.addColumn(RealmFieldType.STRING, "icon", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_InstagramShare");
    }

    public static InstagramShareColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_InstagramShare")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The InstagramShare class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_InstagramShare");
        // Exactly one column is allowed, so any extra column fails here.
        if (table.getColumnCount() != 1) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 1 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 1; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final InstagramShareColumnInfo columnInfo = new InstagramShareColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("icon")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'icon' in existing Realm file.");
        }
        // Unlike the primitive fields of other models, icon must be nullable, so a non-nullable
        // icon column in the file is rejected.
        if (!table.isColumnNullable(columnInfo.iconIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'icon' is required. Either set @Required to field 'icon' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_InstagramShare";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static InstagramShare createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        InstagramShare obj = realm.createObject(InstagramShare.class);
        // Only a present icon key is applied. A JSON null stores null rather than throwing, and a
        // missing key leaves the new row's icon as it was created.
        if (json.has("icon")) {
            if (json.isNull("icon")) {
                obj.setIcon(null);
            } else {
                obj.setIcon((String) json.getString("icon"));
            }
        }
        return obj;
    }

    public static InstagramShare createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        InstagramShare obj = realm.createObject(InstagramShare.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed so that the next nextName call starts at the
                    // following field.
                    reader.skipValue();
                    obj.setIcon(null);
                } else {
                    obj.setIcon((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped whole, keeping the reader aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static InstagramShare copyOrUpdate(Realm realm, InstagramShare object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Returns the object itself when it already belongs to a realm with the same path.
        // Standalone objects and objects from another file are copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static InstagramShare copy(Realm realm, InstagramShare newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        InstagramShare realmObject = realm.createObject(InstagramShare.class);
        // The cache entry is made before the icon is copied, mapping the source to its new managed
        // row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setIcon(newObject.getIcon());
        return realmObject;
    }

    public static InstagramShare createDetachedCopy(InstagramShare realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        InstagramShare standaloneObject;
        // A null input or a depth beyond maxDepth yields null. A cached copy is refilled only when
        // it is reached at a shallower depth than before; otherwise it is returned as it is.
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<InstagramShare> cachedObject = (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                if (currentDepth >= cachedObject.minDepth) {
                    return (InstagramShare) cachedObject.object;
                }
                standaloneObject = (InstagramShare) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            } else {
                standaloneObject = new InstagramShare();
                cache.put(realmObject, new CacheData(currentDepth, standaloneObject));
            }
            standaloneObject.setIcon(realmObject.getIcon());
        } else {
            standaloneObject = null;
        }
        return standaloneObject;
    }

    @Override
    public String toString() {
        if (!isValid()) { return "Invalid object"; }
        StringBuilder stringBuilder = new StringBuilder("InstagramShare = [");
        stringBuilder.append("{icon:");
        // A null icon prints as the text null, giving InstagramShare = [{icon:null}].
        stringBuilder.append(getIcon() != null ? getIcon() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Same 17/31 combination of path, table name and folded row index that
        // HeaderTabForegroundRealmProxy uses, consistent with the fields equals compares.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another InstagramShareRealmProxy can be equal, so a standalone InstagramShare with
        // the same icon never is.
        if (o == null || getClass() != o.getClass()) return false;

        InstagramShareRealmProxy aInstagramShare = (InstagramShareRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aInstagramShare.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aInstagramShare.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aInstagramShare.row.getIndex()) return false;

        return true;
    }

}
