/*
 * Reserves space beside each child in getItemOffsets and paints the divider drawable into that
 * space in onDraw. mRight and mBottom choose the sides, and DividerGridItemDecoration sets both.
 * Both sides take their size from the drawable's intrinsic height.
 */
package com.brimerel.memory.UI.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider between the items of a RecyclerView: right of each item in a
 * horizontal list, below each item in a vertical one.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;
    private final boolean mRight;
    private final boolean mBottom;

    public DividerItemDecoration(Context context, int orientation) {
        // Exactly one flag is true for either LinearLayoutManager orientation; any other value
        // sets neither, so no space is reserved and nothing is drawn.
        this(context, orientation == LinearLayoutManager.HORIZONTAL, orientation == LinearLayoutManager.VERTICAL);
    }

    DividerItemDecoration(Context context, boolean right, boolean bottom) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        // The TypedArray is recycled only after the drawable has been read from it.
        a.recycle();
        mRight = right;
        mBottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The intrinsic height also serves as the width of the right divider. For example, a 2px
        // drawable gives an outRect of (0, 0, 2, 2) in a grid.
        int size = mDivider.getIntrinsicHeight();
        outRect.set(0, 0, mRight ? size : 0, mBottom ? size : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int size = mDivider.getIntrinsicHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mRight) {
                mDivider.setBounds(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom());
                mDivider.draw(c);
            }
            if (mBottom) {
                // With both sides on, the bottom divider runs on by size so it fills the corner
                // under the right divider. For example, a child with left 0, right 100 and size 2
                // is drawn from x 0 to x 102.
                mDivider.setBounds(child.getLeft(), child.getBottom(), child.getRight() + (mRight ? size : 0),
                        child.getBottom() + size);
                mDivider.draw(c);
            }
        }
    }
}
