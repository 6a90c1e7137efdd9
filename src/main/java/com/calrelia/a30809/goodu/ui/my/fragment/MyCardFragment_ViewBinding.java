/*
 * Binds MyCardFragment's empty-state text, card list and refresh view: the constructor looks up
 * each id in source, checks the view's type and assigns the matching field, so all three views
 * must exist in the layout. unbind nulls those fields and the target.
 */
package com.calrelia.a30809.goodu.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lf.applibrary.view.SwipeRefreshView;
import com.calrelia.a30809.goodu.R;

public class MyCardFragment_ViewBinding<T extends MyCardFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyCardFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'ivImage'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.carSwipeRefreshView, "field 'swipeRefreshView'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.mRecyclerView = null;
    target.swipeRefreshView = null;

    this.target = null;
  }
}
