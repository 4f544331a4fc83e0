/*
 * Maps the User model onto the class_User table: two int ids, three nullable strings, an int
 * credits column, a single link to an RQImageRealm row and a list of links to UserField rows.
 * initTable creates the table, and creates the two target tables first when they are absent.
 * validateTable checks an existing file and returns the UserColumnInfo the proxy constructor
 * needs. Static factories turn JSON objects, JSON streams and User objects held outside this Realm
 * into managed rows. With update set, createOrUpdateUsingJsonObject and copyOrUpdate look up an
 * existing row by id. createDetachedCopy builds standalone copies down to a depth limit by calling
 * the linked types' own factories.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.account.UserField;
import com.tormelio.kurzbyjaco.api.user.RQImageRealm;
import com.tormelio.kurzbyjaco.api.user.User;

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
 * Managed view of one User row. Every accessor reads or writes the row through the column
 * indices in columnInfo, never fields of the superclass.
 */
public class UserRealmProxy extends User
        implements RealmObjectProxy {

    /**
     * Column indices are looked up by name once per table, so the accessors keep working whatever
     * column order the file holds.
     */
    static final class UserColumnInfo extends ColumnInfo {

        /**
         * Column positions resolved by name once per table. imageIndex is a single object link and
         * userfieldsIndex is a link list; both are read by their accessors and by the link checks
         * in validateTable.
         */
        public final long idIndex;
        public final long instanceIdIndex;
        public final long firstnameIndex;
        public final long lastnameIndex;
        public final long emailIndex;
        public final long creditsIndex;
        public final long imageIndex;
        public final long userfieldsIndex;

        /**
         * Each of the eight indices is kept in its own final field and also put into indicesMap
         * under its field name before the map is handed to setIndicesMap.
         */
        UserColumnInfo(String path, Table table) {
            // The initial capacity of 8 matches the eight columns put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.idIndex = getValidColumnIndex(path, table, "User", "id");
            indicesMap.put("id", this.idIndex);
            this.instanceIdIndex = getValidColumnIndex(path, table, "User", "instanceId");
            indicesMap.put("instanceId", this.instanceIdIndex);
            this.firstnameIndex = getValidColumnIndex(path, table, "User", "firstname");
            indicesMap.put("firstname", this.firstnameIndex);
            this.lastnameIndex = getValidColumnIndex(path, table, "User", "lastname");
            indicesMap.put("lastname", this.lastnameIndex);
            this.emailIndex = getValidColumnIndex(path, table, "User", "email");
            indicesMap.put("email", this.emailIndex);
            this.creditsIndex = getValidColumnIndex(path, table, "User", "credits");
            indicesMap.put("credits", this.creditsIndex);
            this.imageIndex = getValidColumnIndex(path, table, "User", "image");
            indicesMap.put("image", this.imageIndex);
            this.userfieldsIndex = getValidColumnIndex(path, table, "User", "userfields");
            indicesMap.put("userfields", this.userfieldsIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final UserColumnInfo columnInfo;
    /**
     * getUserfields builds this list on first use and returns the same object on every later call.
     * setUserfields writes through a fresh LinkView from the row and leaves this field as it is.
     */
    private RealmList<UserField> userfieldsRealmList;

    /**
     * Unmodifiable and in the same order as the columns added in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("instanceId");
        fieldNames.add("firstname");
        fieldNames.add("lastname");
        fieldNames.add("email");
        fieldNames.add("credits");
        fieldNames.add("image");
        fieldNames.add("userfields");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must pass the UserColumnInfo built for this table, or the cast
     * throws ClassCastException.
     */
    UserRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (UserColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getId() {
        // Every accessor starts with realm.checkIfValid, so an exception there happens before the
        // row is read or written.
        realm.checkIfValid();
        // Integer columns come back as long and the cast keeps the low 32 bits, so a stored
        // 2147483648 reads as -2147483648.
        return (int) row.getLong(columnInfo.idIndex);
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, value);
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

    @Override
    @SuppressWarnings("cast")
    public String getFirstname() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.firstnameIndex);
    }

    @Override
    public void setFirstname(String value) {
        realm.checkIfValid();
        // null clears the column through setNull. validateTable requires firstname, lastname and
        // email to be nullable, so all three string setters can store null.
        if (value == null) {
            row.setNull(columnInfo.firstnameIndex);
            return;
        }
        row.setString(columnInfo.firstnameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getLastname() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.lastnameIndex);
    }

    @Override
    public void setLastname(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.lastnameIndex);
            return;
        }
        row.setString(columnInfo.lastnameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getEmail() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.emailIndex);
    }

    @Override
    public void setEmail(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.emailIndex);
            return;
        }
        row.setString(columnInfo.emailIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getCredits() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.creditsIndex);
    }

    @Override
    public void setCredits(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.creditsIndex, value);
    }

    @Override
    public RQImageRealm getImage() {
        realm.checkIfValid();
        // An empty link reads as null. Otherwise the stored row index is turned into a managed
        // RQImageRealm by realm.get.
        if (row.isNullLink(columnInfo.imageIndex)) {
            return null;
        }
        return realm.get(RQImageRealm.class, row.getLink(columnInfo.imageIndex));
    }

    @Override
    public void setImage(RQImageRealm value) {
        realm.checkIfValid();
        // null clears only this row's link column.
        if (value == null) {
            row.nullifyLink(columnInfo.imageIndex);
            return;
        }
        // Only the target's row index is stored, so the target must be a valid row of this same
        // Realm instance. The check uses ==, so another instance open on the same file is
        // rejected.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.imageIndex, value.row.getIndex());
    }

    @Override
    public RealmList<UserField> getUserfields() {
        realm.checkIfValid();
        // use the cached value if available
        if (userfieldsRealmList != null) {
            return userfieldsRealmList;
        } else {
            // The RealmList is built on this row's link list column. Later calls reuse it through
            // the cached field above.
            LinkView linkView = row.getLinkList(columnInfo.userfieldsIndex);
            userfieldsRealmList = new RealmList<UserField>(UserField.class, linkView, realm);
            return userfieldsRealmList;
        }
    }

    @Override
    public void setUserfields(RealmList<UserField> value) {
        realm.checkIfValid();
        // The stored list is cleared before the argument is checked. A null argument therefore
        // leaves the list empty, and an invalid element throws after the earlier elements have
        // already been added.
        LinkView links = row.getLinkList(columnInfo.userfieldsIndex);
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
            // Each element is stored by its row index, in the order of value.
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Columns are added only when the table does not exist yet; a link column needs its target
     * table, so a missing target is created first. An existing table comes back unchanged, with
     * its shape left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_User")) {
            Table table = transaction.getTable("class_User");
            // The third argument is nullability: the three int columns are non-nullable and the
            // three string columns nullable, which matches the checks in validateTable.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "instanceId", false);
            table.addColumn(RealmFieldType.STRING, "firstname", true);
            table.addColumn(RealmFieldType.STRING, "lastname", true);
            table.addColumn(RealmFieldType.STRING, "email", true);
            table.addColumn(RealmFieldType.INTEGER, "credits", false);
            if (!transaction.hasTable("class_RQImageRealm")) {
                RQImageRealmRealmProxy.initTable(transaction);
            }
            // getTable finds class_RQImageRealm here whichever branch ran above, because a missing
            // target table was just created.
            table.addColumnLink(RealmFieldType.OBJECT, "image", transaction.getTable("class_RQImageRealm"));
            if (!transaction.hasTable("class_UserField")) {
                UserFieldRealmProxy.initTable(transaction);
            }
            // The list column is created the same way, after its UserField target table is made
            // sure to exist.
            table.addColumnLink(RealmFieldType.LIST, "userfields", transaction.getTable("class_UserField"));
            // Rows are looked up by this key when an object is copied with update.
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_User");
    }

    /**
     * Every failure is a RealmMigrationNeededException carrying the file path. The count must be
     * exactly 8, so an extra column fails just as a missing one does.
     */
    public static UserColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_User")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The User class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_User");
        // With 8 expected, a file holding only the six scalar columns fails here as "expected 8
        // but was 6", and one with a ninth column fails too.
        if (table.getColumnCount() != 8) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reading positions 0 to 7 stays in range because the count is exactly 8.
        for (long i = 0; i < 8; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability and link-target tests below
        // read their indices from it.
        final UserColumnInfo columnInfo = new UserColumnInfo(transaction.getPath(), table);

        // Each scalar field gets three checks: present, right type, right nullability. The ints
        // must be non-nullable and the strings nullable.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("firstname")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'firstname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("firstname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'firstname' in existing Realm file.");
        }
        // Inverted for strings: the check fails when the column is not nullable.
        if (!table.isColumnNullable(columnInfo.firstnameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'firstname' is required. Either set @Required to field 'firstname' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("lastname")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lastname' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastnameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastname' is required. Either set @Required to field 'lastname' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'email' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.emailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'email' is required. Either set @Required to field 'email' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("credits")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'credits' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("credits") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'credits' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.creditsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'credits' does support null values in the existing Realm file. Use corresponding boxed type for field 'credits' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Link fields are checked differently from scalars. The column type must be OBJECT or
        // LIST, the target table must exist, and the column's actual link target must have the
        // same schema as that table.
        if (!columnTypes.containsKey("image")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'image' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("image") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RQImageRealm' for field 'image'");
        }
        if (!transaction.hasTable("class_RQImageRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RQImageRealm' for field 'image'");
        }
        Table table_1 = transaction.getTable("class_RQImageRealm");
        // hasSameSchema compares the table the image column really points at with
        // class_RQImageRealm. A link to a table with different columns fails here.
        if (!table.getLinkTarget(columnInfo.imageIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'image': '" + table.getLinkTarget(columnInfo.imageIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("userfields")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userfields'");
        }
        // The list column must be LIST rather than OBJECT, even though both hold links to rows.
        if (columnTypes.get("userfields") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'UserField' for field 'userfields'");
        }
        if (!transaction.hasTable("class_UserField")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_UserField' for field 'userfields'");
        }
        Table table_2 = transaction.getTable("class_UserField");
        if (!table.getLinkTarget(columnInfo.userfieldsIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'userfields': '" + table.getLinkTarget(columnInfo.userfieldsIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        // Reached only when all eight columns pass. The proxy constructor casts its argument to
        // this type.
        return columnInfo;
    }

    /**
     * Must match the name used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_User";
    }

    /**
     * Returns the shared unmodifiable FIELD_NAMES instance on every call, without copying.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set and a "id" key present, the row holding that key is filled in place;
     * otherwise a new row is created. Absent keys leave their fields as they are.
     */
    public static User createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        User obj = null;
        // The lookup needs update set and a non-null id. With update set, {"id":null} skips the
        // lookup, creates a new row and then throws below, which leaves that new row behind.
        if (update && json.has("id") && !json.isNull("id")) {
            // initTable makes id the primary key, so at most one row matches, and findFirst
            // returns null when none does.
            obj = realm.where(User.class).equalTo("id", json.getInt("id")).findFirst();
        }
        if (obj == null) {
            obj = realm.createObject(User.class);
        }
        // On a row found by this id, this writes back the same value.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((int) json.getInt("id"));
            }
        }
        if (json.has("instanceId")) {
            if (json.isNull("instanceId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field instanceId to null.");
            } else {
                obj.setInstanceId((int) json.getInt("instanceId"));
            }
        }
        if (json.has("firstname")) {
            if (json.isNull("firstname")) {
                obj.setFirstname(null);
            } else {
                obj.setFirstname((String) json.getString("firstname"));
            }
        }
        if (json.has("lastname")) {
            if (json.isNull("lastname")) {
                obj.setLastname(null);
            } else {
                obj.setLastname((String) json.getString("lastname"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                obj.setEmail(null);
            } else {
                obj.setEmail((String) json.getString("email"));
            }
        }
        if (json.has("credits")) {
            if (json.isNull("credits")) {
                throw new IllegalArgumentException("Trying to set non-nullable field credits to null.");
            } else {
                // org.json getInt converts a numeric string such as "12" and throws JSONException
                // when the value cannot be read as a number.
                obj.setCredits((int) json.getInt("credits"));
            }
        }
        if (json.has("image")) {
            if (json.isNull("image")) {
                obj.setImage(null);
            } else {
                // The nested object goes to RQImageRealm's own factory with the same update flag.
                // A JSON null for image only clears the link.
                RQImageRealm imageObj = RQImageRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("image"), update);
                obj.setImage(imageObj);
            }
        }
        if (json.has("userfields")) {
            if (json.isNull("userfields")) {
                obj.setUserfields(null);
            } else {
                // A present array replaces the list: it is cleared first, and then each element
                // becomes a row in array order. An empty array [] leaves the list empty.
                obj.getUserfields().clear();
                JSONArray array = json.getJSONArray("userfields");
                for (int i = 0; i < array.length(); i++) {
                    // UserField's factory creates a row for every element, so repeating the same
                    // update with the same array adds new UserField rows each time.
                    UserField item = UserFieldRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getUserfields().add(item);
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
    public static User createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The stream variant never looks up an existing row by id; each call creates a new row.
        User obj = realm.createObject(User.class);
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
            } else if (name.equals("instanceId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field instanceId to null.");
                } else {
                    obj.setInstanceId((int) reader.nextInt());
                }
            } else if (name.equals("firstname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFirstname(null);
                } else {
                    obj.setFirstname((String) reader.nextString());
                }
            } else if (name.equals("lastname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLastname(null);
                } else {
                    obj.setLastname((String) reader.nextString());
                }
            } else if (name.equals("email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEmail(null);
                } else {
                    obj.setEmail((String) reader.nextString());
                }
            } else if (name.equals("credits")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field credits to null.");
                } else {
                    obj.setCredits((int) reader.nextInt());
                }
            } else if (name.equals("image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setImage(null);
                } else {
                    // The nested factory consumes the whole image object, including its closing
                    // brace, which leaves the reader at the next name.
                    RQImageRealm imageObj = RQImageRealmRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setImage(imageObj);
                }
            } else if (name.equals("userfields")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUserfields(null);
                } else {
                    // Elements are appended to the new row's list in stream order. Each array
                    // element must be an object, because it is parsed by UserField's stream
                    // factory.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        UserField item = UserFieldRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getUserfields().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped with their whole value, nested structures included.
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
    public static User copyOrUpdate(Realm realm, User object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        User realmObject = null;
        // canUpdate drops to false when no row has this id. The call then falls back to copy,
        // which still receives the caller's original update flag.
        boolean canUpdate = update;
        if (canUpdate) {
            realmObject = realm.where(User.class).equalTo("id", object.getId()).findFirst();
            if (realmObject != null) {
                // The found row is cached before update runs, so nested copies in this pass that
                // meet the same source object reuse this row.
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
    public static User copy(Realm realm, User newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        User realmObject = realm.createObject(User.class);
        // Cached before any link is followed, so a path that leads back to newObject finds this
        // row instead of copying it again.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setInstanceId(newObject.getInstanceId());
        realmObject.setFirstname(newObject.getFirstname());
        realmObject.setLastname(newObject.getLastname());
        realmObject.setEmail(newObject.getEmail());
        realmObject.setCredits(newObject.getCredits());
        // A link target already copied in this pass is reused from the cache. Otherwise it goes
        // through RQImageRealm's copyOrUpdate with the caller's update flag.
        RQImageRealm imageObj = newObject.getImage();
        if (imageObj != null) {
            RQImageRealm cacheimage = (RQImageRealm) cache.get(imageObj);
            if (cacheimage != null) {
                realmObject.setImage(cacheimage);
            } else {
                realmObject.setImage(RQImageRealmRealmProxy.copyOrUpdate(realm, imageObj, update, cache));
            }
        } else {
            realmObject.setImage(null);
        }
        RealmList<UserField> userfieldsList = newObject.getUserfields();
        // Elements are appended to the new row's list. A null source list leaves that list as it
        // was created.
        if (userfieldsList != null) {
            RealmList<UserField> userfieldsRealmList = realmObject.getUserfields();
            for (int i = 0; i < userfieldsList.size(); i++) {
                UserField userfieldsItem = userfieldsList.get(i);
                UserField cacheuserfields = (UserField) cache.get(userfieldsItem);
                if (cacheuserfields != null) {
                    userfieldsRealmList.add(cacheuserfields);
                } else {
                    userfieldsRealmList.add(UserFieldRealmProxy.copyOrUpdate(realm, userfieldsItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Overwrites every field of the stored row except the primary key from newObject. Links are
     * copied with update, and lists are replaced.
     */
    static User update(Realm realm, User realmObject, User newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // id is not written because realmObject was found by that id, so both already hold the
        // same value.
        realmObject.setInstanceId(newObject.getInstanceId());
        realmObject.setFirstname(newObject.getFirstname());
        realmObject.setLastname(newObject.getLastname());
        realmObject.setEmail(newObject.getEmail());
        realmObject.setCredits(newObject.getCredits());
        RQImageRealm imageObj = newObject.getImage();
        if (imageObj != null) {
            RQImageRealm cacheimage = (RQImageRealm) cache.get(imageObj);
            if (cacheimage != null) {
                realmObject.setImage(cacheimage);
            } else {
                // Here the flag is always true, whereas copy passes the caller's flag on.
                realmObject.setImage(RQImageRealmRealmProxy.copyOrUpdate(realm, imageObj, true, cache));
            }
        } else {
            realmObject.setImage(null);
        }
        RealmList<UserField> userfieldsList = newObject.getUserfields();
        if (userfieldsList != null) {
            RealmList<UserField> userfieldsRealmList = realmObject.getUserfields();
            // Cleared before refilling, so the stored list ends up with the same length and order
            // as the source. A null source list also leaves it empty.
            userfieldsRealmList.clear();
            for (int i = 0; i < userfieldsList.size(); i++) {
                UserField userfieldsItem = userfieldsList.get(i);
                UserField cacheuserfields = (UserField) cache.get(userfieldsItem);
                if (cacheuserfields != null) {
                    userfieldsRealmList.add(cacheuserfields);
                } else {
                    userfieldsRealmList.add(UserFieldRealmProxy.copyOrUpdate(realm, userfieldsItem, true, cache));
                }
            }
        } else {
            realmObject.getUserfields().clear();
        }
        return realmObject;
    }

    /**
     * Returns a standalone copy, or null when the input is null or currentDepth exceeds maxDepth.
     * The cache keeps one copy per source object.
     */
    public static User createDetachedCopy(User realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Example with maxDepth 1: the User at depth 0 is copied, its image and userfields at
        // depth 1 are copied, and any link they hold at depth 2 comes back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        User standaloneObject;
        CacheData<User> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (User) cachedObject.object;
            }
            // Example: a source met first at depth 2 and then at depth 1 is refilled into the same
            // instance, so its links get one more level than before.
            standaloneObject = (User) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new User();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setInstanceId(realmObject.getInstanceId());
        standaloneObject.setFirstname(realmObject.getFirstname());
        standaloneObject.setLastname(realmObject.getLastname());
        standaloneObject.setEmail(realmObject.getEmail());
        standaloneObject.setCredits(realmObject.getCredits());
        // Deep copy of image
        standaloneObject.setImage(RQImageRealmRealmProxy.createDetachedCopy(realmObject.getImage(), currentDepth + 1, maxDepth, cache));
        // Deep copy of userfields
        if (currentDepth == maxDepth) {
            standaloneObject.setUserfields(null);
        } else {
            RealmList<UserField> manageduserfieldsList = realmObject.getUserfields();
            RealmList<UserField> standaloneuserfieldsList = new RealmList<UserField>();
            // The new list is attached before it is filled and is a standalone RealmList, not one
            // tied to the Realm.
            standaloneObject.setUserfields(standaloneuserfieldsList);
            int nextDepth = currentDepth + 1;
            int size = manageduserfieldsList.size();
            for (int i = 0 ; i < size ; i++) {
                // All elements share one cache, so a UserField that appears twice in the list
                // yields the same standalone instance twice.
                UserField item = UserFieldRealmProxy.createDetachedCopy(manageduserfieldsList.get(i), nextDepth, maxDepth, cache);
                standaloneuserfieldsList.add(item);
            }
        }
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
        // Example output: User =
        // [{id:7},{instanceId:1},{firstname:null},...,{image:null},{userfields:RealmList<UserField>[2]}].
        StringBuilder stringBuilder = new StringBuilder("User = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{instanceId:");
        stringBuilder.append(getInstanceId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstname:");
        stringBuilder.append(getFirstname() != null ? getFirstname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastname:");
        stringBuilder.append(getLastname() != null ? getLastname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(getEmail() != null ? getEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{credits:");
        stringBuilder.append(getCredits());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(getImage() != null ? "RQImageRealm" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userfields:");
        // The size is read through getUserfields, which also builds the cached RealmList the first
        // time it runs.
        stringBuilder.append("RealmList<UserField>[").append(getUserfields().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash of the row's identity, not its values: Realm path, table name and row index.
     */
    @Override
    public int hashCode() {
        // Only the location of the row feeds the hash: Realm path, table name and row index.
        // Editing a field leaves the hash unchanged.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Expanded, the result is 31*(31*(31*17 + pathHash) + tableHash) + indexHash, so the same
        // three values always give the same hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the upper 32 bits of the index into the lower 32. Index 3 contributes 3, because 3
        // >>> 32 is 0.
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
        // With the getClass test, a plain User or any other class never equals this proxy.
        if (o == null || getClass() != o.getClass()) return false;
        UserRealmProxy aUser = (UserRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aUser.realm.getPath();
        // Paths are compared with null tolerance: two nulls match, and a null never matches a
        // non-null path.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aUser.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, once file and table agree, because the same index
        // elsewhere is a different row.
        if (row.getIndex() != aUser.row.getIndex()) return false;

        return true;
    }

}
