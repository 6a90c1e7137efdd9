/*
 * Binds PersonalFragment's annotated fields to views in the inflated layout and wires four of
 * those views to its onViewClicked method. The constructor looks up each view by id, casts it into
 * the fragment's field, and attaches a debouncing click listener to the clickable ones. unbind
 * undoes all of this: it nulls the fragment's fields, detaches the listeners and marks the binding
 * cleared so that a second call throws.
 */
package com.calrelia.a30809.goodu.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lf.applibrary.view.ClearEditText;
import com.example.lf.applibrary.view.personalutil.CircleImageView1;
import com.calrelia.a30809.goodu.R;

public class PersonalFragment_ViewBinding<T extends PersonalFragment> implements Unbinder {
  /**
   * Held until unbind; null marks the binding as cleared.
   */
  protected T target;

  /**
   * These view references are kept so that unbind can detach the listeners after the fragment's
   * fields are nulled.
   */
  private View viewTvDate;

  private View viewEtSchool;

  private View viewEtName;

  private View viewLlImageView;

  @UiThread
  public PersonalFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is missing from the layout or the view has
    // another type.
    target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", RadioButton.class);
    target.femle = Utils.findRequiredViewAsType(source, R.id.femle, "field 'femle'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // Lookup and cast are split because the raw view is also needed for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    // The debouncing listener drops repeat clicks in quick succession before forwarding the view
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_School, "field 'etSchool' and method 'onViewClicked'");
    target.etSchool = Utils.castView(view, R.id.et_School, "field 'etSchool'", EditText.class);
    viewEtSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_ImageView, "field 'mImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_Name, "field 'etName' and method 'onViewClicked'");
    target.etName = Utils.castView(view, R.id.et_Name, "field 'etName'", ClearEditText.class);
    viewEtName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv_CircleImageView1 = Utils.findRequiredViewAsType(source, R.id.iv_CircleImageView1, "field 'iv_CircleImageView1'", CircleImageView1.class);
    view = Utils.findRequiredView(source, R.id.ll_ImageView, "field 'll_ImageView' and method 'onViewClicked'");
    target.ll_ImageView = Utils.castView(view, R.id.ll_ImageView, "field 'll_ImageView'", LinearLayout.class);
    viewLlImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment drop its references to the layout's views.
    target.male = null;
    target.femle = null;
    target.rg = null;
    target.tvDate = null;
    target.etSchool = null;
    target.mImageView = null;
    target.etName = null;
    target.iv_CircleImageView1 = null;
    target.ll_ImageView = null;

    // Each anonymous listener holds the fragment, so detaching it frees that reference from the
    // views.
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewEtSchool.setOnClickListener(null);
    viewEtSchool = null;
    viewEtName.setOnClickListener(null);
    viewEtName = null;
    viewLlImageView.setOnClickListener(null);
    viewLlImageView = null;

    this.target = null;
  }
}
