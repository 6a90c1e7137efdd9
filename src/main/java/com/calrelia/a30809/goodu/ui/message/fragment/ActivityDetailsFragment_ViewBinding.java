/*
 * Connects ActivityDetailsFragment's fields to its views. The constructor looks up the
 * RecyclerView and tv_Details in the source view and fails if either is missing. It also routes
 * clicks on tv_Details to onViewClicked. unbind undoes all of this once.
 */
package com.calrelia.a30809.goodu.ui.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrelia.a30809.goodu.R;

public class ActivityDetailsFragment_ViewBinding<T extends ActivityDetailsFragment> implements Unbinder {
  protected T target;

  private View viewTvDetails;

  @UiThread
  public ActivityDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_Details, "field 'tv_Details' and method 'onViewClicked'");
    target.tv_Details = Utils.castView(view, R.id.tv_Details, "field 'tv_Details'", TextView.class);
    // Kept so unbind can detach the click listener from the same view after the fragment's fields
    // are cleared.
    viewTvDetails = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRecyclerView = null;
    target.tv_Details = null;

    viewTvDetails.setOnClickListener(null);
    viewTvDetails = null;

    this.target = null;
  }
}
