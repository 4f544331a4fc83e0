package com.tormelio.kurzbyjaco.modules.webshop;

/**
 * Notified when the search query changes.
 */
public interface OnSearchQueryChangedListener {
    /**
     * Receives the query text as it stands. Each implementation decides how to handle an empty
     * query.
     */
    void onSearchQueryChanged(String query);
}
