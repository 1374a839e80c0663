/*
 * Gives typed access to the two ImageViews and three TextViews of the item_im_recommend_bindview
 * layout and holds one bindable RecommendDoctorsBindData. The static factories inflate the layout
 * or bind an existing view and return the concrete subclass the data binding library registers for
 * it. That subclass implements setData and writes the data into the views; callers use only this
 * abstract type.
 */
package com.eltavel.module.onlineoutser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltavel.module.onlineoutser.R;
import com.eltavel.module.onlineoutser.data.RecommendDoctorsBindData;

public abstract class ItemImRecommendBindviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgItemChatAvatar;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Set by the subclass's setData; getData returns null before the first call.
   */
  @Bindable
  protected RecommendDoctorsBindData mData;

  /**
   * The two ImageViews and the three TextViews each share a type, so swapping arguments within a
   * group compiles. Arguments must follow the parameter order exactly.
   */
  protected ItemImRecommendBindviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgItemChatAvatar, ImageView iv1, TextView tv1, TextView tv2,
      TextView tv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgItemChatAvatar = imgItemChatAvatar;
    this.iv1 = iv1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  public abstract void setData(@Nullable RecommendDoctorsBindData data);

  @Nullable
  public RecommendDoctorsBindData getData() {
    return mData;
  }

  @NonNull
  public static ItemImRecommendBindviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImRecommendBindviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the view is also added to it,
    // as with LayoutInflater.
    return ViewDataBinding.<ItemImRecommendBindviewBinding>inflateInternal(inflater, R.layout.item_im_recommend_bindview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImRecommendBindviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImRecommendBindviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches; the caller adds the returned root view itself.
    return ViewDataBinding.<ItemImRecommendBindviewBinding>inflateInternal(inflater, R.layout.item_im_recommend_bindview, null, false, component);
  }

  public static ItemImRecommendBindviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImRecommendBindviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_im_recommend_bindview. The cast relies on the
    // library's registered binding for that layout.
    return (ItemImRecommendBindviewBinding)bind(component, view, R.layout.item_im_recommend_bindview);
  }
}
