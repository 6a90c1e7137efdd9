/*
 * Connects GuideActivity1's @BindView fields to the inflated layout for ButterKnife. The
 * constructor looks up the pager, the start button and the page indicator by id in the source view
 * and casts each to its field type; a required lookup fails if an id is missing. unbind sets those
 * fields and the target to null. It may run only once, because a second call finds the target
 * already null and throws IllegalStateException.
 */
package com.calrelia.a30809.goodu.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrelia.a30809.goodu.R;
import com.nordelor.common.view.GuidePageView;

public class GuideActivity1_ViewBinding<T extends GuideActivity1> implements Unbinder {
  protected T target;

  @UiThread
  public GuideActivity1_ViewBinding(T target, View source) {
    this.target = target;

    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", TextView.class);
    target.guidePageView = Utils.findRequiredViewAsType(source, R.id.guidePageView, "field 'guidePageView'", GuidePageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpGuide = null;
    target.btnStart = null;
    target.guidePageView = null;

    this.target = null;
  }
}
