/*
 * Connects LoginFragment to its layout. The constructor assigns the phone and password fields. For
 * each of the four clickable views (forgot password, register, login and terms), it finds the
 * view, stores it in the fragment field and in a private reference, and sets a debounced listener
 * that calls onViewClicked with the view. unbind clears the six fragment fields, detaches the four
 * listeners through the private references and nulls target, so a second call throws
 * IllegalStateException.
 */
package com.calrelia.a30809.goodu.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrelia.a30809.goodu.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  /**
   * Private references to the four clickable views, kept so unbind can remove their listeners
   * after the fragment fields are already null.
   */
  private View btLoginView;

  private View tvForgetPasswordView;

  private View btRegisterView;

  private View tvServicesView;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail when an id is missing from the layout or has a different
    // type, so layout changes must keep these ids and types.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_Password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ForgetPassword, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_ForgetPassword, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_Register, "field 'btRegister' and method 'onViewClicked'");
    target.btRegister = Utils.castView(view, R.id.bt_Register, "field 'btRegister'", TextView.class);
    btRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field is btLogin although the id is tv_Login; the description string names the field,
    // and that field name is what a lookup error reports.
    view = Utils.findRequiredView(source, R.id.tv_Login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.tv_Login, "field 'btLogin'", TextView.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Services, "field 'tvServices' and method 'onViewClicked'");
    target.tvServices = Utils.castView(view, R.id.tv_Services, "field 'tvServices'", TextView.class);
    tvServicesView = view;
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

    target.etPhone = null;
    target.etPassword = null;
    target.tvForgetPassword = null;
    target.btRegister = null;
    target.btLogin = null;
    target.tvServices = null;

    // Listeners are removed in the order the views were bound, and each reference is nulled right
    // after its listener is cleared.
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    btRegisterView.setOnClickListener(null);
    btRegisterView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    tvServicesView.setOnClickListener(null);
    tvServicesView = null;

    this.target = null;
  }
}
