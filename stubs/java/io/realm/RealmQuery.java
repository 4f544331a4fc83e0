// Stand-in for Realm (io.realm 0.87, not served): conditions on the fields of one model class.
package io.realm;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * Conditions on plain fields, all of which a row must meet.
 */
public class RealmQuery<E extends RealmObject> {

    private interface Condition {
        boolean matches(Object cell);
    }

    private final Realm mRealm;
    private final Class<E> mClass;
    private final Table mTable;
    private final List<Long> mColumns = new ArrayList<>();
    private final List<Condition> mConditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        mRealm = realm;
        mClass = clazz;
        mTable = realm.getTable(clazz);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, cell -> value == null ? cell == null : value.equals(cell));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, cell -> value == null ? cell == null : cell != null && ((Number) cell).doubleValue() == value.doubleValue());
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, cell -> value == null ? cell == null : value.equals(cell));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, cell -> value == null ? cell != null : !value.equals(cell));
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, cell -> cell != null);
    }

    /**
     * Unlike Realm, which throws IllegalArgumentException when a field's type does not suit the
     * condition, this stub checks only that the field exists, so a String condition on an integer
     * column just never matches.
     */
    private RealmQuery<E> add(String fieldName, Condition condition) {
        mColumns.add(columnOf(fieldName));
        mConditions.add(condition);
        return this;
    }

    long columnOf(String fieldName) {
        long column = mRealm.getColumnInfo(mClass).getColumnIndex(fieldName);
        if (column == -1) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        return column;
    }

    /**
     * @return the first matching object in insertion order, or null.
     */
    public E findFirst() {
        mRealm.checkIfValid();
        long rows = mTable.getRowCount();
        for (long row = 0; row < rows; row++) {
            if (matches(row)) {
                return mRealm.get(mClass, row);
            }
        }
        return null;
    }

    public RealmResults<E> findAll() {
        mRealm.checkIfValid();
        return new RealmResults<>(mRealm, mClass, this, -1, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        mRealm.checkIfValid();
        return new RealmResults<>(mRealm, mClass, this, columnOf(fieldName), sortOrder);
    }

    Table getTable() {
        return mTable;
    }

    /**
     * A removed row matches nothing.
     */
    boolean matches(long row) {
        synchronized (mTable) {
            if (mTable.isDeleted(row)) {
                return false;
            }
            for (int i = 0; i < mConditions.size(); i++) {
                if (!mConditions.get(i).matches(mTable.getValue(mColumns.get(i), row))) {
                    return false;
                }
            }
            return true;
        }
    }
}
