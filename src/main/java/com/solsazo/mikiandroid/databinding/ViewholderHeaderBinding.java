package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;

/**
 * Base binding for viewholder_header. It has one String title variable and no view fields.
 */
public abstract class ViewholderHeaderBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setTitle. getTitle returns null until a title is set.
   */
  @Bindable
  protected String mTitle;

  protected ViewholderHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ViewholderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ViewholderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates viewholder_header, attaching the result to root only when attachToRoot is true.
    return ViewDataBinding.<ViewholderHeaderBinding>inflateInternal(inflater, R.layout.viewholder_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ViewholderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view.
    return ViewDataBinding.<ViewholderHeaderBinding>inflateInternal(inflater, R.layout.viewholder_header, null, false, component);
  }

  public static ViewholderHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static ViewholderHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated viewholder_header layout.
    return (ViewholderHeaderBinding)bind(component, view, R.layout.viewholder_header);
  }
}
