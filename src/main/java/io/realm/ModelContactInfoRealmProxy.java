/*
 * Binds the ModelContactInfo model to the Realm table "class_ModelContactInfo", whose eight
 * columns are one int, two booleans and five nullable strings. initTable creates that table when
 * it is absent, and validateTable checks an existing one column by column. validateTable returns a
 * ModelContactInfoColumnInfo, and that is what the proxy constructor expects. Each accessor first
 * calls realm.checkIfValid and then reads or writes the inherited row at a cached column index.
 * Static helpers fill a new row from JSON, copy a model into a Realm, or copy a managed object
 * back out to a plain instance. equals and hashCode identify a proxy by Realm path, table name and
 * row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.modules.contact.ModelContactInfo;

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

public class ModelContactInfoRealmProxy extends ModelContactInfo
    implements RealmObjectProxy {

    /**
     * Resolves every column index once, by field name, against the given table, so the accessors
     * never look a column up by name per call. The same name-to-index pairs are also handed to the
     * base ColumnInfo through setIndicesMap.
     */
    static final class ModelContactInfoColumnInfo extends ColumnInfo {

        /**
         * Column positions in the table, fixed when the object is built; a ColumnInfo is only
         * valid for the table layout it was resolved against.
         */
        public final long moduleIdIndex;
        public final long notificationsEnabledIndex;
        public final long newsletterEmailIndex;
        public final long newsletterTextIndex;
        public final long newsletterCommentIndex;
        public final long shareFacebookIndex;
        public final long shareTwitterIndex;
        public final long shareEmailIndex;

        ModelContactInfoColumnInfo(String path, Table table) {
            // Sized for the eight columns registered below, so the map is not resized during
            // construction.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.moduleIdIndex = getValidColumnIndex(path, table, "ModelContactInfo", "moduleId");
            indicesMap.put("moduleId", this.moduleIdIndex);

            this.notificationsEnabledIndex = getValidColumnIndex(path, table, "ModelContactInfo", "notificationsEnabled");
            indicesMap.put("notificationsEnabled", this.notificationsEnabledIndex);

            this.newsletterEmailIndex = getValidColumnIndex(path, table, "ModelContactInfo", "newsletterEmail");
            indicesMap.put("newsletterEmail", this.newsletterEmailIndex);

            this.newsletterTextIndex = getValidColumnIndex(path, table, "ModelContactInfo", "newsletterText");
            indicesMap.put("newsletterText", this.newsletterTextIndex);

            this.newsletterCommentIndex = getValidColumnIndex(path, table, "ModelContactInfo", "newsletterComment");
            indicesMap.put("newsletterComment", this.newsletterCommentIndex);

            this.shareFacebookIndex = getValidColumnIndex(path, table, "ModelContactInfo", "shareFacebook");
            indicesMap.put("shareFacebook", this.shareFacebookIndex);

            this.shareTwitterIndex = getValidColumnIndex(path, table, "ModelContactInfo", "shareTwitter");
            indicesMap.put("shareTwitter", this.shareTwitterIndex);

            this.shareEmailIndex = getValidColumnIndex(path, table, "ModelContactInfo", "shareEmail");
            indicesMap.put("shareEmail", this.shareEmailIndex);

            // Must follow all eight lookups, so the base class receives the complete map.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Holds the indices used by every accessor; it is set once in the constructor and shared by
     * nothing else in this class.
     */
    private final ModelContactInfoColumnInfo columnInfo;

    /**
     * Lists the fields in the same order in which initTable adds the columns.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("moduleId");
        fieldNames.add("notificationsEnabled");
        fieldNames.add("newsletterEmail");
        fieldNames.add("newsletterText");
        fieldNames.add("newsletterComment");
        fieldNames.add("shareFacebook");
        fieldNames.add("shareTwitter");
        fieldNames.add("shareEmail");
        // Wrapped as unmodifiable, so getFieldNames can hand out this one instance without a
        // caller being able to change it.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast accepts only a ModelContactInfoColumnInfo, such as the one validateTable returns;
     * any other ColumnInfo subclass fails here with ClassCastException.
     */
    ModelContactInfoRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ModelContactInfoColumnInfo) columnInfo;
    }

    @Override
    public int getModuleId() {
        // Checked before the row is touched, so use of a closed or invalid Realm fails here
        // instead of inside the table access.
        realm.checkIfValid();
        // The column stores a long, and the cast keeps only the low 32 bits; values written
        // through setModuleId come from an int, so they round-trip unchanged.
        return (int) row.getLong(columnInfo.moduleIdIndex);
    }

    @Override
    public void setModuleId(int value) {
        realm.checkIfValid();
        // The int is widened to long for the INTEGER column; it cannot overflow.
        row.setLong(columnInfo.moduleIdIndex, value);
    }

    @Override
    public boolean isNotificationsEnabled() {
        realm.checkIfValid();
        // notificationsEnabled is a non-nullable BOOLEAN column, so a primitive boolean is
        // returned directly.
        return row.getBoolean(columnInfo.notificationsEnabledIndex);
    }

    @Override
    public void setNotificationsEnabled(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.notificationsEnabledIndex, value);
    }

    @Override
    public String getNewsletterEmail() {
        realm.checkIfValid();
        return row.getString(columnInfo.newsletterEmailIndex);
    }

    @Override
    public void setNewsletterEmail(String value) {
        realm.checkIfValid();
        // A null string is stored as a null cell through setNull. This matches the column, which
        // initTable creates as nullable and validateTable requires to be nullable.
        if (value == null) {
            row.setNull(columnInfo.newsletterEmailIndex);
            // Returns early, so setString is reached only with a non-null value.
            return;
        }
        row.setString(columnInfo.newsletterEmailIndex, value);
    }

    @Override
    public String getNewsletterText() {
        realm.checkIfValid();
        return row.getString(columnInfo.newsletterTextIndex);
    }

    @Override
    public void setNewsletterText(String value) {
        realm.checkIfValid();
        // Same null handling as setNewsletterEmail, applied to the newsletterText column.
        if (value == null) {
            row.setNull(columnInfo.newsletterTextIndex);
            return;
        }
        row.setString(columnInfo.newsletterTextIndex, value);
    }

    @Override
    public boolean isNewsletterComment() {
        realm.checkIfValid();
        // Reads the second non-nullable boolean column; there is no null case to handle.
        return row.getBoolean(columnInfo.newsletterCommentIndex);
    }

    @Override
    public void setNewsletterComment(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.newsletterCommentIndex, value);
    }

    @Override
    public String getShareFacebook() {
        realm.checkIfValid();
        return row.getString(columnInfo.shareFacebookIndex);
    }

    @Override
    public void setShareFacebook(String value) {
        realm.checkIfValid();
        // Null clears the cell; any other value, including an empty string, is stored as given.
        if (value == null) {
            row.setNull(columnInfo.shareFacebookIndex);
            return;
        }
        row.setString(columnInfo.shareFacebookIndex, value);
    }

    @Override
    public String getShareTwitter() {
        realm.checkIfValid();
        return row.getString(columnInfo.shareTwitterIndex);
    }

    @Override
    public void setShareTwitter(String value) {
        realm.checkIfValid();
        // Same null-to-setNull rule as the other string setters.
        if (value == null) {
            row.setNull(columnInfo.shareTwitterIndex);
            return;
        }
        row.setString(columnInfo.shareTwitterIndex, value);
    }

    @Override
    public String getShareEmail() {
        realm.checkIfValid();
        return row.getString(columnInfo.shareEmailIndex);
    }

    @Override
    public void setShareEmail(String value) {
        realm.checkIfValid();
        // Same null-to-setNull rule, applied to the last string column.
        if (value == null) {
            row.setNull(columnInfo.shareEmailIndex);
            return;
        }
        row.setString(columnInfo.shareEmailIndex, value);
    }

    /**
     * Builds the table only when it is missing, adding columns in FIELD_NAMES order. The third
     * addColumn argument is the nullability flag: false for the int and boolean columns, true for
     * the five strings. An existing table is returned as it stands, without any checks; comparing
     * it with this layout is the job of validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ModelContactInfo")) {
            Table table = transaction.getTable("class_ModelContactInfo");
            table.addColumn(RealmFieldType.INTEGER, "moduleId", false);
            table.addColumn(RealmFieldType.BOOLEAN, "notificationsEnabled", false);
            table.addColumn(RealmFieldType.STRING, "newsletterEmail", true);
            table.addColumn(RealmFieldType.STRING, "newsletterText", true);
            table.addColumn(RealmFieldType.BOOLEAN, "newsletterComment", false);
            table.addColumn(RealmFieldType.STRING, "shareFacebook", true);
            table.addColumn(RealmFieldType.STRING, "shareTwitter", true);
            table.addColumn(RealmFieldType.STRING, "shareEmail", true);
            table.setPrimaryKey("");
            return table;
        }
        // Reached when the table already exists; its column layout is not compared here.
        return transaction.getTable("class_ModelContactInfo");
    }

    /**
     * Compares an existing table with the layout initTable would create, and throws
     * RealmMigrationNeededException at the first mismatch. The checks run in this order: the table
     * exists; it has exactly 8 columns; then, for each field, the column is present, has the
     * expected type and has the expected nullability. For example, a table with 9 columns fails
     * with "expected 8 but was 9" before any per-field check runs.
     */
    public static ModelContactInfoColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ModelContactInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ModelContactInfo class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ModelContactInfo");
        // Any count other than 8 stops here, which keeps the fixed 0 to 7 loop below within range.
        if (table.getColumnCount() != 8) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + table.getColumnCount());
        }
        // Maps each column name to its type, so the per-field checks do not depend on where a
        // column sits.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 8; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks need the resolved
        // column indices.
        final ModelContactInfoColumnInfo columnInfo = new ModelContactInfoColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("moduleId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'moduleId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("moduleId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'moduleId' in existing Realm file.");
        }
        // A primitive int field cannot hold null, so a nullable moduleId column is rejected.
        if (table.isColumnNullable(columnInfo.moduleIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'moduleId' does support null values in the existing Realm file. Use corresponding boxed type for field 'moduleId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("notificationsEnabled")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'notificationsEnabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("notificationsEnabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'notificationsEnabled' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.notificationsEnabledIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'notificationsEnabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'notificationsEnabled' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("newsletterEmail")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'newsletterEmail' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("newsletterEmail") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'newsletterEmail' in existing Realm file.");
        }
        // The rule is reversed for strings: a String field may be null, so the column must be
        // nullable, and a required column is rejected.
        if (!table.isColumnNullable(columnInfo.newsletterEmailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'newsletterEmail' is required. Either set @Required to field 'newsletterEmail' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("newsletterText")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'newsletterText' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("newsletterText") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'newsletterText' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.newsletterTextIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'newsletterText' is required. Either set @Required to field 'newsletterText' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("newsletterComment")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'newsletterComment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("newsletterComment") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'newsletterComment' in existing Realm file.");
        }
        // Same non-nullable rule as the other boolean column.
        if (table.isColumnNullable(columnInfo.newsletterCommentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'newsletterComment' does support null values in the existing Realm file. Use corresponding boxed type for field 'newsletterComment' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("shareFacebook")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'shareFacebook' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shareFacebook") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'shareFacebook' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.shareFacebookIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'shareFacebook' is required. Either set @Required to field 'shareFacebook' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("shareTwitter")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'shareTwitter' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shareTwitter") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'shareTwitter' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.shareTwitterIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'shareTwitter' is required. Either set @Required to field 'shareTwitter' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("shareEmail")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'shareEmail' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shareEmail") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'shareEmail' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.shareEmailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'shareEmail' is required. Either set @Required to field 'shareEmail' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reached only when all eight columns pass, so every index in the returned object refers
        // to a column of the right type and nullability.
        return columnInfo;
    }

    /**
     * The same name that initTable and validateTable look up.
     */
    public static String getTableName() {
        return "class_ModelContactInfo";
    }

    /**
     * Returns the shared unmodifiable list; callers cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new row first and then sets only the keys present in the JSON; absent keys leave
     * the new row's initial values. The update flag is not read in this method. A JSON null on
     * moduleId, notificationsEnabled or newsletterComment throws IllegalArgumentException, and
     * this happens after createObject has already run. For example,
     * {"moduleId":3,"shareEmail":null} sets moduleId to 3, stores a null shareEmail, and leaves
     * the other six columns as created.
     */
    public static ModelContactInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ModelContactInfo obj = realm.createObject(ModelContactInfo.class);
        if (json.has("moduleId")) {
            if (json.isNull("moduleId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field moduleId to null.");
            } else {
                // org.json's getInt throws JSONException when the value cannot be read as an int,
                // and that exception propagates out of this method.
                obj.setModuleId(json.getInt("moduleId"));
            }
        }
        if (json.has("notificationsEnabled")) {
            if (json.isNull("notificationsEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field notificationsEnabled to null.");
            } else {
                obj.setNotificationsEnabled(json.getBoolean("notificationsEnabled"));
            }
        }
        if (json.has("newsletterEmail")) {
            if (json.isNull("newsletterEmail")) {
                // A JSON null becomes a null cell through the setter's setNull branch.
                obj.setNewsletterEmail(null);
            } else {
                obj.setNewsletterEmail(json.getString("newsletterEmail"));
            }
        }
        if (json.has("newsletterText")) {
            if (json.isNull("newsletterText")) {
                obj.setNewsletterText(null);
            } else {
                obj.setNewsletterText(json.getString("newsletterText"));
            }
        }
        if (json.has("newsletterComment")) {
            if (json.isNull("newsletterComment")) {
                throw new IllegalArgumentException("Trying to set non-nullable field newsletterComment to null.");
            } else {
                obj.setNewsletterComment(json.getBoolean("newsletterComment"));
            }
        }
        if (json.has("shareFacebook")) {
            if (json.isNull("shareFacebook")) {
                obj.setShareFacebook(null);
            } else {
                obj.setShareFacebook(json.getString("shareFacebook"));
            }
        }
        if (json.has("shareTwitter")) {
            if (json.isNull("shareTwitter")) {
                obj.setShareTwitter(null);
            } else {
                obj.setShareTwitter(json.getString("shareTwitter"));
            }
        }
        if (json.has("shareEmail")) {
            if (json.isNull("shareEmail")) {
                obj.setShareEmail(null);
            } else {
                obj.setShareEmail(json.getString("shareEmail"));
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object from the stream into a newly created row, matching keys by
     * exact name. Unrecognised keys are skipped. When a key appears twice, the later value wins,
     * because each occurrence writes to the row again.
     */
    public static ModelContactInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ModelContactInfo obj = realm.createObject(ModelContactInfo.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("moduleId")) {
                // The reader must first consume the null token with skipValue; it cannot return a
                // null through nextInt.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing, so the reader sits after this
                    // value when the exception propagates.
                    throw new IllegalArgumentException("Trying to set non-nullable field moduleId to null.");
                } else {
                    obj.setModuleId(reader.nextInt());
                }
            } else if (name.equals("notificationsEnabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field notificationsEnabled to null.");
                } else {
                    obj.setNotificationsEnabled(reader.nextBoolean());
                }
            } else if (name.equals("newsletterEmail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token has already been consumed, so the loop can continue with the
                    // next name.
                    obj.setNewsletterEmail(null);
                } else {
                    obj.setNewsletterEmail(reader.nextString());
                }
            } else if (name.equals("newsletterText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setNewsletterText(null);
                } else {
                    obj.setNewsletterText(reader.nextString());
                }
            } else if (name.equals("newsletterComment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field newsletterComment to null.");
                } else {
                    obj.setNewsletterComment(reader.nextBoolean());
                }
            } else if (name.equals("shareFacebook")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setShareFacebook(null);
                } else {
                    obj.setShareFacebook(reader.nextString());
                }
            } else if (name.equals("shareTwitter")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setShareTwitter(null);
                } else {
                    obj.setShareTwitter(reader.nextString());
                }
            } else if (name.equals("shareEmail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setShareEmail(null);
                } else {
                    obj.setShareEmail(reader.nextString());
                }
            } else {
                // Skips the whole value of an unknown key, including a nested object or array, so
                // the next nextName call is aligned.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; this is reached once hasNext reports that no names are left
        // in the object.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself when it already belongs to a Realm with the same path, so no
     * second row is created. When its realm field is null, or when the paths differ, a new row is
     * created through copy.
     */
    public static ModelContactInfo copyOrUpdate(Realm realm, ModelContactInfo object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row, records the source-to-proxy mapping in cache, and then copies all eight
     * fields through the source's getters. The cast relies on createObject returning a proxy
     * instance. The update flag is not read here.
     */
    public static ModelContactInfo copy(Realm realm, ModelContactInfo newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        ModelContactInfo realmObject = realm.createObject(ModelContactInfo.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setModuleId(newObject.getModuleId());
        realmObject.setNotificationsEnabled(newObject.isNotificationsEnabled());
        realmObject.setNewsletterEmail(newObject.getNewsletterEmail());
        realmObject.setNewsletterText(newObject.getNewsletterText());
        realmObject.setNewsletterComment(newObject.isNewsletterComment());
        realmObject.setShareFacebook(newObject.getShareFacebook());
        realmObject.setShareTwitter(newObject.getShareTwitter());
        realmObject.setShareEmail(newObject.getShareEmail());
        return realmObject;
    }

    /**
     * Copies a managed object into a plain instance, with depth limits and a cache. It returns
     * null when realmObject is null or currentDepth exceeds maxDepth. A cached copy is returned as
     * it is when it was made at the same or a shallower depth. When this object is reached at a
     * shallower depth than before, the cached instance is reused, its minDepth is lowered, and its
     * fields are copied again. For example, an object cached at depth 2 and reached at depth 1 has
     * minDepth set to 1; reached at depth 3, it is returned unchanged.
     */
    public static ModelContactInfo createDetachedCopy(ModelContactInfo realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The raw cast narrows the cached entry to the ModelContactInfo type; the cache is keyed
        // by the managed source object.
        CacheData<ModelContactInfo> cachedObject = (CacheData) cache.get(realmObject);
        ModelContactInfo standaloneObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            }
            standaloneObject = cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A plain instance of the model class rather than a proxy, registered in the cache
            // before its fields are filled.
            standaloneObject = new ModelContactInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        // Each getter on the managed source runs realm.checkIfValid, so copying from an invalid
        // object fails during these reads.
        standaloneObject.setModuleId(realmObject.getModuleId());
        standaloneObject.setNotificationsEnabled(realmObject.isNotificationsEnabled());
        standaloneObject.setNewsletterEmail(realmObject.getNewsletterEmail());
        standaloneObject.setNewsletterText(realmObject.getNewsletterText());
        standaloneObject.setNewsletterComment(realmObject.isNewsletterComment());
        standaloneObject.setShareFacebook(realmObject.getShareFacebook());
        standaloneObject.setShareTwitter(realmObject.getShareTwitter());
        standaloneObject.setShareEmail(realmObject.getShareEmail());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // Returns a fixed text instead of calling the accessors, each of which would call
        // realm.checkIfValid.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces, for example, "ModelContactInfo =
        // [{moduleId:3},{notificationsEnabled:true},{newsletterEmail:null},...]", with the eight
        // fields in FIELD_NAMES order.
        StringBuilder stringBuilder = new StringBuilder("ModelContactInfo = [");
        stringBuilder.append("{moduleId:");
        stringBuilder.append(getModuleId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationsEnabled:");
        stringBuilder.append(isNotificationsEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newsletterEmail:");
        // Null strings are printed as the text "null".
        stringBuilder.append(getNewsletterEmail() != null ? getNewsletterEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newsletterText:");
        stringBuilder.append(getNewsletterText() != null ? getNewsletterText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newsletterComment:");
        stringBuilder.append(isNewsletterComment());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareFacebook:");
        stringBuilder.append(getShareFacebook() != null ? getShareFacebook() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareTwitter:");
        stringBuilder.append(getShareTwitter() != null ? getShareTwitter() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareEmail:");
        stringBuilder.append(getShareEmail() != null ? getShareEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes row identity rather than field values: Realm path, table name and row index. Changing
     * a field does not change the hash, and two proxies on the same row hash the same. This
     * matches equals, which compares the same three values.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Standard 17/31 combination; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves; for example,
        // row index 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file; field values are not compared. getClass equality means that a plain ModelContactInfo
     * is never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ModelContactInfoRealmProxy aModelContactInfo = (ModelContactInfoRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aModelContactInfo.realm.getPath();
        // Null-safe comparison: two null paths count as equal, while null against non-null does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aModelContactInfo.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, after the path and table name match, because a row index only identifies
        // a row within one table.
        if (row.getIndex() != aModelContactInfo.row.getIndex()) return false;

        return true;
    }

}
