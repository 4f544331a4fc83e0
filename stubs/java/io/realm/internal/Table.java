// Stand-in for Realm (io.realm 0.87, not served): one in-memory table of a Realm store.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.List;

/**
 * The rows of one model class. A row keeps its index for life: a removed row is only marked
 * deleted, so links (stored as row indices) and proxies never point at another row.
 */
public class Table {

    public static final boolean NOT_NULLABLE = false;

    private static final class Column {
        final String name;
        final RealmFieldType type;
        final boolean nullable;
        final Table target;

        Column(String name, RealmFieldType type, boolean nullable, Table target) {
            this.name = name;
            this.type = type;
            this.nullable = nullable;
            this.target = target;
        }
    }

    private final String mName;
    private final List<Column> mColumns = new ArrayList<>();
    private final List<Object[]> mRows = new ArrayList<>();
    private final BitSet mDeleted = new BitSet();
    private long mVersion;

    Table(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public long addColumn(RealmFieldType type, String name, boolean nullable) {
        return addColumn(new Column(name, type, nullable, null));
    }

    public long addColumnLink(RealmFieldType type, String name, Table target) {
        return addColumn(new Column(name, type, type == RealmFieldType.OBJECT, target));
    }

    private synchronized long addColumn(Column column) {
        mColumns.add(column);
        for (int i = 0; i < mRows.size(); i++) {
            Object[] cells = Arrays.copyOf(mRows.get(i), mColumns.size());
            cells[mColumns.size() - 1] = defaultValue(column);
            mRows.set(i, cells);
        }
        return mColumns.size() - 1;
    }

    private static Object defaultValue(Column column) {
        switch (column.type) {
            case INTEGER:
                return 0L;
            case DOUBLE:
                return 0.0;
            case BOOLEAN:
                return false;
            case STRING:
                return column.nullable ? null : "";
            case OBJECT:
                return -1L;
            default:
                return new LinkView(column.target);
        }
    }

    public synchronized long getColumnCount() {
        return mColumns.size();
    }

    public synchronized String getColumnName(long columnIndex) {
        return mColumns.get((int) columnIndex).name;
    }

    public synchronized RealmFieldType getColumnType(long columnIndex) {
        return mColumns.get((int) columnIndex).type;
    }

    public synchronized boolean isColumnNullable(long columnIndex) {
        return mColumns.get((int) columnIndex).nullable;
    }

    public synchronized Table getLinkTarget(long columnIndex) {
        return mColumns.get((int) columnIndex).target;
    }

    /**
     * @return the index of the named column, or -1.
     */
    public synchronized long getColumnIndex(String name) {
        for (int i = 0; i < mColumns.size(); i++) {
            if (mColumns.get(i).name.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same column names, types and link target tables, in the same order.
     */
    public synchronized boolean hasSameSchema(Table other) {
        if (other == this) {
            return true;
        }
        synchronized (other) {
            if (other.mColumns.size() != mColumns.size()) {
                return false;
            }
            for (int i = 0; i < mColumns.size(); i++) {
                Column a = mColumns.get(i);
                Column b = other.mColumns.get(i);
                if (!a.name.equals(b.name) || a.type != b.type
                        || (a.target == null ? b.target != null
                            : b.target == null || !a.target.getName().equals(b.target.getName()))) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Names the primary key column; an empty name means the table has none. The proxies look rows
     * up by key themselves.
     */
    public void setPrimaryKey(String columnName) {
        if (columnName != null && !columnName.isEmpty() && getColumnIndex(columnName) == -1) {
            throw new IllegalArgumentException("No field '" + columnName + "' in " + mName);
        }
    }

    /**
     * @return the index of a new row holding each column's default value.
     */
    public synchronized long addEmptyRow() {
        Object[] cells = new Object[mColumns.size()];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = defaultValue(mColumns.get(i));
        }
        mRows.add(cells);
        mVersion++;
        return mRows.size() - 1;
    }

    public Row getRow(long rowIndex) {
        return new Row(this, rowIndex);
    }

    /**
     * @return the number of row indices ever given out, deleted rows included.
     */
    public synchronized long getRowCount() {
        return mRows.size();
    }

    /**
     * @return the number of live rows.
     */
    public synchronized long size() {
        return mRows.size() - mDeleted.cardinality();
    }

    public synchronized boolean isDeleted(long rowIndex) {
        return mDeleted.get((int) rowIndex);
    }

    public synchronized void remove(long rowIndex) {
        mDeleted.set((int) rowIndex);
        mVersion++;
    }

    /**
     * @return a counter that changes whenever a row is added, changed or removed.
     */
    public synchronized long getVersion() {
        return mVersion;
    }

    public synchronized Object getValue(long columnIndex, long rowIndex) {
        return liveRow(rowIndex)[(int) columnIndex];
    }

    public synchronized void setValue(long columnIndex, long rowIndex, Object value) {
        Column column = mColumns.get((int) columnIndex);
        if (value == null && !column.nullable) {
            throw new IllegalArgumentException("Field '" + column.name + "' of " + mName + " is not nullable.");
        }
        liveRow(rowIndex)[(int) columnIndex] = value;
        mVersion++;
    }

    private Object[] liveRow(long rowIndex) {
        if (mDeleted.get((int) rowIndex)) {
            throw new IllegalStateException("Row " + rowIndex + " of " + mName + " was removed.");
        }
        return mRows.get((int) rowIndex);
    }
}
