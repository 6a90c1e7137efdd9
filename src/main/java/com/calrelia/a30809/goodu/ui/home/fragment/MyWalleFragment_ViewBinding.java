/*
 * Binds MyWalleFragment's balance text, pager, tab layout and recharge row, and sends clicks on
 * the recharge row to the fragment's no-argument onViewClicked. The constructor fails with the
 * quoted field description when an id is absent or the view has the wrong type. unbind nulls the
 * four fields, removes the click listener and clears target, so a second call throws
 * IllegalStateException.
 */
package com.calrelia.a30809.goodu.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrelia.a30809.goodu.R;

public class MyWalleFragment_ViewBinding<T extends MyWalleFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the recharge row itself, so unbind can remove its listener after target.llRecharge has
   * been nulled.
   */
  private View viewLlRecharge;

  @UiThread
  public MyWalleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_Recharge, "field 'llRecharge' and method 'onViewClicked'");
    target.llRecharge = Utils.castView(view, R.id.ll_Recharge, "field 'llRecharge'", LinearLayout.class);
    viewLlRecharge = view;
    // The debouncing listener ignores a repeat click until the main thread has handled the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.Yue = Utils.findRequiredViewAsType(source, R.id.Yue, "field 'Yue'", TextView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.tab_layou = Utils.findRequiredViewAsType(source, R.id.tab_layou, "field 'tab_layou'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llRecharge = null;
    target.Yue = null;
    target.mViewpager = null;
    target.tab_layou = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, so the view
    // no longer keeps it reachable.
    viewLlRecharge.setOnClickListener(null);
    viewLlRecharge = null;

    this.target = null;
  }
}
