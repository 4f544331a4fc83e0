/*
 * Maps Resources objects onto the "class_Resources" table, which has four nullable string columns.
 * initTable creates the table when it is absent, and validateTable checks an existing table's
 * column count, names, types and nullability, then returns the ResourcesColumnInfo that the
 * constructor needs, so validation has to run before any proxy is built. Every getter and setter
 * goes through those column indices on the inherited row after realm.checkIfValid(). The static
 * JSON, copy and detached-copy methods move values in and out through the same getters and
 * setters. hashCode and equals identify a proxy by file path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.logo.Resources;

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
 * Managed view of one Resources row. Every accessor reads or writes the row through the column
 * indices in columnInfo, never fields of the superclass.
 */
public class ResourcesRealmProxy extends Resources
        implements RealmObjectProxy {

    /**
     * Column indices are looked up by name once per table, so the accessors keep working whatever
     * column order the file holds.
     */
    static final class ResourcesColumnInfo extends ColumnInfo {

        /**
         * Each index is the position found by name in the actual table, so these four values can
         * differ between files that list the columns in a different order.
         */
        public final long logoIndex;
        public final long splashIndex;
        public final long splashLogoIndex;
        public final long iconIndex;

        ResourcesColumnInfo(String path, Table table) {
            // The capacity of 4 matches the four name-to-index pairs put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.logoIndex = getValidColumnIndex(path, table, "Resources", "logo");
            indicesMap.put("logo", this.logoIndex);
            this.splashIndex = getValidColumnIndex(path, table, "Resources", "splash");
            indicesMap.put("splash", this.splashIndex);
            this.splashLogoIndex = getValidColumnIndex(path, table, "Resources", "splashLogo");
            indicesMap.put("splashLogo", this.splashLogoIndex);
            this.iconIndex = getValidColumnIndex(path, table, "Resources", "icon");
            indicesMap.put("icon", this.iconIndex);

            // Hands the superclass the same four name-to-index pairs that the final fields hold.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Assigned once in the constructor and read by every accessor, so a proxy stays bound to the
     * layout of the table it was built for.
     */
    private final ResourcesColumnInfo columnInfo;

    /**
     * Unmodifiable and in the same order as the columns added in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Keep this order in step with the addColumn calls in initTable: logo, splash, splashLogo,
        // icon.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("logo");
        fieldNames.add("splash");
        fieldNames.add("splashLogo");
        fieldNames.add("icon");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must pass the ResourcesColumnInfo built for this table, or the cast
     * throws ClassCastException.
     */
    ResourcesRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ResourcesColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String getLogo() {
        // The Realm check comes first, so an invalid Realm is reported before the row is read.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.logoIndex);
    }

    @Override
    public void setLogo(String value) {
        realm.checkIfValid();
        // A null value is stored with setNull rather than setString, which is why initTable
        // creates this column as nullable and validateTable rejects a file where it is not.
        if (value == null) {
            row.setNull(columnInfo.logoIndex);
            return;
        }
        row.setString(columnInfo.logoIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getSplash() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.splashIndex);
    }

    @Override
    public void setSplash(String value) {
        realm.checkIfValid();
        // Same null handling as setLogo: null clears the column instead of reaching setString.
        if (value == null) {
            row.setNull(columnInfo.splashIndex);
            return;
        }
        row.setString(columnInfo.splashIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getSplashLogo() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.splashLogoIndex);
    }

    @Override
    public void setSplashLogo(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.splashLogoIndex);
            return;
        }
        row.setString(columnInfo.splashLogoIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getIcon() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.iconIndex);
    }

    @Override
    public void setIcon(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.iconIndex);
            return;
        }
        row.setString(columnInfo.iconIndex, value);
    }

    /**
     * Columns are added only when the table does not exist yet; a link column needs its target
     * table, so a missing target is created first. An existing table comes back unchanged, with
     * its shape left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Resources")) {
            Table table = transaction.getTable("class_Resources");
            // The nullable flag is true for all four columns, which matches the setNull path in
            // every setter.
            table.addColumn(RealmFieldType.STRING, "logo", true);
            table.addColumn(RealmFieldType.STRING, "splash", true);
            table.addColumn(RealmFieldType.STRING, "splashLogo", true);
            table.addColumn(RealmFieldType.STRING, "icon", true);
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned as it is, so a wrong layout only shows up later, in
        // validateTable.
        return transaction.getTable("class_Resources");
    }

    /**
     * Every failure is a RealmMigrationNeededException carrying the file path. The count must be
     * exactly 4, so an extra column fails just as a missing one does.
     */
    public static ResourcesColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Resources")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Resources class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Resources");
        // For example, a table with a fifth column fails here with "expected 4 but was 5", before
        // any name is looked at.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // The fixed bound of 4 matches the column count checked above, so each position 0 to 3 is
        // read once.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks, because the nullability tests
        // below need its indices.
        final ResourcesColumnInfo columnInfo = new ResourcesColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("logo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'logo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("logo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'logo' in existing Realm file.");
        }
        // The test is inverted compared with a required field: this column must be nullable, and a
        // non-nullable column fails with the "is required" message.
        if (!table.isColumnNullable(columnInfo.logoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'logo' is required. Either set @Required to field 'logo' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("splash")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'splash' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("splash") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'splash' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.splashIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'splash' is required. Either set @Required to field 'splash' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("splashLogo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'splashLogo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("splashLogo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'splashLogo' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.splashLogoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'splashLogo' is required. Either set @Required to field 'splashLogo' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("icon")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'icon' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.iconIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'icon' is required. Either set @Required to field 'icon' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // These are the indices the constructor expects, so proxies for this table should be built
        // from this value.
        return columnInfo;
    }

    /**
     * Must match the name used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_Resources";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The object is created before any key is read, so a null value for a primitive throws after
     * the row already exists. Absent keys leave their fields at the column defaults.
     */
    public static Resources createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A row is added before any key is read. For example, {} gives a row with all four fields
        // at their defaults, and {"logo":null} gives a row with logo cleared to null.
        Resources obj = realm.createObject(Resources.class);
        if (json.has("logo")) {
            if (json.isNull("logo")) {
                obj.setLogo(null);
            } else {
                obj.setLogo((String) json.getString("logo"));
            }
        }
        if (json.has("splash")) {
            if (json.isNull("splash")) {
                obj.setSplash(null);
            } else {
                obj.setSplash((String) json.getString("splash"));
            }
        }
        if (json.has("splashLogo")) {
            if (json.isNull("splashLogo")) {
                obj.setSplashLogo(null);
            } else {
                obj.setSplashLogo((String) json.getString("splashLogo"));
            }
        }
        if (json.has("icon")) {
            if (json.isNull("icon")) {
                obj.setIcon(null);
            } else {
                obj.setIcon((String) json.getString("icon"));
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object. Keys may come in any order, and unknown keys are skipped along
     * with their values.
     */
    @SuppressWarnings("cast")
    public static Resources createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before beginObject, so input that is not an object throws after the
        // row already exists.
        Resources obj = realm.createObject(Resources.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("logo")) {
                // skipValue consumes the null token, so the next nextName call sees the following
                // key instead of the null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLogo(null);
                } else {
                    obj.setLogo((String) reader.nextString());
                }
            } else if (name.equals("splash")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSplash(null);
                } else {
                    obj.setSplash((String) reader.nextString());
                }
            } else if (name.equals("splashLogo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSplashLogo(null);
                } else {
                    obj.setSplashLogo((String) reader.nextString());
                }
            } else if (name.equals("icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setIcon(null);
                } else {
                    obj.setIcon((String) reader.nextString());
                }
            } else {
                // skipValue consumes an unknown key's whole value, including nested objects or
                // arrays, so the loop resumes at the next key.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for the caller.
        reader.endObject();
        return obj;
    }

    public static Resources copyOrUpdate(Realm realm, Resources object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object that already belongs to a Realm with the same path is returned unchanged, and
        // no row is added. A standalone object (realm null) or one from another file goes on to
        // copy.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Always adds a new row. Linked objects already in the cache are reused, so an object shared
     * by several parents is copied once.
     */
    public static Resources copy(Realm realm, Resources newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Each call adds a row, even when an equal object was copied before with a different
        // cache.
        Resources realmObject = realm.createObject(Resources.class);
        // The source is mapped to its managed copy before the fields are set, so later lookups
        // with the same cache can find this copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setLogo(newObject.getLogo());
        realmObject.setSplash(newObject.getSplash());
        realmObject.setSplashLogo(newObject.getSplashLogo());
        realmObject.setIcon(newObject.getIcon());
        return realmObject;
    }

    /**
     * Returns a standalone copy, or null when the input is null or currentDepth exceeds maxDepth.
     * The cache keeps one copy per source object.
     */
    public static Resources createDetachedCopy(Resources realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // For example, with maxDepth 0, a call at currentDepth 0 returns a copy, while a call at
        // currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Resources standaloneObject;
        CacheData<Resources> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Resources) cachedObject.object;
            }
            // Reaching here means the object is now met at a smaller depth, for example cached at
            // minDepth 2 and now reached at depth 1. The same instance is kept, its minDepth drops
            // to 1, and its fields are rewritten below.
            standaloneObject = (Resources) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new Resources();
            // A new entry records the current depth as the smallest depth seen so far for this
            // source.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        // All four fields are plain strings copied by value, so the standalone copy needs no
        // further recursion.
        standaloneObject.setLogo(realmObject.getLogo());
        standaloneObject.setSplash(realmObject.getSplash());
        standaloneObject.setSplashLogo(realmObject.getSplashLogo());
        standaloneObject.setIcon(realmObject.getIcon());
        return standaloneObject;
    }

    /**
     * Links are shown only by type name and lists only by size, so cycles cannot make it loop.
     */
    @Override
    public String toString() {
        // An invalid object returns early, before any getter reads the row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Resources = [");
        stringBuilder.append("{logo:");
        // Each getter runs twice, once for the null test and once to append. With only logo set to
        // "x", the result is Resources = [{logo:x},{splash:null},{splashLogo:null},{icon:null}].
        stringBuilder.append(getLogo() != null ? getLogo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{splash:");
        stringBuilder.append(getSplash() != null ? getSplash() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{splashLogo:");
        stringBuilder.append(getSplashLogo() != null ? getSplashLogo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon:");
        stringBuilder.append(getIcon() != null ? getIcon() : "null");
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

        // Standard 17/31 mixing. A null path or name adds 0, so such proxies still hash without
        // throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits the same way Long.hashCode does. For example, row 5
        // adds 5, because its high word is 0.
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
        // Comparing classes means that a standalone Resources never equals a proxy, even when
        // every field value matches.
        if (o == null || getClass() != o.getClass()) return false;
        ResourcesRealmProxy aResources = (ResourcesRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aResources.realm.getPath();
        // The comparison tolerates null: two null paths count as equal, while null against a
        // non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aResources.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name have matched.
        if (row.getIndex() != aResources.row.getIndex()) return false;

        return true;
    }

}
