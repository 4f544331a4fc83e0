// Stand-in for expandablerecyclerview 2.x's com.bignerdranch.expandablerecyclerview.Model
// .ParentListItem (only 3.0.0-RC1, with another API, is served).
package com.bignerdranch.expandablerecyclerview.Model;

import java.util.List;

/**
 * A parent row of an ExpandableRecyclerAdapter and its child rows.
 */
public interface ParentListItem {

    List<?> getChildItemList();

    boolean isInitiallyExpanded();
}
