// Stand-in for Realm (io.realm 0.87, not served): the live result of a RealmQuery.
package io.realm;

import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * The objects matching a query, kept current: every read sees the table as it is now. Iterators
 * walk the matches as they were when the iteration began.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm mRealm;
    private final Class<E> mClass;
    private final RealmQuery<E> mQuery;
    private final long mSortColumn;
    private final Sort mSortOrder;
    private List<Long> mRows;
    private long mVersion = -1;

    RealmResults(Realm realm, Class<E> clazz, RealmQuery<E> query, long sortColumn, Sort sortOrder) {
        mRealm = realm;
        mClass = clazz;
        mQuery = query;
        mSortColumn = sortColumn;
        mSortOrder = sortOrder;
    }

    private synchronized List<Long> rows() {
        Table table = mQuery.getTable();
        synchronized (table) {
            if (mRows == null || mVersion != table.getVersion()) {
                List<Long> rows = new ArrayList<>();
                for (long row = 0; row < table.getRowCount(); row++) {
                    if (mQuery.matches(row)) {
                        rows.add(row);
                    }
                }
                if (mSortColumn != -1) {
                    sort(rows, table);
                }
                mRows = rows;
                mVersion = table.getVersion();
            }
            return mRows;
        }
    }

    @SuppressWarnings("unchecked")
    private void sort(List<Long> rows, final Table table) {
        Comparator<Long> order = (a, b) -> {
            Comparable<Object> x = (Comparable<Object>) table.getValue(mSortColumn, a);
            Object y = table.getValue(mSortColumn, b);
            if (x == null || y == null) {
                return x == null ? (y == null ? 0 : -1) : 1;
            }
            return x.compareTo(y);
        };
        Collections.sort(rows, mSortOrder == Sort.DESCENDING ? order.reversed() : order);
    }

    @Override
    public E get(int location) {
        mRealm.checkIfValid();
        return mRealm.get(mClass, rows().get(location));
    }

    @Override
    public int size() {
        mRealm.checkIfValid();
        return rows().size();
    }

    /**
     * @throws IndexOutOfBoundsException when nothing matches.
     */
    public E first() {
        return get(0);
    }

    /**
     * Removes every matching object from the Realm.
     */
    @Override
    public void clear() {
        // Unlike Realm, which throws IllegalStateException outside a write transaction, this stub
        // removes the rows with no transaction check.
        mRealm.checkIfValid();
        Table table = mQuery.getTable();
        for (long row : new ArrayList<>(rows())) {
            table.remove(row);
        }
    }

    @Override
    public Iterator<E> iterator() {
        // Unlike Realm, whose iterator throws ConcurrentModificationException when the Realm
        // changes mid-iteration, this stub builds every object up front and never throws.
        mRealm.checkIfValid();
        List<E> objects = new ArrayList<>();
        for (long row : new ArrayList<>(rows())) {
            objects.add(mRealm.get(mClass, row));
        }
        return Collections.unmodifiableList(objects).iterator();
    }
}
