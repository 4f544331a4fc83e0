/*
 * Spaces grid tiles so the outer edges match the gaps: every tile gets left and top spacing, tiles
 * in the last column also get right spacing, and tiles in the last row get bottom spacing.
 */
package com.tormelio.kurzbyjaco.navigation.grid;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridMenuItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int columnCount;
    private int rowCount;

    public GridMenuItemDecoration(int space, int columnCount, int itemCount){
        this.space = space;
        this.columnCount = columnCount;
        // Rounded up so a partly filled last row counts: 5 items in 2 columns give 3 rows. It is
        // computed once, so it follows the item count passed here.
        this.rowCount = (int) Math.ceil((double) itemCount/columnCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view) + 1;


        outRect.left = space;
        outRect.top = space;


        // Positions are 1-based, so with 2 columns the adapter indexes 1, 3 and 5 give positions
        // 2, 4 and 6 and get right spacing.
        if(position % columnCount == 0){
            outRect.right = space;
        }

        // With 5 items and 2 columns this is 6, so positions 5 and 6 get bottom spacing, which
        // here is only the fifth item.
        int lastMatrixPosition = rowCount*columnCount;

        // items of the last row also get bottom spacing
        if(position >=  lastMatrixPosition - (columnCount-1) &&
                position <= lastMatrixPosition){
            outRect.bottom = space;
        }

    }
}
