/*
 * Maps the seven integer fee fields of MethodFees onto the "class_MethodFees" Realm table, so
 * reads and writes go straight to a database row instead of Java fields. initTable creates the
 * table with seven non-nullable INTEGER columns, and validateTable checks an existing table
 * against that same layout and returns the resolved column indices. Each proxy instance holds
 * those indices and uses them on every get and set. Static helpers fill new rows from a
 * JSONObject, a JsonReader stream or another MethodFees, or copy a row's values into a standalone
 * MethodFees detached from Realm.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.modules.webshop.model.MethodFees;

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

public class MethodFeesRealmProxy extends MethodFees
    implements RealmObjectProxy {

    /**
     * Holds the column index of each field, resolved once per table so the accessors never have to
     * look columns up by name. The same name-to-index pairs are also handed to the base class
     * through setIndicesMap.
     */
    static final class MethodFeesColumnInfo extends ColumnInfo {

        public final long cashIndex;
        public final long directbankIndex;
        public final long dotpayIndex;
        public final long giropayIndex;
        public final long idealIndex;
        public final long mastercardIndex;
        public final long visaIndex;

        MethodFeesColumnInfo(String path, Table table) {
            // Sized for the seven fields; each index is stored both in its own field and under its
            // column name in this map.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.cashIndex = getValidColumnIndex(path, table, "MethodFees", "cash");
            indicesMap.put("cash", this.cashIndex);
            this.directbankIndex = getValidColumnIndex(path, table, "MethodFees", "directbank");
            indicesMap.put("directbank", this.directbankIndex);
            this.dotpayIndex = getValidColumnIndex(path, table, "MethodFees", "dotpay");
            indicesMap.put("dotpay", this.dotpayIndex);
            this.giropayIndex = getValidColumnIndex(path, table, "MethodFees", "giropay");
            indicesMap.put("giropay", this.giropayIndex);
            this.idealIndex = getValidColumnIndex(path, table, "MethodFees", "ideal");
            indicesMap.put("ideal", this.idealIndex);
            this.mastercardIndex = getValidColumnIndex(path, table, "MethodFees", "mastercard");
            indicesMap.put("mastercard", this.mastercardIndex);
            this.visaIndex = getValidColumnIndex(path, table, "MethodFees", "visa");
            indicesMap.put("visa", this.visaIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once in the constructor and shared by every accessor; getters and setters use these
     * indices with the inherited row.
     */
    private final MethodFeesColumnInfo columnInfo;

    /**
     * Lists the fields in the same order as the columns added in initTable and resolved in the
     * column info class; the list is wrapped as unmodifiable so callers cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("cash");
        fieldNames.add("directbank");
        fieldNames.add("dotpay");
        fieldNames.add("giropay");
        fieldNames.add("ideal");
        fieldNames.add("mastercard");
        fieldNames.add("visa");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast requires the caller to pass the MethodFeesColumnInfo built for this table; any
     * other ColumnInfo subclass fails here with a ClassCastException.
     */
    MethodFeesRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MethodFeesColumnInfo) columnInfo;
    }

    @Override
    public int getCash() {
        // Each accessor runs the Realm validity check first, so no row value is read or written
        // unless that check passes.
        realm.checkIfValid();
        // Columns hold 64-bit integers, so the cast keeps only the low 32 bits: a stored 5 reads
        // as 5, but a stored 4294967297 (2^32 + 1) would read as 1.
        return (int) row.getLong(columnInfo.cashIndex);
    }

    @Override
    public void setCash(int value) {
        realm.checkIfValid();
        // The int is widened to long without loss, so every value a setter writes reads back
        // unchanged through the matching getter.
        row.setLong(columnInfo.cashIndex, value);
    }

    @Override
    public int getDirectbank() {
        realm.checkIfValid();
        // Same narrowing from the stored long to int as in getCash.
        return (int) row.getLong(columnInfo.directbankIndex);
    }

    @Override
    public void setDirectbank(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.directbankIndex, value);
    }

    @Override
    public int getDotpay() {
        realm.checkIfValid();
        // Same narrowing from the stored long to int as in getCash.
        return (int) row.getLong(columnInfo.dotpayIndex);
    }

    @Override
    public void setDotpay(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.dotpayIndex, value);
    }

    @Override
    public int getGiropay() {
        realm.checkIfValid();
        // Same narrowing from the stored long to int as in getCash.
        return (int) row.getLong(columnInfo.giropayIndex);
    }

    @Override
    public void setGiropay(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.giropayIndex, value);
    }

    @Override
    public int getIdeal() {
        realm.checkIfValid();
        // Same narrowing from the stored long to int as in getCash.
        return (int) row.getLong(columnInfo.idealIndex);
    }

    @Override
    public void setIdeal(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idealIndex, value);
    }

    @Override
    public int getMastercard() {
        realm.checkIfValid();
        // Same narrowing from the stored long to int as in getCash.
        return (int) row.getLong(columnInfo.mastercardIndex);
    }

    @Override
    public void setMastercard(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.mastercardIndex, value);
    }

    @Override
    public int getVisa() {
        realm.checkIfValid();
        // Same narrowing from the stored long to int as in getCash.
        return (int) row.getLong(columnInfo.visaIndex);
    }

    @Override
    public void setVisa(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.visaIndex, value);
    }

    /**
     * Creates the table only when it is absent; an existing table is returned as it is, with no
     * check of its columns, which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MethodFees")) {
            Table table = transaction.getTable("class_MethodFees");
            // The false argument makes each column non-nullable, matching the primitive int fields
            // and the nullability check in validateTable.
            table.addColumn(RealmFieldType.INTEGER, "cash", false);
            table.addColumn(RealmFieldType.INTEGER, "directbank", false);
            table.addColumn(RealmFieldType.INTEGER, "dotpay", false);
            table.addColumn(RealmFieldType.INTEGER, "giropay", false);
            table.addColumn(RealmFieldType.INTEGER, "ideal", false);
            table.addColumn(RealmFieldType.INTEGER, "mastercard", false);
            table.addColumn(RealmFieldType.INTEGER, "visa", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_MethodFees");
    }

    public static MethodFeesColumnInfo validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_MethodFees")) {
            Table table = transaction.getTable("class_MethodFees");
            // The count is checked first, so a table with an extra or a missing column fails here
            // before any name is looked at; for example, 8 columns gives "expected 7 but was 8".
            if (table.getColumnCount() != 7) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + table.getColumnCount());
            }
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            // Reads the names and types of columns 0 to 6; that range is covered because the count
            // was just confirmed as exactly 7.
            for (long i = 0; i < 7; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Built before the per-field checks because the nullability tests below need the
            // resolved indices.
            final MethodFeesColumnInfo columnInfo = new MethodFeesColumnInfo(transaction.getPath(), table);

            // Each field gets three checks in the same order: the column exists, its type is
            // INTEGER, and it is not nullable. The first failure throws
            // RealmMigrationNeededException carrying the Realm path.
            if (!columnTypes.containsKey("cash")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cash' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("cash") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'cash' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.cashIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'cash' does support null values in the existing Realm file. Use corresponding boxed type for field 'cash' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }

            if (!columnTypes.containsKey("directbank")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'directbank' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("directbank") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'directbank' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.directbankIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'directbank' does support null values in the existing Realm file. Use corresponding boxed type for field 'directbank' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }

            if (!columnTypes.containsKey("dotpay")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'dotpay' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("dotpay") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'dotpay' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.dotpayIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'dotpay' does support null values in the existing Realm file. Use corresponding boxed type for field 'dotpay' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }

            if (!columnTypes.containsKey("giropay")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'giropay' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("giropay") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'giropay' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.giropayIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'giropay' does support null values in the existing Realm file. Use corresponding boxed type for field 'giropay' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }

            if (!columnTypes.containsKey("ideal")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ideal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("ideal") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'ideal' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.idealIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ideal' does support null values in the existing Realm file. Use corresponding boxed type for field 'ideal' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }

            if (!columnTypes.containsKey("mastercard")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mastercard' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mastercard") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'mastercard' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.mastercardIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mastercard' does support null values in the existing Realm file. Use corresponding boxed type for field 'mastercard' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }

            if (!columnTypes.containsKey("visa")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'visa' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("visa") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'visa' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.visaIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'visa' does support null values in the existing Realm file. Use corresponding boxed type for field 'visa' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }

            return columnInfo;
        }
        // Reached only when the table does not exist at all; unlike initTable, this method never
        // creates it.
        throw new RealmMigrationNeededException(transaction.getPath(), "The MethodFees class is missing from the schema for this Realm.");
    }

    /**
     * Must agree with the table name used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_MethodFees";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new row first and then copies only the keys that are present, so a missing key
     * leaves that column at the value it was created with. The update flag is not read here.
     */
    public static MethodFees createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MethodFees obj = realm.createObject(MethodFees.class);
        if (json.has("cash")) {
            // An explicit JSON null for an int field throws; fields handled earlier have already
            // been written to the new row when this happens.
            if (json.isNull("cash")) {
                throw new IllegalArgumentException("Trying to set non-nullable field cash to null.");
            } else {
                // JSONObject.getInt coerces the value, so a number like 2.9 becomes 2 and a
                // numeric string like "7" becomes 7; a non-numeric value throws JSONException.
                obj.setCash(json.getInt("cash"));
            }
        }
        if (json.has("directbank")) {
            if (json.isNull("directbank")) {
                throw new IllegalArgumentException("Trying to set non-nullable field directbank to null.");
            } else {
                obj.setDirectbank(json.getInt("directbank"));
            }
        }
        if (json.has("dotpay")) {
            if (json.isNull("dotpay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field dotpay to null.");
            } else {
                obj.setDotpay(json.getInt("dotpay"));
            }
        }
        if (json.has("giropay")) {
            if (json.isNull("giropay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field giropay to null.");
            } else {
                obj.setGiropay(json.getInt("giropay"));
            }
        }
        if (json.has("ideal")) {
            if (json.isNull("ideal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field ideal to null.");
            } else {
                obj.setIdeal(json.getInt("ideal"));
            }
        }
        if (json.has("mastercard")) {
            if (json.isNull("mastercard")) {
                throw new IllegalArgumentException("Trying to set non-nullable field mastercard to null.");
            } else {
                obj.setMastercard(json.getInt("mastercard"));
            }
        }
        if (json.has("visa")) {
            if (json.isNull("visa")) {
                throw new IllegalArgumentException("Trying to set non-nullable field visa to null.");
            } else {
                obj.setVisa(json.getInt("visa"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token, setting each known field as its name appears. The last
     * occurrence wins when a name is repeated, and fields that never appear keep the value they
     * were created with.
     */
    public static MethodFees createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MethodFees obj = realm.createObject(MethodFees.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("cash")) {
                // The null token is consumed before throwing, so the reader has moved past that
                // value when the exception reaches the caller.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field cash to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException for values that are not
                    // whole ints, such as 2.5, or that fall outside the int range.
                    obj.setCash(reader.nextInt());
                }
            } else if (name.equals("directbank")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field directbank to null.");
                } else {
                    obj.setDirectbank(reader.nextInt());
                }
            } else if (name.equals("dotpay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field dotpay to null.");
                } else {
                    obj.setDotpay(reader.nextInt());
                }
            } else if (name.equals("giropay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field giropay to null.");
                } else {
                    obj.setGiropay(reader.nextInt());
                }
            } else if (name.equals("ideal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field ideal to null.");
                } else {
                    obj.setIdeal(reader.nextInt());
                }
            } else if (name.equals("mastercard")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field mastercard to null.");
                } else {
                    obj.setMastercard(reader.nextInt());
                }
            } else if (name.equals("visa")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field visa to null.");
                } else {
                    obj.setVisa(reader.nextInt());
                }
            } else {
                // Names that match no field are skipped together with their whole value, nested
                // objects included, so extra keys in the input do no harm.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; this runs only when every name in the object was handled
        // without an exception.
        reader.endObject();
        return obj;
    }

    /**
     * An object already held by a Realm with the same path is returned unchanged; anything else,
     * including standalone objects whose realm is null, is copied into a new row.
     */
    public static MethodFees copyOrUpdate(Realm realm, MethodFees object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Writes a fresh row from the given object's values. The source's getters are read one by one,
     * so a proxy source reads its own row through them.
     */
    public static MethodFees copy(Realm realm, MethodFees newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MethodFees realmObject = realm.createObject(MethodFees.class);
        // Records the source-to-copy pair in the shared cache before the fields are filled, keyed
        // by the source object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setCash(newObject.getCash());
        realmObject.setDirectbank(newObject.getDirectbank());
        realmObject.setDotpay(newObject.getDotpay());
        realmObject.setGiropay(newObject.getGiropay());
        realmObject.setIdeal(newObject.getIdeal());
        realmObject.setMastercard(newObject.getMastercard());
        realmObject.setVisa(newObject.getVisa());
        return realmObject;
    }

    /**
     * Builds a plain MethodFees holding the row's values, so it can be used without the Realm. The
     * cache keeps one copy per source object across a single detach pass; minDepth records the
     * shallowest depth at which that copy was reached.
     */
    public static MethodFees createDetachedCopy(MethodFees realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        MethodFees standaloneObject;
        // Depth beyond the limit gives null; for example, maxDepth 0 with currentDepth 1 returns
        // null, while currentDepth 0 is copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        CacheData<MethodFees> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Object found in cache
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            }
            standaloneObject = cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new MethodFees();
            cache.put(realmObject, new CacheData<RealmObject>(currentDepth, standaloneObject));
        }

        // Deep copy of all fields
        standaloneObject.setCash(realmObject.getCash());
        // All seven fields are plain ints, so copying them by value is the whole deep copy.
        standaloneObject.setDirectbank(realmObject.getDirectbank());
        standaloneObject.setDotpay(realmObject.getDotpay());
        standaloneObject.setGiropay(realmObject.getGiropay());
        standaloneObject.setIdeal(realmObject.getIdeal());
        standaloneObject.setMastercard(realmObject.getMastercard());
        standaloneObject.setVisa(realmObject.getVisa());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // Checks validity before any getter runs, so an invalid row yields the fixed text instead
        // of an exception from a getter.
        if (!isValid()) {
            return "Invalid object";
        }
        // For a row with every fee at zero the result is "MethodFees =
        // [{cash:0},{directbank:0},{dotpay:0},{giropay:0},{ideal:0},{mastercard:0},{visa:0}]".
        StringBuilder stringBuilder = new StringBuilder("MethodFees = [");
        stringBuilder.append("{cash:");
        stringBuilder.append(getCash());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{directbank:");
        stringBuilder.append(getDirectbank());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dotpay:");
        stringBuilder.append(getDotpay());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{giropay:");
        stringBuilder.append(getGiropay());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ideal:");
        stringBuilder.append(getIdeal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mastercard:");
        stringBuilder.append(getMastercard());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visa:");
        stringBuilder.append(getVisa());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XORing its halves; index 5 gives 5, and index
        // 4294967297 (2^32 + 1) gives 1 XOR 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a standalone MethodFees never equals a proxy, even when
        // its values match.
        if (o == null || getClass() != o.getClass()) return false;

        MethodFeesRealmProxy aMethodFees = (MethodFeesRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMethodFees.realm.getPath();
        // Null-safe comparison: two null paths count as equal, and a null path never equals a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMethodFees.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last because the same index refers to different rows in different Realms or
        // tables.
        if (row.getIndex() != aMethodFees.row.getIndex()) return false;

        return true;
    }

}
