/*
 * Receives the search row's text each time it changes.
 */
package com.tormelio.kurzbyjaco.modules.list;

public interface OnListSearchQueryChangedListener {
    void onListSearchQueryChanged(String query);
}
