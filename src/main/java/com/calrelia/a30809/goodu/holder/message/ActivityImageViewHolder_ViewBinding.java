/*
 * Finds the single image view by id in the item view and assigns it to the holder; unbind nulls it
 * and clears target, so it can run only once.
 */
package com.calrelia.a30809.goodu.holder.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrelia.a30809.goodu.R;

public class ActivityImageViewHolder_ViewBinding<T extends ActivityImageViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityImageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no ImageView with this id.
    target.iv_Details = Utils.findRequiredViewAsType(source, R.id.iv_Details, "field 'iv_Details'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_Details = null;

    this.target = null;
  }
}
