// Stand-in for expandablerecyclerview 2.x's com.bignerdranch.expandablerecyclerview.ViewHolder
// .ChildViewHolder (only 3.0.0-RC1, with another API, is served).
package com.bignerdranch.expandablerecyclerview.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of a child row.
 */
public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
