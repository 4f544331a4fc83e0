// Stand-in for Realm (io.realm 0.87, not served): the column types the generated proxies use.
package io.realm;

/**
 * Type of a table column, as the proxies add and validate them.
 */
public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    DOUBLE,
    OBJECT,
    LIST
}
