/*
 * A RecyclerView that reports page changes. When scrolling settles and the layout manager is
 * linear, it compares the first fully visible item with the last one reported. If they differ, it
 * stores the new position and calls onPageSelected on each registered listener.
 */
package com.example.lf.applibrary.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 按页滑动的RecyclerView: 滑动停下后, 完整显示的那一项换了就通知监听者
 */
public class RecyclerViewPager extends RecyclerView {
    private final List<OnViewPagerListener> listeners = new ArrayList<>();
    /**
     * Starts at 0, so settling on the first item at startup reports nothing.
     */
    private int currentPosition;

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnViewPagerListener(OnViewPagerListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && getLayoutManager() instanceof LinearLayoutManager) {
            int position = ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            // NO_POSITION comes back when no item is fully visible, such as items larger than the
            // view; nothing is reported then.
            if (position != NO_POSITION && position != currentPosition) {
                currentPosition = position;
                // Listeners run in the order they were added, and none can be removed, so one
                // added twice is called twice.
                for (OnViewPagerListener listener : listeners) {
                    listener.onPageSelected(position);
                }
            }
        }
    }

    public interface OnViewPagerListener {
        void onPageSelected(int position);
    }
}
