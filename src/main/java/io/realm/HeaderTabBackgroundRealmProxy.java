/*
 * Maps the HeaderTabBackground color model onto a Realm table with four non-nullable columns:
 * integer red, green and blue, and double alpha. The static methods create or check that table and
 * build a HeaderTabBackgroundColumnInfo, whose column indices the proxy constructor receives.
 * Other static methods fill new managed rows from a JSONObject, a streaming JsonReader or another
 * object. Instance getters and setters call realm.checkIfValid() and then read and write the
 * inherited row through the cached indices. createDetachedCopy copies a row into a plain unmanaged
 * object, and equals and hashCode identify proxies by Realm path, table name and row index rather
 * than by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tormelio.kurzbyjaco.api.colorscheme.header.HeaderTabBackground;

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

public class HeaderTabBackgroundRealmProxy extends HeaderTabBackground
    implements RealmObjectProxy {

    /**
     * Resolves each field's column index once per table, so accessors never look columns up by
     * name on each read. Each lookup is given the Realm path, class name and field name, and the
     * resulting name-to-index map is registered with setIndicesMap.
     */
    static final class HeaderTabBackgroundColumnInfo extends ColumnInfo {

        public final long redIndex;
        public final long greenIndex;
        public final long blueIndex;
        public final long alphaIndex;

        HeaderTabBackgroundColumnInfo(String path, Table table) {
            // A capacity of 4 matches the four fields put into the map below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.redIndex = getValidColumnIndex(path, table, "HeaderTabBackground", "red");
            indicesMap.put("red", this.redIndex);
            this.greenIndex = getValidColumnIndex(path, table, "HeaderTabBackground", "green");
            indicesMap.put("green", this.greenIndex);
            this.blueIndex = getValidColumnIndex(path, table, "HeaderTabBackground", "blue");
            indicesMap.put("blue", this.blueIndex);
            this.alphaIndex = getValidColumnIndex(path, table, "HeaderTabBackground", "alpha");
            indicesMap.put("alpha", this.alphaIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Holds the indices that every getter and setter uses. The constructor casts its argument to
     * this type, so passing column info built for another class fails there rather than at a later
     * read.
     */
    private final HeaderTabBackgroundColumnInfo columnInfo;
    /**
     * Field names, in the same order as the columns that initTable adds. The list is wrapped as
     * unmodifiable because getFieldNames hands out this shared instance.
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

    HeaderTabBackgroundRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (HeaderTabBackgroundColumnInfo)columnInfo;
    }

    /**
     * The column stores a 64-bit long and the cast keeps its low 32 bits, so a value written by
     * setRed comes back unchanged.
     */
    @SuppressWarnings("cast")
    public int getRed() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.redIndex);
    }

    /**
     * Widens the int to long for the integer column. checkIfValid runs before the row is touched.
     */
    public void setRed(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.redIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getGreen() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.greenIndex);
    }

    public void setGreen(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.greenIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getBlue() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.blueIndex);
    }

    public void setBlue(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.blueIndex, (long) value);
    }

    /**
     * Alpha is the only floating-point field, so it uses getDouble and setDouble on a DOUBLE
     * column instead of the long accessors.
     */
    public double getAlpha() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.alphaIndex);
    }

    public void setAlpha(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.alphaIndex, (double) value);
    }

    /**
     * Creates the table on first use, with columns in the order red, green, blue, alpha, each
     * marked non-nullable by the false argument. If the table already exists it is returned as is,
     * and its columns are not inspected here.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_HeaderTabBackground")) {
            Table table = transaction.getTable("class_HeaderTabBackground");
            table.addColumn(RealmFieldType.INTEGER, "red", false);
            table.addColumn(RealmFieldType.INTEGER, "green", false);
            table.addColumn(RealmFieldType.INTEGER, "blue", false);
            table.addColumn(RealmFieldType.DOUBLE, "alpha", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_HeaderTabBackground");
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch between the stored table and this
     * class. Mismatches are a missing table, a column count other than 4, or, for any field, a
     * missing name, a wrong type or a nullable column. The returned column info carries the
     * indices the proxy constructor expects.
     */
    public static HeaderTabBackgroundColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_HeaderTabBackground")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The HeaderTabBackground class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_HeaderTabBackground");
        final long columnCount = table.getColumnCount();
        if (columnCount != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + columnCount);
        }
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects a name-to-type map so the checks below find fields by name rather than by
        // position. For example, a table ordered alpha, red, green, blue still passes.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests need each field's index.
        final HeaderTabBackgroundColumnInfo columnInfo = new HeaderTabBackgroundColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("red")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'red' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("red") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'red' in existing Realm file.");
        }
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
        return "class_HeaderTabBackground";
    }

    /**
     * Returns the shared unmodifiable list itself, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed row first, so the caller must be inside a write transaction. Keys
     * absent from the JSON leave that field as the new row holds it. An explicit null throws
     * IllegalArgumentException after the row already exists. getInt truncates fractional numbers,
     * so 12.7 is stored as 12.
     */
    public static HeaderTabBackground createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        HeaderTabBackground obj = realm.createObject(HeaderTabBackground.class);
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
     * Reads one JSON object field by field, in stream order. On a null value the token is consumed
     * before the throw, and the row created on entry is not removed by this method.
     */
    public static HeaderTabBackground createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        HeaderTabBackground obj = realm.createObject(HeaderTabBackground.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("red")) {
                if (reader.peek() == JsonToken.NULL) {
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
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // data in the stream does not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader is left positioned after this object for the
        // caller.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object unchanged when it is already managed by a Realm with the same path, so no
     * second row is made. A standalone object, whose realm is null, or one from a different Realm
     * file is copied into a new row.
     */
    public static HeaderTabBackground copyOrUpdate(Realm realm, HeaderTabBackground object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        return object.realm != null && object.realm.getPath().equals(realm.getPath())
            ? object : copy(realm, object, update, cache);
    }

    /**
     * Records the source-to-copy pair in the cache before the fields are copied. The fields are
     * then read from the source through its getters and written to the new managed row.
     */
    public static HeaderTabBackground copy(Realm realm, HeaderTabBackground newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        HeaderTabBackground realmObject = realm.createObject(HeaderTabBackground.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setRed(newObject.getRed());
        realmObject.setGreen(newObject.getGreen());
        realmObject.setBlue(newObject.getBlue());
        realmObject.setAlpha(newObject.getAlpha());
        return realmObject;
    }

    /**
     * Returns null for a null input or once currentDepth exceeds maxDepth. The cache keeps one
     * standalone copy per managed object. A hit at the same or a greater depth is returned as is.
     * A hit at a smaller depth lowers minDepth and refills the fields. For example, an object
     * cached at minDepth 2 and met again at depth 1 reuses the same instance, refreshes it and
     * sets minDepth to 1.
     */
    public static HeaderTabBackground createDetachedCopy(HeaderTabBackground realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        HeaderTabBackground standaloneObject;
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<HeaderTabBackground> cachedObject = (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // Reuse cached object or recreate it because it was encountered at a lower depth.
                if (currentDepth >= cachedObject.minDepth) {
                    return cachedObject.object;
                } else {
                    standaloneObject = cachedObject.object;
                    cachedObject.minDepth = currentDepth;
                }
            } else {
                standaloneObject = new HeaderTabBackground();
                cache.put(realmObject, new CacheData<RealmObject>(currentDepth, standaloneObject));
            }
            standaloneObject.setRed(realmObject.getRed());
            standaloneObject.setGreen(realmObject.getGreen());
            standaloneObject.setBlue(realmObject.getBlue());
            standaloneObject.setAlpha(realmObject.getAlpha());
            return standaloneObject;
        }
        return null;
    }

    /**
     * Checks isValid first so an invalid object prints a fixed text instead of reading its row.
     * Otherwise the output looks like HeaderTabBackground =
     * [{red:255},{green:0},{blue:0},{alpha:0.5}].
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("HeaderTabBackground = [");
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
     * Hashes the row's location, not its color, so setting fields does not change the result. It
     * combines the path, table name and row index with the 17/31 scheme. The index is folded to 32
     * bits by XOR of its high and low halves, so index 5 contributes 5.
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
     * Only proxies of exactly this class can be equal, and only when they point at the same row of
     * the same table in the same Realm file. Field values are never compared, so two distinct rows
     * with identical colors are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HeaderTabBackgroundRealmProxy aHeaderTabBackground = (HeaderTabBackgroundRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aHeaderTabBackground.realm.getPath();
        // A null-safe comparison: two null paths count as equal, and a null on one side only makes
        // the proxies unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aHeaderTabBackground.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Reached only when path and table name already match, so the row index alone decides the
        // result.
        if (row.getIndex() != aHeaderTabBackground.row.getIndex()) return false;

        return true;
    }

}
