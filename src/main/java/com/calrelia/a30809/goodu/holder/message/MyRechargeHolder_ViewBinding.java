/*
 * Butter Knife binding for the wallet payment row: the constructor finds all five text views by id
 * in the row layout and assigns them to the holder's fields, and unbind nulls them again.
 */
package com.calrelia.a30809.goodu.holder.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrelia.a30809.goodu.R;

public class MyRechargeHolder_ViewBinding<T extends MyRechargeHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyRechargeHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookup order does not matter; each view is required, so a missing id or wrong view type
    // throws here.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.tv_recharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    target.tv_remaining = Utils.findRequiredViewAsType(source, R.id.tv_remaining, "field 'tv_remaining'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_time = null;
    target.tv_Name = null;
    target.tv_recharge = null;
    target.tv_remaining = null;
    target.tv_type = null;

    // Clearing the target last makes any further unbind call hit the check above.
    this.target = null;
  }
}
