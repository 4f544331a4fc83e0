// Stand-in for expandablerecyclerview 2.x's com.bignerdranch.expandablerecyclerview.Adapter
// .ExpandableRecyclerAdapter (only 3.0.0-RC1, with another API, is served): a RecyclerView
// adapter over parents whose children are shown as rows below them while they are expanded.
package com.bignerdranch.expandablerecyclerview.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.Model.ParentWrapper;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are kept in mItemList: a ParentWrapper for each parent, followed by its children (the
 * child objects themselves) while it is expanded. A tap on a parent row calls
 * onParentListItemExpanded or onParentListItemCollapsed with its adapter position.
 */
public abstract class ExpandableRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ParentViewHolder.ParentListItemExpandCollapseListener {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    protected List<Object> mItemList;

    /**
     * The library's adapter also saves and restores each parent's expanded state through
     * onSaveInstanceState and onRestoreInstanceState; this stub has neither, so expansion starts
     * again from isInitiallyExpanded whenever the adapter is rebuilt.
     */
    public ExpandableRecyclerAdapter(List<? extends ParentListItem> parentItemList) {
        mItemList = new ArrayList<>();
        for (ParentListItem item : parentItemList) {
            ParentWrapper wrapper = new ParentWrapper(item);
            mItemList.add(wrapper);
            if (wrapper.isExpanded()) {
                mItemList.addAll(wrapper.getChildItemList());
            }
        }
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childListItem);

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItemList.get(position) instanceof ParentWrapper ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH holder = onCreateParentViewHolder(viewGroup);
            holder.setParentListItemExpandCollapseListener(this);
            return holder;
        }
        return onCreateChildViewHolder(viewGroup);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = mItemList.get(position);
        if (item instanceof ParentWrapper) {
            ParentWrapper wrapper = (ParentWrapper) item;
            PVH parentHolder = (PVH) holder;
            parentHolder.setExpanded(wrapper.isExpanded());
            onBindParentViewHolder(parentHolder, position, wrapper.getParentListItem());
        } else {
            onBindChildViewHolder((CVH) holder, position, item);
        }
    }

    /**
     * Called when the parent row at position is tapped while collapsed: expands it.
     */
    @Override
    public void onParentListItemExpanded(int position) {
        // This stub only expands here; in the library the adapter also reports the change to a
        // listener set with setExpandCollapseListener, which this stub lacks.
        expandWrapper(position);
    }

    /**
     * Called when the parent row at position is tapped while expanded: collapses it.
     */
    @Override
    public void onParentListItemCollapsed(int position) {
        collapseWrapper(position);
    }

    public void expandParent(ParentListItem parentListItem) {
        int position = indexOf(parentListItem);
        if (position >= 0) {
            expandWrapper(position);
        }
    }

    public void collapseAllParents() {
        for (int i = 0; i < mItemList.size(); i++) {
            if (mItemList.get(i) instanceof ParentWrapper) {
                collapseWrapper(i);
            }
        }
    }

    private int indexOf(ParentListItem parentListItem) {
        for (int i = 0; i < mItemList.size(); i++) {
            Object item = mItemList.get(i);
            if (item instanceof ParentWrapper && ((ParentWrapper) item).getParentListItem() == parentListItem) {
                return i;
            }
        }
        return -1;
    }

    private void expandWrapper(int position) {
        ParentWrapper wrapper = (ParentWrapper) mItemList.get(position);
        if (wrapper.isExpanded()) {
            return;
        }
        wrapper.setExpanded(true);
        List<?> children = wrapper.getChildItemList();
        mItemList.addAll(position + 1, children);
        notifyItemChanged(position);
        if (!children.isEmpty()) {
            notifyItemRangeInserted(position + 1, children.size());
        }
    }

    private void collapseWrapper(int position) {
        ParentWrapper wrapper = (ParentWrapper) mItemList.get(position);
        if (!wrapper.isExpanded()) {
            return;
        }
        wrapper.setExpanded(false);
        int count = wrapper.getChildItemList().size();
        mItemList.subList(position + 1, position + 1 + count).clear();
        notifyItemChanged(position);
        if (count > 0) {
            notifyItemRangeRemoved(position + 1, count);
        }
    }
}
