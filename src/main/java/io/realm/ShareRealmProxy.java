/*
 * Maps the Share model onto a Realm table whose five columns each link to one row of a separate
 * table: email, facebook, instagram, sms and twitter. ShareColumnInfo resolves the column indices,
 * and every getter and setter on the proxy reads or writes a link on the proxy's row through those
 * indices. initTable creates the schema, and validateTable checks an existing file against it and
 * returns the ShareColumnInfo that the constructor requires. The static JSON, copy and
 * detached-copy helpers each walk the five links and pass each linked object to the proxy class
 * for its type, so one call handles the whole object graph. equals and hashCode identify a managed
 * object by Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.instance.share.EmailShare;
import com.tormelio.kurzbyjaco.api.instance.share.FacebookShare;
import com.tormelio.kurzbyjaco.api.instance.share.InstagramShare;
import com.tormelio.kurzbyjaco.api.instance.share.Share;
import com.tormelio.kurzbyjaco.api.instance.share.SmsShare;
import com.tormelio.kurzbyjaco.api.instance.share.TwitterShare;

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
 * Subclass of Share whose accessors read and write a database row instead of Java fields, so each
 * access sees the stored value.
 */
public class ShareRealmProxy extends Share
    implements RealmObjectProxy {

    /**
     * Caches the column index of each of the five link fields for one table, so the accessors need
     * no name lookup on each call.
     */
    static final class ShareColumnInfo extends ColumnInfo {

        /**
         * Column indices for the email, facebook, instagram, sms and twitter links, in the same
         * order as the table's columns.
         */
        public final long emailIndex;
        public final long facebookIndex;
        public final long instagramIndex;
        public final long smsIndex;
        public final long twitterIndex;

        /**
         * Looks up each field by name in the table under the model name "Share" and stores the
         * index in a final field.
         */
        ShareColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.emailIndex = getValidColumnIndex(path, table, "Share", "email");
            indicesMap.put("email", this.emailIndex);
            this.facebookIndex = getValidColumnIndex(path, table, "Share", "facebook");
            indicesMap.put("facebook", this.facebookIndex);
            this.instagramIndex = getValidColumnIndex(path, table, "Share", "instagram");
            indicesMap.put("instagram", this.instagramIndex);
            this.smsIndex = getValidColumnIndex(path, table, "Share", "sms");
            indicesMap.put("sms", this.smsIndex);
            this.twitterIndex = getValidColumnIndex(path, table, "Share", "twitter");
            indicesMap.put("twitter", this.twitterIndex);

            // The same indices are also handed to the base class keyed by field name, for callers
            // that look up a column by its name.
            setIndicesMap(indicesMap);
        }

    }
    /**
     * Set once in the constructor and shared by all accessors on this proxy; it must describe the
     * table that this proxy's row belongs to.
     */
    private final ShareColumnInfo columnInfo;

    /**
     * The field names of the model, in column order.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("email");
        fieldNames.add("facebook");
        fieldNames.add("instagram");
        fieldNames.add("sms");
        fieldNames.add("twitter");
        // Made unmodifiable because getFieldNames hands out this one shared list, and a caller
        // must not be able to change it for every other user.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Requires a ShareColumnInfo; any other ColumnInfo subclass fails the cast with a
     * ClassCastException.
     */
    ShareRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ShareColumnInfo)columnInfo;
    }

    /**
     * Returns null for an empty link; otherwise it asks the Realm for the EmailShare at the linked
     * row index, so the result is a managed object from the same Realm.
     */
    @Override
    @SuppressWarnings("cast")
    public EmailShare getEmail() {
        realm.checkIfValid();
        // Without this check, getLink would be read from an empty link and would not give a usable
        // row index.
        if (row.isNullLink(columnInfo.emailIndex)) {
            return null;
        }
        return (EmailShare)realm.get(EmailShare.class, row.getLink(columnInfo.emailIndex));
    }

    /**
     * Null clears the link. Any other value must already be a valid managed object in this exact
     * Realm instance, because only a row index is stored and that index means nothing in another
     * file.
     */
    @Override
    public void setEmail(EmailShare value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.emailIndex);
            return;
        }
        // A standalone EmailShare must first be copied into the Realm, for example through copy,
        // before it can be linked.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Compares Realm instances by reference, not by path, so an object from another instance
        // opened on the same file is also rejected.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores only the row index of the target; the target object itself is not copied.
        row.setLink(columnInfo.emailIndex, value.row.getIndex());
    }

    /**
     * Facebook, Instagram, SMS and Twitter use the same get and set rules as email, each with its
     * own column index and target type.
     */
    @Override
    @SuppressWarnings("cast")
    public FacebookShare getFacebook() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.facebookIndex)) {
            return null;
        }
        return (FacebookShare)realm.get(FacebookShare.class, row.getLink(columnInfo.facebookIndex));
    }

    @Override
    public void setFacebook(FacebookShare value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.facebookIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.facebookIndex, value.row.getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public InstagramShare getInstagram() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.instagramIndex)) {
            return null;
        }
        return (InstagramShare)realm.get(InstagramShare.class, row.getLink(columnInfo.instagramIndex));
    }

    @Override
    public void setInstagram(InstagramShare value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.instagramIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.instagramIndex, value.row.getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public SmsShare getSms() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.smsIndex)) {
            return null;
        }
        return (SmsShare)realm.get(SmsShare.class, row.getLink(columnInfo.smsIndex));
    }

    @Override
    public void setSms(SmsShare value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.smsIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.smsIndex, value.row.getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public TwitterShare getTwitter() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.twitterIndex)) {
            return null;
        }
        return (TwitterShare)realm.get(TwitterShare.class, row.getLink(columnInfo.twitterIndex));
    }

    @Override
    public void setTwitter(TwitterShare value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.twitterIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.twitterIndex, value.row.getIndex());
    }

    /**
     * Creates the Share table only when it does not exist yet; an existing table is returned
     * unchanged, and its columns are checked by validateTable, not here.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // getTable on a missing name creates the table, so this check decides between building a
        // new schema and reusing the stored one.
        if (!transaction.hasTable("class_Share")) {
            Table table = transaction.getTable("class_Share");
            // Each link column needs its target table to exist before addColumnLink can point at
            // it, so a missing target is created through its own proxy first.
            if (!transaction.hasTable("class_EmailShare")) {
                EmailShareRealmProxy.initTable(transaction);
            }
            // Columns are added in the order email, facebook, instagram, sms, twitter; this order
            // must match FIELD_NAMES and the count of 5 that validateTable expects.
            table.addColumnLink(RealmFieldType.OBJECT, "email", transaction.getTable("class_EmailShare"));
            if (!transaction.hasTable("class_FacebookShare")) {
                FacebookShareRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "facebook", transaction.getTable("class_FacebookShare"));
            if (!transaction.hasTable("class_InstagramShare")) {
                InstagramShareRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "instagram", transaction.getTable("class_InstagramShare"));
            if (!transaction.hasTable("class_SmsShare")) {
                SmsShareRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "sms", transaction.getTable("class_SmsShare"));
            if (!transaction.hasTable("class_TwitterShare")) {
                TwitterShareRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "twitter", transaction.getTable("class_TwitterShare"));
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_Share");
    }

    /**
     * Checks the stored Share table against this model and throws RealmMigrationNeededException at
     * the first mismatch, so a file with an outdated schema cannot be opened with these accessors.
     */
    public static ShareColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Share")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Share class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Share");
        // Requires exactly 5 columns. For example, a file with an extra column gives "expected 5
        // but was 6" even if all five known fields are correct.
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Safe to read columns 0 to 4 here, because the count check above has already passed.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The indices are resolved before the per-field checks below, which use them to read each
        // column's link target.
        final ShareColumnInfo columnInfo = new ShareColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Each field must be a single-object link. A list link or a plain value column with the
        // right name still fails.
        if (columnTypes.get("email") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'EmailShare' for field 'email'");
        }
        // The link target class must exist as its own table in the file.
        if (!transaction.hasTable("class_EmailShare")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_EmailShare' for field 'email'");
        }
        Table table_0 = transaction.getTable("class_EmailShare");
        // The table that the column actually links to must have the same schema as the stored
        // target class, which catches a column that points at the wrong class.
        if (!table.getLinkTarget(columnInfo.emailIndex).hasSameSchema(table_0)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'email': '" + table.getLinkTarget(columnInfo.emailIndex).getName() + "' expected - was '" + table_0.getName() + "'");
        }
        if (!columnTypes.containsKey("facebook")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'facebook' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("facebook") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'FacebookShare' for field 'facebook'");
        }
        if (!transaction.hasTable("class_FacebookShare")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_FacebookShare' for field 'facebook'");
        }
        Table table_1 = transaction.getTable("class_FacebookShare");
        if (!table.getLinkTarget(columnInfo.facebookIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'facebook': '" + table.getLinkTarget(columnInfo.facebookIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("instagram")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'instagram' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("instagram") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'InstagramShare' for field 'instagram'");
        }
        if (!transaction.hasTable("class_InstagramShare")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_InstagramShare' for field 'instagram'");
        }
        Table table_2 = transaction.getTable("class_InstagramShare");
        if (!table.getLinkTarget(columnInfo.instagramIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'instagram': '" + table.getLinkTarget(columnInfo.instagramIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("sms")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sms' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sms") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'SmsShare' for field 'sms'");
        }
        if (!transaction.hasTable("class_SmsShare")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_SmsShare' for field 'sms'");
        }
        Table table_3 = transaction.getTable("class_SmsShare");
        if (!table.getLinkTarget(columnInfo.smsIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'sms': '" + table.getLinkTarget(columnInfo.smsIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("twitter")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'twitter' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("twitter") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'TwitterShare' for field 'twitter'");
        }
        if (!transaction.hasTable("class_TwitterShare")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_TwitterShare' for field 'twitter'");
        }
        Table table_4 = transaction.getTable("class_TwitterShare");
        if (!table.getLinkTarget(columnInfo.twitterIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'twitter': '" + table.getLinkTarget(columnInfo.twitterIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_Share";
    }

    /**
     * Returns the shared, read-only list built in the static block.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new Share row, even when update is true. The update flag is only passed on
     * to the nested share objects, and a key missing from the JSON leaves that link as it is on
     * the new row.
     */
    @SuppressWarnings("cast")
    public static Share createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Requires an open write transaction on the Realm, because the row is created before any
        // of the JSON is read.
        Share obj = realm.createObject(Share.class);
        if (json.has("email")) {
            // An explicit JSON null clears the link, while an absent key is skipped entirely; both
            // leave the link empty on a new row.
            if (json.isNull("email")) {
                obj.setEmail(null);
            } else {
                // The nested object is built first by its own proxy and then linked, so it is
                // created in the same Realm as this Share and passes the setter's checks.
                EmailShare emailObj = EmailShareRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("email"), update);
                obj.setEmail(emailObj);
            }
        }
        if (json.has("facebook")) {
            if (json.isNull("facebook")) {
                obj.setFacebook(null);
            } else {
                FacebookShare facebookObj = FacebookShareRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("facebook"), update);
                obj.setFacebook(facebookObj);
            }
        }
        if (json.has("instagram")) {
            if (json.isNull("instagram")) {
                obj.setInstagram(null);
            } else {
                InstagramShare instagramObj = InstagramShareRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("instagram"), update);
                obj.setInstagram(instagramObj);
            }
        }
        if (json.has("sms")) {
            if (json.isNull("sms")) {
                obj.setSms(null);
            } else {
                SmsShare smsObj = SmsShareRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("sms"), update);
                obj.setSms(smsObj);
            }
        }
        if (json.has("twitter")) {
            if (json.isNull("twitter")) {
                obj.setTwitter(null);
            } else {
                TwitterShare twitterObj = TwitterShareRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("twitter"), update);
                obj.setTwitter(twitterObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new Share row. The reader must be positioned at
     * the start of that object, and it is left just after the object's end.
     */
    @SuppressWarnings("cast")
    public static Share createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Share obj = realm.createObject(Share.class);
        // Keys are handled in whatever order they appear in the stream.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("email")) {
                // A null token has to be consumed with skipValue, or the next nextName call would
                // find a value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEmail(null);
                } else {
                    // The nested proxy reads the whole nested object, leaving the reader at the
                    // next key of this object.
                    EmailShare emailObj = EmailShareRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setEmail(emailObj);
                }
            } else if (name.equals("facebook")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFacebook(null);
                } else {
                    FacebookShare facebookObj = FacebookShareRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setFacebook(facebookObj);
                }
            } else if (name.equals("instagram")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setInstagram(null);
                } else {
                    InstagramShare instagramObj = InstagramShareRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setInstagram(instagramObj);
                }
            } else if (name.equals("sms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSms(null);
                } else {
                    SmsShare smsObj = SmsShareRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setSms(smsObj);
                }
            } else if (name.equals("twitter")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTwitter(null);
                } else {
                    TwitterShare twitterObj = TwitterShareRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setTwitter(twitterObj);
                }
            } else {
                // Unknown keys are skipped with their entire value, including nested objects or
                // arrays, so extra JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object unchanged when it is already managed by a Realm at the same path; a
     * standalone object, whose realm is null, or one from another file is copied.
     */
    public static Share copyOrUpdate(Realm realm, Share object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Copies a Share and, through the proxies for each type, every linked object into the Realm.
     * The cache maps each source object to its copy, so an object reached twice is copied only
     * once.
     */
    public static Share copy(Realm realm, Share newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        Share realmObject = realm.createObject(Share.class);
        // The copy is entered in the cache before its links are followed, so a cycle that leads
        // back to this object finds the copy instead of recursing forever.
        cache.put(newObject, (RealmObjectProxy)realmObject);

        EmailShare emailObj = newObject.getEmail();
        if (emailObj != null) {
            // A hit means this linked object was already copied during the same operation, and its
            // existing copy is linked again.
            EmailShare cacheemail = (EmailShare) cache.get(emailObj);
            if (cacheemail != null) {
                realmObject.setEmail(cacheemail);
            } else {
                // copyOrUpdate returns the linked object itself when it already lives in this
                // Realm, so only objects from elsewhere are duplicated.
                realmObject.setEmail(EmailShareRealmProxy.copyOrUpdate(realm, emailObj, update, cache));
            }
        } else {
            // Clears the link explicitly, so the copy mirrors a missing link in the source.
            realmObject.setEmail(null);
        }
        FacebookShare facebookObj = newObject.getFacebook();
        if (facebookObj != null) {
            FacebookShare cachefacebook = (FacebookShare) cache.get(facebookObj);
            if (cachefacebook != null) {
                realmObject.setFacebook(cachefacebook);
            } else {
                realmObject.setFacebook(FacebookShareRealmProxy.copyOrUpdate(realm, facebookObj, update, cache));
            }
        } else {
            realmObject.setFacebook(null);
        }
        InstagramShare instagramObj = newObject.getInstagram();
        if (instagramObj != null) {
            InstagramShare cacheinstagram = (InstagramShare) cache.get(instagramObj);
            if (cacheinstagram != null) {
                realmObject.setInstagram(cacheinstagram);
            } else {
                realmObject.setInstagram(InstagramShareRealmProxy.copyOrUpdate(realm, instagramObj, update, cache));
            }
        } else {
            realmObject.setInstagram(null);
        }
        SmsShare smsObj = newObject.getSms();
        if (smsObj != null) {
            SmsShare cachesms = (SmsShare) cache.get(smsObj);
            if (cachesms != null) {
                realmObject.setSms(cachesms);
            } else {
                realmObject.setSms(SmsShareRealmProxy.copyOrUpdate(realm, smsObj, update, cache));
            }
        } else {
            realmObject.setSms(null);
        }
        TwitterShare twitterObj = newObject.getTwitter();
        if (twitterObj != null) {
            TwitterShare cachetwitter = (TwitterShare) cache.get(twitterObj);
            if (cachetwitter != null) {
                realmObject.setTwitter(cachetwitter);
            } else {
                realmObject.setTwitter(TwitterShareRealmProxy.copyOrUpdate(realm, twitterObj, update, cache));
            }
        } else {
            realmObject.setTwitter(null);
        }
        return realmObject;
    }

    /**
     * Builds a standalone Share from a managed one, following links up to maxDepth. For example,
     * with currentDepth 0 and maxDepth 1, the linked share objects are copied at depth 1, but
     * their own links at depth 2 return null.
     */
    public static Share createDetachedCopy(Share realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        Share standaloneObject;
        // Both the depth cutoff and an empty link yield null, which the caller stores as an empty
        // link.
        if ((currentDepth > maxDepth) || (realmObject == null)) {
            return null;
        }
        CacheData<Share> cachedObject = (CacheData) cache.get(realmObject);
        // The cache keeps one standalone copy per managed object together with the shallowest
        // depth at which it was built.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            }
            // The object was first reached at a greater depth, where its links may have been cut
            // off, so the same instance is filled in again from this shallower depth and the depth
            // it reached is lowered.
            standaloneObject = cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // Registered before the links are followed, so a cycle back to this object reuses the
            // instance instead of recursing without end.
            standaloneObject = new Share();
            cache.put(realmObject, new CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Each link is copied at currentDepth + 1, so the depth grows by one per link hop.
        standaloneObject.setEmail(EmailShareRealmProxy.createDetachedCopy(realmObject.getEmail(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setFacebook(FacebookShareRealmProxy.createDetachedCopy(realmObject.getFacebook(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setInstagram(InstagramShareRealmProxy.createDetachedCopy(realmObject.getInstagram(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setSms(SmsShareRealmProxy.createDetachedCopy(realmObject.getSms(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setTwitter(TwitterShareRealmProxy.createDetachedCopy(realmObject.getTwitter(), currentDepth + 1, maxDepth, cache));
        return standaloneObject;
    }

    /**
     * Prints only whether each link is set, not the linked objects' contents. A Share with only
     * email set gives "Share =
     * [{email:EmailShare},{facebook:null},{instagram:null},{sms:null},{twitter:null}]".
     */
    @Override
    public String toString() {
        if (!isValid()) { return "Invalid object"; }
        StringBuilder stringBuilder = new StringBuilder("Share = [");
        stringBuilder.append("{email:");
        stringBuilder.append(getEmail() != null ? "EmailShare" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facebook:");
        stringBuilder.append(getFacebook() != null ? "FacebookShare" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{instagram:");
        stringBuilder.append(getInstagram() != null ? "InstagramShare" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sms:");
        stringBuilder.append(getSms() != null ? "SmsShare" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{twitter:");
        stringBuilder.append(getTwitter() != null ? "TwitterShare" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Uses the same three values as equals (Realm path, table name, row index), so proxies for the
     * same row in the same file hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its high half into its low half; for
        // index 5 the high half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they refer to the same row index in the same table of a Realm
     * file at the same path, whatever their field values are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means a standalone Share is never equal to a proxy, even one with
        // the same linked objects.
        if (o == null || getClass() != o.getClass()) return false;
        ShareRealmProxy aShare = (ShareRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aShare.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aShare.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the path and table name match, since the same
        // index in another table or file is a different object.
        if (row.getIndex() != aShare.row.getIndex())  return false;

        return true;
    }

}
