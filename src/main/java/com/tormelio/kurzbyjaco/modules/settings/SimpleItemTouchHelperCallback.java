/*
 * Links an ItemTouchHelper on the notification list to an ItemTouchHelperAdapter, turning a
 * finished swipe into a call with the row's adapter position.
 */
package com.tormelio.kurzbyjaco.modules.settings;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * ItemTouchHelper callback for the notification history: a row swiped to either side is handed to
 * the adapter's onItemDismiss. Dragging is off.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags 0 and swipe flags START|END allow only sideways swipes; START and END follow
        // layout direction, so right-to-left layouts behave the same.
        return makeMovementFlags(0, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can be NO_POSITION (-1) while a row is being removed or before
        // pending changes are laid out; the adapter receives that value unchanged.
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
