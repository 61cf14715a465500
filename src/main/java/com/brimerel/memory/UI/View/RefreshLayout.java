package com.brimerel.memory.UI.View;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

/**
 * A SwipeRefreshLayout that also loads more: a pull up that ends on the last row of the list or
 * grid inside it calls OnLoadListener.onLoad() once, unless a load is still running. It watches
 * the touches itself, because its owners replace the list's OnScrollListener.
 */
public class RefreshLayout extends SwipeRefreshLayout {
    private final int mTouchSlop;
    private OnLoadListener mOnLoadListener;
    private boolean isLoading;
    private float mDownY;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        mOnLoadListener = onLoadListener;
    }

    /**
     * Shows the spinner while loading and ends it with false.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
        setRefreshing(loading);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && mDownY - event.getY() > mTouchSlop
                && !isLoading && mOnLoadListener != null && isAtLastRow()) {
            setLoading(true);
            mOnLoadListener.onLoad();
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean isAtLastRow() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AbsListView) {
                AbsListView list = (AbsListView) getChildAt(i);
                return list.getAdapter() != null
                        && list.getLastVisiblePosition() == list.getAdapter().getCount() - 1;
            }
        }
        return false;
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
