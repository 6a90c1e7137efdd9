/*
 * Callbacks LoadMoreListView makes: onLoadingMore when a load starts, and flushData once it
 * completes.
 */
package com.nordelor.common.view;

public interface OnRefreshListener {
    void onLoadingMore();
    void flushData();
    boolean isCanLoadData(int pageNum);

}
