/*
 * Maps a ContactRootModel onto a Realm table with two single-object links, module and info, and
 * one list link, contacts, to ModelContact rows. initTable creates the table and any missing
 * link-target tables. validateTable checks an existing file's shape and returns the
 * ContactRootModelColumnInfo that the constructor casts and every accessor reads its indices from.
 * JSON import, copying into a Realm and detached copying all follow each link by calling the
 * matching static method of the linked type's proxy. A shared cache is passed along so that an
 * object reached twice maps to one copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.modules.contact.ContactRootModel;
import com.tormelio.kurzbyjaco.modules.contact.ModelContact;
import com.tormelio.kurzbyjaco.modules.contact.ModelContactInfo;
import com.tormelio.kurzbyjaco.modules.contact.ModelContactModule;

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
 * Managed view of one ContactRootModel row. Every accessor reads or writes the row through the column
 * indices in columnInfo, never fields of the superclass.
 */
public class ContactRootModelRealmProxy extends ContactRootModel
        implements RealmObjectProxy {

    /**
     * Column indices are looked up by name once per table, so the accessors keep working whatever
     * column order the file holds.
     */
    static final class ContactRootModelColumnInfo extends ColumnInfo {

        /**
         * Column index of the single-object link to the ModelContactModule table; the getters,
         * setters and validateTable's link-target check all read it.
         */
        public final long moduleIndex;
        public final long infoIndex;
        /**
         * Column index of the list link; getContacts and setContacts both open their LinkView
         * through it.
         */
        public final long contactsIndex;

        /**
         * Each name is resolved through getValidColumnIndex and kept twice: in a final field for
         * the accessors, and in indicesMap, which setIndicesMap hands to the ColumnInfo base.
         */
        ContactRootModelColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.moduleIndex = getValidColumnIndex(path, table, "ContactRootModel", "module");
            indicesMap.put("module", this.moduleIndex);
            this.infoIndex = getValidColumnIndex(path, table, "ContactRootModel", "info");
            indicesMap.put("info", this.infoIndex);
            this.contactsIndex = getValidColumnIndex(path, table, "ContactRootModel", "contacts");
            indicesMap.put("contacts", this.contactsIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final ContactRootModelColumnInfo columnInfo;
    /**
     * Built on the first getContacts call and returned on every later one, so all callers of one
     * proxy share one RealmList over the row's link list.
     */
    private RealmList<ModelContact> contactsRealmList;

    /**
     * Unmodifiable and in the same order as the columns added in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("module");
        fieldNames.add("info");
        fieldNames.add("contacts");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The caller must pass the ContactRootModelColumnInfo built for this table, or the cast
     * throws ClassCastException.
     */
    ContactRootModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ContactRootModelColumnInfo) columnInfo;
    }

    @Override
    public ModelContactModule getModule() {
        // The Realm check runs before any row access, so a proxy whose Realm fails checkIfValid
        // throws here instead of reading the row.
        realm.checkIfValid();
        // A null link is answered with null directly; getLink is called only when a target row
        // exists.
        if (row.isNullLink(columnInfo.moduleIndex)) {
            return null;
        }
        // getLink yields the target row index, and realm.get wraps that row as a managed
        // ModelContactModule.
        return realm.get(ModelContactModule.class, row.getLink(columnInfo.moduleIndex));
    }

    @Override
    public void setModule(ModelContactModule value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.moduleIndex);
            return;
        }
        // Only managed, valid objects can be linked, because the link stores a row index and a
        // standalone object has no row.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // The check compares Realm instances by reference, so an object from a different Realm
        // instance is rejected even if it opens the same file.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Only the target's row index is stored; later reads rebuild the object through getModule.
        row.setLink(columnInfo.moduleIndex, value.row.getIndex());
    }

    @Override
    public ModelContactInfo getInfo() {
        // Follows the same pattern as getModule: a null link returns null, otherwise the target
        // row is wrapped as a managed ModelContactInfo.
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.infoIndex)) {
            return null;
        }
        return realm.get(ModelContactInfo.class, row.getLink(columnInfo.infoIndex));
    }

    @Override
    public void setInfo(ModelContactInfo value) {
        // Follows the same rules as setModule: null clears the link, and an invalid object or one
        // from another Realm instance throws before anything is written.
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.infoIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.infoIndex, value.row.getIndex());
    }

    @Override
    public RealmList<ModelContact> getContacts() {
        realm.checkIfValid();
        // use the cached value if available
        if (contactsRealmList != null) {
            return contactsRealmList;
        } else {
            // The RealmList wraps the LinkView directly, so adds and removes through it change the
            // stored links at once.
            LinkView linkView = row.getLinkList(columnInfo.contactsIndex);
            contactsRealmList = new RealmList<ModelContact>(ModelContact.class, linkView, realm);
            return contactsRealmList;
        }
    }

    @Override
    public void setContacts(RealmList<ModelContact> value) {
        realm.checkIfValid();
        // The old links are cleared before value is checked, so null leaves an empty list. If
        // element three of three is invalid, the first two have already been added and the old
        // entries are gone.
        LinkView links = row.getLinkList(columnInfo.contactsIndex);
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
            // Each element is appended by row index, so an object that appears twice in value is
            // linked twice.
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Columns are added only when the table does not exist yet; a link column needs its target
     * table, so a missing target is created first. An existing table comes back unchanged, with
     * its shape left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // The table name is the class name with a "class_" prefix, matching getTableName.
        if (!transaction.hasTable("class_ContactRootModel")) {
            Table table = transaction.getTable("class_ContactRootModel");
            // addColumnLink needs the target table to exist, so that proxy's initTable runs first,
            // and only when the table is missing.
            if (!transaction.hasTable("class_ModelContactModule")) {
                ModelContactModuleRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "module", transaction.getTable("class_ModelContactModule"));
            if (!transaction.hasTable("class_ModelContactInfo")) {
                ModelContactInfoRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "info", transaction.getTable("class_ModelContactInfo"));
            if (!transaction.hasTable("class_ModelContact")) {
                ModelContactRealmProxy.initTable(transaction);
            }
            // LIST makes contacts a to-many link, unlike the OBJECT columns module and info.
            table.addColumnLink(RealmFieldType.LIST, "contacts", transaction.getTable("class_ModelContact"));
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_ContactRootModel");
    }

    /**
     * Every failure is a RealmMigrationNeededException carrying the file path. The count must be
     * exactly 3, so an extra column fails just as a missing one does.
     */
    public static ContactRootModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ContactRootModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ContactRootModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ContactRootModel");
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        // Collecting name-to-type pairs for the three columns lets the checks below look fields up
        // by name, whatever their order in the file.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks because the link-target checks
        // below need its indices.
        final ContactRootModelColumnInfo columnInfo = new ContactRootModelColumnInfo(transaction.getPath(), table);

        // Each link field is checked in the same order: the column exists, it has the link type,
        // its target table exists, and that target's schema matches.
        if (!columnTypes.containsKey("module")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'module' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("module") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ModelContactModule' for field 'module'");
        }
        if (!transaction.hasTable("class_ModelContactModule")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ModelContactModule' for field 'module'");
        }
        Table table_1 = transaction.getTable("class_ModelContactModule");
        // hasSameSchema compares the table the column actually links to with the
        // class_ModelContactModule table in this file.
        if (!table.getLinkTarget(columnInfo.moduleIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'module': '" + table.getLinkTarget(columnInfo.moduleIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("info")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'info' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("info") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ModelContactInfo' for field 'info'");
        }
        if (!transaction.hasTable("class_ModelContactInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ModelContactInfo' for field 'info'");
        }
        Table table_2 = transaction.getTable("class_ModelContactInfo");
        if (!table.getLinkTarget(columnInfo.infoIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'info': '" + table.getLinkTarget(columnInfo.infoIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        // contacts must be a LIST column and not an OBJECT column; a single link stored under this
        // name fails the type check.
        if (!columnTypes.containsKey("contacts")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contacts'");
        }
        if (columnTypes.get("contacts") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ModelContact' for field 'contacts'");
        }
        if (!transaction.hasTable("class_ModelContact")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ModelContact' for field 'contacts'");
        }
        Table table_3 = transaction.getTable("class_ModelContact");
        if (!table.getLinkTarget(columnInfo.contactsIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'contacts': '" + table.getLinkTarget(columnInfo.contactsIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        return columnInfo;
    }

    /**
     * Must match the name used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_ContactRootModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The object is created before any key is read, so a null value for a primitive throws after
     * the row already exists. Absent keys leave their fields at the column defaults.
     */
    public static ContactRootModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ContactRootModel obj = realm.createObject(ContactRootModel.class);
        if (json.has("module")) {
            if (json.isNull("module")) {
                obj.setModule(null);
            } else {
                // The nested JSON object is handed to ModelContactModuleRealmProxy with the same
                // update flag, and whatever it returns is linked.
                ModelContactModule moduleObj = ModelContactModuleRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("module"), update);
                obj.setModule(moduleObj);
            }
        }
        if (json.has("info")) {
            if (json.isNull("info")) {
                obj.setInfo(null);
            } else {
                ModelContactInfo infoObj = ModelContactInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("info"), update);
                obj.setInfo(infoObj);
            }
        }
        if (json.has("contacts")) {
            if (json.isNull("contacts")) {
                // Through setContacts, an explicit JSON null leaves the list empty, the same
                // result as an empty array.
                obj.setContacts(null);
            } else {
                // The list is cleared before items are added, so the JSON array replaces the
                // contents. A two-element array makes two nested calls and leaves two links, in
                // array order.
                obj.getContacts().clear();
                JSONArray array = json.getJSONArray("contacts");
                for (int i = 0; i < array.length(); i++) {
                    ModelContact item = ModelContactRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getContacts().add(item);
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
    public static ContactRootModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ContactRootModel obj = realm.createObject(ContactRootModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("module")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before moving on, so the next nextName call reads
                    // the following key and not the leftover null.
                    reader.skipValue();
                    obj.setModule(null);
                } else {
                    // The nested reader reads the whole nested object from this same reader, which
                    // is left positioned at the next key of the outer object.
                    ModelContactModule moduleObj = ModelContactModuleRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setModule(moduleObj);
                }
            } else if (name.equals("info")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setInfo(null);
                } else {
                    ModelContactInfo infoObj = ModelContactInfoRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setInfo(infoObj);
                }
            } else if (name.equals("contacts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setContacts(null);
                } else {
                    // Each loop pass reads one array element through ModelContactRealmProxy;
                    // hasNext turns false at the closing bracket, which endArray then consumes.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ModelContact item = ModelContactRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getContacts().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static ContactRootModel copyOrUpdate(Realm realm, ContactRootModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Objects whose Realm has the same file path are returned as they are. A standalone object
        // has no realm and is always copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Always adds a new row. Linked objects already in the cache are reused, so an object shared
     * by several parents is copied once.
     */
    public static ContactRootModel copy(Realm realm, ContactRootModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        ContactRootModel realmObject = realm.createObject(ContactRootModel.class);
        // The new object is cached before its links are copied, so a link that leads back to
        // newObject finds this copy and does not copy it again.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ModelContactModule moduleObj = newObject.getModule();
        if (moduleObj != null) {
            // A linked object already copied during this call is reused from the cache; otherwise
            // the linked proxy's copyOrUpdate decides between reuse and copy.
            ModelContactModule cachemodule = (ModelContactModule) cache.get(moduleObj);
            if (cachemodule != null) {
                realmObject.setModule(cachemodule);
            } else {
                realmObject.setModule(ModelContactModuleRealmProxy.copyOrUpdate(realm, moduleObj, update, cache));
            }
        } else {
            // A null source link is written as null on the new row.
            realmObject.setModule(null);
        }
        ModelContactInfo infoObj = newObject.getInfo();
        if (infoObj != null) {
            ModelContactInfo cacheinfo = (ModelContactInfo) cache.get(infoObj);
            if (cacheinfo != null) {
                realmObject.setInfo(cacheinfo);
            } else {
                realmObject.setInfo(ModelContactInfoRealmProxy.copyOrUpdate(realm, infoObj, update, cache));
            }
        } else {
            realmObject.setInfo(null);
        }
        RealmList<ModelContact> contactsList = newObject.getContacts();
        // A null source list is skipped, leaving the new row's list empty.
        if (contactsList != null) {
            RealmList<ModelContact> contactsRealmList = realmObject.getContacts();
            for (int i = 0; i < contactsList.size(); i++) {
                ModelContact contactsItem = contactsList.get(i);
                // Each list element gets the same cache-first treatment as the single links, and
                // list order is kept.
                ModelContact cachecontacts = (ModelContact) cache.get(contactsItem);
                if (cachecontacts != null) {
                    contactsRealmList.add(cachecontacts);
                } else {
                    contactsRealmList.add(ModelContactRealmProxy.copyOrUpdate(realm, contactsItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Returns a standalone copy, or null when the input is null or currentDepth exceeds maxDepth.
     * The cache keeps one copy per source object.
     */
    public static ContactRootModel createDetachedCopy(ContactRootModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Depth counts links followed from the starting object, which is at depth 0.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        ContactRootModel standaloneObject;
        CacheData<ContactRootModel> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ContactRootModel) cachedObject.object;
            }
            standaloneObject = (ContactRootModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new ContactRootModel();
            // The object is cached before its links are copied, so a cycle back to it returns this
            // object and does not recurse without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        // Deep copy of module
        standaloneObject.setModule(ModelContactModuleRealmProxy.createDetachedCopy(realmObject.getModule(), currentDepth + 1, maxDepth, cache));
        // Deep copy of info
        standaloneObject.setInfo(ModelContactInfoRealmProxy.createDetachedCopy(realmObject.getInfo(), currentDepth + 1, maxDepth, cache));
        // Deep copy of contacts
        if (currentDepth == maxDepth) {
            // At maxDepth the list is set to null, while module and info also come back null
            // because their calls run at currentDepth + 1. With maxDepth 0, all three fields of
            // the copy are null.
            standaloneObject.setContacts(null);
        } else {
            RealmList<ModelContact> managedcontactsList = realmObject.getContacts();
            RealmList<ModelContact> standalonecontactsList = new RealmList<ModelContact>();
            // The standalone list is attached first and then filled, so the copy and its list are
            // the same object.
            standaloneObject.setContacts(standalonecontactsList);
            int nextDepth = currentDepth + 1;
            int size = managedcontactsList.size();
            for (int i = 0 ; i < size ; i++) {
                // nextDepth is at most maxDepth here, so the depth check in the nested call never
                // drops an item.
                ModelContact item = ModelContactRealmProxy.createDetachedCopy(managedcontactsList.get(i), nextDepth, maxDepth, cache);
                standalonecontactsList.add(item);
            }
        }
        return standaloneObject;
    }

    /**
     * Links are shown only by type name and lists only by size, so cycles cannot make it loop.
     */
    @Override
    public String toString() {
        // Returns early so that an invalid proxy is never read through its row.
        if (!isValid()) {
            return "Invalid object";
        }
        // A row with no module, a linked info and two contacts prints as ContactRootModel =
        // [{module:null},{info:ModelContactInfo},{contacts:RealmList<ModelContact>[2]}].
        StringBuilder stringBuilder = new StringBuilder("ContactRootModel = [");
        stringBuilder.append("{module:");
        stringBuilder.append(getModule() != null ? "ModelContactModule" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{info:");
        stringBuilder.append(getInfo() != null ? "ModelContactInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contacts:");
        // getContacts also builds and caches contactsRealmList when it is not yet set.
        stringBuilder.append("RealmList<ModelContact>[").append(getContacts().size()).append("]");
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

        // Uses the usual 31-multiplier combination. The long row index is folded into an int by
        // XORing its high half into its low half, so row 5 contributes 5.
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
        // The exact class must match, so a standalone ContactRootModel or any other subclass is
        // never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        ContactRootModelRealmProxy aContactRootModel = (ContactRootModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aContactRootModel.realm.getPath();
        // Null-safe path comparison: two null paths count as equal, and one null path does not
        // match a non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aContactRootModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aContactRootModel.row.getIndex()) return false;

        return true;
    }

}
