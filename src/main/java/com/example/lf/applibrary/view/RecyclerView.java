/*
 * A RecyclerView with load-more. When scrolling stops and the list cannot scroll further down, it
 * sets isLoadingMore and calls the listener. loadMoreComplete clears that flag so the next stop at
 * the bottom can fire again, and setLoadingMoreEnabled(false) turns the trigger off.
 */
package com.example.lf.applibrary.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * 滑到底部停下时回调{@link OnLoadMoreListener#onLoadMore()},直到{@link #loadMoreComplete()}前不再回调
 */
public class RecyclerView extends android.support.v7.widget.RecyclerView {
    private boolean loadingMoreEnabled = true;
    /**
     * Callers must call loadMoreComplete after every load, failed or not, or the callback never
     * fires again.
     */
    private boolean isLoadingMore;
    private OnLoadMoreListener loadingListener;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && loadingMoreEnabled && !isLoadingMore
                && loadingListener != null && !canScrollVertically(1)) {
            isLoadingMore = true;
            // The flag is set before the call, so a listener that finishes at once and calls
            // loadMoreComplete leaves it cleared.
            loadingListener.onLoadMore();
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setLoadingListener(OnLoadMoreListener listener) {
        loadingListener = listener;
    }

    public void loadMoreComplete() {
        isLoadingMore = false;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
