/*
 * Extends ListView with a footer that loads more rows when scrolling stops on the last row. The
 * footer is hidden by a negative bottom padding equal to its measured height and is shown by
 * setting that padding to 0. With loading enabled, reaching the end shows a progress footer and
 * calls onLoadingMore; the caller then calls setDataComplete, which keeps the footer up at least
 * TIME ms, calls flushData and hides it. With loading disabled, the footer shows a no-data message
 * and is animated away. isLoadingMore blocks touches and repeat loads during either phase.
 */
package com.nordelor.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nordelor.common.R;
import com.nordelor.common.engine.SimpleSubscriber;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoadMoreListView extends ListView implements OnRefreshStateListener {


    private ProgressBar pb;
    private TextView tv_more;
    private OnRefreshListener listener;
    private View footView;
    private View contentWrap;
    /**
     * Chooses between the load branch and the no-data branch in the scroll listener and in
     * setFootState.
     */
    private boolean isCanLoadData = true;
    private View noData;
    /**
     * Natural footer height, taken once in init and used for hiding the footer.
     */
    private int measuredFootViewHeight;
    private ValueAnimator valueAnimator;
    /**
     * True from the moment a load or a no-data bounce starts until complete() runs or the
     * animation ends; while it is set, touches are refused and no new load starts.
     */
    private boolean isLoadingMore;
    /**
     * Set only when onLoadingMore is called, and setDataComplete measures elapsed time from it.
     */
    private long startLoadTime;
    /**
     * Minimum time in ms that the loading footer stays visible; complete() also uses it as an
     * extra hiding offset.
     */
    private static final int TIME = 1000;

    public LoadMoreListView(Context context) {
        super(context);
        init();
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setCanLoadData(boolean canLoadData) {
        isCanLoadData = canLoadData;
    }


    private void init() {
        footView = View.inflate(getContext(), R.layout.layout_foot, null);
        this.addFooterView(footView);
        // measure(0, 0) passes unspecified specs, so the footer reports its natural height before
        // it is laid out.
        footView.measure(0, 0);
        measuredFootViewHeight = footView.getMeasuredHeight();
        // The footer stays hidden until the list is scrolled to the end.
        footView.setPadding(0, 0, 0, -measuredFootViewHeight);
        findView();
        setOnScrollListener(new SimpleOnScrollListener());
    }

    private void findView() {
        tv_more = footView.findViewById(R.id.tv_more);
        pb = footView.findViewById(R.id.pb);
        contentWrap = footView.findViewById(R.id.fool_ll);
        noData = footView.findViewById(R.id.noData);
    }


    public void setTextShow(String textShow) {
        tv_more.setText(textShow);
    }

    public void setIndeterminateDrawable(Drawable drawable){
        pb.setIndeterminateDrawable(drawable);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void setOnItemClickListener(@Nullable final OnItemClickListener onItemClickListener) {
        // A null listener clears the click listener instead of being wrapped.
        super.setOnItemClickListener(onItemClickListener == null ? null : new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // While loading, a click at position getAdapter().getCount() is dropped; otherwise
                // every click reaches the caller's listener.
                if (isLoadingMore && position == getAdapter().getCount()) {

                } else {
                    onItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
    }

    @Override
    public void setOnItemLongClickListener(final AdapterView.OnItemLongClickListener onItemLongClickListener) {
        super.setOnItemLongClickListener(onItemLongClickListener == null ? null : new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (isLoadingMore && position == getAdapter().getCount()) {
                    // Returning false leaves the long click unconsumed.
                    return false;
                } else {
                    return onItemLongClickListener.onItemLongClick(parent, view, position, id);
                }
            }
        });
    }

    class SimpleOnScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // With no OnRefreshListener set, scrolling never shows the footer.
            if (listener != null) {
                switch (scrollState) {

                    //OnScrollListener.SCROLL_STATE_IDLE是当屏幕停止滚动时为0；

                    //OnScrollListener.SCROLL_STATE_TOUCH_SCROLL是当用户手指触摸屏幕滑动时为1
                    //OnScrollListener.SCROLL_STATE_FLING.是由于用户的操作，屏幕产生惯性滑动时为2
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 当滚到最后一行
                        if (getCount() - 1 == getLastVisiblePosition()) {
                            // getCount() counts the footer row too, so this runs only when the
                            // footer row is the last visible one; a running load or bounce is not
                            // restarted.
                            if (!isLoadingMore) {
                                if (isCanLoadData) {
                                    isLoadingMore = true;
                                    footView.setPadding(0, 0, 0, 0);
                                    setFootState();
                                    setSelection(Integer.MAX_VALUE);
                                    // 加载数据
                                    if (listener != null) {
                                        // Start time for the minimum display period checked in
                                        // setDataComplete.
                                        startLoadTime = System.currentTimeMillis();
                                        listener.onLoadingMore();
                                    }
                                } else {
                                    isLoadingMore = true;
                                    footView.setPadding(0, 0, 0, 0);
                                    setSelection(Integer.MAX_VALUE);
                                    setFootState();

                                    if (valueAnimator == null) {
                                        // Built once and reused, the animator runs the bottom
                                        // padding from 0 to 20 px past the hidden position, so the
                                        // no-data footer is shown and then pulled out of view.
                                        valueAnimator = ValueAnimator.ofInt(0, -measuredFootViewHeight - 20);
                                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                            @Override
                                            public void onAnimationUpdate(ValueAnimator animation) {
                                                Integer value = (Integer) animation.getAnimatedValue();
                                                footView.setPadding(0, 0, 0, value);
                                            }
                                        });
                                        // One repeat plays the run twice, so the bounce lasts
                                        // about 2000 ms, and the second run starts again from 0.
                                        valueAnimator.setRepeatCount(1);
                                        valueAnimator.setDuration(1000);
                                        valueAnimator.setInterpolator(new AccelerateInterpolator());
                                        valueAnimator.addListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                // In this branch only the animation's end re-enables
                                                // touches and loading, and complete() is not
                                                // involved.
                                                isLoadingMore = false;
                                            }
                                        });
                                    }
                                    valueAnimator.start();
                                }
                            }

                        }

                        break;

                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:

                        break;

                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:

                        break;
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    }

    private void setFootState() {
        // Visibility is changed only when it differs, and INVISIBLE keeps each part's space in the
        // footer layout.
        if (isCanLoadData) {
            if (contentWrap.getVisibility() != VISIBLE)
                contentWrap.setVisibility(VISIBLE);

            if (noData.getVisibility() == VISIBLE)
                noData.setVisibility(INVISIBLE);

        } else {
            if (contentWrap.getVisibility() == VISIBLE)
                contentWrap.setVisibility(INVISIBLE);
            if (noData.getVisibility() != VISIBLE)
                noData.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While loading, the list does not handle touch events, so it cannot be scrolled until
        // loading ends.
        return isLoadingMore ? false : super.onTouchEvent(ev);
    }

    public void setDataComplete() {
        final long elapsed = System.currentTimeMillis() - startLoadTime;
        // Example: a load that ends 300 ms after it started waits the remaining 700 ms on an io
        // thread, then complete() runs on the main thread; slower loads complete at once.
        if (elapsed <= TIME) {
            Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    try {
                        TimeUnit.MILLISECONDS.sleep(TIME- elapsed);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>(){
                @Override
                public void onCompleted() {
                    complete();
                }
            });
        } else {
            complete();
        }
    }

    private void complete() {
         if (listener != null){
            // The listener's flushData runs first, while touches are still refused.
            listener.flushData();
        }
        // Padding beyond the measured height keeps the footer fully out of view.
        footView.setPadding(0, 0, 0, -measuredFootViewHeight-TIME);
        isLoadingMore = false;
    }

}
