// Stand-in for expandablerecyclerview 2.x's com.bignerdranch.expandablerecyclerview.ViewHolder
// .ParentViewHolder (only 3.0.0-RC1, with another API, is served): a tap on the row asks the
// adapter to expand or collapse its parent.
package com.bignerdranch.expandablerecyclerview.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of a parent row. The adapter sets its expanded state on every bind.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Told when the user taps a parent row (the adapter).
     */
    public interface ParentListItemExpandCollapseListener {

        void onParentListItemExpanded(int position);

        void onParentListItemCollapsed(int position);
    }

    private ParentListItemExpandCollapseListener mListener;
    private boolean mExpanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setParentListItemExpandCollapseListener(ParentListItemExpandCollapseListener listener) {
        mListener = listener;
    }

    /**
     * Records the state; subclasses also show it (e.g. turn an arrow).
     */
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        if (mListener == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        if (mExpanded) {
            mListener.onParentListItemCollapsed(position);
        } else {
            mListener.onParentListItemExpanded(position);
        }
    }
}
