package com.tormelio.kurzbyjaco.modules.webshop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * Vertical list that shows every row of its adapter at once, for use inside a scrolling view.
 */
public class RQViewList extends LinearLayout {

    public RQViewList(Context context) {
        this(context, null);
    }

    public RQViewList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the shown rows with one view per adapter row.
     */
    public void setAdapter(BaseAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }
}
