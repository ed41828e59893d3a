/*
 * Declares the binding for the fragment_debug_info layout. It exposes no views as fields and
 * carries one variable, an ObservableBoolean for loading state. setLoadingData is abstract, so the
 * implementing class decides how a new value reaches the views, while getLoadingData only returns
 * the stored field. Every inflate and bind overload resolves R.layout.fragment_debug_info through
 * the data binding library, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;

public abstract class FragmentDebugInfoBinding extends ViewDataBinding {
  /**
   * Null until setLoadingData runs. Writing this field directly skips whatever the setter does to
   * refresh the views.
   */
  @Bindable
  protected ObservableBoolean mLoadingData;

  /**
   * No view fields are passed, since the layout exposes none as fields.
   */
  protected FragmentDebugInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLoadingData(@Nullable ObservableBoolean loadingData);

  @Nullable
  public ObservableBoolean getLoadingData() {
    return mLoadingData;
  }

  @NonNull
  public static FragmentDebugInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDebugInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDebugInfoBinding>inflateInternal(inflater, R.layout.fragment_debug_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDebugInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDebugInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentDebugInfoBinding>inflateInternal(inflater, R.layout.fragment_debug_info, null, false, component);
  }

  @NonNull
  public static FragmentDebugInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDebugInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDebugInfoBinding)bind(component, view, R.layout.fragment_debug_info);
  }
}
