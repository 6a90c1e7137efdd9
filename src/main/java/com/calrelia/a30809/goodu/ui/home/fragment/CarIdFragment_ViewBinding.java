/*
 * Binds CarIdFragment's five view fields from the fragment's root view and routes clicks on
 * image_car, bt_Pay and ll_Code to onViewClicked. head and edCar are looked up without listeners.
 * The constructor must run before unbind. unbind clears every field, detaches the three listeners
 * and then nulls target, so a second call throws IllegalStateException.
 */
package com.calrelia.a30809.goodu.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrelia.a30809.goodu.R;

public class CarIdFragment_ViewBinding<T extends CarIdFragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are held so unbind can detach their listeners.
   */
  private View viewImageCar;

  private View viewBtPay;

  private View viewLlCode;

  @UiThread
  public CarIdFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. castView then checks the type, and
    // the description text names the field and method in any error.
    view = Utils.findRequiredView(source, R.id.image_car, "field 'imageCar' and method 'onViewClicked'");
    target.imageCar = Utils.castView(view, R.id.image_car, "field 'imageCar'", ImageView.class);
    viewImageCar = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so one quick double tap on bt_Pay
    // doesn't start two request chains.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // head and edCar have no click handlers and are only cast to their types.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.edCar = Utils.findRequiredViewAsType(source, R.id.ed_Car, "field 'edCar'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_Pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.bt_Pay, "field 'btPay'", Button.class);
    viewBtPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Code, "field 'llCode' and method 'onViewClicked'");
    target.llCode = Utils.castView(view, R.id.ll_Code, "field 'llCode'", LinearLayout.class);
    viewLlCode = view;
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
    // target is null only after a previous unbind, so this guard rejects double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageCar = null;
    target.head = null;
    target.edCar = null;
    target.btPay = null;
    target.llCode = null;

    // Listeners are removed before the kept views are dropped, so later clicks no longer reach the
    // fragment.
    viewImageCar.setOnClickListener(null);
    viewImageCar = null;
    viewBtPay.setOnClickListener(null);
    viewBtPay = null;
    viewLlCode.setOnClickListener(null);
    viewLlCode = null;

    this.target = null;
  }
}
