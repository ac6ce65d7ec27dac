package com.selritor.utils.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager for picture grids nested in scrolling screens: with wrap_content the
 * RecyclerView is measured to the full height of all its rows, so every cell is shown
 * (GridLayoutManager auto-measures, laying out all rows when the height is unbounded).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * All the sizing comes from GridLayoutManager. These constructors only pass their arguments
     * on.
     */
    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
