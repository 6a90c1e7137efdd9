/*
 * Binds TestFragment's annotated view fields from an inflated layout and wires both radio buttons
 * and the recharge button to onViewClicked. The constructor looks up each view by id and fails
 * with the quoted field name if a required view is missing or has the wrong type. It keeps the
 * clickable views so unbind can detach their listeners later. unbind nulls the fragment's fields
 * and listeners and can run only once.
 */
package com.calrelia.a30809.goodu.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrelia.a30809.goodu.R;

public class TestFragment_ViewBinding<T extends TestFragment> implements Unbinder {
  protected T target;

  private View rbZhifubaoView;

  private View rbWeixinView;

  private View btRechargeView;

  @UiThread
  public TestFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rb_zhifubao, "field 'rbZhifubao' and method 'onViewClicked'");
    target.rbZhifubao = Utils.castView(view, R.id.rb_zhifubao, "field 'rbZhifubao'", RadioButton.class);
    rbZhifubaoView = view;
    // The debounced listener passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_weixin, "field 'rbWeixin' and method 'onViewClicked'");
    target.rbWeixin = Utils.castView(view, R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);
    rbWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The radio group gets no click binding; the fragment sets its checked-change listener itself
    // in getPay.
    target.rgZhifu = Utils.findRequiredViewAsType(source, R.id.rg_zhifu, "field 'rgZhifu'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.bt_recharge, "field 'btRecharge' and method 'onViewClicked'");
    target.btRecharge = Utils.castView(view, R.id.bt_recharge, "field 'btRecharge'", Button.class);
    btRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.rbZhifubao = null;
    target.rbWeixin = null;
    target.rgZhifu = null;
    target.btRecharge = null;

    // Listeners are removed before the saved views are dropped, so those views stop referring to
    // the fragment.
    rbZhifubaoView.setOnClickListener(null);
    rbZhifubaoView = null;
    rbWeixinView.setOnClickListener(null);
    rbWeixinView = null;
    btRechargeView.setOnClickListener(null);
    btRechargeView = null;

    this.target = null;
  }
}
