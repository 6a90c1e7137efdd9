/*
 * Connects a ListdevHolder to its item view: the constructor finds each annotated view by id,
 * casts and assigns it into the holder, and hooks debounced click listeners on the settings icon
 * and the state layout to the holder's onViewClicked. unbind clears the holder's fields and both
 * listeners and can be called only once.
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

public class ListdevHolder_ViewBinding<T extends ListdevHolder> implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws IllegalStateException.
   */
  protected T target;

  /**
   * Held so unbind can detach the settings icon's listener.
   */
  private View viewSetting;

  private View viewState;

  @UiThread
  public ListdevHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.tv_States = Utils.findRequiredViewAsType(source, R.id.tv_States, "field 'tv_States'", TextView.class);
    target.tv_DevId = Utils.findRequiredViewAsType(source, R.id.tv_DevId, "field 'tv_DevId'", TextView.class);
    target.tv_stat = Utils.findRequiredViewAsType(source, R.id.tv_stat, "field 'tv_stat'", TextView.class);
    target.tv_water = Utils.findRequiredViewAsType(source, R.id.tv_water, "field 'tv_water'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_Setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_Setting, "field 'ivSetting'", ImageView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws if the layout has no view with the id or it has another type, so
    // construction fails instead of leaving a field null.
    view = Utils.findRequiredView(source, R.id.ll_State, "field 'll_State' and method 'onViewClicked'");
    target.ll_State = Utils.castView(view, R.id.ll_State, "field 'll_State'", LinearLayout.class);
    viewState = view;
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

    target.tv_Name = null;
    target.tv_States = null;
    target.tv_DevId = null;
    target.tv_stat = null;
    target.tv_water = null;
    target.ivSetting = null;
    target.ll_State = null;

    // Listeners go before the view references, since after this the views must no longer call into
    // the holder.
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewState.setOnClickListener(null);
    viewState = null;

    this.target = null;
  }
}
