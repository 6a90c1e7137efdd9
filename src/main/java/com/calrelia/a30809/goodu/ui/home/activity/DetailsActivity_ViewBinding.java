/*
 * Binds DetailsActivity's close image and three text views by id, and wires the close image to
 * onViewClicked. unbind nulls the fields, removes the listener, and throws if the bindings were
 * already cleared.
 */
package com.calrelia.a30809.goodu.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrelia.a30809.goodu.R;

public class DetailsActivity_ViewBinding<T extends DetailsActivity> implements Unbinder {
  protected T target;

  private View ivFinshView;

  @UiThread
  public DetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_Finsh, "field 'ivFinsh' and method 'onViewClicked'");
    target.ivFinsh = Utils.castView(view, R.id.iv_Finsh, "field 'ivFinsh'", ImageView.class);
    ivFinshView = view;
    // onViewClicked takes no view, so the debounced listener calls it without passing the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // These text views are only bound, not clicked. A missing or wrongly typed one fails with its
    // field name.
    target.tvDrink = Utils.findRequiredViewAsType(source, R.id.tv_Drink, "field 'tvDrink'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_Money, "field 'tvMoney'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_Save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFinsh = null;
    target.tvDrink = null;
    target.tvMoney = null;
    target.tvSave = null;

    // The saved view lets unbind detach the listener after the activity's own field has been
    // nulled.
    ivFinshView.setOnClickListener(null);
    ivFinshView = null;

    this.target = null;
  }
}
