// Stand-in for Realm (io.realm 0.87, not served): sort order of RealmQuery.findAllSorted.
package io.realm;

/**
 * Order of a sorted query result.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
