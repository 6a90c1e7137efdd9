/*
 * Lets a view be given the OnRefreshListener that will receive its load callbacks.
 */
package com.nordelor.common.view;

public interface OnRefreshStateListener {
    void setOnRefreshListener(OnRefreshListener listener);
}
