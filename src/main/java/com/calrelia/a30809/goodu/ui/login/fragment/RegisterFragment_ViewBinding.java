/*
 * Connects RegisterFragment to its inflated layout. The constructor looks up each view by id,
 * assigns it to the fragment's field, and gives each of the three buttons a debouncing click
 * listener that forwards to onViewClicked. unbind reverses this by clearing the fragment's fields
 * and the listeners. It may run only once, because a second call throws.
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

public class RegisterFragment_ViewBinding<T extends RegisterFragment> implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and a repeated unbind is detected through that
   * null.
   */
  protected T target;

  /**
   * The button views are kept here so that unbind can still remove their listeners after the
   * fragment's own fields are nulled.
   */
  private View tvCodesView;

  private View tvRegistersView;

  private View tvServicesView;

  @UiThread
  public RegisterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing or has the wrong
    // view type.
    target.etPhones = Utils.findRequiredViewAsType(source, R.id.et_Phones, "field 'etPhones'", EditText.class);
    target.etCodes = Utils.findRequiredViewAsType(source, R.id.et_Codes, "field 'etCodes'", EditText.class);
    // Buttons are looked up with findRequiredView and then cast, because the same view needs both
    // a field and a listener.
    view = Utils.findRequiredView(source, R.id.tv_Codes, "field 'tvCodes' and method 'onViewClicked'");
    target.tvCodes = Utils.castView(view, R.id.tv_Codes, "field 'tvCodes'", TextView.class);
    tvCodesView = view;
    // DebouncingOnClickListener drops clicks that come too soon after another, so a double tap
    // does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPasswords = Utils.findRequiredViewAsType(source, R.id.et_Passwords, "field 'etPasswords'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_Registers, "field 'tvRegisters' and method 'onViewClicked'");
    target.tvRegisters = Utils.castView(view, R.id.tv_Registers, "field 'tvRegisters'", TextView.class);
    tvRegistersView = view;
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
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhones = null;
    target.etCodes = null;
    target.tvCodes = null;
    target.etPasswords = null;
    target.tvRegisters = null;
    target.tvServices = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    tvCodesView.setOnClickListener(null);
    tvCodesView = null;
    tvRegistersView.setOnClickListener(null);
    tvRegistersView = null;
    tvServicesView.setOnClickListener(null);
    tvServicesView = null;

    this.target = null;
  }
}
