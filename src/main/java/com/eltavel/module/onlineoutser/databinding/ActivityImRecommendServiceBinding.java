/*
 * Gives callers typed ways to get a binding for R.layout.activity_im_recommend_service, either by
 * inflating the layout or by attaching to a view that already holds it. Each non-deprecated
 * factory adds DataBindingUtil.getDefaultComponent() and calls its deprecated twin. That twin
 * passes the layout id to ViewDataBinding. The subclass ActivityImRecommendServiceBindingImpl
 * holds the root view and tracks pending updates.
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
 * Binding of R.layout.activity_im_recommend_service: the root only, no views with ids and no variables.
 */
public abstract class ActivityImRecommendServiceBinding extends ViewDataBinding {
  /**
   * Only subclasses can construct this; the local field count goes straight to ViewDataBinding.
   */
  protected ActivityImRecommendServiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityImRecommendServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImRecommendServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id, and the explicit type argument makes its result
    // this binding type.
    return ViewDataBinding.<ActivityImRecommendServiceBinding>inflateInternal(inflater, R.layout.activity_im_recommend_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImRecommendServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result has no parent layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImRecommendServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false inflate the layout standalone.
    return ViewDataBinding.<ActivityImRecommendServiceBinding>inflateInternal(inflater, R.layout.activity_im_recommend_service, null, false, component);
  }

  public static ActivityImRecommendServiceBinding bind(@NonNull View view) {
    // Nothing new is inflated; the view must already contain this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImRecommendServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding chosen by layout id, so the cast narrows it
    // to this type.
    return (ActivityImRecommendServiceBinding)bind(component, view, R.layout.activity_im_recommend_service);
  }
}
