/*
 * Connects HomeFragment's fields to views in its layout and routes five clickable views to the
 * fragment's onViewClicked(View). The constructor looks up each id in source and fails with the
 * quoted field description if an id is absent or the view has the wrong type. Each clickable view
 * is also kept in a private field so that unbind can detach its listener. unbind nulls every bound
 * field, removes the five listeners and drops the target, and throws IllegalStateException if it
 * is called again.
 */
package com.calrelia.a30809.goodu.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lf.applibrary.utils.RecyclerViewPager;
import com.example.lf.applibrary.view.SwipeRefreshView;
import com.example.lf.applibrary.view.WaveView1;
import com.calrelia.a30809.goodu.R;
import com.nordelor.common.view.GuidePageView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is what marks the binding as
   * already released.
   */
  protected T target;

  /**
   * Holds the same view as target.head_back, so unbind can still remove its listener after the
   * fragment's field has been nulled; the other four view fields below work the same way.
   */
  private View viewHeadBack;

  private View viewHeadRig;

  private View viewLlScan;

  private View viewIvScans;

  private View viewTvCall;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches the view untyped, castView checks
    // it against the field's type, and the same reference then receives the listener.
    View view;
    target.drinkCount = Utils.findRequiredViewAsType(source, R.id.drink_count, "field 'drinkCount'", TextView.class);
    target.tvConsumption = Utils.findRequiredViewAsType(source, R.id.tv_consumption, "field 'tvConsumption'", TextView.class);
    target.drinkL = Utils.findRequiredViewAsType(source, R.id.drink_l, "field 'drinkL'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_back, "field 'head_back' and method 'onViewClicked'");
    target.head_back = Utils.castView(view, R.id.head_back, "field 'head_back'", ImageView.class);
    viewHeadBack = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has handled
    // the previous one, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so HomeFragment's single onViewClicked has to tell the
        // five sources apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_rig, "field 'head_rig' and method 'onViewClicked'");
    target.head_rig = Utils.castView(view, R.id.head_rig, "field 'head_rig'", ImageView.class);
    viewHeadRig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.guidePageView = Utils.findRequiredViewAsType(source, R.id.guidePageView, "field 'guidePageView'", GuidePageView.class);
    // The field is typed RecyclerViewPager, so the view under rlv_recyclerview must be of that
    // class or binding fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_recyclerview, "field 'mRecyclerView'", RecyclerViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_Scan, "field 'll_Scan' and method 'onViewClicked'");
    target.ll_Scan = Utils.castView(view, R.id.ll_Scan, "field 'll_Scan'", LinearLayout.class);
    viewLlScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNodev = Utils.findRequiredViewAsType(source, R.id.ll_Nodev, "field 'llNodev'", LinearLayout.class);
    target.llDev = Utils.findRequiredViewAsType(source, R.id.ll_Dev, "field 'llDev'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_Scans, "field 'ivScans' and method 'onViewClicked'");
    target.ivScans = Utils.castView(view, R.id.iv_Scans, "field 'ivScans'", ImageView.class);
    viewIvScans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvProgressPoint = Utils.findRequiredViewAsType(source, R.id.tv_Baifenbi, "field 'mTvProgressPoint'", TextView.class);
    target.mWaveView1 = Utils.findRequiredViewAsType(source, R.id.view_WaveView1, "field 'mWaveView1'", WaveView1.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshView'", SwipeRefreshView.class);
    view = Utils.findRequiredView(source, R.id.tv_Call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_Call, "field 'tvCall'", TextView.class);
    viewTvCall = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the fragment keeps no references to a view hierarchy that has been torn
    // down.
    target.drinkCount = null;
    target.tvConsumption = null;
    target.drinkL = null;
    target.head_back = null;
    target.head_rig = null;
    target.mNavigationView = null;
    target.mDrawerLayout = null;
    target.guidePageView = null;
    target.mRecyclerView = null;
    target.ll_Scan = null;
    target.llNodev = null;
    target.llDev = null;
    target.ivScans = null;
    target.mTvProgressPoint = null;
    target.mWaveView1 = null;
    target.swipeRefreshView = null;
    target.tvCall = null;

    // Each anonymous listener holds target, so detaching the listeners releases the fragment from
    // the views.
    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;
    viewHeadRig.setOnClickListener(null);
    viewHeadRig = null;
    viewLlScan.setOnClickListener(null);
    viewLlScan = null;
    viewIvScans.setOnClickListener(null);
    viewIvScans = null;
    viewTvCall.setOnClickListener(null);
    viewTvCall = null;

    // Cleared last, so a repeated unbind fails the null check at the top and throws.
    this.target = null;
  }
}
