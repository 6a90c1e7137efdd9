/*
 * Paged list fragment: createObservable supplies one page, loadData subscribes to it, and the
 * items are either appended to the adapter or replace its contents. Pull-to-refresh resets
 * pageIndex to 0 and reloads. Scrolling to the end increments pageIndex and loads the next page,
 * until a page shorter than pageSize arrives. loadData passes no paging values, so paging can only
 * come from createObservable reading pageIndex and pageSize. The isRefreshing and isLoadingMore
 * flags stop requests of the same kind from overlapping, and onEnd clears both.
 */
package com.example.lf.applibrary.base;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.example.lf.applibrary.R;
import com.example.lf.applibrary.bean.BasePageBean;
import com.example.lf.applibrary.engine.SubscriberFactory;
import com.example.lf.applibrary.utils.ObserverUtil;
import com.example.lf.applibrary.utils.RecyclerViewUtil;
import com.example.lf.applibrary.view.RecyclerView;
import com.example.lf.applibrary.view.SwipeRefreshView;
import com.nordelor.common.adapter.recycler.OnDefaultClickListener;
import com.nordelor.common.engine.proxy.SimpleObserver;
import com.nordelor.common.exception.ExceptionCause;
import com.nordelor.common.utils.ToastUtil;

import java.util.List;

import rx.Observable;

/**
 * 带下拉刷新与加载更多的分页列表Fragment
 */
public abstract class BaseListFragment<T, A> extends BaseMessageFragment<T> {

    private RecyclerView xRecyclerView;
    private BaseRecyclerAdapter<A> mRecyclerAdapter;
    private SwipeRefreshView swipeRefreshLayout;
    /**
     * Starts at 0; a refresh resets it to 0 and each load-more adds 1 before the request.
     */
    protected int pageIndex;
    protected int pageSize = 10;
    /**
     * Cleared when a page comes back short, and set again only by a refresh.
     */
    protected boolean hasMoreData = true;
    protected boolean isRefreshing, isLoadingMore;


    protected boolean isRefreshEnabled(){
        return true;
    }

    protected boolean isLoadMoreEnabled(){
        return true;
    }

    protected abstract Observable<BasePageBean<A>> createObservable();

    @Override
    public void initView(View view) {
        super.initView(view);
        // The layout must contain views with ids recyclerView and swipeRefreshLayout.
        xRecyclerView = view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        RecyclerViewUtil.addParam(context(),xRecyclerView);
        mRecyclerAdapter = createAdapter();

        xRecyclerView.setAdapter(mRecyclerAdapter);
        xRecyclerView.setLoadingMoreEnabled(isLoadMoreEnabled());
        xRecyclerView.setLoadingListener(new RecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A load-more that is already running makes further end-of-list events do nothing.
                // With no more data, the user gets a toast and pageIndex stays the same.
                if (!isLoadingMore) {
                    if (!hasMoreData) {
                        ToastUtil.showShort("没有多余数据了");
                    } else {
                        pageIndex++;
                        isLoadingMore = true;
                        loadData(false);
                    }
                }
            }
        });

        mRecyclerAdapter.setClickListener(new OnDefaultClickListener<A>() {
            @Override
            public void onClick(View v, View itemView, A item, int position) {
                // Passes the adapter's item at position rather than the item argument.
                onItemClick(itemView, mRecyclerAdapter.getItem(position),position);
            }
        });

        // When refresh is disabled no listener is set, so pulling down never calls loadData.
        if (isRefreshEnabled()) {
            // true显示刷新动画
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setScrollUpChild(xRecyclerView);
            swipeRefreshLayout.setColorSchemeColors(Color.WHITE);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    if (!isRefreshing) {
                        // A refresh restarts paging: first page, more data assumed.
                        pageIndex = 0;
                        hasMoreData = true;
                        isRefreshing = true;
                        loadData(false);
                    }
                }
            });
        }
    }



    protected abstract void onItemClick(View itemView, A item,int position);

    protected abstract BaseRecyclerAdapter<A> createAdapter();

    /**
     * append true adds items even during a refresh; false replaces them unless a load-more is
     * running.
     */
    protected void loadData(final boolean append) {

        ObserverUtil.transform(createObservable(), self())
                .subscribe(SubscriberFactory.newInstance(
                        new SimpleObserver<BasePageBean<A>>(dialogHelper()) {
                            @Override
                            public void onNext1(BasePageBean<A> bean) {
                                List<A> data = bean.getData();
                                // A page with fewer than pageSize items ends paging. With pageSize
                                // 10, a page of 10 keeps hasMoreData true and a page of 9 sets it
                                // false.
                                if (bean.getData().size() < pageSize) {
                                    hasMoreData = false;
                                }
                                // A load-more or an append adds to the existing items. A refresh
                                // replaces the adapter contents with this page.
                                if (isLoadingMore || append) {
                                    mRecyclerAdapter.addAll(data);
                                } else {
                                    mRecyclerAdapter.clearAdd(data);
                                }
                            }

                            @Override
                            protected void onRequestError(ExceptionCause e) {
                                super.onRequestError(e);
                            }

                            @Override
                            public void onEmpty(BasePageBean<A> created) {
                                super.onEmpty(created);
                            }

                            @Override
                            public void onEnd(BasePageBean<A> result) {
                                super.onEnd(result);
                                // Stops the matching indicator for whichever kind of load was
                                // running, then clears both flags so the next refresh or load-more
                                // can start.
                                if (isLoadingMore) {
                                    xRecyclerView.loadMoreComplete();
                                }
                                if (isRefreshing) {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                                isLoadingMore = isRefreshing = false;
                            }
                        }));
    }


}
