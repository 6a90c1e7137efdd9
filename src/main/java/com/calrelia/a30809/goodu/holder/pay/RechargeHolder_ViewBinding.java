/*
 * Butter Knife binding for the recharge row: finds the single text view by id and releases it on
 * unbind.
 */
package com.calrelia.a30809.goodu.holder.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrelia.a30809.goodu.R;

public class RechargeHolder_ViewBinding<T extends RechargeHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a TextView.
    target.tv_recharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind per binding is allowed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_recharge = null;

    this.target = null;
  }
}
