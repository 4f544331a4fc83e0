// Stand-in for Realm (io.realm 0.87, not served): the row indices behind a managed RealmList.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of links into one target table. Links to removed rows drop out.
 */
public class LinkView {

    private final Table mTarget;
    private final List<Long> mRows = new ArrayList<>();

    LinkView(Table target) {
        mTarget = target;
    }

    public synchronized void add(long rowIndex) {
        mRows.add(rowIndex);
    }

    public synchronized void insert(int position, long rowIndex) {
        purge();
        mRows.add(position, rowIndex);
    }

    public synchronized void set(int position, long rowIndex) {
        purge();
        mRows.set(position, rowIndex);
    }

    public synchronized long remove(int position) {
        purge();
        return mRows.remove(position);
    }

    public synchronized void clear() {
        mRows.clear();
    }

    public synchronized int size() {
        purge();
        return mRows.size();
    }

    public synchronized long get(int position) {
        purge();
        return mRows.get(position);
    }

    private void purge() {
        mRows.removeIf(mTarget::isDeleted);
    }
}
