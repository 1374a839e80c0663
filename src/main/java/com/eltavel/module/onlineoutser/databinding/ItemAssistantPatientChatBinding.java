/*
 * Produces typed bindings for R.layout.item_assistant_patient_chat, either by inflating the layout
 * or by binding a view that already holds it. Each overload without a component argument uses
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload. The deprecated
 * overload calls ViewDataBinding with the layout id. Holding the root view and dirty state is done
 * by ItemAssistantPatientChatBindingImpl.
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
 * Binding of R.layout.item_assistant_patient_chat: the root only, no views with ids and no variables.
 */
public abstract class ItemAssistantPatientChatBinding extends ViewDataBinding {
  /**
   * Only subclasses can construct this; the local field count is passed unchanged to
   * ViewDataBinding.
   */
  protected ItemAssistantPatientChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAssistantPatientChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssistantPatientChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id, and the type argument makes its result this binding
    // type.
    return ViewDataBinding.<ItemAssistantPatientChatBinding>inflateInternal(inflater, R.layout.item_assistant_patient_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAssistantPatientChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row has no parent layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssistantPatientChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false give a standalone inflation.
    return ViewDataBinding.<ItemAssistantPatientChatBinding>inflateInternal(inflater, R.layout.item_assistant_patient_chat, null, false, component);
  }

  public static ItemAssistantPatientChatBinding bind(@NonNull View view) {
    // Attaches to an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAssistantPatientChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base bind returns for this layout id.
    return (ItemAssistantPatientChatBinding)bind(component, view, R.layout.item_assistant_patient_chat);
  }
}
