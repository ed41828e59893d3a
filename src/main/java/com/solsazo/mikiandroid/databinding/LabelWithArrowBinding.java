/*
 * Declares the typed binding for the label_with_arrow layout, with no view fields and no bindable
 * values. The inflate overloads build a fresh view tree from that layout, while bind wraps one
 * that already exists. The overloads without a component obtain DataBindingUtil's default
 * component and delegate to the overloads that take it.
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

public abstract class LabelWithArrowBinding extends ViewDataBinding {
  protected LabelWithArrowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LabelWithArrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LabelWithArrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still provides layout params but the view is not added to it.
    return ViewDataBinding.<LabelWithArrowBinding>inflateInternal(inflater, R.layout.label_with_arrow, root, attachToRoot, component);
  }

  @NonNull
  public static LabelWithArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LabelWithArrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<LabelWithArrowBinding>inflateInternal(inflater, R.layout.label_with_arrow, null, false, component);
  }

  @NonNull
  public static LabelWithArrowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LabelWithArrowBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared bind result to this type for callers holding an already inflated view.
    return (LabelWithArrowBinding)bind(component, view, R.layout.label_with_arrow);
  }
}
