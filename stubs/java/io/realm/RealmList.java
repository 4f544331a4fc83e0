// Stand-in for Realm (io.realm 0.87, not served): a list field of a model class.
package io.realm;

import io.realm.internal.LinkView;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Standalone, a plain list of objects. Managed (built by a proxy), a view of the links of one
 * row: reads and writes go to the store, and an added standalone object is copied into the Realm.
 */
public class RealmList<E extends RealmObject> extends AbstractList<E> {

    private final Class<E> mClass;
    private final LinkView mView;
    private final Realm mRealm;
    private final List<E> mStandalone;

    public RealmList() {
        mClass = null;
        mView = null;
        mRealm = null;
        mStandalone = new ArrayList<>();
    }

    RealmList(Class<E> clazz, LinkView view, Realm realm) {
        mClass = clazz;
        mView = view;
        mRealm = realm;
        mStandalone = null;
    }

    @Override
    public E get(int location) {
        if (mView == null) {
            return mStandalone.get(location);
        }
        mRealm.checkIfValid();
        return mRealm.get(mClass, mView.get(location));
    }

    @Override
    public int size() {
        if (mView == null) {
            return mStandalone.size();
        }
        mRealm.checkIfValid();
        return mView.size();
    }

    @Override
    public void add(int location, E object) {
        if (mView == null) {
            mStandalone.add(location, object);
        } else {
            mView.insert(location, managed(object).row.getIndex());
        }
        modCount++;
    }

    @Override
    public E set(int location, E object) {
        if (mView == null) {
            return mStandalone.set(location, object);
        }
        E old = get(location);
        mView.set(location, managed(object).row.getIndex());
        return old;
    }

    @Override
    public E remove(int location) {
        if (mView == null) {
            modCount++;
            return mStandalone.remove(location);
        }
        E old = get(location);
        mView.remove(location);
        modCount++;
        return old;
    }

    @Override
    public void clear() {
        if (mView == null) {
            mStandalone.clear();
        } else {
            mRealm.checkIfValid();
            mView.clear();
        }
        modCount++;
    }

    private E managed(E object) {
        mRealm.checkIfValid();
        return object.realm == mRealm ? object : mRealm.copyToRealm(object);
    }
}
