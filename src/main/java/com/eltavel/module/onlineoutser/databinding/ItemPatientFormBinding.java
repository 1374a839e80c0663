/*
 * Gives typed access to the two TextViews of the item_patient_form layout and holds one bindable
 * RecommendDoctorsBindData. The static factories inflate the layout or attach to an existing view
 * and return the concrete subclass the data binding library registers for that layout; that
 * subclass must implement setData.
 */
package com.eltavel.module.onlineoutser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltavel.module.onlineoutser.R;
import com.eltavel.module.onlineoutser.data.RecommendDoctorsBindData;

public abstract class ItemPatientFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Written by the subclass's setData, so getData returns null until setData has been called.
   */
  @Bindable
  protected RecommendDoctorsBindData mData;

  /**
   * tv1 and tv2 are both TextView, so a swapped argument order compiles but binds the fields to
   * the wrong views.
   */
  protected ItemPatientFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv1, TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  public abstract void setData(@Nullable RecommendDoctorsBindData data);

  @Nullable
  public RecommendDoctorsBindData getData() {
    return mData;
  }

  @NonNull
  public static ItemPatientFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers do not have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPatientFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params, and attachToRoot decides whether the inflated view is added to
    // it, as with LayoutInflater.
    return ViewDataBinding.<ItemPatientFormBinding>inflateInternal(inflater, R.layout.item_patient_form, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPatientFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPatientFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach; the caller places the returned root view in a
    // hierarchy.
    return ViewDataBinding.<ItemPatientFormBinding>inflateInternal(inflater, R.layout.item_patient_form, null, false, component);
  }

  public static ItemPatientFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPatientFormBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_patient_form. The cast assumes the library returns
    // the binding registered for that layout.
    return (ItemPatientFormBinding)bind(component, view, R.layout.item_patient_form);
  }
}
