/*
 * Gives typed access to the nine TextViews of the item_history_prescription layout and holds one
 * bindable ContentBean. The static inflate and bind factories create or attach the layout and
 * return the concrete subclass the data binding library registers for it. That subclass implements
 * setViewModel and fills the text fields from the bean, so callers hold only this abstract type.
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
import com.eltavel.module.onlineoutser.data.ContentBean;

public abstract class ItemHistoryPrescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentName;

  @NonNull
  public final TextView d1;

  @NonNull
  public final TextView d2;

  @NonNull
  public final TextView d3;

  @NonNull
  public final TextView departmentName;

  @NonNull
  public final TextView resultName;

  @NonNull
  public final TextView statusName;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView typeName;

  /**
   * Assigned by the subclass's setViewModel, so getViewModel returns null until that has run.
   */
  @Bindable
  protected ContentBean mViewModel;

  /**
   * All nine parameters are TextView, so the compiler cannot catch a misordered argument. The
   * subclass must pass its mapped views in exactly this parameter order.
   */
  protected ItemHistoryPrescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentName, TextView d1, TextView d2, TextView d3,
      TextView departmentName, TextView resultName, TextView statusName, TextView time,
      TextView typeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentName = contentName;
    this.d1 = d1;
    this.d2 = d2;
    this.d3 = d3;
    this.departmentName = departmentName;
    this.resultName = resultName;
    this.statusName = statusName;
    this.time = time;
    this.typeName = typeName;
  }

  public abstract void setViewModel(@Nullable ContentBean viewModel);

  @Nullable
  public ContentBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemHistoryPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component so the caller does not need one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params, and attachToRoot controls whether the inflated view is added to
    // it, as with LayoutInflater.
    return ViewDataBinding.<ItemHistoryPrescriptionBinding>inflateInternal(inflater, R.layout.item_history_prescription, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller has to place the returned root
    // view in a hierarchy.
    return ViewDataBinding.<ItemHistoryPrescriptionBinding>inflateInternal(inflater, R.layout.item_history_prescription, null, false, component);
  }

  public static ItemHistoryPrescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryPrescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from item_history_prescription. The cast relies on
    // the library returning the binding registered for that layout.
    return (ItemHistoryPrescriptionBinding)bind(component, view, R.layout.item_history_prescription);
  }
}
