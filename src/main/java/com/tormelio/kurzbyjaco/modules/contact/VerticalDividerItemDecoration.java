/*
 * Adds a fixed gap below each RecyclerView item, sized from a dimension resource in pixels. When
 * skipFirst is set, the item at adapter position 0 gets no gap.
 */
package com.tormelio.kurzbyjaco.modules.contact;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int verticalSpaceHeight;
    private boolean skipFirst = false;

    public VerticalDividerItemDecoration(Context context, int dimenId) {
        // getDimension returns pixels as a float, and the cast truncates it, so 12.75 becomes 12.
        verticalSpaceHeight = (int) context.getResources().getDimension(dimenId);
    }

    public void setSkipFirst(boolean skipFirst) {
        this.skipFirst = skipFirst;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With skipFirst false every item gets the gap. Otherwise outRect is left untouched for
        // position 0.
        if (!skipFirst || parent.getChildAdapterPosition(view) != 0 ) {
            outRect.bottom = verticalSpaceHeight;
        }

    }
}
