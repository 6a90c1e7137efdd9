/*
 * Binds the settings fragment's views. The constructor looks up each required view by ID and
 * stores it on the target's fields. For the five clickable rows and button, it also routes clicks
 * to target.onViewClicked through a debouncing listener, while tvEdition is bound without a
 * listener. unbind reverses this: it nulls the target's fields, detaches each stored listener and
 * drops the target, and any later call throws because target is already null.
 */
package com.calrelia.a30809.goodu.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrelia.a30809.goodu.R;

public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  /**
   * Kept until unbind; a null value marks the binding as cleared.
   */
  protected T target;

  /**
   * Each of these fields keeps a clickable view, so unbind can remove its listener even after the
   * target's field has been nulled.
   */
  private View llChangePhoneView;

  private View llChangePasswordView;

  private View llServiceView;

  private View llAboutView;

  private View btLogoutView;

  @UiThread
  public SettingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is missing from the inflated layout, so an ID renamed in
    // XML but not here fails at bind time; the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.ll_ChangePhone, "field 'llChangePhone' and method 'onViewClicked'");
    target.llChangePhone = Utils.castView(view, R.id.ll_ChangePhone, "field 'llChangePhone'", LinearLayout.class);
    llChangePhoneView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // finished dispatching, so one quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share onViewClicked, so the fragment must tell them apart by
        // v's ID.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ChangePassword, "field 'llChangePassword' and method 'onViewClicked'");
    target.llChangePassword = Utils.castView(view, R.id.ll_ChangePassword, "field 'llChangePassword'", LinearLayout.class);
    llChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_Service, "field 'llService'", LinearLayout.class);
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvEdition needs no listener, so it is found and cast in one step and gets no stored view.
    target.tvEdition = Utils.findRequiredViewAsType(source, R.id.tv_Edition, "field 'tvEdition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_About, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(view, R.id.ll_About, "field 'llAbout'", LinearLayout.class);
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_Logout, "field 'btLogout' and method 'onViewClicked'");
    target.btLogout = Utils.castView(view, R.id.bt_Logout, "field 'btLogout'", TextView.class);
    btLogoutView = view;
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
    // A second unbind, or an unbind after the target was cleared, fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llChangePhone = null;
    target.llChangePassword = null;
    target.llService = null;
    target.tvEdition = null;
    target.llAbout = null;
    target.btLogout = null;

    // Clearing each listener removes the path from the view back to the fragment, so a view that
    // outlives the fragment no longer keeps it reachable.
    llChangePhoneView.setOnClickListener(null);
    llChangePhoneView = null;
    llChangePasswordView.setOnClickListener(null);
    llChangePasswordView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    btLogoutView.setOnClickListener(null);
    btLogoutView = null;

    // Nulling target last makes any repeat call hit the check above.
    this.target = null;
  }
}
