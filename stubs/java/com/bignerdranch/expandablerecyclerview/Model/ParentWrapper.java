// Stand-in for expandablerecyclerview 2.x's com.bignerdranch.expandablerecyclerview.Model
// .ParentWrapper (only 3.0.0-RC1, with another API, is served).
package com.bignerdranch.expandablerecyclerview.Model;

import java.util.List;

/**
 * The row of a parent in ExpandableRecyclerAdapter.mItemList, with its expanded state.
 */
public class ParentWrapper {

    private final ParentListItem mParentListItem;
    private boolean mExpanded;

    public ParentWrapper(ParentListItem parentListItem) {
        mParentListItem = parentListItem;
        mExpanded = parentListItem.isInitiallyExpanded();
    }

    public ParentListItem getParentListItem() {
        return mParentListItem;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    /**
     * The children, or an empty list.
     */
    public List<?> getChildItemList() {
        List<?> children = mParentListItem.getChildItemList();
        return children == null ? java.util.Collections.emptyList() : children;
    }
}
