package com.tormelio.kurzbyjaco.modules.list;

/**
 * Reports a tap on a row of the list overview.
 */
public interface RQOnListitemClickListener {
    void elementClicked(ListItem element);
}
