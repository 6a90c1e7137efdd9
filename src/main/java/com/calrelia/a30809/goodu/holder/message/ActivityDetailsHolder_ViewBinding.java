/*
 * Looks up the holder's four text views and its RecyclerView by id in the item view and assigns
 * them into the holder; unbind nulls them again. There are no click listeners here, so unbinding
 * only drops references.
 */
package com.calrelia.a30809.goodu.holder.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrelia.a30809.goodu.R;

public class ActivityDetailsHolder_ViewBinding<T extends ActivityDetailsHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityDetailsHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so a mismatched
    // layout fails at binding.
    target.tv_Act = Utils.findRequiredViewAsType(source, R.id.tv_Act, "field 'tv_Act'", TextView.class);
    target.tv_StartTime = Utils.findRequiredViewAsType(source, R.id.tv_StartTime, "field 'tv_StartTime'", TextView.class);
    target.tv_EndTime = Utils.findRequiredViewAsType(source, R.id.tv_EndTime, "field 'tv_EndTime'", TextView.class);
    target.tv_Contents = Utils.findRequiredViewAsType(source, R.id.tv_Contents, "field 'tv_Contents'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_Act = null;
    target.tv_StartTime = null;
    target.tv_EndTime = null;
    target.tv_Contents = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
