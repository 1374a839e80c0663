/*
 * Supplies typed bindings for R.layout.item_history_presciption_drug, either by inflating the
 * layout or by binding an existing view. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated overloads. The deprecated
 * overloads pass the layout id to ViewDataBinding. The root view and pending-update state are held
 * by ItemHistoryPresciptionDrugBindingImpl.
 */
package com.eltavel.module.onlineoutser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltavel.module.onlineoutser.R;

/**
 * Binding of R.layout.item_history_presciption_drug: the root only, no views with ids and no variables.
 */
public abstract class ItemHistoryPresciptionDrugBinding extends ViewDataBinding {
  /**
   * Only subclasses can construct this; the field count goes unchanged to ViewDataBinding.
   */
  protected ItemHistoryPresciptionDrugBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHistoryPresciptionDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false takes only layout parameters from root, and a
    // null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryPresciptionDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns it typed by the explicit type
    // argument.
    return ViewDataBinding.<ItemHistoryPresciptionDrugBinding>inflateInternal(inflater, R.layout.item_history_presciption_drug, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryPresciptionDrugBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view has no parent layout parameters until it is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryPresciptionDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean standalone inflation.
    return ViewDataBinding.<ItemHistoryPresciptionDrugBinding>inflateInternal(inflater, R.layout.item_history_presciption_drug, null, false, component);
  }

  public static ItemHistoryPresciptionDrugBinding bind(@NonNull View view) {
    // Reuses an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryPresciptionDrugBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base bind returns for this layout id.
    return (ItemHistoryPresciptionDrugBinding)bind(component, view, R.layout.item_history_presciption_drug);
  }
}
