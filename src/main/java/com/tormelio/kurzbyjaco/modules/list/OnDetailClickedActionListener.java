package com.tormelio.kurzbyjaco.modules.list;

public interface OnDetailClickedActionListener {
    /**
     * Gets the action type of the tapped row ("phone", "email", "address") and its value.
     */
    void detailClickedAction(String actionType, String value);
}
