/*
 * Binds AddScanActivity's preview surface, head image and scanner view by id, and routes clicks on
 * the head image to onViewClicked. unbind nulls those fields, removes the click listener, and
 * throws if called a second time.
 */
package com.calrelia.a30809.goodu.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.zxing.client.android.AutoScannerView;
import com.calrelia.a30809.goodu.R;

public class AddScanActivity_ViewBinding<T extends AddScanActivity> implements Unbinder {
  protected T target;

  private View imageHeadsView;

  @UiThread
  public AddScanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'surfaceView'", SurfaceView.class);
    View view;
    // The head image is kept in imageHeadsView so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.image_heads, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.image_heads, "field 'imageView'", ImageView.class);
    imageHeadsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A missing or wrongly typed asv_ScannerView view fails here, and the error names the field.
    target.autoScannerView = Utils.findRequiredViewAsType(source, R.id.asv_ScannerView, "field 'autoScannerView'", AutoScannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.surfaceView = null;
    target.imageView = null;
    target.autoScannerView = null;

    imageHeadsView.setOnClickListener(null);
    imageHeadsView = null;

    this.target = null;
  }
}
