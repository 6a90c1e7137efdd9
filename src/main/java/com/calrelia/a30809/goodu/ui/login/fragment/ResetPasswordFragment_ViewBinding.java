/*
 * Connects ResetPasswordFragment to its inflated layout. The constructor finds each view by id,
 * stores it in the fragment's field, and gives both buttons a debouncing listener that calls
 * onViewClicked. unbind clears the fields and listeners and throws if called a second time.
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

public class ResetPasswordFragment_ViewBinding<T extends ResetPasswordFragment> implements Unbinder {
  /**
   * Fragment being bound; unbind nulls it, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * The button views are kept so unbind can detach their listeners.
   */
  private View tvCodeView;

  private View tvRegisterView;

  @UiThread
  public ResetPasswordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted field name is used in the error raised when a required view is missing or has the
    // wrong type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_PPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_PCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_PCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_PCode, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // The debouncing listener ignores rapid repeat taps, so one tap starts only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_PPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_PRegister, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_PRegister, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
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
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPassword = null;
    target.tvRegister = null;

    // Detaching the listeners releases the references they hold to the fragment.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;

    this.target = null;
  }
}
