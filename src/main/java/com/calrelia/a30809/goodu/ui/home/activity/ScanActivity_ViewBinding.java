/*
 * Binds ScanActivity's four view fields from a source view and sends clicks on image_heads and
 * rl_ID to onViewClicked. The constructor does all the binding; unbind clears the fields and
 * detaches both listeners. unbind works only once: a second call throws IllegalStateException
 * because target is already null.
 */
package com.calrelia.a30809.goodu.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.zxing.client.android.AutoScannerView;
import com.calrelia.a30809.goodu.R;

public class ScanActivity_ViewBinding<T extends ScanActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View viewImageHeads;

  private View viewRlId;

  @UiThread
  public ScanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and findRequiredView throw if the id is missing from source. The
    // description string names the field and method in that error.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'surfaceView'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.image_heads, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.image_heads, "field 'imageView'", ImageView.class);
    viewImageHeads = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.autoScannerView = Utils.findRequiredViewAsType(source, R.id.asv_ScannerView, "field 'autoScannerView'", AutoScannerView.class);
    view = Utils.findRequiredView(source, R.id.rl_ID, "field 'manualEntry' and method 'onViewClicked'");
    target.manualEntry = Utils.castView(view, R.id.rl_ID, "field 'manualEntry'", RelativeLayout.class);
    viewRlId = view;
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
    // Guards against a second unbind, or an unbind after a failed bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.surfaceView = null;
    target.imageView = null;
    target.autoScannerView = null;
    target.manualEntry = null;

    // Listeners are detached from the kept views so they no longer reach the activity.
    viewImageHeads.setOnClickListener(null);
    viewImageHeads = null;
    viewRlId.setOnClickListener(null);
    viewRlId = null;

    this.target = null;
  }
}
