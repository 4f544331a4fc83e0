/*
 * Maps the Features model onto rows of the "class_Features" table, with a fixed schema of eleven
 * columns: one int, three nullable strings and seven booleans. The static methods create that
 * table or check an existing one against the schema. The result of the check is a
 * FeaturesColumnInfo, and a proxy built from it reads and writes its row through the cached column
 * indices. Other static methods fill managed objects from a JSONObject or a streaming JsonReader,
 * copy a plain Features into a Realm, or turn a managed object into a detached plain copy. Each
 * accessor first calls realm.checkIfValid(), so the proxy only touches its row while that check
 * passes.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.instance.features.Features;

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
 * Subclass of Features whose overridden getters and setters go to the inherited realm and row
 * fields instead of plain Java fields. Identity in equals and hashCode is the storage location
 * (Realm path, table name and row index), not the field values.
 */
public class FeaturesRealmProxy extends Features
    implements RealmObjectProxy {

    /**
     * Holds the column index of every Features field in one table, so the accessors need not look
     * columns up by name on each call. The constructor's eleven lookups follow the same field
     * order as FIELD_NAMES and initTable.
     */
    static final class FeaturesColumnInfo extends ColumnInfo {

        /**
         * Each index is final and set once in the constructor. The indices are only meaningful for
         * the table that was passed to the constructor.
         */
        public final long instanceIdIndex;
        public final long styleBackgroundIndex;
        public final long styleSplashIndex;
        public final long menuIndex;
        public final long loyaltyIndex;
        public final long userClientcodeIndex;
        public final long shareFacebookIndex;
        public final long shareTwitterIndex;
        public final long shareEmailIndex;
        public final long shareSmsIndex;
        public final long shareInstagramIndex;

        /**
         * Resolves each field's column through getValidColumnIndex, with "Features" as the class
         * name and path as the Realm path. It also records every name-to-index pair for the base
         * ColumnInfo.
         */
        FeaturesColumnInfo(String path, Table table) {
            // The initial capacity of 11 matches the number of fields put into the map below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            this.instanceIdIndex = getValidColumnIndex(path, table, "Features", "instanceId");
            indicesMap.put("instanceId", this.instanceIdIndex);

            this.styleBackgroundIndex = getValidColumnIndex(path, table, "Features", "styleBackground");
            indicesMap.put("styleBackground", this.styleBackgroundIndex);

            this.styleSplashIndex = getValidColumnIndex(path, table, "Features", "styleSplash");
            indicesMap.put("styleSplash", this.styleSplashIndex);

            this.menuIndex = getValidColumnIndex(path, table, "Features", "menu");
            indicesMap.put("menu", this.menuIndex);

            this.loyaltyIndex = getValidColumnIndex(path, table, "Features", "loyalty");
            indicesMap.put("loyalty", this.loyaltyIndex);

            this.userClientcodeIndex = getValidColumnIndex(path, table, "Features", "userClientcode");
            indicesMap.put("userClientcode", this.userClientcodeIndex);

            this.shareFacebookIndex = getValidColumnIndex(path, table, "Features", "shareFacebook");
            indicesMap.put("shareFacebook", this.shareFacebookIndex);

            this.shareTwitterIndex = getValidColumnIndex(path, table, "Features", "shareTwitter");
            indicesMap.put("shareTwitter", this.shareTwitterIndex);

            this.shareEmailIndex = getValidColumnIndex(path, table, "Features", "shareEmail");
            indicesMap.put("shareEmail", this.shareEmailIndex);

            this.shareSmsIndex = getValidColumnIndex(path, table, "Features", "shareSms");
            indicesMap.put("shareSms", this.shareSmsIndex);

            this.shareInstagramIndex = getValidColumnIndex(path, table, "Features", "shareInstagram");
            indicesMap.put("shareInstagram", this.shareInstagramIndex);

            // The map is handed to the base class only after all eleven entries are in it, so it
            // is never published half-filled.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared by every accessor of this proxy. It is set once in the constructor and never
     * reassigned.
     */
    private final FeaturesColumnInfo columnInfo;
    /**
     * Field names in the same order as the columns that initTable adds. getFieldNames hands this
     * list out, and the unmodifiable wrapper rejects any add or remove with
     * UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("instanceId");
        fieldNames.add("styleBackground");
        fieldNames.add("styleSplash");
        fieldNames.add("menu");
        fieldNames.add("loyalty");
        fieldNames.add("userClientcode");
        fieldNames.add("shareFacebook");
        fieldNames.add("shareTwitter");
        fieldNames.add("shareEmail");
        fieldNames.add("shareSms");
        fieldNames.add("shareInstagram");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast throws ClassCastException if the ColumnInfo passed in is of another kind. A proxy
     * is therefore only usable with the info from validateTable or an equal FeaturesColumnInfo.
     */
    FeaturesRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (FeaturesColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getInstanceId() {
        // Runs before every row access in this class, so a read or write on a Realm that fails
        // this check stops here instead of reaching the row.
        realm.checkIfValid();
        // The column is stored as a long. The narrowing cast keeps the low 32 bits, which
        // round-trips exactly because setInstanceId only ever writes values widened from an int.
        return (int) row.getLong(columnInfo.instanceIdIndex);
    }

    @Override
    public void setInstanceId(int value) {
        realm.checkIfValid();
        // Widening int to long is lossless. For example, -5 is stored as -5L and read back as -5.
        row.setLong(columnInfo.instanceIdIndex, (long) value);
    }

    @Override
    public String getStyleBackground() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.styleBackgroundIndex);
    }

    /**
     * The column is nullable, so a null argument clears the cell with setNull and returns early.
     * Any other value is written with setString.
     */
    @Override
    public void setStyleBackground(String value) {
        realm.checkIfValid();
        // This branch is what lets null pass through. Without it, a null would go straight to
        // setString.
        if (value == null) {
            row.setNull(columnInfo.styleBackgroundIndex);
            return;
        }
        row.setString(columnInfo.styleBackgroundIndex, (String) value);
    }

    @Override
    public String getStyleSplash() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.styleSplashIndex);
    }

    /**
     * Same null-to-setNull rule as setStyleBackground, applied to the styleSplash column.
     */
    @Override
    public void setStyleSplash(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.styleSplashIndex);
            return;
        }
        row.setString(columnInfo.styleSplashIndex, (String) value);
    }

    @Override
    public String getMenu() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.menuIndex);
    }

    /**
     * Same null-to-setNull rule as the other string setters. getMenu may therefore return null.
     */
    @Override
    public void setMenu(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.menuIndex);
            return;
        }
        row.setString(columnInfo.menuIndex, (String) value);
    }

    @Override
    public boolean isLoyalty() {
        realm.checkIfValid();
        // Boolean columns are created and validated as non-nullable, so the row always holds a
        // concrete true or false here.
        return (boolean) row.getBoolean(columnInfo.loyaltyIndex);
    }

    /**
     * No null case is needed because the parameter is a primitive boolean, matching the
     * non-nullable column.
     */
    @Override
    public void setLoyalty(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.loyaltyIndex, (boolean) value);
    }

    @Override
    public boolean isUserClientcode() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.userClientcodeIndex);
    }

    @Override
    public void setUserClientcode(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.userClientcodeIndex, (boolean) value);
    }

    @Override
    public boolean isShareFacebook() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.shareFacebookIndex);
    }

    @Override
    public void setShareFacebook(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.shareFacebookIndex, (boolean) value);
    }

    @Override
    public boolean isShareTwitter() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.shareTwitterIndex);
    }

    @Override
    public void setShareTwitter(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.shareTwitterIndex, (boolean) value);
    }

    @Override
    public boolean isShareEmail() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.shareEmailIndex);
    }

    @Override
    public void setShareEmail(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.shareEmailIndex, (boolean) value);
    }

    @Override
    public boolean isShareSms() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.shareSmsIndex);
    }

    @Override
    public void setShareSms(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.shareSmsIndex, (boolean) value);
    }

    @Override
    public boolean isShareInstagram() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.shareInstagramIndex);
    }

    @Override
    public void setShareInstagram(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.shareInstagramIndex, (boolean) value);
    }

    /**
     * Returns the Features table, creating it first if the transaction does not have it yet. When
     * the table already exists it is returned as is, with no check of its columns; validateTable
     * does that check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        if (!transaction.hasTable("class_Features")) {
            // getTable is called for a name that hasTable just reported missing, and the columns
            // are then added to the table it returns.
            table = transaction.getTable("class_Features");
            // The third argument is the nullable flag. The int column and all boolean columns are
            // non-nullable and the three string columns are nullable, which is exactly what
            // validateTable later demands.
            table.addColumn(RealmFieldType.INTEGER, "instanceId", false);
            table.addColumn(RealmFieldType.STRING, "styleBackground", true);
            table.addColumn(RealmFieldType.STRING, "styleSplash", true);
            table.addColumn(RealmFieldType.STRING, "menu", true);
            table.addColumn(RealmFieldType.BOOLEAN, "loyalty", false);
            table.addColumn(RealmFieldType.BOOLEAN, "userClientcode", false);
            table.addColumn(RealmFieldType.BOOLEAN, "shareFacebook", false);
            table.addColumn(RealmFieldType.BOOLEAN, "shareTwitter", false);
            table.addColumn(RealmFieldType.BOOLEAN, "shareEmail", false);
            table.addColumn(RealmFieldType.BOOLEAN, "shareSms", false);
            table.addColumn(RealmFieldType.BOOLEAN, "shareInstagram", false);
            table.setPrimaryKey("");
        } else {
            // Existing tables are fetched unchanged. Columns added or removed elsewhere are not
            // repaired here.
            table = transaction.getTable("class_Features");
        }
        return table;
    }

    /**
     * Checks an existing table against the expected schema and returns its column indices,
     * throwing RealmMigrationNeededException on the first mismatch. The checks run in this order:
     * the table exists, it has exactly 11 columns, then for each field its presence, its type and
     * its nullability.
     */
    public static FeaturesColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Features")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Features class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Features");
        // The count must be exactly 11, so one extra column fails just like one missing column.
        // For example, a table with 12 columns fails with "expected 11 but was 12".
        if (table.getColumnCount() != 11) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 11 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map from column positions 0 to 10. The loop bound is safe because
        // the count check above has already passed.
        for (long i = 0; i < 11; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks, so every index lookup happens
        // before any missing field or type mismatch can be reported below.
        final FeaturesColumnInfo columnInfo = new FeaturesColumnInfo(transaction.getPath(), table);

        // Each field is checked for presence first, then type, then nullability. The int field
        // must be INTEGER and must not be nullable.
        if (!columnTypes.containsKey("instanceId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'instanceId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("instanceId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'instanceId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.instanceIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'instanceId' does support null values in the existing Realm file. Use corresponding boxed type for field 'instanceId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // String fields follow the opposite nullability rule: the column must be nullable. A
        // non-nullable string column fails the check even when its type is right.
        if (!columnTypes.containsKey("styleBackground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'styleBackground' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("styleBackground") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'styleBackground' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.styleBackgroundIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'styleBackground' is required. Either set @Required to field 'styleBackground' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("styleSplash")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'styleSplash' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("styleSplash") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'styleSplash' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.styleSplashIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'styleSplash' is required. Either set @Required to field 'styleSplash' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("menu")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'menu' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("menu") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'menu' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.menuIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'menu' is required. Either set @Required to field 'menu' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Every boolean field gets the same three checks: present, of type BOOLEAN, and not
        // nullable.
        if (!columnTypes.containsKey("loyalty")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'loyalty' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("loyalty") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'loyalty' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.loyaltyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'loyalty' does support null values in the existing Realm file. Use corresponding boxed type for field 'loyalty' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("userClientcode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userClientcode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userClientcode") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'userClientcode' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.userClientcodeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userClientcode' does support null values in the existing Realm file. Use corresponding boxed type for field 'userClientcode' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("shareFacebook")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'shareFacebook' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shareFacebook") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'shareFacebook' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.shareFacebookIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'shareFacebook' does support null values in the existing Realm file. Use corresponding boxed type for field 'shareFacebook' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("shareTwitter")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'shareTwitter' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shareTwitter") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'shareTwitter' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.shareTwitterIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'shareTwitter' does support null values in the existing Realm file. Use corresponding boxed type for field 'shareTwitter' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("shareEmail")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'shareEmail' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shareEmail") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'shareEmail' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.shareEmailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'shareEmail' does support null values in the existing Realm file. Use corresponding boxed type for field 'shareEmail' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("shareSms")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'shareSms' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shareSms") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'shareSms' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.shareSmsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'shareSms' does support null values in the existing Realm file. Use corresponding boxed type for field 'shareSms' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("shareInstagram")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'shareInstagram' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shareInstagram") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'shareInstagram' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.shareInstagramIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'shareInstagram' does support null values in the existing Realm file. Use corresponding boxed type for field 'shareInstagram' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Only reached when all eleven fields passed, so every index in the returned info points
        // to a column of the expected type and nullability.
        return columnInfo;
    }

    /**
     * The same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_Features";
    }

    /**
     * Returns the shared unmodifiable list itself, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed row and sets only the keys that the JSON contains. A missing key
     * leaves that column as createObject made it. The update flag plays no part in the body.
     */
    @SuppressWarnings("cast")
    public static Features createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row is created before any key is read, so an exception thrown later leaves the
        // already-created object with whatever fields were set before the exception.
        Features obj = realm.createObject(Features.class);
        // The has check means an absent key is skipped, while a present null is handled separately
        // below.
        if (json.has("instanceId")) {
            if (json.isNull("instanceId")) {
                // An explicit JSON null for the int field throws IllegalArgumentException instead
                // of being turned into 0.
                throw new IllegalArgumentException("Trying to set non-nullable field instanceId to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number.
                obj.setInstanceId((int) json.getInt("instanceId"));
            }
        }
        if (json.has("styleBackground")) {
            if (json.isNull("styleBackground")) {
                // For the nullable string fields, an explicit JSON null clears the column through
                // the setter's setNull branch.
                obj.setStyleBackground(null);
            } else {
                obj.setStyleBackground((String) json.getString("styleBackground"));
            }
        }
        if (json.has("styleSplash")) {
            if (json.isNull("styleSplash")) {
                obj.setStyleSplash(null);
            } else {
                obj.setStyleSplash((String) json.getString("styleSplash"));
            }
        }
        if (json.has("menu")) {
            if (json.isNull("menu")) {
                obj.setMenu(null);
            } else {
                obj.setMenu((String) json.getString("menu"));
            }
        }
        // Boolean fields reject an explicit JSON null in the same way as the int field.
        if (json.has("loyalty")) {
            if (json.isNull("loyalty")) {
                throw new IllegalArgumentException("Trying to set non-nullable field loyalty to null.");
            } else {
                obj.setLoyalty((boolean) json.getBoolean("loyalty"));
            }
        }
        if (json.has("userClientcode")) {
            if (json.isNull("userClientcode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field userClientcode to null.");
            } else {
                obj.setUserClientcode((boolean) json.getBoolean("userClientcode"));
            }
        }
        if (json.has("shareFacebook")) {
            if (json.isNull("shareFacebook")) {
                throw new IllegalArgumentException("Trying to set non-nullable field shareFacebook to null.");
            } else {
                obj.setShareFacebook((boolean) json.getBoolean("shareFacebook"));
            }
        }
        if (json.has("shareTwitter")) {
            if (json.isNull("shareTwitter")) {
                throw new IllegalArgumentException("Trying to set non-nullable field shareTwitter to null.");
            } else {
                obj.setShareTwitter((boolean) json.getBoolean("shareTwitter"));
            }
        }
        if (json.has("shareEmail")) {
            if (json.isNull("shareEmail")) {
                throw new IllegalArgumentException("Trying to set non-nullable field shareEmail to null.");
            } else {
                obj.setShareEmail((boolean) json.getBoolean("shareEmail"));
            }
        }
        if (json.has("shareSms")) {
            if (json.isNull("shareSms")) {
                throw new IllegalArgumentException("Trying to set non-nullable field shareSms to null.");
            } else {
                obj.setShareSms((boolean) json.getBoolean("shareSms"));
            }
        }
        if (json.has("shareInstagram")) {
            if (json.isNull("shareInstagram")) {
                throw new IllegalArgumentException("Trying to set non-nullable field shareInstagram to null.");
            } else {
                obj.setShareInstagram((boolean) json.getBoolean("shareInstagram"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token and creates a new managed Features from it. Each known
     * name goes to its setter, and unknown names are skipped. If a name appears twice, the later
     * value wins, because each setter simply overwrites the column.
     */
    @SuppressWarnings("cast")
    public static Features createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // As with the JSONObject variant, the row exists before any token is read, so a parse
        // error or null rejection happens after the object was created.
        Features obj = realm.createObject(Features.class);
        // Expects the stream to be positioned at an object start. beginObject fails on any other
        // token.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("instanceId")) {
                // peek lets the null case be told apart before reading a typed value. nextInt
                // would fail on a NULL token.
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown, so the reader has
                    // moved past it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field instanceId to null.");
                } else {
                    obj.setInstanceId((int) reader.nextInt());
                }
            } else if (name.equals("styleBackground")) {
                // For nullable strings, the null token is consumed and the field is set to null.
                // Parsing then continues with the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStyleBackground(null);
                } else {
                    obj.setStyleBackground((String) reader.nextString());
                }
            } else if (name.equals("styleSplash")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStyleSplash(null);
                } else {
                    obj.setStyleSplash((String) reader.nextString());
                }
            } else if (name.equals("menu")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMenu(null);
                } else {
                    obj.setMenu((String) reader.nextString());
                }
            } else if (name.equals("loyalty")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field loyalty to null.");
                } else {
                    obj.setLoyalty((boolean) reader.nextBoolean());
                }
            } else if (name.equals("userClientcode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field userClientcode to null.");
                } else {
                    obj.setUserClientcode((boolean) reader.nextBoolean());
                }
            } else if (name.equals("shareFacebook")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field shareFacebook to null.");
                } else {
                    obj.setShareFacebook((boolean) reader.nextBoolean());
                }
            } else if (name.equals("shareTwitter")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field shareTwitter to null.");
                } else {
                    obj.setShareTwitter((boolean) reader.nextBoolean());
                }
            } else if (name.equals("shareEmail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field shareEmail to null.");
                } else {
                    obj.setShareEmail((boolean) reader.nextBoolean());
                }
            } else if (name.equals("shareSms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field shareSms to null.");
                } else {
                    obj.setShareSms((boolean) reader.nextBoolean());
                }
            } else if (name.equals("shareInstagram")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field shareInstagram to null.");
                } else {
                    obj.setShareInstagram((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects
                // included, so extra JSON fields do not stop parsing.
                reader.skipValue();
            }
        }
        // Closes the object. The method returns only after the whole object has been consumed.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object unchanged if it is already attached to a Realm with the same path.
     * Otherwise it makes a new managed copy through copy.
     */
    public static Features copyOrUpdate(Realm realm, Features object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Objects are matched by Realm path. A plain object whose realm is null always goes to
        // copy.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and copies all eleven values into it through the getters and
     * setters. The update flag is not read.
     */
    public static Features copy(Realm realm, Features newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        Features realmObject = realm.createObject(Features.class);
        // Records the source-to-copy mapping before the fields are copied. The cast relies on
        // createObject returning an object that implements RealmObjectProxy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setInstanceId(newObject.getInstanceId());
        realmObject.setStyleBackground(newObject.getStyleBackground());
        realmObject.setStyleSplash(newObject.getStyleSplash());
        realmObject.setMenu(newObject.getMenu());
        realmObject.setLoyalty(newObject.isLoyalty());
        realmObject.setUserClientcode(newObject.isUserClientcode());
        realmObject.setShareFacebook(newObject.isShareFacebook());
        realmObject.setShareTwitter(newObject.isShareTwitter());
        realmObject.setShareEmail(newObject.isShareEmail());
        realmObject.setShareSms(newObject.isShareSms());
        realmObject.setShareInstagram(newObject.isShareInstagram());
        return realmObject;
    }

    /**
     * Builds a plain, unmanaged Features holding the current field values. The cache, keyed by the
     * source object, keeps one detached copy for each source across a whole copy run. It returns
     * null when realmObject is null or currentDepth exceeds maxDepth.
     */
    @SuppressWarnings("unchecked")
    public static Features createDetachedCopy(Features realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        Features standaloneObject;
        // Depth rule: for example, with maxDepth 1, a call at depth 2 returns null and a call at
        // depth 1 proceeds.
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<Features> cachedObject = (RealmObjectProxy.CacheData<Features>) (RealmObjectProxy.CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // A cached copy first made at depth minDepth is reused as is when the current
                // depth is not shallower. For example, with minDepth 1, a visit at depth 1 or 2
                // returns it directly.
                if (currentDepth >= cachedObject.minDepth) {
                    return cachedObject.object;
                }
                // A shallower visit reuses the same plain instance but refills its fields and
                // lowers minDepth. For example, with minDepth 1 and a visit at depth 0, minDepth
                // becomes 0.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            } else {
                // The new copy is put in the cache before its fields are filled, together with the
                // depth it was created at.
                standaloneObject = new Features();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
            }
            // All eleven fields are copied as scalar values. Features has no links, so the depth
            // only affects whether a copy is made at all.
            standaloneObject.setInstanceId(realmObject.getInstanceId());
            standaloneObject.setStyleBackground(realmObject.getStyleBackground());
            standaloneObject.setStyleSplash(realmObject.getStyleSplash());
            standaloneObject.setMenu(realmObject.getMenu());
            standaloneObject.setLoyalty(realmObject.isLoyalty());
            standaloneObject.setUserClientcode(realmObject.isUserClientcode());
            standaloneObject.setShareFacebook(realmObject.isShareFacebook());
            standaloneObject.setShareTwitter(realmObject.isShareTwitter());
            standaloneObject.setShareEmail(realmObject.isShareEmail());
            standaloneObject.setShareSms(realmObject.isShareSms());
            standaloneObject.setShareInstagram(realmObject.isShareInstagram());
            return standaloneObject;
        }
        // Also reached when realmObject is null, so callers must handle a null result.
        return null;
    }

    /**
     * Lists every field in column order. For example: "Features =
     * [{instanceId:7},{styleBackground:null},...,{shareInstagram:false}]".
     */
    @Override
    public String toString() {
        // The check comes first so that no getter, and so no realm.checkIfValid call, runs on an
        // invalid object.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Features = [");
        stringBuilder.append("{instanceId:");
        stringBuilder.append(getInstanceId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{styleBackground:");
        // A null string is shown as the text "null". Each getter is called twice, once for the
        // test and once for the value.
        stringBuilder.append(getStyleBackground() != null ? getStyleBackground() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{styleSplash:");
        stringBuilder.append(getStyleSplash() != null ? getStyleSplash() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{menu:");
        stringBuilder.append(getMenu() != null ? getMenu() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loyalty:");
        stringBuilder.append(isLoyalty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userClientcode:");
        stringBuilder.append(isUserClientcode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareFacebook:");
        stringBuilder.append(isShareFacebook());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareTwitter:");
        stringBuilder.append(isShareTwitter());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareEmail:");
        stringBuilder.append(isShareEmail());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareSms:");
        stringBuilder.append(isShareSms());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareInstagram:");
        stringBuilder.append(isShareInstagram());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, the table name and the row index with the usual multiply-by-31
     * scheme. It therefore agrees with equals, which compares the same three parts.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // The steps are: result = 31*17 + pathHash, then 31*result + tableHash, then 31*result +
        // folded index. A null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. For example, index 5 gives 5, and index 2^32+3
        // gives (2^32+3) ^ 1 = 2^32+2, which is cast to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row: same Realm path, same table name
     * and same row index. Two rows with identical field values are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared exactly, so a plain Features or any other subclass is never equal
        // to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        FeaturesRealmProxy aFeatures = (FeaturesRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aFeatures.realm.getPath();
        // Null-tolerant path comparison: two null paths count as equal, and one null path is
        // unequal to any non-null path.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aFeatures.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table already match.
        if (row.getIndex() != aFeatures.row.getIndex()) return false;

        return true;
    }

}
