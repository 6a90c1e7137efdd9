/*
 * Binds DetailFragment's pager and tab views: the constructor finds each view by id in source,
 * checks its type and stores it in the target's field. unbind nulls both fields and the target, so
 * a second call throws IllegalStateException.
 */
package com.calrelia.a30809.goodu.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrelia.a30809.goodu.R;

public class DetailFragment_ViewBinding<T extends DetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.tab_layou = Utils.findRequiredViewAsType(source, R.id.tab_layou, "field 'tab_layou'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewpager = null;
    target.tab_layou = null;

    this.target = null;
  }
}
