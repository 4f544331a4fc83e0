// Stand-in for Realm (io.realm 0.87, not served): marker of the generated proxy classes.
package io.realm.internal;

import io.realm.RealmObject;

/**
 * Implemented by every generated proxy, the managed subclass of a model class.
 */
public interface RealmObjectProxy {

    /**
     * A detached copy and the smallest depth at which its source was met.
     */
    class CacheData<E extends RealmObject> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
