/*
 * Callbacks for an adapter row being dragged to a new position or swiped away.
 */
package com.tormelio.kurzbyjaco.modules.settings;

public interface ItemTouchHelperAdapter {

    void onItemMove(int fromPosition, int toPosition);
    void onItemDismiss(int position);
}
