// Stand-in for Realm (io.realm 0.87, not served): an in-memory object store per configuration.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A Realm keeps model objects in the tables of one store, built from the generated
 * DefaultRealmModuleMediator. Stores live in memory, one per configuration path, until
 * deleteRealm. All getInstance calls for a path, from any thread, share one open instance that
 * counts its users; close ends it when the last user closes.
 */
public final class Realm implements Closeable {

    private static final Map<String, ImplicitTransaction> STORES = new HashMap<>();
    private static final Map<String, Realm> OPEN = new HashMap<>();

    private final RealmConfiguration mConfiguration;
    private final ImplicitTransaction mStore;
    private final RealmProxyMediator mMediator;
    private final Map<Class<? extends RealmObject>, ColumnInfo> mColumnInfos = new HashMap<>();
    private int mUsers;
    private volatile boolean mClosed;

    private Realm(RealmConfiguration configuration, ImplicitTransaction store) {
        mConfiguration = configuration;
        mStore = store;
        mMediator = loadMediator();
        for (Class<? extends RealmObject> clazz : mMediator.getModelClasses()) {
            mMediator.createTable(clazz, store);
        }
        // Validation follows once every table exists, since it checks the link targets.
        for (Class<? extends RealmObject> clazz : mMediator.getModelClasses()) {
            mColumnInfos.put(clazz, mMediator.validateTable(clazz, store));
        }
    }

    private static RealmProxyMediator loadMediator() {
        try {
            return (RealmProxyMediator) Class.forName("io.realm.DefaultRealmModuleMediator")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("DefaultRealmModuleMediator is missing", e);
        }
    }

    /**
     * @return the open Realm of this configuration, opening its store first if needed.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (Realm.class) {
            String path = configuration.getPath();
            Realm realm = OPEN.get(path);
            if (realm == null) {
                ImplicitTransaction store = STORES.get(path);
                if (store == null) {
                    store = new ImplicitTransaction(path);
                    STORES.put(path, store);
                }
                realm = new Realm(configuration, store);
                OPEN.put(path, realm);
            }
            realm.mUsers++;
            return realm;
        }
    }

    /**
     * Drops the store of a configuration whose Realm is closed.
     *
     * @return false when there was no store.
     */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        synchronized (Realm.class) {
            if (OPEN.containsKey(configuration.getPath())) {
                throw new IllegalStateException("Cannot delete " + configuration.getPath() + " while it is open.");
            }
            return STORES.remove(configuration.getPath()) != null;
        }
    }

    @Override
    public void close() {
        synchronized (Realm.class) {
            if (mClosed) {
                return;
            }
            if (--mUsers == 0) {
                mClosed = true;
                OPEN.remove(mConfiguration.getPath());
            }
        }
    }

    boolean isClosed() {
        return mClosed;
    }

    void checkIfValid() {
        if (mClosed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    String getPath() {
        return mConfiguration.getPath();
    }

    /**
     * @return true when the store holds no objects.
     */
    public boolean isEmpty() {
        checkIfValid();
        return mStore.isEmpty();
    }

    public void refresh() {
        checkIfValid();
    }

    public void beginTransaction() {
        checkIfValid();
    }

    public void commitTransaction() {
        checkIfValid();
    }

    /**
     * Runs the transaction now; the callback hears of the result later on this thread's looper.
     */
    public void executeTransaction(Transaction transaction, final Transaction.Callback callback) {
        Exception error = null;
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException e) {
            error = e;
        }
        commitTransaction();
        final Exception result = error;
        Runnable report = new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    callback.onSuccess();
                } else {
                    callback.onError(result);
                }
            }
        };
        if (Looper.myLooper() != null) {
            new Handler(Looper.myLooper()).post(report);
        } else {
            report.run();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmObject> RealmResults<E> allObjects(Class<E> clazz) {
        return where(clazz).findAll();
    }

    /**
     * Copies a standalone object graph into this Realm; an object of this Realm comes back as is.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkIfValid();
        return mMediator.copyOrUpdate(this, object, false, new HashMap<RealmObject, RealmObjectProxy>());
    }

    /**
     * Like copyToRealm, but objects whose primary key is already stored update that row.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        return mMediator.copyOrUpdate(this, object, true, new HashMap<RealmObject, RealmObjectProxy>());
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add(copyToRealmOrUpdate(object));
        }
        return managed;
    }

    <E extends RealmObject> E createObject(Class<E> clazz) {
        checkIfValid();
        return get(clazz, getTable(clazz).addEmptyRow());
    }

    /**
     * @return the managed object of a row of clazz's table.
     */
    <E extends RealmObject> E get(Class<E> clazz, long rowIndex) {
        E object = mMediator.newInstance(clazz, getColumnInfo(clazz));
        object.realm = this;
        object.row = getTable(clazz).getRow(rowIndex);
        return object;
    }

    Table getTable(Class<? extends RealmObject> clazz) {
        return mStore.getTable(mMediator.getTableName(clazz));
    }

    ColumnInfo getColumnInfo(Class<? extends RealmObject> clazz) {
        ColumnInfo columnInfo = mColumnInfos.get(clazz);
        if (columnInfo == null) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
        }
        return columnInfo;
    }

    /**
     * Work done between beginTransaction and commitTransaction.
     */
    public interface Transaction {

        void execute(Realm realm);

        /**
         * Hears how an executeTransaction ended.
         */
        class Callback {

            public void onSuccess() {
            }

            public void onError(Exception e) {
            }
        }
    }
}
