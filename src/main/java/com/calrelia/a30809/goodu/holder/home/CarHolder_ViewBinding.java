/*
 * Wires a CarHolder to its item view: the constructor looks up each annotated view by id, casts it
 * to the field's type and assigns it into the holder, and attaches debounced click listeners to
 * the two image views that call the holder's onViewClicked. unbind reverses this, nulling every
 * field and removing both listeners, and may run only once per binding.
 */
package com.calrelia.a30809.goodu.holder.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrelia.a30809.goodu.R;

public class CarHolder_ViewBinding<T extends CarHolder> implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewUnbind;

  private View viewUpt;

  @UiThread
  public CarHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_Bgcar = Utils.findRequiredViewAsType(source, R.id.ll_Bgcar, "field 'll_Bgcar'", LinearLayout.class);
    target.tv_CarName = Utils.findRequiredViewAsType(source, R.id.tv_CarName, "field 'tv_CarName'", TextView.class);
    target.tv_Car = Utils.findRequiredViewAsType(source, R.id.tv_Car, "field 'tv_Car'", TextView.class);
    target.tv_CarMoney = Utils.findRequiredViewAsType(source, R.id.tv_CarMoney, "field 'tv_CarMoney'", TextView.class);
    target.tv_Carmerchants = Utils.findRequiredViewAsType(source, R.id.tv_Carmerchants, "field 'tv_Carmerchants'", TextView.class);
    target.tv_CarTime = Utils.findRequiredViewAsType(source, R.id.tv_CarTime, "field 'tv_CarTime'", TextView.class);
    target.tv_Limit = Utils.findRequiredViewAsType(source, R.id.tv_Limit, "field 'tv_Limit'", TextView.class);
    // findRequiredView throws if the layout has no view with this id, so a layout without it
    // cannot be bound.
    view = Utils.findRequiredView(source, R.id.iv_Unbind, "field 'iv_Unbind' and method 'onViewClicked'");
    target.iv_Unbind = Utils.castView(view, R.id.iv_Unbind, "field 'iv_Unbind'", ImageView.class);
    viewUnbind = view;
    // Debounced so a rapid repeat tap is dropped; the view passed on is the one tapped, which the
    // holder's listener uses to tell the two buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Upt, "field 'iv_Upt' and method 'onViewClicked'");
    target.iv_Upt = Utils.castView(view, R.id.iv_Upt, "field 'iv_Upt'", ImageView.class);
    viewUpt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_Bgcar = null;
    target.tv_CarName = null;
    target.tv_Car = null;
    target.tv_CarMoney = null;
    target.tv_Carmerchants = null;
    target.tv_CarTime = null;
    target.tv_Limit = null;
    target.iv_Unbind = null;
    target.iv_Upt = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // cleared holder.
    viewUnbind.setOnClickListener(null);
    viewUnbind = null;
    viewUpt.setOnClickListener(null);
    viewUpt = null;

    this.target = null;
  }
}
