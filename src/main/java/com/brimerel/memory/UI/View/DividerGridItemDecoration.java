package com.brimerel.memory.UI.View;

import android.content.Context;

/**
 * Grid lines for a RecyclerView grid: a divider right of and below each cell.
 */
public class DividerGridItemDecoration extends DividerItemDecoration {
    public DividerGridItemDecoration(Context context) {
        super(context, true, true);
    }
}
