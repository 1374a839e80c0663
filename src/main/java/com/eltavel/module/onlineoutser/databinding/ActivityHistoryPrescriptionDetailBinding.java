/*
 * Static factories for this layout's binding; every inflate and bind overload ends in a
 * ViewDataBinding call with R.layout.activity_history_prescription_detail. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), which stays null unless one was set. They
 * forward to the deprecated overloads that take the component. The constructor is protected and
 * only forwards to ViewDataBinding, so instances come from a concrete subclass.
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
 * Binding of R.layout.activity_history_prescription_detail: the root only, no views with ids and no variables.
 */
public abstract class ActivityHistoryPrescriptionDetailBinding extends ViewDataBinding {
  protected ActivityHistoryPrescriptionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityHistoryPrescriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload below, so both overloads share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryPrescriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryPrescriptionDetailBinding>inflateInternal(inflater, R.layout.activity_history_prescription_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryPrescriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryPrescriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the layout is inflated detached, and its root gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivityHistoryPrescriptionDetailBinding>inflateInternal(inflater, R.layout.activity_history_prescription_detail, null, false, component);
  }

  public static ActivityHistoryPrescriptionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryPrescriptionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant only for a view inflated from this layout; the result is cast to this type.
    return (ActivityHistoryPrescriptionDetailBinding)bind(component, view, R.layout.activity_history_prescription_detail);
  }
}
