/*
 * Gives typed access to the views of the item_article_card layout and to one bindable
 * ArticleCardBindData value. The static factories either inflate that layout or attach to a view
 * that already exists, and each returns a concrete subclass built by the data binding library.
 * That subclass implements setData and copies the data into the views, so callers work only with
 * this abstract type.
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
import com.eltavel.module.onlineoutser.data.ArticleCardBindData;

public abstract class ItemArticleCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imDoctorSendHeader;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvLookIm;

  /**
   * Written only by the subclass's setData, so getData returns null until setData has been called.
   */
  @Bindable
  protected ArticleCardBindData mData;

  /**
   * The subclass passes in views taken from its mapped view array. tv1 and tvLookIm are both
   * TextView, so swapping the arguments would still compile but would wire the wrong fields.
   */
  protected ItemArticleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imDoctorSendHeader, View line, TextView tv1, TextView tvLookIm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imDoctorSendHeader = imDoctorSendHeader;
    this.line = line;
    this.tv1 = tv1;
    this.tvLookIm = tvLookIm;
  }

  public abstract void setData(@Nullable ArticleCardBindData data);

  @Nullable
  public ArticleCardBindData getData() {
    return mData;
  }

  @NonNull
  public static ItemArticleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view, and attachToRoot decides whether the view
    // is also added to root, as with LayoutInflater.
    return ViewDataBinding.<ItemArticleCardBinding>inflateInternal(inflater, R.layout.item_article_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArticleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ItemArticleCardBinding>inflateInternal(inflater, R.layout.item_article_card, null, false, component);
  }

  public static ItemArticleCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from item_article_card. The cast assumes the library
    // returns the binding registered for that layout id.
    return (ItemArticleCardBinding)bind(component, view, R.layout.item_article_card);
  }
}
