/*
 * Maps the Language model onto a table named class_Language with three nullable string columns,
 * and stands in for a Language whenever a Realm manages it. initTable creates the table on first
 * use and validateTable checks an existing one. validateTable returns the LanguageColumnInfo that
 * the constructor takes and that every getter and setter uses to find its column. The static
 * factories build managed rows from a JSONObject, from a JsonReader or from another Language,
 * while createDetachedCopy goes the other way into plain objects. equals and hashCode take
 * identity from file path, table name and row index, not from field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.instance.language.Language;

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
 * Managed view of one Language row. Every accessor reads or writes the row through the column
 * indices in columnInfo, never fields of the superclass.
 */
public class LanguageRealmProxy extends Language
        implements RealmObjectProxy {

    /**
     * Resolves each field's column index by field name in the given table, and also records the
     * same indices in a name-keyed map handed to setIndicesMap.
     */
    static final class LanguageColumnInfo extends ColumnInfo {

        public final long keyIndex;
        public final long languageIndex;
        public final long localeIndex;

        LanguageColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.keyIndex = getValidColumnIndex(path, table, "Language", "key");
            indicesMap.put("key", this.keyIndex);
            this.languageIndex = getValidColumnIndex(path, table, "Language", "language");
            indicesMap.put("language", this.languageIndex);
            this.localeIndex = getValidColumnIndex(path, table, "Language", "locale");
            indicesMap.put("locale", this.localeIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Fixed at construction, so every accessor on this proxy reads the same three indices for its
     * whole life.
     */
    private final LanguageColumnInfo columnInfo;

    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        // The order key, language, locale matches the order in which initTable adds the columns.
        // The list is wrapped unmodifiable, so callers of getFieldNames cannot change it.
        fieldNames.add("key");
        fieldNames.add("language");
        fieldNames.add("locale");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must pass the LanguageColumnInfo built for this table, or the cast
     * throws ClassCastException.
     */
    LanguageRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (LanguageColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String getKey() {
        // Each accessor checks the owning Realm before touching the row. The same pattern repeats
        // in all six getters and setters below.
        realm.checkIfValid();
        // A null cell comes back as null, because all three columns are created nullable.
        return (java.lang.String) row.getString(columnInfo.keyIndex);
    }

    @Override
    public void setKey(String value) {
        realm.checkIfValid();
        // Null is written with setNull rather than setString. validateTable requires every column
        // to be nullable, so the column accepts this write.
        if (value == null) {
            row.setNull(columnInfo.keyIndex);
            return;
        }
        row.setString(columnInfo.keyIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getLanguage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.languageIndex);
    }

    @Override
    public void setLanguage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.languageIndex);
            return;
        }
        row.setString(columnInfo.languageIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getLocale() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.localeIndex);
    }

    @Override
    public void setLocale(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.localeIndex);
            return;
        }
        row.setString(columnInfo.localeIndex, value);
    }

    /**
     * Columns are added only when the table does not exist yet; a link column needs its target
     * table, so a missing target is created first. An existing table comes back unchanged, with
     * its shape left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Language")) {
            Table table = transaction.getTable("class_Language");
            // The third argument makes the column nullable, which validateTable later demands of
            // each column.
            table.addColumn(RealmFieldType.STRING, "key", true);
            table.addColumn(RealmFieldType.STRING, "language", true);
            table.addColumn(RealmFieldType.STRING, "locale", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_Language");
    }

    /**
     * Every failure is a RealmMigrationNeededException carrying the file path. The count must be
     * exactly 3, so an extra column fails just as a missing one does.
     */
    public static LanguageColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Language")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Language class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Language");
        // Example: a file holding key, language and locale plus one extra column has a count of 4
        // and fails here, before any name is checked.
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // After the count check the table has exactly 3 columns, so indices 0 to 2 cover all of
        // them. The map is keyed by name, so the order of columns in the file does not matter.
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks below need its indices.
        final LanguageColumnInfo columnInfo = new LanguageColumnInfo(transaction.getPath(), table);

        // Each field is checked in turn for presence, then type, then nullability, key first and
        // locale last. The first failure found is the one reported.
        if (!columnTypes.containsKey("key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'key' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'key' is required. Either set @Required to field 'key' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("language")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'language' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("language") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'language' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.languageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'language' is required. Either set @Required to field 'language' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("locale")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'locale' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("locale") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'locale' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.localeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'locale' is required. Either set @Required to field 'locale' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_Language";
    }

    /**
     * Hands out the shared unmodifiable list itself, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The object is created before any key is read, so a null value for a primitive throws after
     * the row already exists. Absent keys leave their fields at the column defaults.
     */
    public static Language createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A new row is added on every call. For each of the three keys, an absent key leaves the
        // column untouched, an explicit JSON null stores null, and any other value is read with
        // getString.
        Language obj = realm.createObject(Language.class);
        if (json.has("key")) {
            if (json.isNull("key")) {
                obj.setKey(null);
            } else {
                obj.setKey((String) json.getString("key"));
            }
        }
        if (json.has("language")) {
            if (json.isNull("language")) {
                obj.setLanguage(null);
            } else {
                obj.setLanguage((String) json.getString("language"));
            }
        }
        if (json.has("locale")) {
            if (json.isNull("locale")) {
                obj.setLocale(null);
            } else {
                obj.setLocale((String) json.getString("locale"));
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object. Keys may come in any order, and unknown keys are skipped along
     * with their values.
     */
    @SuppressWarnings("cast")
    public static Language createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row exists before beginObject runs, so input that does not start with an object
        // still leaves a new row behind when beginObject throws.
        Language obj = realm.createObject(Language.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A repeated key simply overwrites the earlier value, so the last occurrence wins.
            if (name.equals("key")) {
                // A null token must still be consumed with skipValue. Without it, the next
                // nextName call would meet the value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setKey(null);
                } else {
                    obj.setKey((String) reader.nextString());
                }
            } else if (name.equals("language")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLanguage(null);
                } else {
                    obj.setLanguage((String) reader.nextString());
                }
            } else if (name.equals("locale")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLocale(null);
                } else {
                    obj.setLocale((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader positioned just after this object for the
        // caller.
        reader.endObject();
        return obj;
    }

    public static Language copyOrUpdate(Realm realm, Language object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same path is returned as is. A standalone
        // object has no Realm, so it is copied, as is one from another file.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Always adds a new row. Linked objects already in the cache are reused, so an object shared
     * by several parents is copied once.
     */
    public static Language copy(Realm realm, Language newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        Language realmObject = realm.createObject(Language.class);
        // The source is mapped to its new managed object in the cache before its fields are
        // copied. The cast to RealmObjectProxy holds only if createObject hands back a proxy;
        // otherwise it throws ClassCastException.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setKey(newObject.getKey());
        realmObject.setLanguage(newObject.getLanguage());
        realmObject.setLocale(newObject.getLocale());
        return realmObject;
    }

    public static Language createDetachedCopy(Language realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Depth limits how far the copy goes. With maxDepth 0, the top object at depth 0 is
        // copied, while anything asked for at depth 1 comes back null. A null input also returns
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Language standaloneObject;
        CacheData<Language> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Language) cachedObject.object;
            }
            standaloneObject = (Language) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new Language();
            // Keyed by the managed object, so one row reached along several paths yields one plain
            // Language.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        // Values go from the managed getters into the plain object's setters.
        standaloneObject.setKey(realmObject.getKey());
        standaloneObject.setLanguage(realmObject.getLanguage());
        standaloneObject.setLocale(realmObject.getLocale());
        return standaloneObject;
    }

    /**
     * Links are shown only by type name and lists only by size, so cycles cannot make it loop.
     */
    @Override
    public String toString() {
        // isValid is checked first, so a row that is no longer valid prints a marker instead of
        // being read through the getters below.
        if (!isValid()) {
            return "Invalid object";
        }
        // Example with key k1, language null and locale en: Language =
        // [{key:k1},{language:null},{locale:en}]. A stored string "null" prints the same as a real
        // null.
        StringBuilder stringBuilder = new StringBuilder("Language = [");
        stringBuilder.append("{key:");
        stringBuilder.append(getKey() != null ? getKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{language:");
        stringBuilder.append(getLanguage() != null ? getLanguage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locale:");
        stringBuilder.append(getLocale() != null ? getLocale() : "null");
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
        // The index is the row's position in its table, so the hash follows the row, not its
        // values. Two rows holding identical strings usually hash differently.
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by xoring its halves. Index 5 gives 5, while
        // 4294967297 (high half 1, low half 1) gives 0.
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
        // Uses getClass rather than instanceof, so a plain Language never equals a proxy, even
        // with the same values.
        if (o == null || getClass() != o.getClass()) return false;
        LanguageRealmProxy aLanguage = (LanguageRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aLanguage.realm.getPath();
        // Paths are compared null-safely: two null paths count as equal, but one null and one
        // non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aLanguage.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and same table but a different index means a different row.
        if (row.getIndex() != aLanguage.row.getIndex()) return false;

        return true;
    }

}
