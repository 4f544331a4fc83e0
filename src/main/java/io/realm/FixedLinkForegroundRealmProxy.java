/*
 * Stores a colour made of integer red, green and blue channels and a double alpha as one row of
 * the Realm table "class_FixedLinkForeground", with the proxy's accessors reading and writing that
 * row directly. initTable creates the four non-nullable columns when the table is absent, and
 * validateTable checks an existing table against the same schema and returns the column indices
 * the proxy needs. The static helpers build managed objects from JSON or from other instances, and
 * createDetachedCopy turns a managed row back into a plain object.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.colorscheme.fixed.FixedLinkForeground;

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

public class FixedLinkForegroundRealmProxy extends FixedLinkForeground
    implements RealmObjectProxy {

    /**
     * Holds the column index of each field, looked up by column name, so accessors can address a
     * column without searching for it on every call.
     */
    static final class FixedLinkForegroundColumnInfo extends ColumnInfo {

        public final long redIndex;
        public final long greenIndex;
        public final long blueIndex;
        public final long alphaIndex;

        FixedLinkForegroundColumnInfo(String path, Table table) {
            // The map holds the same four name-to-index pairs as the fields, in a form that is
            // passed on through setIndicesMap.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.redIndex = getValidColumnIndex(path, table, "FixedLinkForeground", "red");
            indicesMap.put("red", this.redIndex);
            this.greenIndex = getValidColumnIndex(path, table, "FixedLinkForeground", "green");
            indicesMap.put("green", this.greenIndex);
            this.blueIndex = getValidColumnIndex(path, table, "FixedLinkForeground", "blue");
            indicesMap.put("blue", this.blueIndex);
            this.alphaIndex = getValidColumnIndex(path, table, "FixedLinkForeground", "alpha");
            indicesMap.put("alpha", this.alphaIndex);

            setIndicesMap(indicesMap);
        }

    }

    /**
     * The constructor casts its argument to this type, so any ColumnInfo it is given must be a
     * FixedLinkForegroundColumnInfo, such as the one validateTable returns.
     */
    private final FixedLinkForegroundColumnInfo columnInfo;

    FixedLinkForegroundRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (FixedLinkForegroundColumnInfo) columnInfo;
    }

    /**
     * Each accessor first calls checkIfValid on the inherited realm and then reads or writes the
     * inherited row at the cached column index; no value is kept in the Java object itself.
     */
    @Override
    @SuppressWarnings("cast")
    public int getRed() {
        realm.checkIfValid();
        // The column holds a long, and the cast keeps only its low 32 bits, so an out-of-range
        // value does not round-trip; setRed widens the int back to long.
        return (int) row.getLong(columnInfo.redIndex);
    }

    @Override
    public void setRed(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.redIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getGreen() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.greenIndex);
    }

    @Override
    public void setGreen(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.greenIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getBlue() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.blueIndex);
    }

    @Override
    public void setBlue(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.blueIndex, value);
    }

    @Override
    public double getAlpha() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.alphaIndex);
    }

    @Override
    public void setAlpha(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.alphaIndex, value);
    }

    /**
     * Only the first call for a given transaction adds the columns; later calls return the
     * existing table without comparing its schema, which is the job of validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FixedLinkForeground")) {
            Table table = transaction.getTable("class_FixedLinkForeground");
            table.addColumn(RealmFieldType.INTEGER, "red", false);
            table.addColumn(RealmFieldType.INTEGER, "green", false);
            table.addColumn(RealmFieldType.INTEGER, "blue", false);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_FixedLinkForeground");
    }

    /**
     * The checks run in a fixed order: the table must exist, then it must have exactly 4 columns,
     * then each field must be present with the expected type and must not be nullable. The first
     * failure throws RealmMigrationNeededException carrying the file path.
     */
    public static FixedLinkForegroundColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FixedLinkForeground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The FixedLinkForeground class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_FixedLinkForeground");
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        // Column names and types come from positions 0 to 3, so the name checks below do not
        // depend on where each column sits in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column indices are resolved here, before the name checks below run.
        final FixedLinkForegroundColumnInfo columnInfo = new FixedLinkForegroundColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("red")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'red' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("red") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'red' in existing Realm file.");
        }
        // A nullable column would allow nulls that the primitive int field cannot hold, so it
        // counts as a mismatch.
        if (table.isColumnNullable(columnInfo.redIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'red' does support null values in the existing Realm file. Use corresponding boxed type for field 'red' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("green")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'green' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("green") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'green' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.greenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'green' does support null values in the existing Realm file. Use corresponding boxed type for field 'green' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("blue")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'blue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("blue") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'blue' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.blueIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'blue' does support null values in the existing Realm file. Use corresponding boxed type for field 'blue' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("alpha")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'alpha' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("alpha") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'alpha' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.alphaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'alpha' does support null values in the existing Realm file. Use corresponding boxed type for field 'alpha' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_FixedLinkForeground";
    }

    /**
     * The names are in schema order (red, green, blue, alpha), and the list is unmodifiable so
     * callers cannot change the shared copy.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("red");
        fieldNames.add("green");
        fieldNames.add("blue");
        fieldNames.add("alpha");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * A new row is created before any key is read, so keys missing from the JSON keep the column's
     * default value. A JSON null for any field throws IllegalArgumentException after that row
     * already exists, and getInt or getDouble throw JSONException when a value cannot be read as a
     * number.
     */
    @SuppressWarnings("cast")
    public static FixedLinkForeground createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        FixedLinkForeground obj = realm.createObject(FixedLinkForeground.class);
        if (json.has("red")) {
            if (json.isNull("red")) {
                throw new IllegalArgumentException("Trying to set non-nullable field red to null.");
            } else {
                obj.setRed((int) json.getInt("red"));
            }
        }
        if (json.has("green")) {
            if (json.isNull("green")) {
                throw new IllegalArgumentException("Trying to set non-nullable field green to null.");
            } else {
                obj.setGreen((int) json.getInt("green"));
            }
        }
        if (json.has("blue")) {
            if (json.isNull("blue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field blue to null.");
            } else {
                obj.setBlue((int) json.getInt("blue"));
            }
        }
        if (json.has("alpha")) {
            if (json.isNull("alpha")) {
                throw new IllegalArgumentException("Trying to set non-nullable field alpha to null.");
            } else {
                obj.setAlpha((double) json.getDouble("alpha"));
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object from the stream, in whatever order its keys appear, and
     * creates the row before the first name is read. Unknown names have their values skipped, so
     * extra keys such as {"red":255,"name":"x"} only set red.
     */
    @SuppressWarnings("cast")
    public static FixedLinkForeground createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        FixedLinkForeground obj = realm.createObject(FixedLinkForeground.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("red")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before throwing, so the reader has moved past that
                    // value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field red to null.");
                } else {
                    obj.setRed((int) reader.nextInt());
                }
            } else if (name.equals("green")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field green to null.");
                } else {
                    obj.setGreen((int) reader.nextInt());
                }
            } else if (name.equals("blue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field blue to null.");
                } else {
                    obj.setBlue((int) reader.nextInt());
                }
            } else if (name.equals("alpha")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field alpha to null.");
                } else {
                    obj.setAlpha((double) reader.nextDouble());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already attached to a Realm with the same file path is returned unchanged. Any
     * other object, whether unmanaged or attached to a different file, is copied into a new row.
     */
    public static FixedLinkForeground copyOrUpdate(Realm realm, FixedLinkForeground object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        return (object.realm != null && object.realm.getPath().equals(realm.getPath())) ? object : copy(realm, object, update, cache);
    }

    /**
     * Always creates a new row, so calling it twice with the same source gives two rows. The
     * source is mapped in the cache before its fields are copied, and the cast assumes
     * createObject returns a proxy.
     */
    public static FixedLinkForeground copy(Realm realm, FixedLinkForeground newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        FixedLinkForeground realmObject = realm.createObject(FixedLinkForeground.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setRed(newObject.getRed());
        realmObject.setGreen(newObject.getGreen());
        realmObject.setBlue(newObject.getBlue());
        realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    /**
     * Depth limits how deep the copy goes: with maxDepth 0, a call at depth 0 copies the fields,
     * while a call at depth 1 returns null. A null input also returns null.
     */
    @SuppressWarnings("unchecked")
    public static FixedLinkForeground createDetachedCopy(FixedLinkForeground realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        FixedLinkForeground standaloneObject;
        if (currentDepth <= maxDepth && realmObject != null) {
            // The cache maps each managed object to its standalone copy and the shallowest depth
            // at which it was reached, so an object met twice shares one copy.
            CacheData<FixedLinkForeground> cachedObject = (CacheData<FixedLinkForeground>) (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // A copy cached at depth 2 and met again at depth 3 is returned as it is. Met at
                // depth 1, it is reused, its minDepth drops to 1, and its fields are copied again.
                if (currentDepth >= cachedObject.minDepth) {
                    standaloneObject = cachedObject.object;
                    return standaloneObject;
                } else {
                    standaloneObject = cachedObject.object;
                    cachedObject.minDepth = currentDepth; //update object cache depth property for next time
                }
            } else {
                //object did not exist in cache
                standaloneObject = new FixedLinkForeground();
                cache.put(realmObject, new CacheData<RealmObject>(currentDepth, standaloneObject));
            }
            standaloneObject.setRed(realmObject.getRed());
            standaloneObject.setGreen(realmObject.getGreen());
            standaloneObject.setBlue(realmObject.getBlue());
            standaloneObject.setAlpha(realmObject.getAlpha());
        } else {
            standaloneObject = null;
        }
        return standaloneObject;
    }

    /**
     * Gives a result like "FixedLinkForeground = [{red:255},{green:0},{blue:0},{alpha:1.0}]". For
     * a row that is no longer valid it returns a fixed text instead of reading any column.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FixedLinkForeground = [");
        stringBuilder.append("{red:");
        stringBuilder.append(getRed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{green:");
        stringBuilder.append(getGreen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blue:");
        stringBuilder.append(getBlue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alpha:");
        stringBuilder.append(getAlpha());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash is built from the Realm file path, the table name and the row index, not from the
     * colour values, so changing a channel leaves the hash unchanged. For row index 5 the last
     * term adds 5, since the upper 32 bits are zero.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high half into its low half before the
        // cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same file.
     * Two rows that hold identical colours at different indices are not equal, which keeps equals
     * consistent with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass values means a plain FixedLinkForeground never equals a proxy, even
        // when it holds the same values.
        if (o == null || getClass() != o.getClass()) return false;

        FixedLinkForegroundRealmProxy aFixedLinkForeground = (FixedLinkForegroundRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aFixedLinkForeground.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aFixedLinkForeground.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aFixedLinkForeground.row.getIndex()) return false;

        return true;
    }

}
