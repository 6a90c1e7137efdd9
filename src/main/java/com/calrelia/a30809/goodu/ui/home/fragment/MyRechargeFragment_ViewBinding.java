/*
 * Binds MyRechargeFragment's recyclerView field from source in the constructor. unbind clears that
 * field and the target, and throws IllegalStateException on a second call because target is then
 * null.
 */
package com.calrelia.a30809.goodu.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lf.applibrary.view.RecyclerView;
import com.calrelia.a30809.goodu.R;

public class MyRechargeFragment_ViewBinding<T extends MyRechargeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyRechargeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
