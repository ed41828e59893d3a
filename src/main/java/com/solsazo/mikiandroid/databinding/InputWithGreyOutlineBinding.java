/*
 * Declares the typed binding for the input_with_grey_outline layout, which exposes no view fields
 * and no variables. Instances come from the inflate overloads, which create the layout's views, or
 * from bind, which wraps a view already inflated from that layout. Each overload without a
 * component argument forwards DataBindingUtil's default component to its counterpart.
 */
package com.solsazo.mikiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsazo.mikiandroid.R;

public abstract class InputWithGreyOutlineBinding extends ViewDataBinding {
  protected InputWithGreyOutlineBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InputWithGreyOutlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InputWithGreyOutlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root supplies the layout params; when attachToRoot is true, the new view is also added under
    // root.
    return ViewDataBinding.<InputWithGreyOutlineBinding>inflateInternal(inflater, R.layout.input_with_grey_outline, root, attachToRoot, component);
  }

  @NonNull
  public static InputWithGreyOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InputWithGreyOutlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Neither a parent nor an attach is used here, so the caller must put getRoot() into a
    // hierarchy itself.
    return ViewDataBinding.<InputWithGreyOutlineBinding>inflateInternal(inflater, R.layout.input_with_grey_outline, null, false, component);
  }

  @NonNull
  public static InputWithGreyOutlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputWithGreyOutlineBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view rather than creating one.
    return (InputWithGreyOutlineBinding)bind(component, view, R.layout.input_with_grey_outline);
  }
}
