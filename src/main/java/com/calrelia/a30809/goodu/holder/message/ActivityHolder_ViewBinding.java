/*
 * Assigns the holder's title, time and content views from the item view by id, and unbind sets
 * them back to null.
 */
package com.calrelia.a30809.goodu.holder.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrelia.a30809.goodu.R;

public class ActivityHolder_ViewBinding<T extends ActivityHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups throw when the id is missing or the type differs, so binding never leaves these
    // fields null.
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tv_Title'", TextView.class);
    target.tv_Time = Utils.findRequiredViewAsType(source, R.id.tv_Time, "field 'tv_Time'", TextView.class);
    target.tv_Content = Utils.findRequiredViewAsType(source, R.id.tv_Content, "field 'tv_Content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise run on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_Title = null;
    target.tv_Time = null;
    target.tv_Content = null;

    this.target = null;
  }
}
