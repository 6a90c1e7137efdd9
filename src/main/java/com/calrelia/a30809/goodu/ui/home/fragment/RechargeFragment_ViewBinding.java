/*
 * Connects RechargeFragment's annotated fields to views found in the source layout and routes
 * recharge-button clicks to onViewClicked. The constructor fills the fields and attaches the
 * listener. unbind reverses this: it nulls each field, removes the listener and clears target, so
 * a second unbind throws.
 */
package com.calrelia.a30809.goodu.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrelia.a30809.goodu.R;

public class RechargeFragment_ViewBinding<T extends RechargeFragment> implements Unbinder {
  protected T target;

  private View viewTvRecharge;

  @UiThread
  public RechargeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The required lookups throw an exception naming the field when a view id is missing from the
    // layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    // Kept only so unbind can detach the click listener.
    viewTvRecharge = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rbZhifubao = Utils.findRequiredViewAsType(source, R.id.rb_zhifubao, "field 'rbZhifubao'", RadioButton.class);
    target.rbWeixin = Utils.findRequiredViewAsType(source, R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);
    target.rg_zhifu = Utils.findRequiredViewAsType(source, R.id.rg_zhifu, "field 'rg_zhifu'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.tvRecharge = null;
    target.rbZhifubao = null;
    target.rbWeixin = null;
    target.rg_zhifu = null;

    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;

    this.target = null;
  }
}
