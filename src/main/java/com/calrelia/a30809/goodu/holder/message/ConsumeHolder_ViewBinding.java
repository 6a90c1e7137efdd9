/*
 * Assigns the holder's time, name, recharge and remaining text views from the item view by id, and
 * unbind nulls them again; no click listeners are attached.
 */
package com.calrelia.a30809.goodu.holder.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrelia.a30809.goodu.R;

public class ConsumeHolder_ViewBinding<T extends ConsumeHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ConsumeHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a non-TextView at that id throws, so binding fails rather than leaving a
    // null field.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.tv_recharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    target.tv_remaining = Utils.findRequiredViewAsType(source, R.id.tv_remaining, "field 'tv_remaining'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_time = null;
    target.tv_Name = null;
    target.tv_recharge = null;
    target.tv_remaining = null;

    this.target = null;
  }
}
