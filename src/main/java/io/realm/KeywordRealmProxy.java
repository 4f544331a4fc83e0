package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.instance.Keyword;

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
 * Managed view of one Keyword row. Every accessor reads or writes the row through the column
 * indices in columnInfo, never fields of the superclass.
 */
public class KeywordRealmProxy extends Keyword
        implements RealmObjectProxy {

    /**
     * Column indices are looked up by name once per table, so the accessors keep working whatever
     * column order the file holds.
     */
    static final class KeywordColumnInfo extends ColumnInfo {

        public final long keywordIndex;

        KeywordColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
            this.keywordIndex = getValidColumnIndex(path, table, "Keyword", "keyword");
            indicesMap.put("keyword", this.keywordIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final KeywordColumnInfo columnInfo;

    /**
     * Unmodifiable and in the same order as the columns added in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("keyword");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must pass the KeywordColumnInfo built for this table, or the cast
     * throws ClassCastException.
     */
    KeywordRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (KeywordColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String getKeyword() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.keywordIndex);
    }

    @Override
    public void setKeyword(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.keywordIndex);
            return;
        }
        row.setString(columnInfo.keywordIndex, value);
    }

    /**
     * Columns are added only when the table does not exist yet; a link column needs its target
     * table, so a missing target is created first. An existing table comes back unchanged, with
     * its shape left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Keyword")) {
            Table table = transaction.getTable("class_Keyword");
            table.addColumn(RealmFieldType.STRING, "keyword", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_Keyword");
    }

    /**
     * Every failure is a RealmMigrationNeededException carrying the file path. The count must be
     * exactly 1, so an extra column fails just as a missing one does.
     */
    public static KeywordColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Keyword")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Keyword class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Keyword");
        if (table.getColumnCount() != 1) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 1 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 1; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final KeywordColumnInfo columnInfo = new KeywordColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("keyword")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'keyword' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("keyword") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'keyword' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.keywordIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'keyword' is required. Either set @Required to field 'keyword' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    /**
     * Must match the name used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_Keyword";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The object is created before any key is read, so a null value for a primitive throws after
     * the row already exists. Absent keys leave their fields at the column defaults.
     */
    public static Keyword createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        Keyword obj = realm.createObject(Keyword.class);
        if (json.has("keyword")) {
            if (json.isNull("keyword")) {
                obj.setKeyword(null);
            } else {
                obj.setKeyword((String) json.getString("keyword"));
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object. Keys may come in any order, and unknown keys are skipped along
     * with their values.
     */
    @SuppressWarnings("cast")
    public static Keyword createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Keyword obj = realm.createObject(Keyword.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("keyword")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setKeyword(null);
                } else {
                    obj.setKeyword((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static Keyword copyOrUpdate(Realm realm, Keyword object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Always adds a new row. Linked objects already in the cache are reused, so an object shared
     * by several parents is copied once.
     */
    public static Keyword copy(Realm realm, Keyword newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        Keyword realmObject = realm.createObject(Keyword.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setKeyword(newObject.getKeyword());
        return realmObject;
    }

    /**
     * Returns a standalone copy, or null when the input is null or currentDepth exceeds maxDepth.
     * The cache keeps one copy per source object.
     */
    public static Keyword createDetachedCopy(Keyword realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Keyword standaloneObject;
        CacheData<Keyword> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Keyword) cachedObject.object;
            }
            standaloneObject = (Keyword) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new Keyword();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        standaloneObject.setKeyword(realmObject.getKeyword());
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
        StringBuilder stringBuilder = new StringBuilder("Keyword = [");
        stringBuilder.append("{keyword:");
        stringBuilder.append(getKeyword() != null ? getKeyword() : "null");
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
        KeywordRealmProxy aKeyword = (KeywordRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aKeyword.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aKeyword.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aKeyword.row.getIndex()) return false;

        return true;
    }

}
