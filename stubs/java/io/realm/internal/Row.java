// Stand-in for Realm (io.realm 0.87, not served): one row of a table, read and written by proxies.
package io.realm.internal;

/**
 * The row behind a managed object.
 */
public class Row {

    private final Table mTable;
    private final long mIndex;

    public Row(Table table, long index) {
        mTable = table;
        mIndex = index;
    }

    public long getIndex() {
        return mIndex;
    }

    public Table getTable() {
        return mTable;
    }

    public boolean isDeleted() {
        return mTable.isDeleted(mIndex);
    }

    public long getLong(long columnIndex) {
        return (Long) mTable.getValue(columnIndex, mIndex);
    }

    public void setLong(long columnIndex, long value) {
        mTable.setValue(columnIndex, mIndex, value);
    }

    public double getDouble(long columnIndex) {
        return (Double) mTable.getValue(columnIndex, mIndex);
    }

    public void setDouble(long columnIndex, double value) {
        mTable.setValue(columnIndex, mIndex, value);
    }

    public boolean getBoolean(long columnIndex) {
        return (Boolean) mTable.getValue(columnIndex, mIndex);
    }

    public void setBoolean(long columnIndex, boolean value) {
        mTable.setValue(columnIndex, mIndex, value);
    }

    public String getString(long columnIndex) {
        return (String) mTable.getValue(columnIndex, mIndex);
    }

    public void setString(long columnIndex, String value) {
        mTable.setValue(columnIndex, mIndex, value);
    }

    public void setNull(long columnIndex) {
        mTable.setValue(columnIndex, mIndex, null);
    }

    public long getLink(long columnIndex) {
        return (Long) mTable.getValue(columnIndex, mIndex);
    }

    public void setLink(long columnIndex, long targetRowIndex) {
        mTable.setValue(columnIndex, mIndex, targetRowIndex);
    }

    public void nullifyLink(long columnIndex) {
        mTable.setValue(columnIndex, mIndex, -1L);
    }

    /**
     * A link to a removed row reads as no link.
     */
    public boolean isNullLink(long columnIndex) {
        // In this stub a link to a removed row keeps its row index and only reads as null here; in
        // Realm, removing a row clears every link that points at it.
        long target = getLink(columnIndex);
        return target == -1 || mTable.getLinkTarget(columnIndex).isDeleted(target);
    }

    public LinkView getLinkList(long columnIndex) {
        return (LinkView) mTable.getValue(columnIndex, mIndex);
    }
}
