package com.tormelio.kurzbyjaco.modules.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid of one image folder inside the expandable folder list. Its height is fixed by the adapter
 * through setHeight, so it never scrolls by itself.
 */
public class RQFolderChildGridView extends GridView {

    private int mHeight = -1;

    public RQFolderChildGridView(Context context) {
        super(context);
    }

    public RQFolderChildGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RQFolderChildGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fixes the height of this grid.
     *
     * @param height height in pixels
     */
    public void setHeight(int height) {
        mHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mHeight >= 0)
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
