/*
 * Butter Knife binding for the fault row: the constructor finds the text view in the row layout
 * and stores it on the holder, and unbind clears it again.
 */
package com.calrelia.a30809.goodu.holder.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrelia.a30809.goodu.R;

public class DeviceFaultHolder_ViewBinding<T extends DeviceFaultHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DeviceFaultHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mDeviceFault = Utils.findRequiredViewAsType(source, R.id.tv_DeviceFault, "field 'mDeviceFault'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, since the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDeviceFault = null;

    this.target = null;
  }
}
