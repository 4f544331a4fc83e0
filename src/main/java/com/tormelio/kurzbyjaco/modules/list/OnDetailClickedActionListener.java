package com.tormelio.kurzbyjaco.modules.list;

public interface OnDetailClickedActionListener {
    /**
     * Gets the id and subtitle of the item whose detail action was triggered.
     */
    void detailClickedAction(String itemId, String itemSubtitle);
}
